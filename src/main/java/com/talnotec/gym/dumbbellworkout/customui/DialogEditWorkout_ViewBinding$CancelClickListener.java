package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the cancel click to onClick, which dismisses by id.
 */
public final class DialogEditWorkout_ViewBinding$CancelClickListener extends b_2 {
  public final DialogEditWorkout workout;

  public DialogEditWorkout_ViewBinding$CancelClickListener(DialogEditWorkout clazz) {
    this.workout = clazz;
  }
  @Override
  public final void a(View view) {
    this.workout.onClick(view);
  }
}
