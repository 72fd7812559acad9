/*
 * Checks the withdrawal screen for the demo account 10001. openWithdrawal logs in and taps the
 * withdraw button, and withdraw types an amount and confirms it. The tests cover choosing a bank
 * branch and withdrawing, which must lower the total and add a record. They also cover refusals by
 * the server and by the screen, the fee once the free withdrawals of the month are used up, the
 * URLs requested, and how the shown maximum is derived. Some tests set up server state through
 * direct calls before any screen opens.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.active.InvestedSuccesActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserTixianActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private void openWithdrawal() {
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_take_money");
    }

    private void withdraw(String amount) {
        phone.type("et_amount", amount);
        phone.tap("btn_confrim");
    }

    private double totalAssets() {
        // Removes thousands separators before parsing, so 12,345.67 becomes 12345.67.
        return Double.parseDouble(phone.text("tv_total_assets").replace(",", ""));
    }

    @Test
    public void aWithdrawalTakesTheBranchFromThePickerAndLeavesLessMoneyAndARecord() throws Exception {
        LoginActivityTest.logIn(phone, "13800138000");
        double before = totalAssets();
        phone.tap("btn_take_money");
        phone.tap("btn_kaihu_bank");
        phone.tap("btn_city");
        // These are indices into the province list and the city list of the picker; 2 and 1 land
        // on the names asserted below.
        phone.item("options1", 2);
        phone.item("options2", 1);
        phone.tap("btnSubmit");
        assertEquals("广东省 深圳市", phone.text("btn_province") + " " + phone.text("btn_city"));
        phone.type("et_kaihu_bank", "招商银行深圳分行");
        phone.tap("btn_confrim");
        assertEquals("招商银行深圳分行", phone.text("btn_kaihu_bank"));
        withdraw("123");

        assertEquals(InvestedSuccesActivity.class, phone.top().getClass());
        assertEquals("提现申请已提交", phone.text("tv_title"));
        // The server keeps the city from the picker as the account's bank city, which shows the
        // choice was sent with the request.
        assertEquals("深圳市", phone.call("UserAuthentication/UserAuthenticationGet", "UserId", "10001")
                .getJSONObject("data").getString("bankOpenCity"));
        phone.tap("btn_confrim");
        // Moving from personal to home and back to personal reloads the centre, so the total shows
        // the withdrawal.
        phone.tap("tab_personal");
        phone.tap("tab_home");
        phone.tap("tab_personal");
        // The delta absorbs floating-point error from parsing text such as 1,234.56.
        assertEquals(before - 123, totalAssets(), 0.001);
        phone.tap("btn_running_account");
        // Page 1 of the record pager is the withdrawal list.
        phone.item("viewpager", 1);
        assertTrue(phone.screen().contains("提现金额:  | 123.0元"));
    }

    @Test
    public void anAmountOverWhatCanBeWithdrawnIsRefusedByTheServer() {
        openWithdrawal();
        withdraw("99999999");
        assertEquals("提现金额超过可提现金额", phone.text("tv_title"));
    }

    @Test
    public void theFeeStartsAfterTheFreeWithdrawalsOfTheMonth() throws Exception {
        // The loop keeps making 10-yuan withdrawals until the month count reaches 0; the test
        // reads 0 as no free withdrawals left, so the next one carries a fee.
        while (phone.call("UserCommon/UserWithdrawalsMonthCount", "UserId", "10001").getInt("data") > 0) {
            phone.call("UserCommon/UserWithdrawalsCreatePhone", "UserId", "10001", "Amount", "10");
        }
        openWithdrawal();
        phone.type("et_amount", "50");
        // With no free withdrawals left, a 50 withdrawal shows 48 received, which leaves 2 as the
        // fee.
        assertEquals("实际到账金额: 48", phone.text("tv_real_amount"));
        phone.tap("btn_confrim");

        JSONArray records = phone.call("UserCommon/UserWithdrawalsGets", "userId", "10001").getJSONArray("data");
        // Starts at -1 so that, if no record for 50 is found, the assertion fails instead of
        // passing on a default value.
        double fee = -1;
        for (int i = 0; i < records.length(); i++) {
            if (records.getJSONObject(i).getDouble("amount") == 50) {
                fee = records.getJSONObject(i).getDouble("fee");
            }
        }
        assertEquals(2, fee, 0);
    }

    @Test
    public void anAmountUnderTenIsRefusedOnTheScreen() {
        openWithdrawal();
        // The screen itself rejects 5 with a prompt, since the rule is that amounts under ten are
        // refused.
        withdraw("5");
        assertEquals("请输入正确的金额", phone.text("tv_title"));
    }

    @Test
    public void theWithdrawalGoesOverHttps() {
        openWithdrawal();
        // The list is taken before the withdrawal, so the request made by the confirm is recorded.
        List<String> urls = phone.recordUrls();
        withdraw("100");

        assertEquals(InvestedSuccesActivity.class, phone.top().getClass());
        assertTrue(urls.contains("https://api.lender.example//api/UserCommon/UserWithdrawalsCreatePhone"));
    }

    @Test
    public void anAmountTypedBeforeTheFreeCountArrivesLeavesTheScreenUp() {
        LoginActivityTest.logIn(phone, "13800138000");
        phone.offline(true); // the free count never arrives
        phone.tap("btn_take_money");
        // The screen has to stay up even though typing happens while the free count is still
        // missing.
        phone.type("et_amount", "50");

        assertEquals(UserTixianActivity.class, phone.top().getClass());
    }

    @Test
    public void theShownMaximumIsCutToWholeYuanNeverRoundedUp() throws Exception {
        JSONObject account = phone.call("UserAccount/UserAccountGet", "UserId", "10001").getJSONObject("data");
        // Rebuilds the withdrawable amount from the account fields, the same parts the screen is
        // expected to use.
        double max = account.getDouble("jiXiCapital") + account.getDouble("feiJiXiCapital") - account.getDouble("dingTouCapital");
        // leaves 0.6 of a yuan over the whole yuan
        phone.call("UserCommon/UserWithdrawalsCreatePhone", "UserId", "10001", "Amount",
                String.valueOf(Math.round((10.4 + max % 1) * 100) / 100.0));
        openWithdrawal();

        assertEquals((long) max - 11 + ".0", phone.text("tv_transfer_amount"));
    }

    @Test
    public void theBankScreenOpensBeforeTheProvincesAreCached() {
        openWithdrawal();
        // Clearing both cache keys makes the bank screen open with no cached province list.
        UIApplication.getInstance().getSpUtil().setProvinceKey("");
        UIApplication.getInstance().getSpUtil().setCityKey("");
        phone.tap("btn_kaihu_bank");

        assertEquals(UserSelectBankActivity.class, phone.top().getClass());
    }
}
