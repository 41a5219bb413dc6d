package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talnotec.gym.dumbbellworkout.R;

/**
 * Binds the PremiumActivity fields by view id and forwards clicks from the three price rows to
 * target.onClick.
 */
public class PremiumActivity_ViewBinding implements Unbinder {
  public PremiumActivity target;

  public View leftTimeView;

  public View yearlyView;

  public View monthlyView;

  public PremiumActivity_ViewBinding(PremiumActivity target, View source) {
    this.target = target;

    View view;
    // Each quoted string names the field or method a lookup serves.
    target.fabPremium = c_2.b(source, R.id.fab_restore, "field 'fabPremium'", FloatingActionButton.class);
    target.mBanner = c_2.b(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlatinumIntro = c_2.b(source, R.id.img_platinum, "field 'mPlatinumIntro'", ImageView.class);
    target.mMonthlyPrice = c_2.b(source, R.id.txt_monthly_price, "field 'mMonthlyPrice'", TextView.class);
    target.mYearlyPrice = c_2.b(source, R.id.txt_yearly_price, "field 'mYearlyPrice'", TextView.class);
    target.mYearlyDiscount = c_2.b(source, R.id.txt_yearly_discount, "field 'mYearlyDiscount'", TextView.class);
    target.mLeftTimePrice = c_2.b(source, R.id.txt_left_time_price, "field 'mLeftTimePrice'", TextView.class);
    target.mPremiumProgress = c_2.b(source, R.id.plan_progressBar, "field 'mPremiumProgress'", ProgressBar.class);
    target.mPremiumPrgText = c_2.b(source, R.id.txt_plan_progress, "field 'mPremiumPrgText'", TextView.class);
    target.mYearlyDiscountDelta = c_2.b(source, R.id.txt_yearly_price_nn, "field 'mYearlyDiscountDelta'", TextView.class);
    view = c_2.a(source, R.id.ln_premium_left_time, "method 'onClick'");
    // The row views are kept in fields. All three listeners call the same onClick, which tells the
    // rows apart by view id.
    leftTimeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.ln_premium_yearly, "method 'onClick'");
    yearlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c_2.a(source, R.id.ln_premium_monthly, "method 'onClick'");
    monthlyView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
