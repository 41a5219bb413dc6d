/*
 * Forwards a debounced tap on the demo dialog's close button to DialogDemoWorkout.onClick with the
 * tapped view, which dismisses when it is btn_close.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogDemoWorkout_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final DialogDemoWorkout dialog;

  public DialogDemoWorkout_ViewBinding$CloseClickListener(DialogDemoWorkout dialog){
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
