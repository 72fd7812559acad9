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

    private double sum;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
        yesterday = phone.text("tv_profit_yesterday");
        sum = Double.parseDouble(phone.text("tv_profit_sum").replace(",", ""));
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
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(n));
        list.getAdapter().bindViewHolder(h, n);
        return h.itemView;
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private double number(String id) {
        return Double.parseDouble(phone.text(id));
    }

    /** Taps the footer: the month before the loaded ones. */
    private String loadEarlier() {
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
        assertTrue(text(first, R.id.tv_sum_profit).startsWith(yesterday));
        // newest first, one row a day from the first of last month to yesterday, then the footer
        assertEquals(ChronoUnit.DAYS.between(YearMonth.now().minusMonths(1).atDay(1), LocalDate.now()),
                list().getAdapter().getItemCount() - 1);

        phone.item("recyclerView", 0);
        assertEquals(UserProfitDetailActivity.class, phone.top().getClass());
        assertEquals(LocalDate.now().minusDays(1) + "  收益(元)", phone.text("tv_time"));
        assertEquals(text(first, R.id.tv_sum_profit), phone.text("tv_day_profit"));
    }

    @Test
    public void eachDaysInterestIsTheAmountTimesTheRateOver365AndTheDaysAddUpToTheTotal() {
        loadEarlier();
        phone.item("recyclerView", 0);
        double day = 0;
        for (String p : new String[] {"current", "xinshou", "yueyue", "jiji", "privilege"}) {
            double rate = Double.parseDouble(phone.text("tv_" + p + "_rate").replace("%", "")) / 100;
            assertEquals(p, number("tv_" + p + "_assets") * rate / 365, number("tv_" + p + "_profit"), 0.0002);
            day += number("tv_" + p + "_profit");
        }
        assertEquals(number("tv_day_profit"), day, 0.0003);
        phone.back();

        for (int month = 2; month <= 4; month++) {
            loadEarlier(); // back to before the first purchase, 100 days ago
        }
        double days = 0;
        for (int i = 0; i < list().getAdapter().getItemCount() - 1; i++) {
            days += Double.parseDouble(text(row(i), R.id.tv_sum_profit));
        }
        assertEquals(sum, days, 0.05); // the total is cut to 2 decimals, each day to 4
    }
}
