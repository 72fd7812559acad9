/*
 * Shows a confirmation screen whose title bar, texts, dates and button label depend on the "From"
 * intent extra, with one branch for "Invested" and one for "Tixian". initView writes straight into
 * the @Bind fields that InvestedSuccesActivity$$ViewBinder fills, so it relies on the layout from
 * setContentView being in place and bound. Both branches take the current time as
 * System.currentTimeMillis() plus mSpUtil.getMinusTime(), and derive the shown dates from it
 * through DateUtil.
 */
package com.valrimex.m.module.active;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.common.util.DateUtil;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;

import java.util.Calendar;

public class InvestedSuccesActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_step_one)
    TextView tvStepOne;
    @Bind(R.id.tv_succes_time)
    TextView tvSuccesTime;
    @Bind(R.id.tv_step_two)
    TextView tvStepTwo;
    @Bind(R.id.tv_step_two_sub)
    TextView tvStepTwoSub;
    @Bind(R.id.tv_step_three)
    TextView tvStepThree;
    @Bind(R.id.tv_daozhang_time)
    TextView tvDaozhangTime;
    @Bind(R.id.btn_confrim)
    Button btnConfrim;
    /**
     * Holds the extra read in initView; it selects which branch fills the screen.
     */
    private String from;


    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_invsted_succees);
    }

    @Override
    public void initView() {
        super.initView();
        from = getIntent().getStringExtra("From");
        // A value other than the two cases leaves every text view with what the layout itself
        // supplies.
        switch (from) {
            case "Invested":
                setActionBarStyle("投资详情");
                // Milliseconds from the device clock plus the mSpUtil offset, so a negative offset
                // moves every shown time earlier.
                long time = System.currentTimeMillis() + mSpUtil.getMinusTime();
                String createTime = DateUtil.getStringByFormat(time, DateUtil.dateFormatYMDHMS);
                // One day after createTime, printed as year-month-day only.
                String shouyiTime = DateUtil.getStringByOffset(createTime, DateUtil.dateFormatYMD, Calendar.DATE, 1);
                tvTitle.setText(getResources().getString(R.string.success_invsted_one));
                tvContent.setText(getResources().getString(R.string.success_invsted_two));
                tvStepOne.setText(getResources().getString(R.string.success_invsted_three));
                tvStepTwo.setText(getResources().getString(R.string.success_invsted_four));
                tvStepThree.setText(getResources().getString(R.string.success_invsted_five));
                tvSuccesTime.setText(createTime);
                // Unlike the Tixian branch, this date is followed by fixed text, and tvStepTwoSub
                // keeps whatever the layout gives it.
                tvDaozhangTime.setText(shouyiTime + "资金进入连连支付公司");
                btnConfrim.setText("完成");
                break;
            case "Tixian":
                setActionBarStyle("提现详情");
                long successTime = System.currentTimeMillis() + mSpUtil.getMinusTime();
                String successTimeStr = DateUtil.getStringByFormat(successTime, DateUtil.dateFormatYMD);
                // The weekday name of the success date decides the offset. When it equals "星期五",
                // the date shown is two days later; otherwise it is one day later. So a day N with
                // that name gives N+2, and any other day gives N+1.
                if(DateUtil.getWeekNumber(successTimeStr, DateUtil.dateFormatYMD).equals("星期五")) {
                    String daozhangTime = DateUtil.getStringByOffset(successTimeStr, DateUtil.dateFormatYMD, Calendar.DATE, 2);
                    tvDaozhangTime.setText(daozhangTime);
                }else {
                    String daozhangTime = DateUtil.getStringByOffset(successTimeStr, DateUtil.dateFormatYMD, Calendar.DATE, 1);
                    tvDaozhangTime.setText(daozhangTime);
                }
                tvTitle.setText(getResources().getString(R.string.success_tixian_one));
                tvContent.setText(getResources().getString(R.string.success_tixian_two));
                tvStepOne.setText(getResources().getString(R.string.success_tixian_three));
                // This overload takes the resource id directly rather than a string from
                // getString, and shows the same text.
                tvSuccesTime.setText(R.string.success_tixian_four);
                tvStepTwo.setText(getResources().getString(R.string.success_tixian_five));
                tvStepThree.setText(getResources().getString(R.string.success_tixian_six));
                // In this branch the success date sits under step two, while tvSuccesTime holds
                // fixed text.
                tvStepTwoSub.setText(successTimeStr);
                btnConfrim.setText("返回首页");
                break;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        btnConfrim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action is the same for both branches, even though the button label differs.
                startFragment("Index", 0);
            }
        });
    }
}
