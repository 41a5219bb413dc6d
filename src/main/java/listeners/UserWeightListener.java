/*
 * Copies each new value of the weight picker into the setup fragment's shared view model.
 */
package listeners;

import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** The older height and weight page's weight: kg, or lb picker, into the shared setup model. */
public final class UserWeightListener implements NumberPicker.OnValueChangeListener {
    public final UserInfoSetupFragment fragment;

    public UserWeightListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // The picker's integer is stored as is, with no conversion, so it is in whatever unit the
        // shown picker uses.
        fragment.viewModel.weight = newVal;
    }
}
