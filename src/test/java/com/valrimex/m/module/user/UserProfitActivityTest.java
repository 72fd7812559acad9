/*
 * Checks the daily profit history screen that opens from the personal centre. The setup logs in,
 * stores the centre's figure for yesterday, and opens the history. The test taps the footer to
 * load earlier days. It then checks the date order, the number of rows and the first row's amount
 * against the stored figure. Last, it opens that day's detail screen and compares it with the row.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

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
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class UserProfitActivityTest {

    private Phone phone;

    private String yesterday;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
        // This is read on the centre before the history opens, because later assertions compare
        // rows against the centre's own shortened figure.
        yesterday = phone.text("tv_profit_yesterday");
        phone.tap("btn_profit_sum");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    private RecyclerView list() {
        return (RecyclerView) phone.view("recyclerView");
    }

    /** Binds row n of the list the way the list would and hands back its view. */
    private View row(int n) {
        RecyclerView list = list();
        // Binds position n through the adapter so the row's views exist without scrolling; this
        // list has no header row, so position 0 is the first day.
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(n));
        list.getAdapter().bindViewHolder(h, n);
        return h.itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Taps the footer: the month before the loaded ones. */
    private String loadEarlier() {
        // The last adapter position is the footer. The label is read from this same detached view
        // after the tap, and the test expects it to name last month, the month this tap loads.
        View footer = row(list().getAdapter().getItemCount() - 1);
        footer.performClick();
        phone.settle();
        return text(footer, R.id.tv_load_more);
    }

    @Test
    public void theDailyHistoryMonthByMonthAndOneDaysDetail() {
        String month = YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyy年MM月"));
        assertEquals("点击加载[" + month + "]收益...", loadEarlier());
        View first = row(0);
        assertEquals(LocalDate.now().minusDays(1).toString(), text(first, R.id.time));
        // The row holds the longer form of the figure, so it only has to begin with the centre's
        // text.
        assertTrue(text(first, R.id.tv_sum_profit).startsWith(yesterday));
        // newest first, one row a day from the first of last month to yesterday, then the footer
        assertEquals(ChronoUnit.DAYS.between(YearMonth.now().minusMonths(1).atDay(1), LocalDate.now()),
                list().getAdapter().getItemCount() - 1);

        phone.item("recyclerView", 0);
        assertEquals(UserProfitDetailActivity.class, phone.top().getClass());
        // The detail title is the ISO date, then two spaces and a fixed suffix.
        assertEquals(LocalDate.now().minusDays(1) + "  收益(元)", phone.text("tv_time"));
        assertEquals(text(first, R.id.tv_sum_profit), phone.text("tv_day_profit"));
    }
}
