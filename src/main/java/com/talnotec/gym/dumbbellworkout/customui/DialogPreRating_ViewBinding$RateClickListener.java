package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes the rate click to onClick, which acts on mRate.
 */
public final class DialogPreRating_ViewBinding$RateClickListener extends b_2 {
  public final DialogPreRating rating;

  public DialogPreRating_ViewBinding$RateClickListener(DialogPreRating clazz) {
    this.rating = clazz;
  }
  @Override
  public final void a(View view) {
    this.rating.onClick(view);
  }
}
