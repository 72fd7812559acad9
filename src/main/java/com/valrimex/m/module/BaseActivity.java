/*
 * Base activity that wraps each subclass's layout in a shared frame made of a title bar, a back
 * area and a content area. onCreate installs the frame, registers a connectivity receiver, adds
 * the activity to UIApplication.mActivityList and looks up the frame views. It then calls the
 * hooks setContentView(), initView() and setListener() in that order, and subclasses override
 * these. onDestroy undoes the list entry and the receiver registration. The class also offers
 * helpers for starting activities, showing toasts and showing dialog fragments under fixed tags.
 */
package com.valrimex.m.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.util.SharePreferenceUtil;
import com.common.util.SoftInputUtils;
import com.common.util.TranslucentBarsCompat;
import com.common.widget.Toast;
import com.common.widget.dialog.BankDialogFragment;
import com.common.widget.dialog.LoadingDialogFragment;
import com.common.widget.dialog.PromptDialogFragment;
import com.valrimex.m.R;
import com.valrimex.m.application.NetBroadCastReciver;
import com.valrimex.m.application.UIApplication;

public class BaseActivity extends AppCompatActivity {

    protected LinearLayout baseActionBar;// 标题布局

    protected TextView baseTvTitle;// 标题title

    protected RelativeLayout baseContentLayout;// baseActivity布局

    protected LayoutInflater inflater;

    protected Context mContext;

    protected SharePreferenceUtil mSpUtil;

    protected RelativeLayout rlLeftLayout;// 左边布局

    private NetBroadCastReciver netBroadCastReciver = new NetBroadCastReciver();

    /**
     * The title bar is only made visible through this call, so a subclass that never calls it
     * shows no title.
     */
    public void setActionBarStyle(String titleText) {
        baseActionBar.setVisibility(View.VISIBLE);
        baseTvTitle.setText(titleText);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This goes through super on purpose, because this class overrides setContentView(int).
        // That override would add the frame into baseContentLayout, which is still null at this
        // point and would throw.
        super.setContentView(R.layout.activity_base);

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // This registration is matched by unregisterReceiver in onDestroy. Removing either side
        // leaves the receiver leaked or unregistered twice.
        registerReceiver(netBroadCastReciver, mFilter);
        TranslucentBarsCompat.compat(this, getResources().getColor(R.color.colorPrimary),
                false);// 实现半透浅沉浸式

        mContext = BaseActivity.this;
        // Every created instance is tracked here so that startFragment and backHomePage can finish
        // them all. onDestroy removes the entry again.
        UIApplication.mActivityList.add(this);
        mSpUtil = UIApplication.getInstance().getSpUtil();
        inflater = getLayoutInflater();
        baseActionBar = (LinearLayout) super.findViewById(R.id.base_action_bar);
        baseContentLayout = (RelativeLayout) super.findViewById(R.id.base_content_layout);
        baseTvTitle = (TextView) super.findViewById(R.id.base_tv_title);
        rlLeftLayout = (RelativeLayout) super.findViewById(R.id.base_left_layout);

        // The order matters: the frame views are found above before the hook adds content into
        // them. The hook must then run before initView, so that ButterKnife-bound fields are set
        // when initView uses them.
        setContentView();
        initView();
        setListener();
    }

    /**
     * Inflates the resource with no parent and delegates to the View overload, which does the
     * adding and binding.
     */
    public void setContentView(int layoutResID) {
        setContentView(View.inflate(this, layoutResID, null));
    }

    public void setContentView(View view) {
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The subclass view fills the content area below the title bar, instead of replacing the
        // whole frame.
        baseContentLayout.addView(view, params);
        // Binding happens after the view is added, so views in the new subtree can be found. Bound
        // fields stay null until a subclass calls one of these overloads.
        ButterKnife.bind(this);
    }

    /**
     * This hook is left empty; subclasses call setContentView(int) or setContentView(View) from
     * here.
     */
    public void setContentView() {

    }

    public void initView() {

    }

