/*
 * Writes the picker's new value, as given, into one field of the fragment's viewModel chosen by
 * kind. No unit conversion or range check happens here, and any kind other than 0 or 1 writes
 * weight.
 */
package ui.setup;

import android.widget.NumberPicker;

/** The height and weight pickers: kind 0 height (cm or feet), 1 inches, 2 weight, into the setup model. */
public final class NumberChangeListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;
    public final int kind;

    public NumberChangeListener(UserInfoSetupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        switch (kind) {
            case 0:
                fragment.viewModel.height = newVal;
                break;
            case 1:
                fragment.viewModel.inches = newVal;
                break;
            default:
                fragment.viewModel.weight = newVal;
                break;
        }
    }
}
