/*
 * Checks the screen of recharge and withdrawal records for the demo account. The test adds seven
 * 10-yuan withdrawals through the server, then logs in and opens the records. It reads the size of
 * the first page on the recharge tab and on the withdrawal tab, and taps the withdrawal footer to
 * load more. A second test checks that opening the withdrawal tab requests the withdrawal list.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.valrimex.m.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserTransactionRecordActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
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
    public void rechargesAndWithdrawalsShowPageByPage() {
        for (int i = 0; i < 7; i++) {
            // These seven join the withdrawals the account already has, which gives a second page
            // on the withdrawal tab.
            phone.call("UserCommon/UserWithdrawalsCreatePhone", "UserId", "10001", "Amount", "10");
        }
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_running_account");
        assertEquals(5, rows());
        assertTrue(phone.screen().contains("失败 | 充值金额:  | 1000.0元"));

        phone.item("viewpager", 1);
        // A full first page of withdrawals holds 10 rows.
        assertEquals(10, rows());
        assertTrue(phone.screen().contains("申请中 | 提现金额:  | 10.0元"));
        // With the header at 0 and 10 rows at 1..10, position 11 is the footer; tapping it brings
        // in one more record.
        phone.item("recyclerView", 11);
        assertEquals(11, rows());
    }

    @Test
    public void theWithdrawalRecordsGoOverHttps() {
        LoginActivityTest.logIn(phone, "13800138000");
        // The list is taken before the records screen opens, so it captures the requests from the
        // tab switch.
        List<String> urls = phone.recordUrls();
        phone.tap("btn_running_account");
        phone.item("viewpager", 1);
        assertTrue(urls.contains("https://api.finance-app.example//api/UserCommon/UserWithdrawalsGets"));
    }
}
