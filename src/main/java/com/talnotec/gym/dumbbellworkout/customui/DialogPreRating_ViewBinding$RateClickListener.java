package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Passes the rate click to onClick, which acts on mRate.
 */
public final class DialogPreRating_ViewBinding$RateClickListener extends DebouncingOnClickListener {
  public final DialogPreRating rating;

  public DialogPreRating_ViewBinding$RateClickListener(DialogPreRating clazz) {
    this.rating = clazz;
  }
  @Override
  public final void doClick(View view) {
    this.rating.onClick(view);
  }
}
