/*
 * Copies each picked minute into the setup fragment's view model; this listener stores nothing
 * itself.
 */
package listeners;

import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.ReminderFirstSetupFragment;

/** The older reminder page's minute picker, into the shared setup model. */
public final class ReminderMinuteListener implements NumberPicker.OnValueChangeListener {
    public final ReminderFirstSetupFragment fragment;

    public ReminderMinuteListener(ReminderFirstSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Overwrites the previous minute; only the picker's own range bounds the value.
        fragment.viewModel.minute = newVal;
    }
}
