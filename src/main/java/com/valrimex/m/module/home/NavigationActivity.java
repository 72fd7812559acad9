/*
 * Shows a four-page intro pager built from fixed layouts and leaves it when the handler given to
 * the pager's adapter receives message 100. That message clears the navigation flag, starts
 * MainActivity and finishes this screen. initView only works once viewpager has been bound and
 * inflater set.
 */
package com.valrimex.m.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;

import com.valrimex.m.R;
import com.valrimex.m.adapter.NavigationAdapter;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * @功能描述 :导航页
 */
public class NavigationActivity extends BaseActivity {
    private NavigationAdapter navAdapter;
    /**
     * One page is inflated per entry, in this order, so adding a layout here adds a page.
     */
    private int[] pageLayouts = new int[]{R.layout.viewpager_first, R.layout.viewpager_double,
            R.layout.viewpager_triple, R.layout.viewpager_quatary};
    private List<View> pagerViews = new ArrayList<View>();

    @Bind(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_navigation);
    }

    @Override
    public void initView() {
        super.initView();
        for (int layout : pageLayouts) {
            // Inflated with no parent, so the adapter decides where each page is attached, and the
            // root's layout params are not applied.
            View view = inflater.inflate(layout, null);
            pagerViews.add(view);
        }
        // The adapter receives the handler, which lets it post the message that ends this screen.
        navAdapter = new NavigationAdapter(pagerViews, handler);
        viewpager.setAdapter(navAdapter);

    }

    /**
     * A field initialiser runs when the activity is constructed, so the handler already exists
     * when initView passes it to the adapter.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100) {
                // Once the flag is cleared, SplashActivity's mHandler opens MainActivity instead
                // of this screen on later launches.
                mSpUtil.setNavigation(false);
                Intent intent = new Intent(NavigationActivity.this, MainActivity.class);
                startActivity(intent);
                // Finishing removes the intro from the back stack, so Back from MainActivity does
                // not return here.
                finish();
            }
        }
    };
}
