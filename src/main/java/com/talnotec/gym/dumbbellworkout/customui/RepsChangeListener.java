/*
 * Forwards each NumberPicker change into DialogEditWorkout's action through setAmount, ignoring
 * the old value.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.widget.NumberPicker;

/**
 * The reps picker of DialogEditWorkout: the picked value becomes the action's reps.
 */
public final class RepsChangeListener implements NumberPicker.OnValueChangeListener {
    private final DialogEditWorkout dialog;

    public RepsChangeListener(DialogEditWorkout dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        // mAction is read at every change, so the dialog may swap in another action between
        // changes.
        dialog.mAction.setAmount(newValue);
    }
}
