/*
 * Forwards a debounced tap on the reps dialog's cancel button to DialogEditWorkout.onClick, whose
 * btn_cancel case dismisses without calling the host.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogEditWorkout_ViewBinding$CancelClickListener extends DebouncingOnClickListener {
  public final DialogEditWorkout dialog;

  public DialogEditWorkout_ViewBinding$CancelClickListener(DialogEditWorkout dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
