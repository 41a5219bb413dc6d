package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the clicked view on to onClick, which acts on its id.
 */
public final class DialogDemoWorkout_ViewBinding$CloseClickListener extends b_2 {
  public final DialogDemoWorkout workout;

  public DialogDemoWorkout_ViewBinding$CloseClickListener(DialogDemoWorkout clazz){
    this.workout = clazz;
  }
  @Override
  public final void a(View view) {
    this.workout.onClick(view);
  }
}
