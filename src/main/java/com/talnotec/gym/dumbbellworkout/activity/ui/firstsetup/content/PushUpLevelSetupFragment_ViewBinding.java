/*
 * Finds the level RadioGroup in the inflated layout and stores it in PushUpLevelSetupFragment's
 * radioGroup field, failing at bind time if the id is missing or is not a RadioGroup.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.gym.dumbbellworkout.R;

public class PushUpLevelSetupFragment_ViewBinding implements Unbinder {
  public PushUpLevelSetupFragment_ViewBinding(
      PushUpLevelSetupFragment target, View source) {
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.rd_push_level, "field 'radioGroup'"), R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept here: the bound views go with the fragment's view.
  }
}
