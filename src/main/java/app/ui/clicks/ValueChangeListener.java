package app.ui.clicks;

import com.arcm.scalenumberpicker.ScaleNumberPicker;

import ui.setup.DumbbellSetupFragment;

/** The dumbbell weight picker (kind 29): each value the user picks is stored as CURRENT_DUMBBELL. */
public final class ValueChangeListener implements ScaleNumberPicker.OnValueChangedListener {
    public final Object target;
    public final int kind;

    public ValueChangeListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onValueChanged(float oldValue, float newValue) {
        if (kind == 29) {
            ((DumbbellSetupFragment) target).settings.editor.putFloat("CURRENT_DUMBBELL", newValue).commit();
        }
    }
}
