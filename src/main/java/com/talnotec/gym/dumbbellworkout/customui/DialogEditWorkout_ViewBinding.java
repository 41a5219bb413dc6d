/*
 * Binds DialogEditWorkout's number picker and wires its cancel and OK buttons to the dialog's
 * onClick. Both buttons are kept so unbind() can detach their listeners and null the picker.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;

public class DialogEditWorkout_ViewBinding implements Unbinder {
  public DialogEditWorkout target;

  public View cancelView;

  public View okView;

  public DialogEditWorkout_ViewBinding(DialogEditWorkout target, View source) {
    this.target = target;

    View view;
    // A missing npk_reps_number, or a view that is not a NumberPicker, throws here before any
    // listener is set.
    target.numberPicker = Utils.castView(Utils.findRequiredView(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DialogEditWorkout_ViewBinding$CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView = view;
    view.setOnClickListener(new DialogEditWorkout_ViewBinding$OkClickListener(target));
  }

  @Override
  public void unbind() {
    DialogEditWorkout target = this.target;
    // Calling unbind a second time throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberPicker = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
