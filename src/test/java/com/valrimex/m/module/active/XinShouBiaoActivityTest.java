/*
 * Checks XinShouBiaoActivity, launched in setUp with DayCount "15": its totals and description,
 * the guarantee and purchase-list tabs, that recreate keeps one fragment per opened tab, and that
 * invest leads to login.
 */
package com.valrimex.m.module.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.module.user.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class XinShouBiaoActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        // Started as HomeFragment's product tile starts it.
        phone.launch(new Intent(phone.app(), XinShouBiaoActivity.class).putExtra("DayCount", "15"));
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void showsTotalsStepsGuaranteeAndThePurchaseList() {
        assertFalse(phone.text("tv_total_amount").isEmpty());
        assertFalse(phone.text("tv_total_person").isEmpty());
        assertTrue(phone.text("tv_description").startsWith("新手标"));
        phone.tap("btn_guaranteed_method");
        assertTrue(phone.text("tv_guarantee").contains("连连支付"));
        phone.tap("btn_investment_list");
        // the demo user's 15-day purchase, the name masked by the server
        assertTrue(phone.screen().contains("张** | 2000 |"));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentPerOpenedTab() {
        phone.tap("btn_investment_list");
        phone.recreate();
        // The count of 2 expects the first tab's fragment and the opened list's fragment, each
        // once after recreate; restored fragments added again would raise it.
        assertEquals(2, ((ViewGroup) phone.top().findViewById(R.id.fragment_layout)).getChildCount());
        assertTrue(phone.screen().contains("张** | 2000 |"));
    }

    @Test
    public void investingWithoutLoginOpensLogin() {
        // Unlike RegularInvestedActivityTest, no user id is assigned here before the tap.
        phone.tap("btn_investment");
        assertEquals(LoginActivity.class, phone.top().getClass());
    }
}
