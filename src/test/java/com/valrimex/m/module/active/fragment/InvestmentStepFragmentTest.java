/*
 * Robolectric tests of the 30- and 90-day product screens, each started with a DayCount extra. The
 * first test checks that each description ends with that screen's own product text and that the
 * security text is not empty. The second recreates each screen and checks that its fragment_layout
 * container still holds exactly one child.
 */
package com.valrimex.m.module.active.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.module.active.JiJiYingActivity;
import com.valrimex.m.module.active.YueYueYingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InvestmentStepFragmentTest {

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
    public void thirtyAndNinetyDayStepsNameTheirOwnProductAndShowTheSecurity() {
        // DayCount is passed as a string, "30" here and "90" below, the same values the home tiles
        // send with these screens.
        phone.launch(new Intent(phone.app(), YueYueYingActivity.class).putExtra("DayCount", "30"));
        assertTrue(phone.text("tv_description").endsWith("月月盈最低100元起购"));
        assertTrue(phone.text("tv_capita_security").length() > 0);
        phone.launch(new Intent(phone.app(), JiJiYingActivity.class).putExtra("DayCount", "90"));
        assertTrue(phone.text("tv_description").endsWith("季季盈最低100元起购"));
        assertTrue(phone.text("tv_capita_security").length() > 0);
    }

    @Test
    public void recreatedThirtyAndNinetyDayScreensKeepOneStepFragment() {
        Intent[] screens = {new Intent(phone.app(), YueYueYingActivity.class).putExtra("DayCount", "30"),
                new Intent(phone.app(), JiJiYingActivity.class).putExtra("DayCount", "90")};
        for (Intent screen : screens) {
            phone.launch(screen);
            // recreate rebuilds the activity the way a configuration change does, so any fragment
            // it adds again sits beside the one restored.
            phone.recreate();
            // The container must hold one child after the rebuild; a count of 2 is a second step
            // fragment on top of the restored one.
            assertEquals(1, ((ViewGroup) phone.top().findViewById(R.id.fragment_layout)).getChildCount());
        }
    }
}
