/*
 * Shows recharge and withdrawal records as two swipeable tabs. initTabLayout fills fragmentList
 * and a parallel title array, and a FragmentPagerAdapter serves both by position.
 * setupWithViewPager then builds one tab per page from those titles.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.fragment.RecordCashFragment;
import com.valrimex.m.module.user.fragment.RecordRechargeFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录: the recharge and the withdrawal records, one tab each.
 */
public class UserTransactionRecordActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewpager;

    private List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Only passes on to the base class.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_transaction_record);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.transaction_record));
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        initTabLayout();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        // The order here sets the tab order and must match titles: position 0 is recharge and
        // position 1 is withdrawal.
        fragmentList.add(new RecordRechargeFragment());
        fragmentList.add(new RecordCashFragment());
        final String[] titles = {getResources().getString(R.string.record_recharge),
                getResources().getString(R.string.record_cash)};
        // FragmentPagerAdapter calls getItem only for a position whose fragment the manager does
        // not already hold, so these instances are used on first display.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        viewpager.setAdapter(adapter);
        // The tabs are built from the adapter's count and page titles, and tapping a tab moves the
        // pager to that page.
        tabLayout.setupWithViewPager(viewpager);
    }
}
