/*
 * Looks up the hour and minute NumberPickers in the inflated layout and assigns them to
 * ReminderFirstSetupFragment, failing at bind time when either id is absent or names a view of
 * another type.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.gym.dumbbellworkout.R;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  public ReminderFirstSetupFragment_ViewBinding(
      ReminderFirstSetupFragment target, View source) {
    target.npkHour = Utils.castView(Utils.findRequiredView(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = Utils.castView(Utils.findRequiredView(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  @Override
  public void unbind() {
    // Nothing is kept here: the bound views go with the fragment's view.
  }
}
