/*
 * Persists each dumbbell weight the picker reports, converting lb to kg.
 */
package app.ui.clicks;

import com.arcm.scalenumberpicker.ScaleNumberPicker;

import app.prefs.AppSettings;
import ui.setup.DumbbellSetupFragment;

/**
 * The dumbbell weight picker (kind 29): each value the user picks is stored as CURRENT_DUMBBELL,
 * in kg (a value picked in lb is converted).
 */
public final class ValueChangeListener implements ScaleNumberPicker.OnValueChangedListener {
    public final Object target;
    public final int kind;

    public ValueChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(float oldValue, float newValue) {
        // Other kinds are ignored.
        if (kind == 29) {
            AppSettings settings = ((DumbbellSetupFragment) target).settings;
            // Example: 22 lb / 2.2046225 ≈ 9.98 kg.
            float kg = settings.isKgUnit() ? newValue : newValue / 2.2046225f;
            // Commits on every value change, so scrolling the scale writes each step
            // synchronously.
            settings.editor.putFloat("CURRENT_DUMBBELL", kg).commit();
        }
    }
}
