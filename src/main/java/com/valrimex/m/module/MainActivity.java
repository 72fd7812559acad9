/*
 * Hosts the four main tabs in one container and switches between them by hiding the current
 * fragment and then showing the chosen one, or adding it the first time. Every route to a tab ends
 * in setTabSelection, which alone writes currentIndex and the fragments array. Those routes are
 * the tab buttons, a fragment's home button, the launching intent and a new intent delivered on
 * top. Fragments are tagged "tab" plus their index, so initView can take back the ones the
 * fragment manager restored.
 */
package com.valrimex.m.module;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.common.config.Constants;
import com.valrimex.m.R;
import com.valrimex.m.module.active.fragment.ActivityCenterFragment;
import com.valrimex.m.module.home.fragment.HomeFragment;
import com.valrimex.m.module.safety.fragment.DiscoverFragment;
import com.valrimex.m.module.user.LoginActivity;
import com.valrimex.m.module.user.fragment.PersonalCenterFragment;

/**
 * @功能描述 : 主页面, 四个tab: 0首页 1我的 2活动 3发现
 * Tabs are added once and then shown or hidden, so each fragment's onHiddenChanged fires; the
 * int extra "Index" chooses the tab, also when the activity is started again on top.
 */
public class MainActivity extends BaseActivity implements BaseFragment.homeBtnOnClickListener {

    /**
     * A button id's position in this array is its tab index, and createTab and the fragment tags
     * use the same index.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_personal, R.id.tab_activity,
            R.id.tab_discover};

    /**
     * Filled lazily: a slot stays null until its tab is first selected or restored.
     */
    private Fragment[] fragments = new Fragment[TAB_IDS.length];

    /**
     * -1 means no tab is shown yet, so setTabSelection has nothing to hide.
     */
    private int currentIndex = -1;

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.activity_main);
    }

    @Override
    public void initView() {
        super.initView();
        // Tabs the fragment manager restored after a recreation are taken up, not added again.
        for (int i = 0; i < TAB_IDS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (fragments[i] != null && !fragments[i].isHidden()) {
                // The restored tab that is still visible becomes current, so the next selection
                // hides it instead of leaving two tabs shown.
                currentIndex = i;
            }
        }
        setTabSelection(getIntent().getIntExtra("Index", 0));
    }

    @Override
    public void setListener() {
        super.setListener();
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            findViewById(TAB_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelection(index);
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the one the activity
        // was created with.
        setIntent(intent);
        setTabSelection(intent.getIntExtra("Index", 0));
    }

    /**
     * Fragments call this through BaseFragment's listener to switch tabs, and the position goes
     * through the same login check as a button tap.
     */
    @Override
    public void goHomeBtnClick(int position) {
        setTabSelection(position);
    }

    private Fragment createTab(int index) {
        switch (index) {
            case 0:
                return new HomeFragment();
            case 1:// 我的
                return new PersonalCenterFragment();
            case 2:// 活动
                return new ActivityCenterFragment();
            case 3:// 发现
                return new DiscoverFragment();
            default:
                return new BaseFragment();
        }
    }

    /**
     * index must be 0 to 3, since fragments[index] is read before createTab is reached. With index
     * 1 and no user id, only the login screen opens and the tab state stays unchanged.
     */
    public void setTabSelection(int index) {
        if (index == 1 && TextUtils.isEmpty(Constants.userId)) { // 我的 needs a login first
            startIntent(LoginActivity.class);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (currentIndex >= 0 && currentIndex != index) {
            ft.hide(fragments[currentIndex]);
        }
        if (fragments[index] == null) {
            fragments[index] = createTab(index);
            ft.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        // commitAllowingStateLoss lets the switch go through even when onNewIntent arrives after
        // the state was saved; that switch may then not survive a recreation.
        ft.commitAllowingStateLoss();
        currentIndex = index;
        for (int i = 0; i < TAB_IDS.length; i++) {
            // Only the chosen tab's button is marked selected; for example, index 2 selects
            // tab_activity and clears the other three.
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
    }
}
