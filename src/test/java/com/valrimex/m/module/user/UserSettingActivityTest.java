/*
 * Checks the settings screen for the demo account. It logs in, opens settings, and reads the
 * account holder's name and the masked card number. It opens the agreement screen and comes back,
 * then logs out. The test expects the logout to clear the global user id and to leave no screen to
 * go back to.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;

import com.common.config.Constants;
import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.user.browser.AgreementActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserSettingActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void showsTheAccountOpensTheAgreementAndLogsOutForGood() {
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_setting");
        assertEquals("张明", phone.text("tv_username"));
        // The mask keeps the first four and the last four digits, with ten stars in between.
        assertEquals("6225**********5678", phone.text("tv_card_number"));
        phone.tap("btn_service_agreement");
        assertEquals(AgreementActivity.class, phone.top().getClass());
        phone.back();

        phone.tap("btn_exit");
        // An empty id is what marks the session as ended.
        assertEquals("", Constants.userId);
        phone.back(); // leaves the app instead of going back to the settings
        // A null top activity means the back press finished the last screen, so no page that needs
        // a login is still on the stack.
        assertEquals(null, phone.top());
    }
}
