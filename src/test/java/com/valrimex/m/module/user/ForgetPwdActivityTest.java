/*
 * Robolectric test of password recovery started from LoginActivity. Step one checks the phone
 * number with the code the server sent by SMS, step two sets and confirms a new password, and a
 * login with it must then reach MainActivity. Both steps and the closing prompt use btn_confrim,
 * so the same id is tapped three times.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;

import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ForgetPwdActivityTest {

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
    public void recoversThePasswordInTwoStepsAndLogsInWithIt() {
        phone.launch(LoginActivity.class);
        phone.tap("btn_forget_pwd");
        phone.type("et_top", "13800138000");
        phone.tap("btn_sms_code");
        assertEquals("", phone.text("et_bottom")); // the code reaches the phone's owner alone
        // smsCode reads from the test server the code it sent to this number.
        phone.type("et_bottom", phone.server.smsCode("13800138000"));
        // This tap checks the code and moves on to the new-password step.
        phone.tap("btn_confrim");
        phone.type("et_newPwd", "654321");
        phone.type("et_confrimPwd", "654321");
        phone.tap("btn_confrim");
        assertEquals("成功修改密码", phone.text("tv_title"));
        // Closing the success prompt returns to the login screen, whose et_top and et_bottom take
        // the phone and the new password.
        phone.tap("btn_confrim");

        phone.type("et_top", "13800138000");
        phone.type("et_bottom", "654321");
        phone.tap("btn_sign_in");
        assertEquals(MainActivity.class, phone.top().getClass());
    }
}
