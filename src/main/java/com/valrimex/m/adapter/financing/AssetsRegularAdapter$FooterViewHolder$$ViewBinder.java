/*
 * Fills the two view fields of AssetsRegularAdapter.FooterViewHolder from an inflated footer
 * layout through ButterKnife, and clears them again in unbind so the holder no longer refers to
 * those views.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

/**
 * 绑定类，用于绑定控件到对象
 */
public class AssetsRegularAdapter$FooterViewHolder$$ViewBinder<T extends AssetsRegularAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
    //重写bind方法
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error if the layout has no view with this id, and
        // castView fails if the view is not a TextView; the quoted field name is used in those
        // error messages.
        View view = (View) finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
        //强转view给对象
        target.tvLoadMore = (TextView) finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
        View view2 = (View) finder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore'");
        target.btnLoadMore = (LinearLayout) finder.castView(view2, R.id.btnLoadMore, "field 'btnLoadMore'");
    }
    //释放资源
    @Override
    public void unbind(final T target) {
        target.tvLoadMore = null;
        target.btnLoadMore = null;
    }
}
