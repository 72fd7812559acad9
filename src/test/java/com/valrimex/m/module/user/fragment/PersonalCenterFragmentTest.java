/*
 * Checks the personal centre tab of the main screen. start launches from the splash screen with
 * the guide flag off and taps the tab, which first asks for a login, and logIn fills in that
 * login. The tests cover the demo account's figures and the breakdown of yesterday's profit, the
 * screen each button opens, a new user's prompt when there is no bank card, the endpoints
 * requested when the tab reloads, and the breakdown dialog in landscape. A shake inside the first
 * test also moves the rate shown on the centre.
 */
package com.valrimex.m.module.user.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.home.SplashActivity;
import com.valrimex.m.module.user.UserAssetsActivity;
import com.valrimex.m.module.user.UserGeneralizedActivity;
import com.valrimex.m.module.user.UserInviteActivity;
import com.valrimex.m.module.user.UserProfitActivity;
import com.valrimex.m.module.user.UserSettingActivity;
import com.valrimex.m.module.user.UserShakeActivity;
import com.valrimex.m.module.user.UserTixianActivity;
import com.valrimex.m.module.user.UserTransactionRecordActivity;
import com.valrimex.m.module.user.UserTransferAccountsListActivity;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** From the launcher, past the guide pages, tab 我的 asks for the login first. */
    private void start() {
        // With the flag off, the splash screen skips the guide pages and goes on to MainActivity.
        UIApplication.getInstance().getSpUtil().setNavigation(false);
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);
        phone.tap("tab_personal");
    }

    private void logIn(String phoneNo) {
        start();
        // The login field on this path is et_login, while the other tests type into et_top.
        phone.type("et_login", phoneNo);
        phone.type("et_bottom", "123456");
        phone.tap("btn_sign_in");
        phone.waitFor(MainActivity.class);
    }

    private double number(String id) {
        // Removes thousands separators so that figures such as 1,234.56 parse.
        return Double.parseDouble(phone.text(id).replace(",", ""));
    }

    @Test
    public void theDemoAccountSeesItsTotalsYesterdaysBreakdownAndTodaysShakeRate() {
        logIn("13800138000");

        assertTrue(number("tv_total_assets") > 0);
        // Before any shake the added part of the rate is 0.0%.
        assertEquals("今日利率8%+0.0%", phone.text("tv_today_rate"));
        // The demo account has passed the real-name check, so its row is hidden.
        assertEquals(View.GONE, phone.top().findViewById(R.id.btn_shiming).getVisibility());
        String yesterday = phone.text("tv_profit_yesterday");
        phone.tap("btn_profit_yesterday");
        // the dialog cuts to 4 decimals what the centre cuts to 2; its parts add up to the day
        assertTrue(phone.text("tv_sum_profit_yesterday").startsWith(yesterday));
        // Each of the three parts is cut to 4 decimals and so loses less than 0.0001; three such
        // losses stay under the 0.0003 allowed.
        assertEquals(number("tv_sum_profit_yesterday"),
                number("tv_current_profit") + number("tv_regular_profit") + number("tv_privilege_profit"), 0.0003);
        assertTrue(number("tv_sum_profit") > number("tv_sum_profit_yesterday"));
        phone.back();

        phone.tap("btn_profit_promote");
        phone.shake();
        phone.tap("base_left_layout");
        // After one shake the added part must be above zero and at most 1.0%, in the form 0.x, for
        // example 0.35, or exactly 1.0; the message shows the text that was found.
        assertTrue(phone.text("tv_today_rate"), phone.text("tv_today_rate").matches("今日利率8%\\+0\\.[1-9]\\d*%|今日利率8%\\+1\\.0%"));
    }

    @Test
    public void eachButtonOpensItsScreen() {
        logIn("13800138000");
        Object[][] buttons = {{"btn_account_assets", UserAssetsActivity.class}, {"btn_arrow", UserAssetsActivity.class},
                {"btn_setting", UserSettingActivity.class}, {"btn_spread", UserGeneralizedActivity.class},
                {"btn_profit_sum", UserProfitActivity.class}, {"btn_profit_promote", UserShakeActivity.class},
                {"btn_invitation_award_winning", UserInviteActivity.class},
                {"btn_running_account", UserTransactionRecordActivity.class},
                {"btn_transfer_account", UserTransferAccountsListActivity.class}, {"btn_take_money", UserTixianActivity.class}};
        for (Object[] b : buttons) {
            phone.tap((String) b[0]);
            // The button id is the failure message, so a failure names the button that opened the
            // wrong screen.
            assertEquals((String) b[0], b[1], phone.top().getClass());
            // Returns to the centre so that the next button is tapped from the same place.
            phone.tap("base_left_layout");
        }
        phone.tap("btn_investment");
        // btn_investment opens no screen of its own; it switches the main screen to the home tab.
        assertTrue(phone.top().findViewById(R.id.tab_home).isSelected());
    }

    @Test
    public void aNewUserWithoutABankCardIsOnlyToldWhyItCannotWithdrawAndSeesTheRealNameBadge() {
        start();
        phone.tap("btn_sign_up");
        phone.type("et_register", "13600136000");
        phone.tap("btn_sms_code");
        phone.type("et_bottom", phone.server.smsCode("13600136000"));
        phone.type("et_pwd", "123456");
        phone.tap("btn_sign_up");
        // Registration goes on to the real-name check, which this back press skips.
        phone.back(); // real-name check later
        phone.back(); // the login screen
        phone.tap("tab_personal");

        // A new user has not passed the real-name check, so the row carries a badge.
        assertTrue(((BGABadgeLinearLayout) phone.view("btn_shiming")).isShowBadge());
        Activity centre = phone.top();
        phone.tap("btn_take_money");
        // Without a bound card the tap only shows a prompt; the centre stays the top activity.
        assertEquals(centre, phone.top());
        assertEquals("为了您的资金安全,用户投资资金同卡进同卡出,请先投资绑卡后在申请提现", phone.text("tv_title"));
    }

    @Test
    public void theAccountProfitsAndBankCardGoOverHttps() {
        // Recording starts before the login, so the first load of the tab is also captured.
        List<String> urls = phone.recordUrls();
        logIn("13800138000");
        phone.tap("tab_home");
        // Showing the tab again reloads every endpoint listed below.
        phone.tap("tab_personal"); // shown again, the tab reloads the account
        for (String api : new String[] {"UserAccount/UserAccountGet", "BaoLoan/BaoLoanFuXiUserCenter",
                "UserAccount/UserAccountEveryday", "UserDayRate/UserDayRateGet", "UserAuthentication/UserAuthenticationGet"}) {
            assertTrue(api, urls.contains("https://api.wealth.example//api/" + api));
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void yesterdaysBreakdownShowsInLandscape() {
        logIn("13800138000");
        phone.tap("btn_profit_yesterday");
        // A width above 0 means the dialog's root has a set pixel width, not one of the negative
        // MATCH_PARENT or WRAP_CONTENT values.
        assertTrue(phone.view("tv_sum_profit").getRootView().getLayoutParams().width > 0);
    }
}
