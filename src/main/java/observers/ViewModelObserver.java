/*
 * Updates the dumbbell page's unit label and the scale picker's starting value each time the
 * observed metric flag changes.
 */
package observers;

import androidx.lifecycle.Observer;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.DumbbellWeightSetupFragment;

/**
 * The older dumbbell page follows the unit picked on the height and weight page: "KG" and 5, or
 * "Lbs" and 10, as the newer page does.
 */
public final class ViewModelObserver implements Observer<Boolean> {
    public final DumbbellWeightSetupFragment fragment;

    public ViewModelObserver(DumbbellWeightSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean metric) {
        // True sets KG and 5 on the scale, false sets Lbs and 10; either branch resets the picker,
        // so a value chosen earlier is replaced on every change.
        if (metric) {
            fragment.mWeightUnit.setText("KG");
            fragment.scaleNumberPicker.setValue(5.0f);
        } else {
            fragment.scaleNumberPicker.setValue(10.0f);
            fragment.mWeightUnit.setText("Lbs");
        }
    }
}
