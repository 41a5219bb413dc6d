/*
 * Forwards a click to MyWorkoutActivity.showAlertAddMyWorkout through ButterKnife's debouncing
 * base, which drops a click that arrives before the previous one has been reset.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddClickListener extends DebouncingOnClickListener {
  public final MyWorkoutActivity activity;

  public AddClickListener(MyWorkoutActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.showAlertAddMyWorkout();
  }
}
