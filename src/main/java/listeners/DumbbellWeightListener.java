/*
 * Writes each picked weight straight to settings as a float, through the fragment's shared editor.
 */
package listeners;

import com.arcm.scalenumberpicker.ScaleNumberPicker;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.DumbbellWeightSetupFragment;

/** The older dumbbell page's picker: each value the user picks is stored as CURRENT_DUMBBELL. */
public final class DumbbellWeightListener implements ScaleNumberPicker.OnValueChangedListener {
    public final DumbbellWeightSetupFragment fragment;

    public DumbbellWeightListener(DumbbellWeightSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChanged(float oldValue, float newValue) {
        // commit is synchronous, so every value the scale passes while it moves is written at
        // once, and the last one stays.
        fragment.prefs.editor.putFloat("CURRENT_DUMBBELL", newValue).commit();
    }
}
