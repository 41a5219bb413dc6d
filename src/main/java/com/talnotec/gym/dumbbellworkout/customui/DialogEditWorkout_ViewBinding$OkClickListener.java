package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the OK click to onClick, which dismisses and notifies the listener.
 */
public final class DialogEditWorkout_ViewBinding$OkClickListener extends b_2 {
  public final DialogEditWorkout workout;

  public DialogEditWorkout_ViewBinding$OkClickListener(DialogEditWorkout clazz) {
    this.workout = clazz;
  }
  @Override
  public final void a(View view) {
    this.workout.onClick(view);
  }
}
