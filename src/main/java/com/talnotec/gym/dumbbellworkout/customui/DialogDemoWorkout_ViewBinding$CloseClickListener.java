package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the clicked view on to onClick, which acts on its id.
 */
public final class DialogDemoWorkout_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final DialogDemoWorkout workout;

  public DialogDemoWorkout_ViewBinding$CloseClickListener(DialogDemoWorkout clazz){
    this.workout = clazz;
  }
  @Override
  public final void doClick(View view) {
    this.workout.onClick(view);
  }
}
