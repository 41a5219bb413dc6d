/*
 * Sends a debounced click to PreviewActivity.clickGoto with the clicked view, which is the same
 * entry point that ResetClickListener uses.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GotoClickListener extends DebouncingOnClickListener {
  public final PreviewActivity activity;

  public GotoClickListener(PreviewActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.clickGoto(view);
  }
}
