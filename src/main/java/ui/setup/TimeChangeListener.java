/*
 * Rebuilds the whole reminder time from both pickers on every change and commits it to AppSettings
 * synchronously.
 */
package ui.setup;

import android.widget.NumberPicker;

import java.util.Locale;

import app.prefs.AppSettings;

/**
 * The reminder time pickers (kind 0 hour, 1 minute): each change stores the time both show as
 * TIME_REMIND_DAILY, "HH:mm".
 */
public final class TimeChangeListener implements NumberPicker.OnValueChangeListener {
    public final TimeSetupFragment fragment;
    public final int kind;

    public TimeChangeListener(TimeSetupFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Both pickers are read instead of newVal, so changing either one stores the full time:
        // hour 7 and minute 5 give "07:05". Locale.US keeps the digits ASCII.
        int hour = ((NumberPicker) fragment.binding.hourPicker).getValue();
        int minute = ((NumberPicker) fragment.binding.minutePicker).getValue();
        AppSettings.getInstance(fragment.requireContext()).editor
                .putString("TIME_REMIND_DAILY", String.format(Locale.US, "%02d:%02d", hour, minute)).commit();
    }
}
