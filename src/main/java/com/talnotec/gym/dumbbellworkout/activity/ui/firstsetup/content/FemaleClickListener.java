/*
 * Forwards a tap on the female choice to the gender fragment's setGenderFemale; the debouncing
 * base class filters repeated taps before doClick runs.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FemaleClickListener extends DebouncingOnClickListener {
  public final GenderSetupFragment fragment;

  public FemaleClickListener(GenderSetupFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public void doClick(View view) {
    fragment.setGenderFemale();
  }
}
