/*
 * Checks transfers into a fixed-term product. The setup logs in, opens the transfer list and then
 * the apply screen, where every test starts. The tests cover the shown maximum and expected
 * profit, a successful transfer that adds one row on top of the list, a refusal above the maximum
 * that adds nothing, and a later prompt's confirm that does not close the screen.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.valrimex.m.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTransferAccountsListActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_transfer_account");
        phone.tap("btn_apply_transfer");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private int rows() {
        // Takes off the header and the footer that sit around the data rows.
        return ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount() - 2;
    }

    @Test
    public void aTransferOpensANewFixedTermHoldingAndListsItOnTopOnce() {
        // 9500.0 is the limit that the test for the maximum goes one yuan over.
        assertEquals("9500.0", phone.text("tv_transfer_amount"));
        assertFalse(phone.screen().contains("btn_xinshou"));
        phone.tap("btn_jiji");
        phone.type("et_amount", "1000");
        assertEquals("预计日收益0.33元", phone.text("tv_expect_profit"));
        phone.tap("btn_confrim");
        assertEquals("申请成功", phone.text("tv_title"));
        phone.tap("btn_confrim");

        assertEquals(UserTransferAccountsListActivity.class, phone.top().getClass());
        // The list had 2 rows before, so the transfer adds exactly one.
        assertEquals(3, rows());
        assertTrue(phone.screen().contains("1000元 | 转入:  | 季季盈"));
    }

    @Test
    public void aTransferOverTheMaximumIsRefused() {
        phone.tap("btn_yueyue");
        // 9501 is one yuan over the shown maximum of 9500.0.
        phone.type("et_amount", "9501");
        phone.tap("btn_confrim");

        assertEquals("转账金额超过最高可转账金额", phone.text("tv_title"));
        phone.tap("btn_confrim");
        phone.back();
        // The list still holds its 2 rows, so the refused transfer was not added.
        assertEquals(2, rows());
    }

    @Test
    public void aLaterPromptDoesNotCloseTheScreenLikeTheSuccessPromptBeforeIt() {
        phone.tap("btn_jiji");
        phone.type("et_amount", "1000");
        phone.tap("btn_confrim");
        // Back closes the success prompt without its confirm running, so the screen stays open.
        phone.back(); // leaves 申请成功 without its button
        phone.type("et_amount", "");
        phone.tap("btn_confrim");
        assertEquals("转账金额不能为空", phone.text("tv_title"));
        phone.tap("btn_confrim");
        // Confirming the empty-amount prompt leaves the apply screen on top; only the success
        // prompt's confirm is expected to close the screen.
        assertEquals(UserTransferAccountsActivity.class, phone.top().getClass());
    }
}
