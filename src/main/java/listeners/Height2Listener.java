/*
 * Copies each picked inches value into the setup fragment's view model; nothing is persisted by
 * this listener.
 */
package listeners;

import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** The older height and weight page's inches picker, into the shared setup model. */
public final class Height2Listener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public Height2Listener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Overwrites any earlier value; only the picker's own range bounds it.
        fragment.viewModel.inches = newVal;
    }
}
