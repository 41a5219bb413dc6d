/*
 * Forwards a debounced tap on the rating prompt's close button to DialogPreRating.onClick, which
 * logs the close event and dismisses.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogPreRating_ViewBinding$CloseClickListener extends DebouncingOnClickListener {
  public final DialogPreRating dialog;

  public DialogPreRating_ViewBinding$CloseClickListener(DialogPreRating dialog) {
    this.dialog = dialog;
  }
  @Override
  public final void doClick(View view) {
    this.dialog.onClick(view);
  }
}
