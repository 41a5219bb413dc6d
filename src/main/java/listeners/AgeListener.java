/*
 * Persists each picked age at once through the shared settings editor.
 */
package listeners;

import android.widget.NumberPicker;

import app.prefs.AppSettings;

/** The first setup's age picker: each age the user picks is stored as USER_AGE, a number as text. */
public final class AgeListener implements NumberPicker.OnValueChangeListener {
    public final AppSettings prefs;

    public AgeListener(AppSettings prefs) {
        this.prefs = prefs;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // commit writes synchronously on every change, so scrolling the picker writes once for
        // each value it passes.
        prefs.editor.putString("USER_AGE", String.valueOf(newVal)).commit();
    }
}
