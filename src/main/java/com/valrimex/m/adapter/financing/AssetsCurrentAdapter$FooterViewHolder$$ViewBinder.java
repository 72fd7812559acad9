/*
 * Binds the footer holder's load-more label and its clickable layout to their views by id when
 * bind runs, and sets both fields back to null in unbind.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class AssetsCurrentAdapter$FooterViewHolder$$ViewBinder<T extends AssetsCurrentAdapter.FooterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // A required lookup fails with the quoted field name when the id is absent from the source
    // view.
    view = finder.findRequiredView(source, R.id.tv_load_more, "field 'tvLoadMore'");
    target.tvLoadMore = finder.castView(view, R.id.tv_load_more, "field 'tvLoadMore'");
    view = finder.findRequiredView(source, R.id.btnLoadMore, "field 'btnLoadMore'");
    target.btnLoadMore = finder.castView(view, R.id.btnLoadMore, "field 'btnLoadMore'");
  }

  @Override
  public void unbind(T target) {
    target.tvLoadMore = null;
    target.btnLoadMore = null;
  }
}
