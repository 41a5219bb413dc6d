package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the btn_no_quit click to onClick.
 */
public final class DialogQuit_ViewBinding$NoQuitClickListener extends DebouncingOnClickListener {
  public final DialogQuit quit;

  public DialogQuit_ViewBinding$NoQuitClickListener(DialogQuit clazz) {
    this.quit = clazz;
  }
  @Override
  public final void doClick(View view) {
    this.quit.onClick(view);
  }
}
