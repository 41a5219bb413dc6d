/*
 * Sends a debounced click to PreviewActivity.clickGoto, the same method GotoClickListener calls,
 * so only the view passed in differs between the two.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ResetClickListener extends DebouncingOnClickListener {
  public final PreviewActivity activity;

  public ResetClickListener(PreviewActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.clickGoto(view);
  }
}
