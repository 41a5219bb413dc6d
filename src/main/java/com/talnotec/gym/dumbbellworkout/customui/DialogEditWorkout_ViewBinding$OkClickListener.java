/*
 * Forwards a debounced tap on the reps dialog's OK button to DialogEditWorkout.onClick, whose
 * btn_ok case dismisses and passes mAction to the host.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogEditWorkout_ViewBinding$OkClickListener extends DebouncingOnClickListener {
  public final DialogEditWorkout dialog;

  public DialogEditWorkout_ViewBinding$OkClickListener(DialogEditWorkout dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
