/*
 * Opens MainActivity's activity tab and clicks both rows of the list the server supplies. Each row
 * must open the screen its link names, carrying the matching extra.
 */
package com.valrimex.m.module.active.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.active.XinShouBiaoActivity;
import com.valrimex.m.module.active.browser.ActiviteWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActivityCenterFragmentTest {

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
    public void theActivityListOpensWhatEachRowsLinkNames() {
        phone.launch(MainActivity.class);
        phone.tap("tab_activity");
        // The server's activity list has two rows; item below clicks them by adapter position.
        assertEquals(2, ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount());

        phone.item("recyclerView", 0);
        assertEquals(ActiviteWebActivity.class, phone.top().getClass());
        assertEquals("https://activity.example/shake.html", phone.top().getIntent().getStringExtra("h5Url"));
        // Back finishes the web screen, so the list is on top again for the next item call.
        phone.back();

        phone.item("recyclerView", 1);
        assertEquals(XinShouBiaoActivity.class, phone.top().getClass());
        assertEquals("15", phone.top().getIntent().getStringExtra("DayCount"));
    }
}
