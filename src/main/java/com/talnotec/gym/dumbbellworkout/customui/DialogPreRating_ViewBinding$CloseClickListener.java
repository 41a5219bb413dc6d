package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the close click to onClick, which logs it and dismisses.
 */
public final class DialogPreRating_ViewBinding$CloseClickListener extends b_2 {
  public final DialogPreRating rating;

  public DialogPreRating_ViewBinding$CloseClickListener(DialogPreRating clazz) {
    this.rating = clazz;
  }
  @Override
  public final void a(View view) {
    this.rating.onClick(view);
  }
}
