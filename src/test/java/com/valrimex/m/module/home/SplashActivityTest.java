/*
 * Robolectric tests of start-up through SplashActivity. They cover the first run through the guide
 * pages versus later runs, chosen by the navigation flag, and the banner JSON cached in the
 * DiskLruCache. They also check whether a stored login is restored. The tests expect a login to be
 * restored only when the stored id equals the one deviceId builds for this device and user. A
 * foreign id, an unreachable server and a user the server does not know must all still reach
 * MainActivity. Each test makes a fresh Phone and closes it in tearDown.
 */
package com.valrimex.m.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.common.config.AppInfo;
import com.common.config.Constants;
import com.common.util.FileUtil;
import com.common.util.SharePreferenceUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.valrimex.m.Phone;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Phone phone;

    private SharePreferenceUtil sp;

    @Before
    public void setUp() {
        phone = new Phone();
        sp = UIApplication.getInstance().getSpUtil();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void firstRunGoesThroughTheGuidePagesToTheMainScreen() {
        phone.launch(SplashActivity.class);
        phone.waitFor(NavigationActivity.class);
        // Selects item 3 of the guide viewpager, the fourth page, before btn_experience is tapped
        // there.
        phone.item("viewpager", 3);
        phone.tap("btn_experience");

        assertEquals(MainActivity.class, phone.top().getClass());
        // Finishing the guide turns the navigation flag off, so the next start skips it, as
        // laterRunGoesStraightToTheMainScreen shows.
        assertFalse(sp.getNavigation());
    }

    @Test
    public void laterRunGoesStraightToTheMainScreen() {
        // A false navigation flag marks the guide as already seen, so the splash goes on to
        // MainActivity.
        sp.setNavigation(false);
        phone.launch(SplashActivity.class);

        assertEquals(MainActivity.class, phone.waitFor(MainActivity.class).getClass());
    }

    @Test
    public void splashCachesTheBannersUnderTheStoredKey() throws Exception {
        phone.launch(SplashActivity.class);
        phone.waitFor(NavigationActivity.class);

        // The splash stores the key under which it cached the banners; waiting for
        // NavigationActivity makes sure that step has run.
        String key = sp.getBannerKey();
        DiskLruCache.Snapshot snapshot = FileUtil.mDiskLruCache.get(key);
        String json = FileUtil.readString((FileInputStream) snapshot.getInputStream(0));
        // The key must be the disk hash of the cached JSON itself, so hashing what was read back
        // gives the stored key again.
        assertEquals(key, AppInfo.hashKeyForDisk(json));
        assertTrue(new JSONArray(json).length() > 0);
    }

    /**
     * Rebuilds the id expected for a login on this device: the MD5 of device info, user id, MAC
     * address and package name joined in that order. Any change in parts or order makes the
     * restore tests below stop matching.
     */
    private String deviceId(String userId) {
        Context c = phone.app();
        return AppInfo.MD5(AppInfo.getDeviceInfo(c) + userId + AppInfo.getMacAddress(c) + c.getPackageName());
    }

    @Test
    public void aLoginStoredOnThisDeviceIsRestoredAndTheUserDataCached() {
        String userId = "10001";
        sp.setNavigation(false);
        sp.setUserId(userId);
        sp.setId(deviceId(userId));
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);

        assertEquals(userId, Constants.userId);
        // A successful restore also caches user data: the real-name check flag is set and its
        // cache key is filled.
        assertTrue(sp.getRealChecked());
        assertFalse(sp.getRealNameRenZhengKey().isEmpty());
    }

    @Test
    public void aLoginStoredWithAnotherDevicesIdIsNotRestored() {
        String userId = "10001";
        sp.setNavigation(false);
        sp.setUserId(userId);
        // This id is hashed from other input than deviceId uses, so it cannot match this device.
        sp.setId(AppInfo.MD5("another device" + userId));
        phone.launch(SplashActivity.class);
        phone.waitFor(MainActivity.class);

        // With non-matching ids neither the user id nor the real-name key is set.
        assertEquals("", Constants.userId);
        assertEquals("", sp.getRealNameRenZhengKey());
    }

    @Test
    public void aStoredLoginGetsPastTheSplashWhenTheServerCannotBeReached() {
        sp.setNavigation(false);
        sp.setUserId("10001");
        sp.setId(deviceId("10001"));
        // With the server stopped the restore request fails, and the splash must still move on to
        // MainActivity.
        phone.server.stop();
        phone.launch(SplashActivity.class);

        assertEquals(MainActivity.class, phone.waitFor(MainActivity.class).getClass());
    }

    @Test
    public void aStoredLoginTheServerNoLongerKnowsGetsPastTheSplash() {
        sp.setNavigation(false);
        // 99999 is a user the seed server does not know; the lookup fails, yet the splash moves on
        // and no real-name key is cached.
        sp.setUserId("99999");
        sp.setId(deviceId("99999"));
        phone.launch(SplashActivity.class);

        assertEquals(MainActivity.class, phone.waitFor(MainActivity.class).getClass());
        assertEquals("", sp.getRealNameRenZhengKey());
    }
}
