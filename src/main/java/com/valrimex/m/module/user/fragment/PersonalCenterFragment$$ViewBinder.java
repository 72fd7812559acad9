/*
 * Wires the fragment's views for ButterKnife. bind looks up each view by id in source, casts it to
 * the type of its field and stores it on target. For the thirteen clickable ids it also attaches a
 * listener that forwards the click to target.onClick. unbind sets the same nineteen fields back to
 * null. The fragment calls these through ButterKnife.bind in onCreateView and ButterKnife.unbind
 * in onDestroyView. Its network callbacks test a bound field for null to learn that the view is
 * gone, and that test depends on unbind clearing the fields.
 */
package com.valrimex.m.module.user.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import com.valrimex.m.R;

/**
 * The type bound T lets bind and unbind write the package-private fields of PersonalCenterFragment
 * or any subclass without casts.
 */
public class PersonalCenterFragment$$ViewBinder<T extends PersonalCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout missing any of these ids fails binding
   * with an error that quotes the description string. The steps for each view run in a fixed
   * order: find, cast into the field, then attach the listener if the view has one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, so each listener must be attached before
    // the next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting' and method 'onClick'");
    // castView converts the found view to the field's declared type, here ImageView. A layout
    // element of an incompatible class fails at this point rather than later in the fragment.
    target.btnSetting = finder.castView(view, R.id.btn_setting, "field 'btnSetting'");
    // The debouncing listener suppresses rapid repeat clicks, so a double tap starts one screen or
    // dialog instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // p0 is the clicked view, and the fragment's onClick switches on its id. That is why all
      // these buttons can share the one handler.
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_arrow, "field 'btnArrow' and method 'onClick'");
    target.btnArrow = finder.castView(view, R.id.btn_arrow, "field 'btnArrow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_profit_yesterday, "field 'btnProfitYesterday' and method 'onClick'");
    target.btnProfitYesterday = finder.castView(view, R.id.btn_profit_yesterday, "field 'btnProfitYesterday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_spread, "field 'btnSpread' and method 'onClick'");
    target.btnSpread = finder.castView(view, R.id.btn_spread, "field 'btnSpread'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_account_assets, "field 'btnAccountAssets' and method 'onClick'");
    target.btnAccountAssets = finder.castView(view, R.id.btn_account_assets, "field 'btnAccountAssets'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_profit_sum, "field 'btnProfitSum' and method 'onClick'");
    target.btnProfitSum = finder.castView(view, R.id.btn_profit_sum, "field 'btnProfitSum'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_profit_promote, "field 'btnProfitPromote' and method 'onClick'");
    target.btnProfitPromote = finder.castView(view, R.id.btn_profit_promote, "field 'btnProfitPromote'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_invitation_award_winning, "field 'btnInvitationAwardWinning' and method 'onClick'");
    target.btnInvitationAwardWinning = finder.castView(view, R.id.btn_invitation_award_winning, "field 'btnInvitationAwardWinning'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_running_account, "field 'btnRunningAccount' and method 'onClick'");
    target.btnRunningAccount = finder.castView(view, R.id.btn_running_account, "field 'btnRunningAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_transfer_account, "field 'btnTransferAccount' and method 'onClick'");
    target.btnTransferAccount = finder.castView(view, R.id.btn_transfer_account, "field 'btnTransferAccount'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_investment, "field 'btnInvestment' and method 'onClick'");
    target.btnInvestment = finder.castView(view, R.id.btn_investment, "field 'btnInvestment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_take_money, "field 'btnTakeMoney' and method 'onClick'");
    target.btnTakeMoney = finder.castView(view, R.id.btn_take_money, "field 'btnTakeMoney'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    // The six text views only receive data, so their description strings have no method part and
    // no listener is attached.
    view = finder.findRequiredView(source, R.id.tv_total_assets, "field 'tvTotalAssets'");
    target.tvTotalAssets = finder.castView(view, R.id.tv_total_assets, "field 'tvTotalAssets'");
    view = finder.findRequiredView(source, R.id.tv_profit_yesterday, "field 'tvProfitYesterday'");
    target.tvProfitYesterday = finder.castView(view, R.id.tv_profit_yesterday, "field 'tvProfitYesterday'");
    view = finder.findRequiredView(source, R.id.tv_invitation_reward, "field 'tvInvitationReward'");
    target.tvInvitationReward = finder.castView(view, R.id.tv_invitation_reward, "field 'tvInvitationReward'");
    view = finder.findRequiredView(source, R.id.tv_profit_sum, "field 'tvProfitSum'");
    target.tvProfitSum = finder.castView(view, R.id.tv_profit_sum, "field 'tvProfitSum'");
    view = finder.findRequiredView(source, R.id.tv_today_rate, "field 'tvTodayRate'");
    target.tvTodayRate = finder.castView(view, R.id.tv_today_rate, "field 'tvTodayRate'");
    view = finder.findRequiredView(source, R.id.tv_invitation_award_winning, "field 'tvInvitationAwardWinning'");
    target.tvInvitationAwardWinning = finder.castView(view, R.id.tv_invitation_award_winning, "field 'tvInvitationAwardWinning'");
    // btnShiming is cast to BGABadgeLinearLayout, which gives the fragment the
    // showCirclePointBadge call it uses for unverified users.
    view = finder.findRequiredView(source, R.id.btn_shiming, "field 'btnShiming' and method 'onClick'");
    target.btnShiming = finder.castView(view, R.id.btn_shiming, "field 'btnShiming'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing every field lets the fragment stop holding the destroyed view tree. Pending responses
   * then see null in tvTotalAssets, tvProfitYesterday or tvTodayRate and return early. Any field
   * added to bind needs a matching line here.
   */
  @Override public void unbind(T target) {
    target.btnSetting = null;
    target.btnArrow = null;
    target.btnProfitYesterday = null;
    target.btnSpread = null;
    target.btnAccountAssets = null;
    target.btnProfitSum = null;
    target.btnProfitPromote = null;
    target.btnInvitationAwardWinning = null;
    target.btnRunningAccount = null;
    target.btnTransferAccount = null;
    target.btnInvestment = null;
    target.btnTakeMoney = null;
    target.tvTotalAssets = null;
    target.tvProfitYesterday = null;
    target.tvInvitationReward = null;
    target.tvProfitSum = null;
    target.tvTodayRate = null;
    target.tvInvitationAwardWinning = null;
    target.btnShiming = null;
  }
}
