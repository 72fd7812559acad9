/*
 * Supplies the three 我的资产 tab fragments to a ViewPager and resolves each tab's title from string
 * resources through the stored Context.
 */
package com.valrimex.m.adapter.financing;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrimex.m.R;

import java.util.List;

/**
 * @desc 我的资产 viewpager adapter: 活期 / 定期 / 特权
 */
public class AssetsFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles by tab index. fragmentList must list its fragments in this same order and hold no
     * more than three, since getPageTitle indexes this array by position.
     */
    private static final int[] TITLES = {R.string.assets_tab_current, R.string.assets_tab_regular,
            R.string.assets_tab_privilege};

    private List<Fragment> fragmentList;
    private Context context;

    public AssetsFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList, Context context) {
        super(fm);
        this.fragmentList = fragmentList;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    // tab 标题
    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(TITLES[position]);
    }
}
