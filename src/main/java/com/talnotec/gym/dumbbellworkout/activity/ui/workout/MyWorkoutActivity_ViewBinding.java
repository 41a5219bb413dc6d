/*
 * Binds the my-workout list screen. It stores the RecyclerView and banner AdView in a
 * MyWorkoutActivity, then hooks the add button's clicks to AddClickListener, which calls
 * showAlertAddMyWorkout.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class MyWorkoutActivity_ViewBinding implements Unbinder {
  public View fbAddView;

  public MyWorkoutActivity_ViewBinding(final MyWorkoutActivity target, View source) {
    View view;
    target.mRcWorkout = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_workout, "field 'mRcWorkout'"), R.id.rc_my_workout, "field 'mRcWorkout'", RecyclerView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The add button has no activity field, so fbAddView keeps the only reference to it. If the id
    // is missing, the exception names the method rather than a field.
    view = Utils.findRequiredView(source, R.id.fb_add, "method 'showAlertAddMyWorkout'");
    fbAddView = view;
    view.setOnClickListener(new AddClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
