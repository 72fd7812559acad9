/*
 * Robolectric tests of the claims behind a holding, reached from the holdings screen that setUp
 * opens after logIn. A holding row opens UserCreditorActivity, whose claim rows must add up to the
 * holding's amount, and a claim row opens UserCreditorDetailActivity with a collateral picture and
 * a contract. contract() reads the contract HTML from the WebView, which is checked for the
 * holder's name and phone, the claim amount and the term's rate. Other tests check that the
 * contract request uses https and that the picture is laid out in landscape.
 */
package com.valrimex.m.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrimex.m.Phone;
import com.valrimex.m.R;
import com.valrimex.m.module.user.browser.CreditorContractActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UserCreditorActivityTest {

    private Phone phone;

    @Before
    public void setUp() {
        phone = new Phone();
        LoginActivityTest.logIn(phone, "13800138000");
        phone.tap("btn_account_assets");
    }

    @After
    public void tearDown() {
        phone.close();
    }

    /**
     * Opens the contract from the detail screen and returns the HTML that CreditorContractActivity
     * gave loadDataWithBaseURL, as recorded by the WebView's Robolectric shadow.
     */
    private String contract() {
        phone.tap("btn_check_contract");
        assertEquals(CreditorContractActivity.class, phone.top().getClass());
        return shadowOf((WebView) phone.view("webView")).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void aHoldingsClaimsAClaimsDetailWithItsPictureAndItsContract() {
        phone.item("recyclerView", 1); // the newest current-product purchase, 1500
        assertEquals(UserCreditorActivity.class, phone.top().getClass());
        // The amount is shown with a thousands separator and two decimals.
        assertEquals("1,500.00", phone.text("tv_creditor"));
        RecyclerView claims = (RecyclerView) phone.view("recyclerView");
        double sum = 0;
        for (int i = 0; i < claims.getAdapter().getItemCount(); i++) {
            // View type 0 is used for every claim row; each row is bound off screen to read its
            // holding amount.
            RecyclerView.ViewHolder h = claims.getAdapter().createViewHolder(claims, 0);
            claims.getAdapter().bindViewHolder(h, i);
            sum += Double.parseDouble(((TextView) h.itemView.findViewById(R.id.tv_holding_amount)).getText().toString());
        }
        // The claims must add up to the 1500 holding, within 0.001.
        assertEquals(1500, sum, 0.001);

        phone.item("recyclerView", 0);
        assertEquals(UserCreditorDetailActivity.class, phone.top().getClass());
        String amount = phone.text("tv_attorn_money");
        assertTrue(phone.text("tv_creditor_expire").matches("\\d{4}-\\d\\d-\\d\\d"));
        phone.tap("btn_collateral_pic");
        assertNotNull(((ImageView) phone.view("iv_photo")).getDrawable());
        phone.back();

        String html = contract();
        // The amount must appear with a trailing ".0元" removed, so "500.0元" is looked for as
        // "500"; the current product's rate is 8.0%, and no "@" may appear in the HTML.
        assertTrue(html, html.contains("张明") && html.contains("13800138000")
                && html.contains(amount.replace(".0元", "")) && html.contains("8.0%") && !html.contains("@"));
    }

    @Test
    public void aFixedTermHoldingsContractCarriesItsTermsRate() {
        phone.item("viewpager", 1);
        RecyclerView fixed = (RecyclerView) phone.view("recyclerView");
        // The last row is the footer; tapping it loads the previous month, as in
        // UserAssetsActivityTest.
        phone.item("recyclerView", fixed.getAdapter().getItemCount() - 1); // last month too
        phone.item("recyclerView", 1); // the 90-day term bought 2 days ago
        phone.item("recyclerView", 0);

        // This term's contract must carry 12.0%, not the current product's 8.0%.
        assertTrue(contract().contains("12.0%"));
    }

    @Test
    public void theContractWithItsPartiesGoesOverHttps() {
        List<String> urls = phone.recordUrls();
        phone.item("recyclerView", 1);
        phone.item("recyclerView", 0);
        contract();
        // The double slash after the host is part of the URL the app builds, so the exact match
        // keeps it.
        assertTrue(urls.contains("https://api.finance.example//api/BaoLoan/BaoLoanContractGet"));
    }

    @Test
    @Config(qualifiers = "land")
    public void thePictureShowsInLandscape() {
        phone.item("recyclerView", 1);
        phone.item("recyclerView", 0);
        phone.tap("btn_collateral_pic");
        // As in LoginActivityTest, a positive root width in landscape shows the picture's window
        // was given a real width.
        assertTrue(phone.view("iv_photo").getRootView().getLayoutParams().width > 0);
    }
}
