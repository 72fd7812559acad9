package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.FileUtil;
import com.common.util.SharePreferenceUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.active.InvestedSuccesActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserTixianActivityTest {

    private Phone phone;

    @Before
    public void setUp() throws Exception {
        phone = new Phone();
        logInAsTheDemoAccount();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** What login, the home page and the personal centre leave behind: the user id and the cached answers. */
    private void logInAsTheDemoAccount() throws Exception {
        Constants.userId = "10001";
        SharePreferenceUtil sp = UIApplication.getInstance().getSpUtil();
        FileUtil.mDiskLruCache = FileUtil.openFile(phone.app(), "json");
        sp.setUserAccountKey(cache("UserAccount/UserAccountGet"));
        sp.setRealNameRenZhengKey(cache("UserAuthentication/UserAuthenticationGet"));
        sp.setProvinceKey(cache("UserBankArea/UserBankAreaProvinceGets"));
        sp.setCityKey(cache("UserBankArea/UserBankAreaCityGets"));
    }

    private String cache(String api) throws Exception {
        String data = phone.call(api, "UserId", Constants.userId).get("data").toString();
        String key = AppInfo.hashKeyForDisk(data);
        DiskLruCache.Editor editor = FileUtil.mDiskLruCache.edit(key);
        FileUtil.writerToStream(data, editor.newOutputStream(0));
        editor.commit();
        return key;
    }

    private void withdraw(String amount) {
        phone.type("et_amount", amount);
        phone.tap("btn_confrim");
    }

    @Test
    public void aWithdrawalTakesTheBranchFromThePickerAndLeavesTheMoneyAndARecord() throws Exception {
        phone.launch(UserTixianActivity.class);
        double before = Double.parseDouble(phone.text("tv_transfer_amount"));
        phone.tap("btn_kaihu_bank");
        phone.tap("btn_city");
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
        assertEquals("深圳市", phone.call("UserAuthentication/UserAuthenticationGet", "UserId", "10001")
                .getJSONObject("data").getString("bankOpenCity"));
        logInAsTheDemoAccount();
        phone.launch(UserTixianActivity.class);
        assertEquals(before - 123, Double.parseDouble(phone.text("tv_transfer_amount")), 0.001);
        phone.launch(UserTransactionRecordActivity.class);
        phone.item("viewpager", 1);
        assertTrue(phone.screen().contains("提现金额:  | 123.0元"));
    }

    @Test
    public void anAmountOverWhatCanBeWithdrawnIsRefusedByTheServer() {
        phone.launch(UserTixianActivity.class);
        withdraw("99999999");
        assertEquals("提现金额超过可提现金额", phone.text("tv_title"));
    }

    @Test
    public void theFeeStartsAfterTheFreeWithdrawalsOfTheMonth() throws Exception {
        while (phone.call("UserCommon/UserWithdrawalsMonthCount", "UserId", "10001").getInt("data") > 0) {
            phone.call("UserCommon/UserWithdrawalsCreatePhone", "UserId", "10001", "Amount", "10");
        }
        phone.launch(UserTixianActivity.class);
        phone.type("et_amount", "50");
        assertEquals("实际到账金额: 48", phone.text("tv_real_amount"));
        phone.tap("btn_confrim");

        JSONArray records = phone.call("UserCommon/UserWithdrawalsGets", "userId", "10001").getJSONArray("data");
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
        phone.launch(UserTixianActivity.class);
        withdraw("5");
        assertEquals("请输入正确的金额", phone.text("tv_title"));
    }
}
