/*
 * Shows the user's asset breakdown from a locally cached account record and hosts three asset
 * pages under a tab bar. initView opens the json disk cache, looks up the record under the account
 * key, parses it with Gson into UserAccountData and fills five summary texts from it.
 * initTabLayout then builds the three fragments, pages them through the ViewPager and links the
 * tabs. No network request is made here, so the figures are only as fresh as the cache entry.
 */
package com.valrimex.m.module.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.Bind;

import cn.com.pcgroup.common.android.utils.Logs;

import com.common.util.ArithUtil;
import com.jakewharton.disklrucache.DiskLruCache;
import com.common.util.FileUtil;
import com.common.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valrimex.m.R;
import com.valrimex.m.adapter.financing.AssetsFragmentPagerAdapter;
import com.valrimex.m.entity.financing.UserAccountData;
import com.valrimex.m.module.BaseActivity;
import com.valrimex.m.module.user.fragment.AssetsCurrentFragment;
import com.valrimex.m.module.user.fragment.AssetsPriviegeFragment;
import com.valrimex.m.module.user.fragment.AssetsRegularFragment;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserAssetsActivity extends BaseActivity {
    @Bind(R.id.tv_total_assets)
    TextView tvTotalAssets;
    @Bind(R.id.tv_regular_capital)
    TextView tvRegularCapital;
    @Bind(R.id.tv_current_capital)
    TextView tvCurrentCapital;
    @Bind(R.id.tv_privilege_capital)
    TextView tvPrivilegeCapital;
    @Bind(R.id.tv_foutou_money)
    TextView tvFoutouMoney;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Page order of the pager is current, regular, privilege, as added in initTabLayout.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_user_assets);
    }

    @Override
    public void initView() {
        super.initView();
        setActionBarStyle(getResources().getString(R.string.user_assets));

        try {
            // The opened cache is stored in the static FileUtil.mDiskLruCache, which is shared
            // with any other code reading that field.
            FileUtil.mDiskLruCache = FileUtil.openFile(mContext, "json");
            String key = mSpUtil.getUserAccountKey();
            // no account cached before the first login (DiskLruCache refuses the empty key)
            DiskLruCache.Snapshot snapShot = key.isEmpty() ? null : FileUtil.mDiskLruCache.get(key);
            // Without an entry, the five summary texts keep their layout values.
            if (snapShot != null) {
                // Index 0 is the only stream read from the entry, and its whole content is parsed
                // as the JSON record.
                InputStream inputStream = snapShot.getInputStream(0);
                String value = FileUtil.readString((FileInputStream) inputStream);
                Logs.d("UserAssetsActivity", value);

                Gson gson = new Gson();
                Type type = new TypeToken<UserAccountData>() {
                }.getType();
                UserAccountData userAccountData = gson.fromJson(value, type);

                // 总资产 = 计息本金 + 非计息本金 + 体验金
                double assetSum = ArithUtil.add(ArithUtil.add(userAccountData.getJiXiCapital(), userAccountData.getFeiJiXiCapital()),
                        userAccountData.getTiYanCapital());
                // 活期资产 = 计息本金 - 定投本金
                double currentCapital = ArithUtil.sub(userAccountData.getJiXiCapital(), userAccountData.getDingTouCapital());

                // With JiXi 1000, FeiJiXi 200 and TiYan 50 the total is 1250, and with DingTou 300
                // current is 700. The regular text shows DingTou, privilege shows TiYan and the
                // last text shows FeiJiXi.
                tvTotalAssets.setText(StringUtils.decimaFormat(assetSum, 1));
                tvCurrentCapital.setText(StringUtils.decimaFormat(currentCapital, 1));
                tvRegularCapital.setText(StringUtils.decimaFormat(userAccountData.getDingTouCapital(), 1));
                tvPrivilegeCapital.setText(StringUtils.decimaFormat(userAccountData.getTiYanCapital(), 1));
                tvFoutouMoney.setText(StringUtils.decimaFormat(userAccountData.getFeiJiXiCapital(), 1));
            }
        } catch (IOException e) {
            // An I/O failure only skips the summary; the tabs below are still set up.
            e.printStackTrace();
        }

        initTabLayout();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * 初始化TabLayout
     */
    private void initTabLayout() {
        AssetsCurrentFragment currentFragment = new AssetsCurrentFragment();
        fragmentList.add(currentFragment);
        AssetsRegularFragment regularFragment = new AssetsRegularFragment();
        fragmentList.add(regularFragment);
        AssetsPriviegeFragment priviegeFragment = new AssetsPriviegeFragment();
        fragmentList.add(priviegeFragment);
        AssetsFragmentPagerAdapter adapter = new AssetsFragmentPagerAdapter(getSupportFragmentManager(), fragmentList, mContext);
        viewpager.setAdapter(adapter);
        // A limit of 3 with three pages keeps every fragment alive while swiping, so none are torn
        // down and rebuilt.
        viewpager.setOffscreenPageLimit(3);
        // Tabs are built from the same adapter that feeds the pager, so they follow its page
        // order.
        tabLayout.setupWithViewPager(viewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
    }
}
