/*
 * Forwards a debounced tap on the rating prompt's rate button to DialogPreRating.onClick, which
 * logs the rating and routes it by mRate.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogPreRating_ViewBinding$RateClickListener extends DebouncingOnClickListener {
  public final DialogPreRating dialog;

  public DialogPreRating_ViewBinding$RateClickListener(DialogPreRating dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
