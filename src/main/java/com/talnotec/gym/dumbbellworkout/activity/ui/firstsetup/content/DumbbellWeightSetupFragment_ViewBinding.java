/*
 * Fills the two view fields of DumbbellWeightSetupFragment from its inflated layout, and fails at
 * bind time when an id is missing or the view has another type.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.arcm.scalenumberpicker.ScaleNumberPicker;
import com.talnotec.gym.dumbbellworkout.R;

public class DumbbellWeightSetupFragment_ViewBinding implements Unbinder {
  public DumbbellWeightSetupFragment_ViewBinding(
      DumbbellWeightSetupFragment target, View source) {
    // Each lookup names the field in its message, so a failure points at the field that needed the
    // view.
    target.scaleNumberPicker = Utils.castView(Utils.findRequiredView(source, R.id.scaleNumberPicker, "field 'scaleNumberPicker'"), R.id.scaleNumberPicker, "field 'scaleNumberPicker'", ScaleNumberPicker.class);
    target.mWeightUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_weight_unit, "field 'mWeightUnit'"), R.id.txt_weight_unit, "field 'mWeightUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept here: the bound views go with the fragment's view.
  }
}
