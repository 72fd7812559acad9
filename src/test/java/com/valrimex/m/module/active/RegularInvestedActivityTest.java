/*
 * Drives the screen reached through a product page's invest button with a user id assigned: where
 * pay leads under the paid flag, the minimum amount, the success screen and the linked information
 * pages. setUp assigns Constants.userId only after new Phone(), because the constructor resets it.
 * tearDown writes paid back to false before closing the phone, since the field is static and would
 * otherwise carry into later tests.
 */
package com.valrimex.m.module.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.common.config.Constants;
import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.user.browser.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.LocalDate;

import stubs.pay.SecurePayer;

@RunWith(RobolectricTestRunner.class)
public class RegularInvestedActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        Constants.userId = "10001";
    }

    @After
    public void tearDown() throws Exception {
        setPaid(false);
        phone.close();
    }

    /** The payment stand-in answers paid only when test code sets it so. */
    private static void setPaid(boolean paid) throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access. set with a
        // null target works because the field is static, and a renamed field fails with
        // NoSuchFieldException.
        Field f = SecurePayer.class.getDeclaredField("paid");
        f.setAccessible(true);
        f.set(null, paid);
    }

    /** Opens a product page as the home tile does, then its invest button. */
    private void buyingScreen(Class<? extends Activity> product, String dayCount) {
        // DayCount is passed on, so a 90 here reaches the buying screen as EnumDingTouDays "90".
        phone.launch(new Intent(phone.app(), product).putExtra("DayCount", dayCount));
        phone.tap("btn_investment");
    }

    private String webPage() {
        // Reads the HTML that the WebView last received through loadDataWithBaseURL, as
        // Robolectric's shadow records it; loads by URL are not seen here.
        return shadowOf((WebView) phone.view("webView")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void investOpensTheBuyingScreenAndAnUnpaidAnswerStaysThere() {
        buyingScreen(JiJiYingActivity.class, "90");
        assertEquals(RegularInvestedActivity.class, phone.top().getClass());
        assertEquals("90", phone.top().getIntent().getStringExtra("EnumDingTouDays"));
        assertEquals("季季盈", phone.text("base_tv_title"));
        assertTrue(phone.text("tv_summary").startsWith("累计投资"));
        phone.type("et_amount", "500");
        phone.tap("btn_pay");
        assertEquals(RegularInvestedActivity.class, phone.top().getClass());
        assertEquals("支付未完成，请稍后重试", phone.text("tv_title"));
    }

    @Test
    public void anAmountUnderTheMinimumIsRefused() throws Exception {
        setPaid(true);
        buyingScreen(XinShouBiaoActivity.class, "15");
        phone.type("et_amount", "99.99");
        phone.tap("btn_pay");
        assertEquals(RegularInvestedActivity.class, phone.top().getClass());
        assertEquals("最低100元起购", phone.text("tv_title"));
    }

    @Test
    public void aPaidAnswerOpensTheSuccessScreenWhoseButtonReturnsToTheHomeTab() throws Exception {
        setPaid(true);
        // This product's invest button leads to CurrentInvestedActivity rather than
        // RegularInvestedActivity.
        buyingScreen(YinHaoActivity.class, "0");
        assertEquals(CurrentInvestedActivity.class, phone.top().getClass());
        phone.type("et_amount", "100");
        phone.tap("btn_pay");
        assertEquals(InvestedSuccesActivity.class, phone.top().getClass());
        assertEquals("投资详情", phone.text("base_tv_title"));
        assertTrue(phone.text("tv_succes_time").startsWith(LocalDate.now().toString()));
        assertEquals(LocalDate.now().plusDays(1) + "资金进入连连支付公司", phone.text("tv_daozhang_time"));
        phone.tap("btn_confrim");
        assertEquals(MainActivity.class, phone.top().getClass());
        // The -1 default makes a missing Index extra fail the check.
        assertEquals(0, phone.top().getIntent().getIntExtra("Index", -1));
    }

    @Test
    public void bankLimitsAndThePaymentCompanyPages() {
        buyingScreen(YueYueYingActivity.class, "30");
        phone.tap("btn_bank_limit");
        assertTrue(phone.screen().contains("中国农业银行 | 借记卡 | 2万/笔"));
        // Back must return to the buying screen, since the next tap looks up btn_line_two there.
        phone.back();
        phone.tap("btn_line_two");
        assertEquals(WebActivity.class, phone.top().getClass());
        assertEquals("关于连连支付", phone.text("base_tv_title"));
        assertTrue(webPage().contains("连连银通"));
        // Leaving the web page must bring the buying screen back on top, because btn_line_four is
        // looked up there.
        phone.tap("base_left_layout");
        phone.tap("btn_line_four");
        assertEquals("债权转让协议范本", phone.text("base_tv_title"));
        assertTrue(webPage().contains("受让人：张三"));
    }
}
