/*
 * Copies each picked value into the setup fragment's view model, where the page reads it later;
 * nothing is persisted by this listener.
 */
package listeners;

import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** The older height and weight page's height: cm, or feet picker, into the shared setup model. */
public final class Height1Listener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height1Listener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Only the latest value is kept, with no range check beyond the picker's own bounds.
        fragment.viewModel.height = newVal;
    }
}
