/*
 * Robolectric test that goes from MainActivity's discover tab to the media page and taps the six
 * buttons btn_media_one to btn_media_six in turn. Each must open WebActivity with its own id name
 * in the WebRequestForm extra, and going back returns to the page for the next button.
 */
package com.valrimex.m.module.safety.fragment;

import static org.junit.Assert.assertEquals;

import com.valrimex.m.Phone;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.user.browser.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaFragmentTest {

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
    public void eachOfTheSixReportsOpensItsPage() {
        phone.launch(MainActivity.class);
        phone.tap("tab_discover");
        phone.tap("btn_media");
        for (String n : new String[] {"one", "two", "three", "four", "five", "six"}) {
            phone.tap("btn_media_" + n);
            assertEquals(WebActivity.class, phone.top().getClass());
            // The extra must equal the tapped button's id name, so each report's page can be told
            // apart.
            assertEquals("btn_media_" + n, phone.top().getIntent().getStringExtra("WebRequestForm"));
            phone.back();
        }
    }
}
