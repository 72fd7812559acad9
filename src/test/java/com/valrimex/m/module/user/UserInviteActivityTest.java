/*
 * Checks the invite page that opens from the home screen. The setup clears the navigation flag,
 * launches the splash screen and waits for the main screen. One test sets the user id and the
 * stored phone directly, with no login, and expects the page to show that phone and to report a
 * successful share. The other test, with nobody logged in, expects placeholder text in place of
 * the phone.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;

import com.common.config.Constants;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.home.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInviteActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // With the flag off, the splash screen goes straight on to MainActivity, which lets
        // waitFor return.
        UIApplication.getInstance().getSpUtil().setNavigation(false);
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void theInvitePageShowsTheUsersPhoneAndSharesItToWeChat() {
        // Setting both values directly stands in for a login: the page reads the phone from the
        // stored preferences.
        Constants.userId = "10001";
        UIApplication.getInstance().getSpUtil().setPhone("13800138000");
        phone.tap("btn_invite_friends");
        assertEquals("13800138000", phone.text("tv_invite_phone"));
        phone.tap("btn_share");
        phone.tap("btn_weixin");
        // The share keeps the invite page on top instead of opening a new screen.
        assertEquals(UserInviteActivity.class, phone.top().getClass());
        assertEquals("分享成功", phone.toast());
    }

    @Test
    public void withNobodyLoggedInThePageHasNoCodeToShow() {
        phone.tap("btn_invite_friends");
        assertEquals("登录后显示", phone.text("tv_invite_phone"));
    }
}
