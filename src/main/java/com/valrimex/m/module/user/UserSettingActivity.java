/*
 * Shows the user's account settings and leads to password change, real-name verification and the
 * agreement, or clears the stored login ids. The layout and title are set through the BaseActivity
 * hooks setContentView and initView, and the exit listener through setListener. Four other views
 * reach onClick via the @OnClick binding. onResume rebuilds the visible state from mSpUtil each
 * time the screen comes forward, so a change stored by another screen shows up on return, such as
 * UserShiMingActivity marking the user verified.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.common.config.Constants;
import com.joooonho.SelectableRoundedImageView;
import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.user.browser.AgreementActivity;

public class UserSettingActivity extends BaseActivity {

    @Bind(R.id.iv_user_head)
    SelectableRoundedImageView ivUserHead;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.btn_modify_pwd)
    LinearLayout btnModifyPwd;
    @Bind(R.id.btn_customer_service)
    LinearLayout btnCustomerService;
    @Bind(R.id.btn_service_agreement)
    LinearLayout btnServiceAgreement;
    @Bind(R.id.weishiming_hint_one)
    TextView weishimingHintOne;
    @Bind(R.id.weishiming_hint_two)
    TextView weishimingHintTwo;
    @Bind(R.id.ShiMing_layout)
    LinearLayout ShiMingLayout;
    @Bind(R.id.tv_card_number)
    TextView tvCardNumber;
    @Bind(R.id.btn_exit)
    Button btnExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_setting);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.user_setting));

    }

    @Override
    public void setListener() {
        super.setListener();
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The main screen is started first, closing every open screen so Back cannot return
                // here, and the saved ids are cleared after. Both the in-memory userId and the
                // stored ids are blanked, so later requests go out without a user.
                startFragment("Index", 0);
                Constants.userId = "";
                mSpUtil.setId("");
                mSpUtil.setUserId("");
            }
        });
    }

    @OnClick({R.id.btn_modify_pwd, R.id.btn_customer_service, R.id.btn_service_agreement, R.id.weishiming_hint_one})
    public void onClick(View view) {
        // The ids here are those in the @OnClick list. Customer service only shows a toast, and an
        // unmatched id falls through and does nothing.
        switch (view.getId()) {
            case R.id.weishiming_hint_one:
                startIntent(UserShiMingActivity.class);
                break;
            case R.id.btn_modify_pwd:
                startIntent(ModifyPwdActivity.class);
                break;
            case R.id.btn_customer_service:
                showToast("联系客服");
                break;
            case R.id.btn_service_agreement:
                startIntent(AgreementActivity.class);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // An unverified user sees the phone number and both hints, with no card row. A verified
        // user sees the stored real name and the card row instead.
        if (!mSpUtil.getRealChecked()) {
            tvUsername.setText(mSpUtil.getPhone());
            weishimingHintOne.setVisibility(View.VISIBLE);
            weishimingHintTwo.setVisibility(View.VISIBLE);
            ShiMingLayout.setVisibility(View.GONE);
        } else {
            tvUsername.setText(mSpUtil.getUserName());
            weishimingHintOne.setVisibility(View.GONE);
            weishimingHintTwo.setVisibility(View.GONE);
            ShiMingLayout.setVisibility(View.VISIBLE);
            // Without a bound card the row shows a prompt in dark red; with a card it shows the
            // masked number in black.
            if (!mSpUtil.getBankChecked()) {
                tvCardNumber.setText("首次投资自助绑卡");
                tvCardNumber.setTextColor(getResources().getColor(R.color.font_dark_red));
            } else {
                tvCardNumber.setTextColor(getResources().getColor(R.color.font_black));
                StringBuilder builder = new StringBuilder(mSpUtil.getCardNo());
                // Keeps the first four and last four characters and puts ten asterisks between
                // them, e.g. 1234567812345678 becomes 1234**********5678. The stored number must
                // have at least eight characters for the replaced range to be valid.
                String replaceString = builder.replace(4, mSpUtil.getCardNo().length() - 4, "**********").toString();
                tvCardNumber.setText(replaceString);
            }
        }
    }
}
