/*
 * Robolectric tests of the holdings screen that btn_account_assets opens after logIn: its three
 * tabs (current, fixed term, trial), the rows each shows and the footer that loads more. loadMore
 * binds the last adapter position by hand to read the footer text before tapping it, and rows
 * counts only MODE_DATA items, so both read the adapter rather than laid-out views. The fixed-term
 * tab loads one month per footer tap, and its expected row counts are worked out from today's
 * date.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.common.widget.recycleview.RecycleViewMode;
import com.valrimex.m.Phone;
import com.valrimex.m.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserAssetsActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** The shown list's footer text, after which the footer is tapped. */
    private String loadMore() {
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        // The footer is taken to be the last adapter position.
        int last = list.getAdapter().getItemCount() - 1;
        // The holder is built and bound off screen, so the text can be read whether or not the
        // footer is laid out.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(last));
        list.getAdapter().bindViewHolder(h, last);
        String text = ((TextView) h.itemView.findViewById(R.id.tv_load_more)).getText().toString();
        // The tap comes after reading, so the returned text is the one shown before the load.
        phone.item("recyclerView", last);
        return text;
    }

    /** Data rows of the shown list (no header, footer or empty row). */
    private int rows() {
        RecyclerView.Adapter adapter = ((RecyclerView) phone.view("recyclerView")).getAdapter();
        int rows = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Headers, footers and empty rows have other view types and are not counted.
            rows += adapter.getItemViewType(i) == RecycleViewMode.MODE_DATA ? 1 : 0;
        }
        return rows;
    }

    @Test
    public void currentFixedTermMonthByMonthAndTrialHoldings() {
        String total = phone.text("tv_total_assets");
        phone.tap("btn_account_assets");

        // The total on the holdings screen must equal the one on the personal tab.
        assertEquals(total, phone.text("tv_total_assets"));
        TabLayout tabs = (TabLayout) phone.view("tabLayout");
        assertEquals("活期 定期 特权", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " "
                + tabs.getTabAt(2).getText());
        assertEquals(3, rows());
        assertEquals("加载更多...", loadMore());
        // The current tab has nothing more to load: after the footer tap the count stays at 3.
        assertEquals(3, rows());

        phone.item("viewpager", 1);
        // the demo account's fixed terms were bought 2, 10 and 90 days ago; each tap adds a month
        for (int back = 0; back <= 3; back++) {
            // begin is the first day of the month back months ago; a purchase counts once it falls
            // on or after that day.
            LocalDate begin = YearMonth.now().minusMonths(back).atDay(1);
            int expected = 0;
            for (int d : new int[] {2, 10, 90}) {
                // Worked example on the 5th of a month: back 0 counts only the purchase 2 days ago
                // (1); back 1 adds the one 10 days ago, in the previous month (2); back 2 stays at
                // 2; the one 90 days ago, early in the third month back, joins at back 3 (3).
                expected += LocalDate.now().minusDays(d).isBefore(begin) ? 0 : 1;
            }
            assertEquals(expected, rows());
            // The footer names the month that the next tap will load, one before the oldest month
            // shown.
            String month = YearMonth.now().minusMonths(back + 1).format(DateTimeFormatter.ofPattern("yyyy年MM月"));
            assertEquals("点击加载[" + month + "]收益...", loadMore());
        }

        phone.item("viewpager", 2);
        // The trial tab shows 3 rows.
        assertEquals(3, rows());
    }

    @Test
    public void theHoldingsGoOverHttps() {
        List<String> urls = phone.recordUrls();
        phone.tap("btn_account_assets");
        phone.item("viewpager", 2);
        assertTrue(urls.containsAll(Arrays.asList("https://api.finance-app.example//api/BaoLoan/BaoLoanTouZiGetList",
                "https://api.finance-app.example//api/DingTou/UserDingTouGetList",
                "https://api.finance-app.example//api/UserCommon/UserAwardTiYanGets")));
    }
}
