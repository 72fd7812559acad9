/*
 * Checks the referral screen that opens from the personal centre. Each test first creates referred
 * users through direct server calls, then logs in as the demo account and opens the screen from
 * btn_spread. The helpers bind list rows through the adapter instead of scrolling, so a row's
 * views can be read or clicked at any position. The list holds a header at position 0, the data
 * rows, and then a footer that loads the next page. The tests check the summary figures, the
 * page-by-page growth of the list, and that a page which failed to load is fetched again.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrimex.m.Phone;
import com.valrimex.m.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserGeneralizedActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /** Binds row n of the list the way the list would and hands back its view. */
    private View row(int n) {
        RecyclerView list = (RecyclerView) phone.view("recyclerView");
        RecyclerView.ViewHolder h = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(n));
        list.getAdapter().bindViewHolder(h, n);
        return h.itemView;
    }

    /** A referred user's row: the phone and the level badge. */
    private String user(int n) {
        View row = row(n);
        // Reads which resource the level badge was created from; only youjiao1 counts as level 1,
        // and every other badge reads as level 2.
        int badge = shadowOf(((ImageView) row.findViewById(R.id.iv_level)).getDrawable()).getCreatedFromResId();
        return ((TextView) row.findViewById(R.id.tv_phone)).getText() + (badge == R.mipmap.youjiao1 ? " 1" : " 2");
    }

    private int rows() {
        // Adapter positions run header at 0, data at 1..rows(), footer at rows()+1, so five users
        // give an item count of 7 and rows() returns 5.
        return ((RecyclerView) phone.view("recyclerView")).getAdapter().getItemCount() - 2; // header and footer
    }

    /** Registers a user at the server as the register screen does, with the demo account as referrer. */
    private void registerReferredByTheDemo(String phoneNo) throws Exception {
        // Order matters here: the SMS send must come first so the server holds a code for this
        // number before the register call asks for it.
        phone.call("SendMsg/SendUserRegisterPhone", "Phone", phoneNo);
        String code = phone.server.smsCode(phoneNo);
        phone.call("UserLogin/UserLoginRegisterPhone", "Phone", phoneNo, "Code", code, "Pwd", "123456",
                "TjrPhone", "13800138000");
    }

    private void loadMore() {
        // With 5 rows loaded, position 6 is the footer; settle lets the page request finish before
        // the next count is read.
        row(rows() + 1).performClick(); // the footer 加载更多
        phone.settle();
    }

    @Test
    public void theSummaryAndTheReferredUsersPageByPage() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Produces the numbers 13600136001 to 13600136003, each registered with the demo
            // number as referrer.
            registerReferredByTheDemo("1360013600" + i);
        }
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_spread");

        // The total in the last field is the sum of the two level amounts: 100.0 + 50.0 = 150.0.
        assertEquals("5 | 100.0 | 1 | 50.0 | 150.0", phone.text("tv_one_level") + " | " + phone.text("tv_one_privilege_capital")
                + " | " + phone.text("tv_two_level") + " | " + phone.text("tv_two_privilege_capital") + " | "
                + phone.text("tv_privilege_capital"));
        assertEquals(5, rows());
        // The third registered number is the one shown masked at row 1.
        assertEquals(" : 136****6003 1", user(1));
        assertEquals(" : 137****7003 2", user(5));
        // The first page holds 5 rows, so this tap fetches the second page, which adds one row.
        loadMore();
        assertEquals(6, rows());
        assertEquals(" : 139****9001 1", user(6));
        loadMore();
        assertEquals(6, rows()); // nothing past the last page
    }

    @Test
    public void aPageThatFailedToLoadIsAskedForAgain() throws Exception {
        for (int i = 1; i <= 3; i++) {
            registerReferredByTheDemo("1360013600" + i);
        }
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_spread");
        // While offline the footer tap fails; the count of 6 after the next tap shows that the
        // failed page was not counted as loaded and was requested again.
        phone.offline(true);
        loadMore();
        phone.offline(false);
        loadMore();

        assertEquals(6, rows());
    }
}
