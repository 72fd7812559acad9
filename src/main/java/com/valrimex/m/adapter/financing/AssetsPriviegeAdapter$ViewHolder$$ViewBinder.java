/*
 * Binds the five text views of a privilege asset row, including the expiry date view, into the
 * holder fields by id, and clears them again in unbind.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class AssetsPriviegeAdapter$ViewHolder$$ViewBinder<T extends AssetsPriviegeAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each required lookup fails with the quoted field name if the row layout lacks the id, so the
    // layout ids and holder fields must keep matching.
    view = finder.findRequiredView(source, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
    target.tvInvestmentAmount = finder.castView(view, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_investment_project, "field 'tvInvestmentProject'");
    target.tvInvestmentProject = finder.castView(view, R.id.tv_investment_project, "field 'tvInvestmentProject'");
    view = finder.findRequiredView(source, R.id.tv_investment_time, "field 'tvInvestmentTime'");
    target.tvInvestmentTime = finder.castView(view, R.id.tv_investment_time, "field 'tvInvestmentTime'");
    view = finder.findRequiredView(source, R.id.tv_expire_time, "field 'tvExpireTime'");
    target.tvExpireTime = finder.castView(view, R.id.tv_expire_time, "field 'tvExpireTime'");
    view = finder.findRequiredView(source, R.id.tv_basic_rate, "field 'tvBasicRate'");
    target.tvBasicRate = finder.castView(view, R.id.tv_basic_rate, "field 'tvBasicRate'");
  }

  @Override
  public void unbind(T target) {
    // Nulling all five fields drops the holder's references to the row views.
    target.tvInvestmentAmount = null;
    target.tvInvestmentProject = null;
    target.tvInvestmentTime = null;
    target.tvExpireTime = null;
    target.tvBasicRate = null;
  }
}
