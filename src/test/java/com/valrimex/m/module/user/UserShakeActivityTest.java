/*
 * Checks the daily shake screen that raises the day's rate. The setup clears the navigation flag
 * and starts the app from the splash screen. The first test follows the luck tile through the
 * login, shakes once to get a rate, and shakes again to get the already-raised message. It then
 * reopens the screen to check that the rate was kept. The second test leaves within two seconds of
 * a shake and asks the server whether any rate was saved.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.common.widget.dialog.PromptDialogFragment;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.home.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class UserShakeActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        UIApplication.getInstance().getSpUtil().setNavigation(false);
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void theLuckTileAsksForALoginThenAShakeGetsTodaysRateOnceADay() {
        phone.tap("btn_try_luck");
        // Tapping the tile before a login sends the user to the login screen, not to the shake
        // screen.
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.type("et_top", "13800138000");
        phone.type("et_bottom", "123456");
        phone.tap("btn_sign_in");
        phone.waitFor(MainActivity.class);
        phone.tap("tab_home");
        phone.tap("btn_try_luck");
        assertEquals(UserShakeActivity.class, phone.top().getClass());
        // Before any shake the rate reads 0.0% and one shake is left for the day.
        assertEquals("0.0%", phone.text("tv_interest"));
        assertEquals("1", phone.text("tv_count"));

        phone.shake();
        String rate = phone.text("tv_interest");
        // The pattern takes one digit, a point, at least one more digit and a percent sign; 0.0%
        // is excluded so that a shake which raised nothing fails.
        assertTrue(rate.matches("\\d\\.\\d+%") && !rate.equals("0.0%"));
        assertEquals("0", phone.text("tv_count"));
        assertEquals("今日已加息" + rate, phone.text("tv_title"));
        phone.tap("btn_confrim");

        // With the count at 0, a second shake only shows the already-raised title and gets no new
        // rate.
        phone.shake();
        assertEquals("今日已加息,请明日摇一摇", phone.text("tv_title"));
        phone.tap("btn_confrim");
        // the rate is kept: the screen shows it again when opened later that day
        phone.back();
        phone.tap("btn_try_luck");
        assertEquals(rate, phone.text("tv_interest"));
        assertEquals("0", phone.text("tv_count"));
    }

    @Test
    public void leavingWithinTheTwoSecondsAfterAShakeRaisesNothing() throws Exception {
        phone.tap("btn_try_luck"); // asks for the login first
        phone.type("et_top", "13800138000");
        phone.type("et_bottom", "123456");
        phone.tap("btn_sign_in");
        phone.tap("tab_home");
        phone.tap("btn_try_luck");
        // jolt is used here and shake in the first test; the back press comes straight after it,
        // while the two-second wait is still running.
        phone.jolt();
        phone.back();
        // The main looper is moved past the full two seconds so that any delayed work from the
        // shake would run before the server is asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        phone.settle();

        // A null data field means no day rate was stored for the demo user 10001.
        assertTrue(phone.call("UserDayRate/UserDayRateGet", "userId", "10001").isNull("data"));
    }
}
