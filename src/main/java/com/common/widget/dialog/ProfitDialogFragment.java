/*
 * Shows a centred, titleless dialog with two profit totals and three figures taken from a
 * DayProfitData. newInstance packs the two doubles and the Parcelable into arguments, and onCreate
 * unpacks them. onCreateView cuts each figure through ArithUtil at scale 4 with ROUND_DOWN and
 * sets the five TextViews. onStart sizes the window once the dialog exists.
 */
package com.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.common.util.ArithUtil;
import com.valrimex.m.R;
import com.valrimex.m.entity.financing.DayProfitData;

import java.math.BigDecimal;

public class ProfitDialogFragment extends DialogFragment{

    private Button cancel;
    private double profitYesterday;
    private double sumProfit;
    private DayProfitData dayProfitData;

    public ProfitDialogFragment() {
    }

    /**
     * dayProfitData must be non-null, because onCreateView calls its getters without a check.
     */
    public static ProfitDialogFragment newInstance(double profitYesterday,double sumProfit,
                                                   DayProfitData dayProfitData) {
        ProfitDialogFragment dialogFrag = new ProfitDialogFragment();
        Bundle args = new Bundle();
        args.putDouble("profitYesterday",profitYesterday);
        args.putDouble("sumProfit",sumProfit);
        args.putParcelable("dayProfitData",dayProfitData);
        dialogFrag.setArguments(args);
        return dialogFrag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getDouble returns 0.0 for a missing key, so an absent total is shown as zero.
        profitYesterday =  getArguments().getDouble("profitYesterday");
        sumProfit = getArguments().getDouble("sumProfit");
        dayProfitData = getArguments().getParcelable("dayProfitData");
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setDialogSize();
            getDialog().getWindow().setWindowAnimations(R.style.DialogAnimation);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the image dialog, the no-title feature is requested before content exists, and the
        // window background is made transparent.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View v = inflater.inflate(R.layout.view_dialog_profit, container);
        TextView sumProfitOfYesterdayView = (TextView) v.findViewById(R.id.tv_sum_profit_yesterday);
        TextView currentProfitView = (TextView) v.findViewById(R.id.tv_current_profit);
        TextView regularProfitView = (TextView) v.findViewById(R.id.tv_regular_profit);
        TextView privilegeProfitView = (TextView) v.findViewById(R.id.tv_privilege_profit);
        TextView sumProfitView = (TextView) v.findViewById(R.id.tv_sum_profit);

        // ROUND_DOWN drops digits toward zero, so at scale 4 the value 1.23459 becomes 1.2345, not
        // 1.2346, and -1.23459 becomes -1.2345.
        String profitYesterdayStr = ArithUtil.toString(ArithUtil.intercept(profitYesterday, 4, BigDecimal.ROUND_DOWN));
        String sumProfitStr = ArithUtil.toString(ArithUtil.intercept(sumProfit, 4, BigDecimal.ROUND_DOWN));
        String currentProfitStr = ArithUtil.toString(ArithUtil.intercept(dayProfitData.getHuoQiShouYi(), 4, BigDecimal.ROUND_DOWN));
        // The 15, 30 and 90 values are added before cutting, so digits are dropped once on the
        // total. Three values of 0.00005 sum to 0.00015 and cut to 0.0001, whereas cutting each
        // first would give 0.
        String regularProfitStr = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(ArithUtil.add(dayProfitData.getDingTou15ShouYi(),
                dayProfitData.getDingTou30ShouYi()), dayProfitData.getDingTou90ShouYi()), 4, BigDecimal.ROUND_DOWN));
        // getTeQuanShouYi and getYaoQingShouYi are likewise summed before the single cut.
        String privilegeProfitStr = ArithUtil.toString(ArithUtil.intercept(ArithUtil.add(dayProfitData.getTeQuanShouYi(),
                dayProfitData.getYaoQingShouYi()), 4, BigDecimal.ROUND_DOWN));

        // tv_sum_profit_yesterday takes profitYesterday and tv_sum_profit takes sumProfit; the
        // other three views take figures from dayProfitData.
        sumProfitOfYesterdayView.setText(profitYesterdayStr);
        sumProfitView.setText(sumProfitStr);
        currentProfitView.setText(currentProfitStr);
        regularProfitView.setText(regularProfitStr);
        privilegeProfitView.setText(privilegeProfitStr);

        return v;
    }

    private onDialogButtonClickListener buttonOnClickListener;

    public interface onDialogButtonClickListener {
        public void cancelButtonClick();
    }

    public void setOnButtonClickListener(onDialogButtonClickListener listener) {
        this.buttonOnClickListener = listener;
    }

    private void setDialogSize() {
        int width = 0;
        int height = 0;

        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager w = getActivity().getWindowManager();
        Display d = w.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        d.getMetrics(dm);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The width is 85% of the shorter side, for example 85% of 1080 is 918.
        if (dm.widthPixels < dm.heightPixels) {
            width = (int) (dm.widthPixels * 0.85);
            height = (int) (dm.heightPixels * 0.25);
        } else {
            // In landscape the height is the shorter side, so 1920×1080 also yields a width of
            // 918.
            width = (int) (dm.heightPixels * 0.85);
        }
        lp.width = width;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }
}
