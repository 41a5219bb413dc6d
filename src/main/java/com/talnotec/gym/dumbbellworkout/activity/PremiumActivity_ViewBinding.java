/*
 * Wires PremiumActivity's fields to views found by id under a source view, throwing when a
 * required view is missing or has the wrong type. Clicks on the three purchase rows are routed to
 * PremiumActivity.onClick. The row views are kept so that unbind can detach their listeners.
 * unbind also nulls every bound field and may run only once.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.gym.dumbbellworkout.R;

public class PremiumActivity_ViewBinding implements Unbinder {
  public PremiumActivity target;

  /**
   * These three row views are held only so unbind can remove their click listeners.
   */
  public View leftTimeView;

  public View yearlyView;

  public View monthlyView;

  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    this.target = target;

    View view;
    target.fabPremium = Utils.findRequiredViewAsType(source, R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = Utils.findRequiredViewAsType(source, R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = Utils.findRequiredViewAsType(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = Utils.findRequiredViewAsType(source, R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = Utils.findRequiredViewAsType(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = Utils.findRequiredViewAsType(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = Utils.findRequiredViewAsType(source, R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = Utils.findRequiredViewAsType(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = Utils.findRequiredViewAsType(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ln_premium_left_time, "method 'onClick'");
    leftTimeView = view;
    // DebouncingOnClickListener drops a second click that arrives in quick succession before
    // calling doClick, so a rapid double tap forwards one click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_premium_yearly, "method 'onClick'");
    yearlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ln_premium_monthly, "method 'onClick'");
    monthlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PremiumActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabPremium = null;
    target.mBanner = null;
    target.mPlatinumIntro = null;
    target.mMonthlyPrice = null;
    target.mYearlyPrice = null;
    target.mYearlyDiscount = null;
    target.mLeftTimePrice = null;
    target.mPremiumProgress = null;
    target.mPremiumPrgText = null;
    target.mYearlyDiscountDelta = null;

    // Removing the listeners stops the rows from calling into the activity after unbinding.
    leftTimeView.setOnClickListener(null);
    leftTimeView = null;
    yearlyView.setOnClickListener(null);
    yearlyView = null;
    monthlyView.setOnClickListener(null);
    monthlyView = null;
  }
}
