/*
 * Robolectric tests of changing the password from settings after logIn from LoginActivityTest.
 * setUp fills the new password and its confirmation with 654321; each test then types the old
 * password, taps btn_confrim and reads the prompt in tv_title. A correct old password must let the
 * account log in with the new one and send a single https request; a wrong one must be refused.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrimex.m.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ModifyPwdActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_setting");
        phone.tap("btn_modify_pwd");
        phone.type("et_newPwd", "654321");
        // On this screen et_bottom is the confirmation field, so both new-password fields hold the
        // same value.
        phone.type("et_bottom", "654321");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void changesThePasswordFromSettings() {
        phone.type("et_oldPwd", "123456");
        phone.tap("btn_confrim");

        assertEquals("修改密码成功", phone.text("tv_title"));
        // phone.call sends the given field pairs straight to the server's login endpoint;
        // isBizSuccess true shows the server now accepts the new password.
        assertTrue(phone.call("UserLogin/UserLoginPhone", "Phone", "13800138000", "Pwd", "654321")
                .optBoolean("isBizSuccess"));
    }

    @Test
    public void theOldAndNewPasswordsGoOverHttps() {
        List<String> urls = phone.recordUrls();
        phone.type("et_oldPwd", "123456");
        phone.tap("btn_confrim");

        assertEquals("修改密码成功", phone.text("tv_title"));
        // The list must hold exactly this one URL, so no other request goes out for the change.
        assertEquals(Arrays.asList("https://api.wealth-service.example//api/UserLogin/UserCenterUpdatePwdPhone"), urls);
    }

    @Test
    public void aWrongOldPasswordIsRefused() {
        // 111111 differs from the seed password 123456.
        phone.type("et_oldPwd", "111111");
        phone.tap("btn_confrim");

        assertEquals("原密码错误", phone.text("tv_title"));
    }
}
