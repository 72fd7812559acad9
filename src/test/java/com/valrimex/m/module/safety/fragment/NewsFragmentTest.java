/*
 * Robolectric test of the notice list on the discover tab's news page. It checks that the seed
 * server's notices fill the list and that tapping one opens NewsDetailActivity with that notice's
 * title.
 */
package com.valrimex.m.module.safety.fragment;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.safety.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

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
    public void theNoticeListOpensANoticesDetail() {
        phone.launch(MainActivity.class);
        phone.tap("tab_discover");
        phone.tap("btn_news");
        // The seed server holds three notices.
        assertEquals(3, ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount());

        // Item 1 is the second notice in the list.
        phone.item("recyclerView", 1);
        // waitFor blocks until NewsDetailActivity is on top before its title is read.
        phone.waitFor(NewsDetailActivity.class);
        assertEquals("摇一摇加息活动上线", phone.text("tv_title"));
    }
}
