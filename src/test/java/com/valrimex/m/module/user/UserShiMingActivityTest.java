/*
 * Checks the real-name check that an unverified user opens from settings. fillInTheCheck logs in
 * as the unverified user, opens the check from the settings hint and types a name and an ID
 * number. The tests then expect the reward prompt, a network error when offline, and a sized
 * reward dialog in landscape. The first test also asks the server directly whether the account is
 * now marked as checked.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class UserShiMingActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** An unverified user opens the real-name check from settings and fills it in. */
    private void fillInTheCheck() {
        // This number belongs to a user who has not passed the check yet, so the hint row is there
        // in settings.
        LoginActivityTest.logIn(phone, "13900139002");
        phone.tap("btn_setting");
        phone.tap("weishiming_hint_one");
        phone.type("et_top", "赵四");
        phone.type("et_bottom", "11010519491231002X");
    }

    @Test
    public void anUnverifiedUserVerifiesFromSettingsAndIsToldTheReward() throws Exception {
        fillInTheCheck();
        phone.tap("btn_confrim");

        assertEquals("系统将自动送您5000元特权体验金,有效期7天,请耐心等待", phone.text("tv_shiming_reward"));
        phone.tap("btn_confrim");
        // Confirming the reward prompt returns all the way to MainActivity, not to settings.
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.tap("tab_personal");
        assertFalse(phone.screen().contains("btn_shiming")); // the red-dot row is gone
        // UserId 10003 is the account logged in by fillInTheCheck, so realChecked is read for the
        // same user.
        assertTrue(phone.call("UserAuthentication/UserAuthenticationGet", "UserId", "10003")
                .getJSONObject("data").getBoolean("realChecked"));
    }

    @Test
    public void aVerificationThatCannotReachTheServerSaysSo() {
        fillInTheCheck();
        phone.offline(true);
        phone.tap("btn_confrim");

        assertEquals("网络异常，请稍后重试", phone.text("tv_title"));
    }

    @Test
    @Config(qualifiers = "land")
    public void theRewardShowsInLandscape() {
        fillInTheCheck();
        phone.tap("btn_confrim");
        // MATCH_PARENT and WRAP_CONTENT are negative constants, so a width above 0 means the
        // dialog's root was given a set pixel width in landscape.
        assertTrue(phone.view("tv_shiming_reward").getRootView().getLayoutParams().width > 0);
    }
}
