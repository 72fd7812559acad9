/*
 * Holds three sub-pages in a child container and switches them like MainActivity's tabs: it hides
 * the current page, then shows the chosen one or adds it the first time. The page to show is read
 * from a preference whenever the view is built or the fragment becomes visible. The preference is
 * emptied after use, so another screen can set it and then switch to this tab. The remaining
 * buttons open separate screens. All page switching goes through setPageSelection, which alone
 * writes pages and currentPage.
 */
package com.valrimex.m.module.safety.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.valrimex.m.R;
import com.valrimex.m.module.BaseFragment;
import com.valrimex.m.module.safety.AboutPartnerActivity;
import com.valrimex.m.module.safety.AboutProblemActivity;
import com.valrimex.m.module.safety.AboutTeamActivity;
import com.valrimex.m.module.user.browser.WebActivity;

/**
 * 发现: 安全中心 / 公告 / 媒体报道 as sub-pages, and the about links.
 * The preference "page" names the sub-page to open ("0" security, "1" news, "2" media); it is
 * cleared once read, so a later visit does not land on it again.
 */
public class DiscoverFragment extends BaseFragment {

    /**
     * A button's position here is its page index: 0 security, 1 news, 2 media.
     */
    private static final int[] PAGE_IDS = {R.id.btn_security, R.id.btn_news, R.id.btn_media};

    /**
     * Filled lazily: a slot stays null until that page is first shown or restored, and each page
     * is tagged "page" plus its index.
     */
    private Fragment[] pages = new Fragment[PAGE_IDS.length];

    /**
     * -1 until a page is shown, which tells showPage to fall back to page 0.
     */
    private int currentPage = -1;

    @Override
    public void setContentView() {
        super.setContentView();
        setContentView(R.layout.fragment_discover);
    }

    @Override
    public void initView() {
        super.initView();
        // Pages the fragment manager restored after a recreation are taken up, not added again.
        for (int i = 0; i < PAGE_IDS.length; i++) {
            pages[i] = getChildFragmentManager().findFragmentByTag("page" + i);
            if (pages[i] != null && !pages[i].isHidden()) {
                // Selecting the restored visible page sets currentPage and marks its button.
                // showPage below then keeps that page unless the preference names another.
                setPageSelection(i);
            }
        }
        showPage();
    }

    @Override
    public void setListener() {
        super.setListener();
        int[] ids = {R.id.btn_security, R.id.btn_news, R.id.btn_media, R.id.btn_company, R.id.btn_team,
                R.id.btn_partner, R.id.btn_promp, R.id.btn_problem};
        for (int id : ids) {
            // This fragment is the click listener for all eight buttons, and onClick tells page
            // switches from screen launches by id.
            contentView.findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when MainActivity shows this tab again, so a page named in the preference in the
        // meantime is honoured.
        if (!hidden) {
            showPage();
        }
    }

    // 读取并清除跳转页; 没有指定时保持当前页(首次为安全中心)
    private void showPage() {
        String page = mSpUtil.getPage();
        if (!TextUtils.isEmpty(page)) {
            mSpUtil.setPage("");
            // Any value other than "1" or "2" opens the security page; for example, "5" gives page
            // 0.
            setPageSelection("1".equals(page) ? 1 : "2".equals(page) ? 2 : 0);
        } else if (currentPage < 0) {
            setPageSelection(0);
        }
    }

    private void setPageSelection(int index) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        if (currentPage >= 0 && currentPage != index) {
            ft.hide(pages[currentPage]);
        }
        if (pages[index] == null) {
            // Index 0 builds SecurityCenterFragment, 1 builds NewsFragment, and any other index
            // builds MediaFragment.
            pages[index] = index == 0 ? new SecurityCenterFragment()
                    : index == 1 ? new NewsFragment() : new MediaFragment();
            ft.add(R.id.discover_content, pages[index], "page" + index);
        } else {
            ft.show(pages[index]);
        }
        // commitAllowingStateLoss lets the switch run even after the state was saved.
        ft.commitAllowingStateLoss();
        currentPage = index;
        for (int i = 0; i < PAGE_IDS.length; i++) {
            contentView.findViewById(PAGE_IDS[i]).setSelected(i == index);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_security:
                setPageSelection(0);
                break;
            case R.id.btn_news:
                setPageSelection(1);
                break;
            case R.id.btn_media:
                setPageSelection(2);
                break;
            case R.id.btn_company:// 公司介绍
                startIntent(WebActivity.class, "WebRequestForm", "btn_company");
                break;
            case R.id.btn_team:// 团队介绍
                startIntent(AboutTeamActivity.class);
                break;
            case R.id.btn_partner:// 合作伙伴
                startIntent(AboutPartnerActivity.class);
                break;
            case R.id.btn_promp:// 理财攻略
                startIntent(WebActivity.class, "WebRequestForm", "btn_promp");
                break;
            case R.id.btn_problem:// 常见问题
                startIntent(AboutProblemActivity.class);
                break;
        }
    }
}
