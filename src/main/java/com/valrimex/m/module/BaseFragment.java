/*
 * Fragment counterpart of the base activity. onCreate caches the host activity as the context,
 * plus an inflater and the shared preference helper. onCreateView inflates fragment_base, looks up
 * its frame views, runs the hooks setContentView(), initView() and setListener() in that order,
 * and returns the frame. onDestroyView unbinds ButterKnife. Prompt dialogs go through the host
 * activity's fragment manager.
 */
package com.valrimex.m.module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.common.util.SharePreferenceUtil;
import com.common.widget.Toast;
import com.common.widget.dialog.PromptDialogFragment;
import com.valrimex.m.R;
import com.valrimex.m.application.NetBroadCastReciver;
import com.valrimex.m.application.UIApplication;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected LinearLayout baseActionBar;// 标题布局

    protected TextView baseTvTitle;// 标题title

    protected RelativeLayout baseContentLayout;// baseFragment布局

    protected LayoutInflater inflater;

    protected Context mContext;

    protected SharePreferenceUtil mSpUtil;

    protected View contentView;

    protected RelativeLayout rlLeftLayout;// 左边布局

    private NetBroadCastReciver netBroadCastReciver = new NetBroadCastReciver();

    public void setFragActionBarStyle(String titleText) {
        baseActionBar.setVisibility(View.VISIBLE);
        baseTvTitle.setText(titleText);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mContext is set by the time the setContentView
        // overloads inflate with it.
        mContext = getActivity();
        inflater = LayoutInflater.from(mContext);
        mSpUtil = UIApplication.getInstance().getSpUtil();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        contentView = inflater.inflate(R.layout.fragment_base, container, false);
        baseActionBar = (LinearLayout) contentView.findViewById(R.id.base_action_bar);
        baseContentLayout = (RelativeLayout) contentView.findViewById(R.id.base_content_layout);
        baseTvTitle = (TextView) contentView.findViewById(R.id.base_tv_title);
        rlLeftLayout = (RelativeLayout) contentView.findViewById(R.id.base_left_layout);

        // The hooks run only after the frame views are found, and before the view is returned. A
        // subclass that never calls a setContentView overload leaves its ButterKnife fields
        // unbound.
        setContentView();
        initView();
        setListener();

        return contentView;
    }

    public void setContentView(int layoutResID) {
        setContentView(View.inflate(mContext, layoutResID, null));
    }

    public void setContentView(View view) {
        LayoutParams params =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        baseContentLayout.addView(view, params);
        // Binding against contentView, the frame root, rather than the added view lets bound
        // fields refer to frame views as well as subclass views.
        ButterKnife.bind(this, contentView);
    }

    /**
     * This hook is empty; subclasses call one of the overloads here.
     */
    public void setContentView() {

    }

    public void initView() {

    }

    /**
     * Unlike the activity's version, this default adds no back-area listener, so rlLeftLayout does
     * nothing unless a subclass wires it.
     */
    public void setListener() {

    }

    /**
     * This empty default lets subclasses pass this fragment as a click listener and override only
     * this method.
     */
    @Override
    public void onClick(View v) {

    }

    public void startIntent(Class<?> name) {
        Intent intent = new Intent(mContext, name);
        startActivity(intent);
    }

    public void startIntent(Class<?> name, String key, String value) {
        Intent intent = new Intent(mContext, name);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startIntent(Class<?> name, String key, int value) {
        Intent intent = new Intent(mContext, name);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    public void startIntent(Class<?> classname, String name, Parcelable parcelable) {
        Intent intent = new Intent(mContext, classname);
        intent.putExtra(name, parcelable);
        startActivity(intent);
    }

    public void showToast(String message) {
        Toast.makeText(mContext, message, 2000).show();
    }

    public void showPromptDiaolg(String title) {

        // The host activity's manager and the tag "prompDialog" are shared with BaseActivity's
        // prompt dialogs, so one replaces the other. This must be called while the fragment is
        // attached, because getActivity() is used directly.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment =
                getActivity().getSupportFragmentManager().findFragmentByTag("prompDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }

        ft.addToBackStack(null);

        PromptDialogFragment.newInstance(title, null, null).show(ft, "prompDialog");
    }

    public void showPromptDiaolg(String title, String content, String btnText) {

        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        Fragment fragment =
                getActivity().getSupportFragmentManager().findFragmentByTag("prompDialog");
        if (fragment != null) {
            ft.remove(fragment);
        }

        ft.addToBackStack(null);

        PromptDialogFragment.newInstance(title, content, btnText).show(ft, "prompDialog");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in setContentView(View), releasing bound views together with
        // the fragment's view.
        ButterKnife.unbind(this);
    }

    /**
     * Callback type that reports a home-button click with an int position.
     */
    public interface homeBtnOnClickListener {
        public void goHomeBtnClick(int position);
    }

}
