/*
 * Zero-pads whatever value the picker passes to at least two digits, the same way for every kind;
 * a value of 100 or more prints in full.
 */
package ui.setup;

import android.widget.NumberPicker;

import java.util.Locale;

/** Shows a picker's value with two digits (kind 0 hours, 1 minutes): 7 as "07". */
public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int kind;

    public TwoDigitFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public String format(int value) {
        return String.format(Locale.US, "%02d", value);
    }
}
