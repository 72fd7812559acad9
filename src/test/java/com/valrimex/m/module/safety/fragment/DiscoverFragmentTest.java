/*
 * Robolectric tests of the discover tab in MainActivity, which setUp launches directly. They check
 * which sub-page the tab opens on and how a stored page value picks the news or media page once
 * before being cleared. They also count the fragments left after a recreate and check where the
 * about links lead. links and pages are parallel arrays: entry i pairs a button id and the title
 * expected in base_tv_title with the screen it must open.
 */
package com.valrimex.m.module.safety.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.common.util.SharePreferenceUtil;
import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.application.UIApplication;
import com.valrimex.m.module.MainActivity;
import com.valrimex.m.module.safety.AboutPartnerActivity;
import com.valrimex.m.module.safety.AboutProblemActivity;
import com.valrimex.m.module.safety.AboutTeamActivity;
import com.valrimex.m.module.user.browser.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {

    private Phone phone;

    private SharePreferenceUtil sp;

    @Before
    public void setUp() {
        phone = new Phone();
        sp = UIApplication.getInstance().getSpUtil();
        phone.launch(MainActivity.class);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    @Test
    public void theDiscoverTabOpensOnTheSecurityPage() {
        phone.tap("tab_discover");

        // With no stored page value the tab opens on the security page.
        assertTrue(phone.view("btn_security").isSelected());
    }

    @Test
    public void aRecreatedMainScreenKeepsOneFragmentPerOpenedTabAndPage() {
        phone.tap("tab_discover");
        phone.tap("btn_news");
        // By this point two tabs (home and discover) and two discover pages (security and news)
        // have been opened.
        phone.recreate();
        phone.tap("tab_discover");
        // After the recreate, main_content must hold one fragment per opened tab and
        // discover_content one per opened page, 2 in each; a third child would be a duplicate
        // added beside a restored one.
        assertEquals(2, ((ViewGroup) phone.top().findViewById(R.id.main_content)).getChildCount());
        assertEquals(2, ((ViewGroup) phone.top().findViewById(R.id.discover_content)).getChildCount());
        // The page chosen before the recreate stays selected.
        assertTrue(phone.view("btn_news").isSelected());
    }

    @Test
    public void thePagePreferenceChoosesTheSubPageOnceAndIsCleared() {
        // Page "1" selects btn_news and "2" selects btn_media; the value is read on entering the
        // tab and then reset to an empty string.
        sp.setPage("1");
        phone.tap("tab_discover");
        assertTrue(phone.view("btn_news").isSelected());
        assertEquals("", sp.getPage());

        // Leaving the tab first, so the next tap enters it again and reads the new value.
        phone.tap("tab_home");
        sp.setPage("2");
        phone.tap("tab_discover");
        assertTrue(phone.view("btn_media").isSelected());
        assertEquals("", sp.getPage());
    }

    @Test
    public void theAboutLinksOpenTheirPages() {
        phone.tap("tab_discover");
        String[][] links = {{"btn_company", "公司介绍"}, {"btn_team", "团队介绍"}, {"btn_partner", "合作伙伴"},
                {"btn_promp", "理财攻略"}, {"btn_problem", "常见问题"}};
        Class<?>[] pages = {WebActivity.class, AboutTeamActivity.class, AboutPartnerActivity.class,
                WebActivity.class, AboutProblemActivity.class};
        for (int i = 0; i < links.length; i++) {
            // Each link opens its screen, whose title bar must show the paired title; going back
            // returns to the tab.
            phone.tap(links[i][0]);
            assertEquals(pages[i], phone.top().getClass());
            assertEquals(links[i][1], phone.text("base_tv_title"));
            phone.back();
        }
    }
}
