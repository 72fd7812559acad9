/*
 * Robolectric tests of the home tab in MainActivity, which setUp reaches through SplashActivity
 * with the guide marked as seen. They check the banners, notice and product tiles against the seed
 * data, and what the tab stores in the DiskLruCache and SharePreferenceUtil for later screens.
 * They also cover the banner's timed turning and where each tile and banner leads. A last test
 * checks that a start without the cache folder still loads everything over https. PRODUCTS gives
 * the screen that tile index i and banner index i (0 to 3) must open, so its order must match both
 * the grid and the banner seed.
 */
package com.valrimex.m.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.common.util.FileUtil;
import com.common.util.SharePreferenceUtil;
import com.common.widget.viewpager.indicator.RecyleAdapter;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.active.JiJiYingActivity;
import com.valrimex.m.module.active.XinShouBiaoActivity;
import com.valrimex.m.module.active.YinHaoActivity;
import com.valrimex.m.module.active.YueYueYingActivity;
import com.valrimex.m.module.active.browser.ActiviteWebActivity;
import com.valrimex.m.module.home.SplashActivity;
import com.valrimex.m.module.safety.NewsDetailActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    /**
     * Indexed by tile and banner position; eachProductTileOpensItsProductPage pairs it with the
     * DayCount values 15, 0, 30 and 90.
     */
    private static final Class<?>[] PRODUCTS = {XinShouBiaoActivity.class, YinHaoActivity.class,
            YueYueYingActivity.class, JiJiYingActivity.class};

    private Phone phone;

    private SharePreferenceUtil sp;

    @Before
    public void setUp() {
        phone = new Phone();
        sp = UIApplication.getInstance().getSpUtil();
        // With the guide marked as seen, the splash goes straight to MainActivity, which waitFor
        // blocks on.
        sp.setNavigation(false);
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Reads value 0 of the cache entry under key as a string; DiskLruCache.get returns null when
     * nothing is cached, so a missing entry throws NullPointerException here.
     */
    private String cached(String key) throws Exception {
        return FileUtil.readString((FileInputStream) FileUtil.mDiskLruCache.get(key).getInputStream(0));
    }

    @Test
    public void theHomeTabShowsBannersNoticeAndTilesAndCachesWhatLaterScreensRead() throws Exception {
        // getRealCount is the number of banners the adapter holds, six in the seed.
        assertEquals(6, ((RecyleAdapter) ((ViewPager) phone.view("view_pager")).getAdapter()).getRealCount());
        assertEquals("关于系统升级维护的公告", phone.text("tv_news"));
        assertEquals(4, ((AdapterView<?>) phone.view("financingGridView")).getCount());
        // the seed's trial money: 5000 x 3 new users, 100 + 50 for referrals
        assertEquals(15150L, (long) sp.getReawardCaptial());
        // Math.abs accepts a server-device time offset of either sign; it must stay under 60000
        // ms.
        assertTrue(Math.abs(sp.getMinusTime()) < 60000);
        // The province and city lists are read back from the cache under the keys the tab stored:
        // 5 and 15 entries in the seed.
        assertEquals(5, new JSONArray(cached(sp.getProvinceKey())).length());
        assertEquals(15, new JSONArray(cached(sp.getCityKey())).length());
    }

    @Test
    public void theBannerTurnsByItselfOnlyWhileTheHomeTabIsShown() {
        ViewPager pager = (ViewPager) phone.view("view_pager");
        int first = pager.getCurrentItem();
        // Idling the main looper 2500 ms allows exactly one automatic turn, so the index goes up
        // by one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(first + 1, pager.getCurrentItem());
        phone.tap("tab_discover");
        // After the switch to tab_discover, 5000 ms more would allow at least two turns; an
        // unchanged index shows the turning stops while the home tab is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void eachProductTileOpensItsProductPage() {
        // DayCount each tile must send, in PRODUCTS order; "0" goes with YinHaoActivity.
        String[] days = {"15", "0", "30", "90"};
        for (int i = 0; i < PRODUCTS.length; i++) {
            phone.item("financingGridView", i);
            assertEquals(PRODUCTS[i], phone.top().getClass());
            assertEquals(days[i], phone.top().getIntent().getStringExtra("DayCount"));
            // Going back returns to the home tab so the next tile can be tapped.
            phone.back();
        }
    }

    /**
     * Selects banner page n, then taps the image shown on it.
     */
    private void tapBanner(int n) {
        phone.item("view_pager", n);
        phone.tap("slider_image");
    }

    @Test
    public void aBannerOpensTheProductTheActivityTabOrTheH5PageItLinks() {
        // the seed's banners in order: T15, T0, T30, T90, ACT, an H5 link; tapped from the last,
        // so that each choice turns the strip (which goes on turning forwards) to another page
        tapBanner(5);
        // The H5 banner opens ActiviteWebActivity and loads its link into webView.
        assertEquals(ActiviteWebActivity.class, phone.top().getClass());
        assertEquals("https://activity.example/invite.html", shadowOf((WebView) phone.view("webView")).getLastLoadedUrl());
        phone.back();
        tapBanner(4);
        // The ACT banner starts no screen; MainActivity stays on top and its activity tab is
        // selected.
        assertEquals(MainActivity.class, phone.top().getClass());
        assertTrue(phone.view("tab_activity").isSelected());
        // The home tab must be shown again before the product banners are tapped, from index 3
        // down to 0.
        phone.tap("tab_home");
        for (int i = PRODUCTS.length - 1; i >= 0; i--) {
            tapBanner(i);
            assertEquals(PRODUCTS[i], phone.top().getClass());
            phone.back();
        }
    }

    @Test
    public void theNoticeOpensItsDetailAndMoreOpensTheNewsPage() {
        phone.tap("btn_broadcast");
        assertEquals(NewsDetailActivity.class, phone.top().getClass());
        assertEquals("关于系统升级维护的公告", phone.text("tv_title"));
        // The date part may be any day, but the clock time must be exactly 18:00:00.
        assertTrue(phone.text("tv_time").matches("\\d{4}年\\d\\d月\\d\\d 18:00:00"));
        // the notice's link is cut out of its text
        assertTrue(phone.text("tv_content").contains("系统升级"));
        assertFalse(phone.text("tv_content").contains("详情"));
        phone.back();
        phone.tap("btn_more");
        // btn_more switches MainActivity to the discover tab instead of starting a screen.
        assertTrue(phone.view("tab_discover").isSelected());
        // on the news page (page "1"): the notice list
        assertTrue(phone.screen().contains("[0] 关于系统升级维护的公告"));
    }

    @Test
    public void withoutTheCacheFolderTheHomeTabStillLoadsEverythingOverHttps() throws Exception {
        // Backing out finishes MainActivity, so the launch below builds a new home tab.
        phone.back(); // leaves the main screen
        FileUtil.mDiskLruCache.delete(); // as on a start that has not made the cache folder yet
        // The recorded list fills as requests go out, so it must be taken before the launch.
        List<String> urls = phone.recordUrls();
        phone.launch(MainActivity.class);

        assertEquals(4, ((AdapterView<?>) phone.view("financingGridView")).getCount());
        assertEquals("关于系统升级维护的公告", phone.text("tv_news"));
        assertEquals(5, urls.size()); // the notices, trial money, server time, provinces and cities
        // Every recorded URL must start with https; the URL itself is the failure message.
        for (String url : urls) {
            assertTrue(url, url.startsWith("https://"));
        }
    }
}
