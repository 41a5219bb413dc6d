/*
 * Forwards a debounced tap on btn_quit to DialogQuit.onClick, which passes the view to the host
 * activity's click handler and dismisses.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogQuit_ViewBinding$QuitClickListener extends DebouncingOnClickListener {
  public final DialogQuit dialog;

  public DialogQuit_ViewBinding$QuitClickListener(DialogQuit dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
