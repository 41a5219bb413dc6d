/*
 * Wires all seven views of UserInfoSetupFragment from its inflated layout: the unit RadioGroup,
 * three NumberPickers and three unit labels. Each lookup fails at bind time when its id is missing
 * or the view has another type, and the error names the field.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.gym.dumbbellworkout.R;

public class UserInfoSetupFragment_ViewBinding implements Unbinder {
  public UserInfoSetupFragment_ViewBinding(
      UserInfoSetupFragment target, View source) {
    target.rgUnit = Utils.castView(Utils.findRequiredView(source, R.id.rgUnit, "field 'rgUnit'"), R.id.rgUnit, "field 'rgUnit'", RadioGroup.class);
    // The weight picker's layout id is npWeight1 while the field is npWeight; the message names
    // the field, so a failure points at the Java side.
    target.npWeight = Utils.castView(Utils.findRequiredView(source, R.id.npWeight1, "field 'npWeight'"), R.id.npWeight1, "field 'npWeight'", NumberPicker.class);
    target.npHeight1 = Utils.castView(Utils.findRequiredView(source, R.id.npHeight1, "field 'npHeight1'"), R.id.npHeight1, "field 'npHeight1'", NumberPicker.class);
    target.npHeight2 = Utils.castView(Utils.findRequiredView(source, R.id.npHeight2, "field 'npHeight2'"), R.id.npHeight2, "field 'npHeight2'", NumberPicker.class);
    target.tvWeightUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_weight_unit, "field 'tvWeightUnit'"), R.id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.tvHeightUnit1 = Utils.castView(Utils.findRequiredView(source, R.id.txt_height_unit_1, "field 'tvHeightUnit1'"), R.id.txt_height_unit_1, "field 'tvHeightUnit1'", TextView.class);
    target.tvHeightUnit2 = Utils.castView(Utils.findRequiredView(source, R.id.txt_height_unit_2, "field 'tvHeightUnit2'"), R.id.txt_height_unit_2, "field 'tvHeightUnit2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept here: the bound views go with the fragment's view.
  }
}
