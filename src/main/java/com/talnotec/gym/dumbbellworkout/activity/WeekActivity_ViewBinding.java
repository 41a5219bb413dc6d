/*
 * Connects WeekActivity's five view fields to views in a given root by id and type, and wires the
 * btn_goto button to start the next day. DebouncingOnClickListener drops further clicks until the
 * first one has been handled, so a quick double press starts only one day.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class WeekActivity_ViewBinding implements Unbinder {
  public WeekActivity target;

  public View gotoButton;

  public WeekActivity_ViewBinding(final WeekActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing or the view has another
    // type.
    target.mWeekRc = Utils.findRequiredViewAsType(source, R.id.rc_week, "field 'mWeekRc'", RecyclerView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mPlanProgress = Utils.findRequiredViewAsType(source, R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
    target.mPlanCount = Utils.findRequiredViewAsType(source, R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
    target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
    view = Utils.findRequiredView(source, R.id.btn_goto, "method 'onClick'");
    gotoButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // completedDays is read at click time, so after a reload it matches the stored progress.
        // With 4 finished this starts day 5; with all 30 finished it asks for day 31, which
        // startDay turns into the restart offer.
        target.startDay(target.completedDays + 1);
      }
    });
  }

  /** Nothing is released: the screen keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
