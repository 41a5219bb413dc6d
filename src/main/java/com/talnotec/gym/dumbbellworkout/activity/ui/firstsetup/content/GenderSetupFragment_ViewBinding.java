/*
 * Binds the two gender views into GenderSetupFragment and attaches click listeners that forward
 * taps to its setters. It keeps its own references to both views so that unbind can detach the
 * listeners later.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.gym.dumbbellworkout.R;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public View maleView;
  public View femaleView;

  public GenderSetupFragment_ViewBinding(
      GenderSetupFragment target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
    target.lnMale = view;
    maleView = view;
    view.setOnClickListener(
        new MaleClickListener(target));
    view = Utils.findRequiredView(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
    target.lnFemale = view;
    femaleView = view;
    view.setOnClickListener(
        new FemaleClickListener(target));
  }

  @Override
  public void unbind() {
    // Clearing the listeners drops their references to the fragment, and nulling the fields stops
    // this binding from holding the views.
    maleView.setOnClickListener(null);
    maleView = null;
    femaleView.setOnClickListener(null);
    femaleView = null;
  }
}
