package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.DebouncingOnClickListener;
import c.b.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class WeekActivity_ViewBinding implements Unbinder {
  public WeekActivity target;

  public View gotoButton;

  public WeekActivity_ViewBinding(final WeekActivity target, View source) {
    this.target = target;

    View view;
    target.mWeekRc = Utils.b(source, R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
    target.mBanner = Utils.b(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = Utils.b(source, R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = Utils.b(source, R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = Utils.b(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    view = Utils.a(source, R.id.btn_goto, "method 'onClick'");
    gotoButton = view;
    // Always asks for the day after the completed ones. With 28 of 28 done this is day 29, which
    // startDay answers with the full-workout toast and the restart prompt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.startDay(target.completedDays + 1);
      }
    });
  }

  /** Nothing is released: the screen keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
