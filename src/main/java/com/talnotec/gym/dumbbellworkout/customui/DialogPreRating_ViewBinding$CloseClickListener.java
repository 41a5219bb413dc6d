package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the close click to onClick, which logs it and dismisses.
 */
public final class DialogPreRating_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final DialogPreRating rating;

  public DialogPreRating_ViewBinding$CloseClickListener(DialogPreRating clazz) {
    this.rating = clazz;
  }
  @Override
  public final void doClick(View view) {
    this.rating.onClick(view);
  }
}
