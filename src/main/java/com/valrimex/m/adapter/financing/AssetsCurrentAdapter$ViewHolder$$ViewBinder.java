/*
 * Looks up the five text views of an asset row by id in the source view and casts each into the
 * matching holder field, then nulls all five in unbind. The fields are filled in this order:
 * amount, project, time, base rate and added rate.
 */
package com.valrimex.m.adapter.financing;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class AssetsCurrentAdapter$ViewHolder$$ViewBinder<T extends AssetsCurrentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required, so a row layout lacking any of these ids fails at bind time, and
    // the message names the field.
    view = finder.findRequiredView(source, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
    target.tvInvestmentAmount = finder.castView(view, R.id.tv_investment_amount, "field 'tvInvestmentAmount'");
    view = finder.findRequiredView(source, R.id.tv_investment_project, "field 'tvInvestmentProject'");
    target.tvInvestmentProject = finder.castView(view, R.id.tv_investment_project, "field 'tvInvestmentProject'");
    view = finder.findRequiredView(source, R.id.tv_investment_time, "field 'tvInvestmentTime'");
    target.tvInvestmentTime = finder.castView(view, R.id.tv_investment_time, "field 'tvInvestmentTime'");
    view = finder.findRequiredView(source, R.id.tv_basic_rate, "field 'tvBasicRate'");
    target.tvBasicRate = finder.castView(view, R.id.tv_basic_rate, "field 'tvBasicRate'");
    view = finder.findRequiredView(source, R.id.tv_shake_rate, "field 'tvShakeRate'");
    target.tvShakeRate = finder.castView(view, R.id.tv_shake_rate, "field 'tvShakeRate'");
  }

  @Override
  public void unbind(T target) {
    // Releasing the views means the holder no longer keeps references to the row layout.
    target.tvInvestmentAmount = null;
    target.tvInvestmentProject = null;
    target.tvInvestmentTime = null;
    target.tvBasicRate = null;
    target.tvShakeRate = null;
  }
}
