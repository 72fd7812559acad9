package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.module.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class UserAssetsActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        phone.launch(LoginActivity.class);
        phone.type("et_login", "13800138000");
        phone.type("et_bottom", "123456");
        phone.tap("btn_sign_in");
        phone.waitFor(MainActivity.class);
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** The list on page n of the assets pager. */
    private RecyclerView list(int n) {
        ViewPager pager = (ViewPager) phone.view("viewpager");
        return (RecyclerView) ((FragmentPagerAdapter) pager.getAdapter()).getItem(n).getView()
                .findViewById(R.id.recyclerView);
    }

    /** The footer text of page n's list; taps it when asked. */
    private String footer(int n, boolean tap) {
        RecyclerView rv = list(n);
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(a.getItemCount() - 1));
        a.bindViewHolder(h, a.getItemCount() - 1);
        String text = ((TextView) h.itemView.findViewById(R.id.tv_load_more)).getText().toString();
        if (tap) {
            h.itemView.performClick();
            phone.settle();
        }
        return text;
    }

    private int rows(int n) {
        return list(n).getAdapter().getItemCount() - 2; // header and footer
    }

    private String month(int back) {
        return YearMonth.now().minusMonths(back).format(DateTimeFormatter.ofPattern("yyyy年MM月"));
    }

    @Test
    public void currentFixedTermMonthByMonthAndTrialHoldings() {
        String total = phone.text("tv_total_assets");
        phone.tap("btn_account_assets");

        assertEquals(total, phone.text("tv_total_assets"));
        TabLayout tabs = (TabLayout) phone.view("tabLayout");
        assertEquals("活期 定期 特权", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());
        assertEquals(3, rows(0));
        assertEquals("加载更多...", footer(0, true));
        assertEquals(3, rows(0));
        // the demo account's fixed terms were bought 2, 10 and 90 days ago; each tap adds a month
        int[] daysAgo = {2, 10, 90};
        for (int back = 0; back <= 3; back++) {
            LocalDate begin = YearMonth.now().minusMonths(back).atDay(1);
            int expected = 0;
            for (int d : daysAgo) {
                expected += LocalDate.now().minusDays(d).isBefore(begin) ? 0 : 1;
            }
            assertEquals(expected, rows(1));
            assertEquals("点击加载[" + month(back + 1) + "]收益...", footer(1, true));
        }
        assertEquals(3, list(2).getAdapter().getItemCount() - 1); // header, no footer
    }
}
