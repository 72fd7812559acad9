/*
 * Shows a centred, non-cancelable dialog that reports a reward amount and a validity period in
 * days. Both values are passed in through the fragment arguments and read back in onCreate.
 * onCreateView formats them into highlighted HTML text, and onStart sizes the window to 85% of the
 * shorter screen side. The single button notifies a listener held in a static field, then
 * dismisses the dialog.
 */
package com.common.widget.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valrimex.m.R;

import java.text.DecimalFormat;

public class ShiMingSuccessDialogFragment extends DialogFragment {
	private Button cancel;
	/**
	 * Static, so one listener is shared by all instances; the most recent call to
	 * setOnButtonClickListener applies to each of them.
	 */
	private static onDialogButtonClickListener buttonOnClickListener;
	private double amount;
	private String time;

	public static ShiMingSuccessDialogFragment newInstance(double amount,
			String time) {
		ShiMingSuccessDialogFragment dialogFrag = new ShiMingSuccessDialogFragment();
		// The values are stored as arguments rather than fields, so they survive when the system
		// recreates the fragment.
		Bundle args = new Bundle();
		args.putDouble("amount", amount);
		args.putString("time", time);
		dialogFrag.setArguments(args);
		// Back presses and outside touches cannot close the dialog; only the confirm button
		// dismisses it.
		dialogFrag.setCancelable(false);
		return dialogFrag;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This assumes the fragment was built through newInstance. Otherwise getArguments()
		// returns null and this line throws.
		amount = getArguments().getDouble("amount");
		time = getArguments().getString("time");
	}

	@Override
	public void onStart() {
		super.onStart();
		if (getDialog() != null) {
			setDialogSize();
			getDialog().getWindow().setWindowAnimations(
					R.style.DialogAnimation);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// requestFeature must be called before content is set on the window, which is why it
		// happens here, before the dialog installs the inflated view.
		getDialog().getWindow().requestFeature(
				Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));

		View v = inflater.inflate(R.layout.view_dialog_shiing_success,
				container);
		TextView content = (TextView) v.findViewById(R.id.tv_shiming_reward);
		cancel = (Button) v.findViewById(R.id.btn_confrim);
		
		// The pattern "#" keeps no fraction digits and rounds half-even. For example, 100.0 gives
		// "100", 12.6 gives "13" and 88.5 gives "88".
		DecimalFormat format=new DecimalFormat("#");
		String amountStr=format.format(amount);
		
		// Html.fromHtml turns the font tags into colored spans, so only the amount and the number
		// of days are highlighted.
		content.setText(Html.fromHtml("系统将自动送您<font color=\"#fcff04\">"+amountStr+"元</font>特权体验金,有效期<font color=\"#fcff04\">"+time+"天</font>,请耐心等待"));

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (buttonOnClickListener != null) {
					buttonOnClickListener.cancelButtonClick();
				}
				// The dialog is dismissed whether or not a listener is set.
				getDialog().dismiss();
			}
		});
		return v;
	}

	public interface onDialogButtonClickListener {
		public void cancelButtonClick();
	}

	public void setOnButtonClickListener(onDialogButtonClickListener listener) {
		buttonOnClickListener = listener;

	}

	private void setDialogSize() {
		int width = 0;
		Window dialogWindow = getDialog().getWindow();

		dialogWindow.setGravity(Gravity.CENTER);
		// 设置宽度
		WindowManager w = getActivity().getWindowManager();
		DisplayMetrics dm = new DisplayMetrics();
		w.getDefaultDisplay().getMetrics(dm);

		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		
		if (dm.widthPixels < dm.heightPixels) {
			// The dialog takes 85% of the shorter screen side, for example 1080 gives 918.
			width = (int) (dm.widthPixels * 0.85);
		} else {
			// The (int) cast truncates the result. In landscape, 1366x768 gives 768 * 0.85 =
			// 652.8, which becomes 652.
			width = (int) (dm.heightPixels * 0.85);
		}

		lp.width = width;
		lp.alpha = 1.0f; // 设置本身透明度

		// The width and alpha changes only apply once the attributes are written back to the
		// window.
		dialogWindow.setAttributes(lp);
	}
}
