/*
 * Assigns the age NumberPicker from the inflated layout to UserYearOldFragment's npYearOld field,
 * failing at bind time if the id is missing or the view is not a NumberPicker.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.gym.dumbbellworkout.R;

public class UserYearOldFragment_ViewBinding implements Unbinder {
  public UserYearOldFragment_ViewBinding(
      UserYearOldFragment target, View source) {
    target.npYearOld = Utils.castView(Utils.findRequiredView(source, R.id.npYearOld, "field 'npYearOld'"), R.id.npYearOld, "field 'npYearOld'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept here: the bound views go with the fragment's view.
  }
}
