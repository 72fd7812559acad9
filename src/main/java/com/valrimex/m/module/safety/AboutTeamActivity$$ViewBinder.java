/*
 * Assigns AboutTeamActivity's three text fields from their layout ids and clears them on unbind. A
 * missing id, or a view that is not a TextView, makes bind throw with the quoted field name.
 */
package com.valrimex.m.module.safety;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrimex.m.R;

public class AboutTeamActivity$$ViewBinder<T extends com.valrimex.m.module.safety.AboutTeamActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.team_one, "field 'teamOne'");
    target.teamOne = (TextView) finder.castView(view, R.id.team_one, "field 'teamOne'");
    view = (View) finder.findRequiredView(source, R.id.team_two, "field 'teamTwo'");
    target.teamTwo = (TextView) finder.castView(view, R.id.team_two, "field 'teamTwo'");
    view = (View) finder.findRequiredView(source, R.id.team_three, "field 'teamThree'");
    target.teamThree = (TextView) finder.castView(view, R.id.team_three, "field 'teamThree'");
  }

  /**
   * Clears the three references so the activity stops holding the views.
   */
  @Override public void unbind(T target) {
    target.teamOne = null;
    target.teamTwo = null;
    target.teamThree = null;
  }
}
