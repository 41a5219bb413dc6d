/*
 * Forwards a debounced click on the share button to DoneActivity.onClick, passing the clicked view
 * along.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareClickListener extends DebouncingOnClickListener {
  public final DoneActivity activity;

  public ShareClickListener(DoneActivity activity) {
    super();
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
