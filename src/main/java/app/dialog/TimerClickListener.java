/*
 * On confirm, reads both pickers, pushes reps and weight into the view model and persists the
 * weight; every click then dismisses.
 */
package app.dialog;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.NumberPicker;

import app.binding.DialogBinding;

/**
 * The timer settings dialog's buttons: kind 0 closes it; kind 1 keeps the picked reps and dumbbell
 * weight (the picker counts tenths) in the shared view model, stores the weight (in kg) and closes.
 */
public final class TimerClickListener implements View.OnClickListener {
    public final TimerSettingDialog dialog;
    public final int kind;

    public TimerClickListener(TimerSettingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1) {
            DialogBinding binding = dialog.getBinding();
            // binding.control holds the reps picker and binding.picker the weight one, and both
            // are cast to NumberPicker.
            int reps = ((NumberPicker) binding.control).getValue();
            // Example: a picker value of 125 gives 12.5.
            float weight = ((NumberPicker) binding.picker).getValue() / 10.0f;
            dialog.getViewModel().defaultReps.setValue(reps);
            dialog.getViewModel().dumbbellWeight.setValue(weight);
            // In lb mode 12.5 / 2.2046225 ≈ 5.67 kg, so CURRENT_DUMBBELL is always in kg while the
            // view model keeps the value in the unit shown.
            float kg = dialog.getPreferences().isKgUnit() ? weight : weight / 2.2046225f;
            SharedPreferences.Editor editor = dialog.getPreferences().editor;
            editor.putFloat("CURRENT_DUMBBELL", kg);
            // commit writes synchronously, before the dialog closes.
            editor.commit();
        }
        // Runs for every kind, so kind 0 and any other value only close the dialog.
        dialog.dismiss();
    }
}