    /**
     * By default, tapping the back area hides the soft keyboard and then finishes the activity. A
     * subclass that overrides this hook loses that behaviour unless it calls super.
     */
    public void setListener() {
        rlLeftLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                SoftInputUtils.closedSoftInput(BaseActivity.this);
                finish();
            }
        });
    }

    public void startIntent(Class<?> name) {
        Intent intent = new Intent(mContext, name);
        startActivity(intent);
    }

    /**
     * In every isFinish variant, this activity finishes only after startActivity has been issued.
     * For example, isFinish = true replaces the current screen, while false keeps it on the back
     * stack.
     */
    public void startIntent(Class<?> name, boolean isFinish) {
        Intent intent = new Intent(mContext, name);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void startIntent(Class<?> name, String key, String value) {
        Intent intent = new Intent(mContext, name);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startIntent(Class<?> name, String key, String value, boolean isFinish) {
        Intent intent = new Intent(mContext, name);
        intent.putExtra(key, value);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void startIntent(Class<?> name, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mContext, name);
        intent.putExtras(bundle);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void startIntent(Class<?> classname, String name, Parcelable parcelable) {
        Intent intent = new Intent(mContext, classname);
        intent.putExtra(name, parcelable);
        startActivity(intent);
    }

    public void startIntent(Class<?> classname, String name, Parcelable parcelable,
            boolean isFinish) {
        Intent intent = new Intent(mContext, classname);
        intent.putExtra(name, parcelable);
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, 2000).show();
    }

    public void showPromptDiaolg(String title, String content, String btnText, int contextColor) {

        // Any existing dialog with the same tag is removed in the same transaction as the new one
        // is added, so at most one prompt dialog is attached. addToBackStack lets a back press
        // reverse the transaction.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("prompDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        // show(ft, tag) adds the fragment and commits the transaction.
        PromptDialogFragment.newInstance(title, content, btnText, contextColor).show(ft,
                "prompDialog");
    }

    public void showPromptDiaolg(String title, String content, String btnText, boolean isFinish) {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("prompDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        PromptDialogFragment promptfragment =
                PromptDialogFragment.newInstance(title, content, btnText);
        promptfragment.show(ft, "prompDialog");
        // A confirm listener is attached only when isFinish is true; confirming then closes this
        // activity.
        if (isFinish) {
            promptfragment.setOnButtonClickListener(new PromptDialogFragment.onDialogButtonClickListener() {

                @Override
                public void confrimButtonClcik() {
                    finish();
                }
            });
        }
    }

    /**
     * The caller keeps the returned instance and later passes it to closeLoadingDiaolg.
     */
    public LoadingDialogFragment showLoadingDiaolg() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("loadingDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        LoadingDialogFragment dialogFragment = LoadingDialogFragment.newInstance();
        dialogFragment.show(ft, "loadingDialog");

        return dialogFragment;
    }

    public void closeLoadingDiaolg(LoadingDialogFragment loadingDialogFragment) {
        // Requires the instance returned by showLoadingDiaolg; passing null throws a
        // NullPointerException here.
        loadingDialogFragment.dismiss();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("loadingDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }
    }

    public void showBankDiaolg() {

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("bankDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }
        ft.addToBackStack(null);
        BankDialogFragment.newInstance().show(ft, "bankDialog");
    }

    /**
     * Starts MainActivity with the int extra first, then finishes every non-null tracked activity,
     * including this one.
     */
    public void startFragment(String key, int value) {
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(key, value);
        startActivity(intent);
        for (Activity activity : UIApplication.mActivityList) {
            if (activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Unlike startFragment, this finishes all tracked activities before starting MainActivity. No
     * extra is passed.
     */
    public void backHomePage() {
        for (Activity activity : UIApplication.mActivityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Removing this activity from the shared list stops later finish-all loops from reaching
        // an activity that is already destroyed.
        UIApplication.mActivityList.remove(this);
        if (netBroadCastReciver != null) {
            unregisterReceiver(netBroadCastReciver);
        }
        super.onDestroy();
    }

}
