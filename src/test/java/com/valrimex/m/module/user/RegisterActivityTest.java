/*
 * Robolectric tests of registration opened from LoginActivity's btn_sign_up; setUp fills a new
 * phone number and a password. A sign-up with the server's SMS code and a referrer number must log
 * the new user in and open UserShiMingActivity. A wrong code and an already registered phone must
 * be refused, with btn_confrim closing each prompt before the next step.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.config.Constants;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        phone.launch(LoginActivity.class);
        phone.tap("btn_sign_up");
        phone.type("et_top", "13600136000");
        phone.type("et_pwd", "abc123");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void registersWithTheSmsCodeAndGoesOnToTheRealNameCheck() {
        phone.tap("btn_sms_code");
        assertEquals("", phone.text("et_bottom")); // the code reaches the phone's owner alone
        // smsCode reads from the test server the code it sent to the new number.
        phone.type("et_bottom", phone.server.smsCode("13600136000"));
        // The referrer is the seed account's phone number.
        phone.type("et_referee_person", "13800138000");
        phone.tap("btn_sign_up");

        assertEquals(UserShiMingActivity.class, phone.top().getClass());
        // The seed server gives the new account id 10005, which becomes the logged-in user.
        assertEquals("10005", Constants.userId);
        assertEquals("13600136000", UIApplication.getInstance().getSpUtil().getPhone());
        // A direct login with the new number and password must succeed, so the account exists on
        // the server.
        assertTrue(phone.call("UserLogin/UserLoginPhone", "Phone", "13600136000", "Pwd", "abc123")
                .optBoolean("isBizSuccess"));
    }

    @Test
    public void aWrongCodeAndATakenPhoneAreRefused() {
        // btn_tts asks for a voice call instead of an SMS; its prompt is closed by btn_confrim.
        phone.tap("btn_tts");
        assertEquals("请稍等，稍后会有语音电话联系您", phone.text("tv_title"));
        phone.tap("btn_confrim");
        // Seven digits, not a code the server sent.
        phone.type("et_bottom", "1234567");
        phone.tap("btn_sign_up");
        assertEquals("验证码错误或已过期", phone.text("tv_title"));

        phone.tap("btn_confrim");
        phone.type("et_top", "13800138000");
        // 13800138000 is the seed account's number, so asking for a code for it is refused.
        phone.tap("btn_sms_code");
        assertEquals("该手机号已注册", phone.text("tv_title"));
        // Neither refusal logs anyone in.
        assertEquals("", Constants.userId);
    }
}
