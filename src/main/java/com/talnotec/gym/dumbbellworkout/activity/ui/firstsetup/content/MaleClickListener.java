/*
 * Forwards a tap on the male choice to the gender fragment's setGenderMale; the debouncing base
 * class filters repeated taps before doClick runs.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MaleClickListener extends DebouncingOnClickListener {
  public final GenderSetupFragment fragment;

  public MaleClickListener(GenderSetupFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.setGenderMale();
  }
}
