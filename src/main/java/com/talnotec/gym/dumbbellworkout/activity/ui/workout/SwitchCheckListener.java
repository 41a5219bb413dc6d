/*
 * Passes each checked-state change of a CompoundButton straight to DoneActivity.onCheckedChanged.
 * Unlike the click listeners it has no debouncing, so every toggle reaches the activity, including
 * ones made from code with setChecked.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.widget.CompoundButton;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
  public final DoneActivity activity;

  public SwitchCheckListener(DoneActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    activity.onCheckedChanged(buttonView, isChecked);
  }
}
