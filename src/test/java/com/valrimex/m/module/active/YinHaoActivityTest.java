/*
 * Checks YinHaoActivity, launched in each test with DayCount "0": its totals, description and
 * purchase list. It also checks that after recreate the fragment container still holds one
 * fragment per opened tab and the guarantee text is still shown.
 */
package com.valrimex.m.module.active;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.valrimex.m.Phone;
import com.valrimex.m.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YinHaoActivityTest {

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
    public void showsTheCurrentProductItsStepsAndPurchases() {
        phone.launch(new Intent(phone.app(), YinHaoActivity.class).putExtra("DayCount", "0"));
        assertFalse(phone.text("tv_total_amount").isEmpty());
        assertTrue(phone.text("tv_description").startsWith("银号宝"));
        phone.tap("btn_investment_list");
        // the demo user's latest current-product lot
        assertTrue(phone.screen().contains("张** | 1500 |"));
    }

    @Test
    public void aRecreatedScreenKeepsOneFragmentPerOpenedTab() {
        phone.launch(new Intent(phone.app(), YinHaoActivity.class).putExtra("DayCount", "0"));
        phone.tap("btn_guaranteed_method");
        phone.recreate();
        // The count of 2 is the first tab's fragment plus the guarantee tab's fragment, each once
        // after recreate.
        assertEquals(2, ((ViewGroup) phone.top().findViewById(R.id.fragment_layout)).getChildCount());
        assertTrue(phone.text("tv_guarantee").contains("连连支付"));
    }
}
