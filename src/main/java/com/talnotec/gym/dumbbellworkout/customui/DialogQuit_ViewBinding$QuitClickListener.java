package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the btn_quit click to onClick.
 */
public final class DialogQuit_ViewBinding$QuitClickListener extends b_2 {
  public final DialogQuit quit;

  public DialogQuit_ViewBinding$QuitClickListener(DialogQuit clazz) {
    this.quit = clazz;
  }
  @Override
  public final void a(View view) {
    this.quit.onClick(view);
  }
}
