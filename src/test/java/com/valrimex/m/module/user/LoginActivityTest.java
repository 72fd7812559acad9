/*
 * Robolectric tests of LoginActivity. The shared logIn helper logs in from the personal tab, and
 * the ModifyPwd, UserAssets and UserCreditor tests also call it in their setUp. Other tests check
 * that the login and account requests use https, that a wrong password is refused, that the prompt
 * has a real width in landscape, and that an empty password is caught before any request. The seed
 * account 13800138000 with password 123456 has user id 10001.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** Starts the app (guide pages seen before) and logs in from the personal tab, landing on it. */
    static void logIn(Phone phone, String phoneNumber) {
        // With the guide seen, SplashActivity goes straight to MainActivity; tapping tab_personal
        // without a login brings up the login form.
        UIApplication.getInstance().getSpUtil().setNavigation(false);
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);
        phone.tap("tab_personal");
        phone.type("et_top", phoneNumber);
        phone.type("et_bottom", "123456");
        // 123456 is the seed account's password, which the tests that call logIn rely on.
        phone.tap("btn_sign_in");
    }

    @Test
    public void thePersonalTabAsksForALoginThatLandsOnIt() {
        logIn(phone, "13800138000");

        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.view("tab_personal").isSelected());
        // After the login Constants.userId holds the account's id and SharePreferenceUtil keeps
        // its phone number.
        assertEquals("10001", Constants.userId);
        assertEquals("13800138000", UIApplication.getInstance().getSpUtil().getPhone());
    }

    @Test
    public void thePasswordAndTheAccountGoOverHttps() {
        // Taken before logIn so every request made during the login is recorded.
        List<String> urls = phone.recordUrls();
        logIn(phone, "13800138000");

        assertEquals(MainActivity.class, phone.top().getClass());
        // The double slash after the host is part of the URL the app builds, so the exact match
        // must keep it.
        assertTrue(urls.contains("https://api.wealth-service.example//api/UserLogin/UserLoginPhone"));
        assertTrue(urls.contains("https://api.wealth-service.example//api/UserAccount/UserAccountGet"));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        phone.launch(LoginActivity.class);
        phone.type("et_top", "13800138000");
        phone.type("et_bottom", "654321");
        phone.tap("btn_sign_in");

        assertEquals("手机号或密码错误", phone.text("tv_title"));
        // A refused login leaves Constants.userId empty.
        assertEquals("", Constants.userId);
    }

    @Test
    @Config(qualifiers = "land")
    public void aPromptShowsInLandscape() {
        phone.launch(LoginActivity.class);
        phone.tap("btn_sign_in");
        // With both fields empty the tap raises a prompt; a positive root width shows its window
        // was laid out with a real width.
        assertTrue(phone.view("tv_title").getRootView().getLayoutParams().width > 0);
    }

    @Test
    public void anEmptyPasswordIsCaughtWithoutARequest() {
        phone.launch(LoginActivity.class);
        phone.type("et_top", "13800138000");
        phone.server.stop(); // a request would fail and show nothing
        phone.tap("btn_sign_in");

        // Only a check made before any request can show this prompt, since the server is stopped.
        assertEquals("请输入密码", phone.text("tv_title"));
    }
}
