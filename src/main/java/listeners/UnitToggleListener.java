/*
 * Turns the unit radio group's choice into the setup fragment's isMetric flag and has the fragment
 * redraw its unit views for it.
 */
package listeners;

import android.widget.RadioGroup;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.UserInfoSetupFragment;

/** The older height and weight page's unit choice: metric or imperial, then that unit's defaults. */
public final class UnitToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final UserInfoSetupFragment fragment;

    public UnitToggleListener(UserInfoSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than radio_metric counts as imperial; the flag is set first so that
        // updateUnitViews runs with the new choice.
        fragment.isMetric = checkedId == R.id.radio_metric;
        fragment.updateUnitViews();
    }
}
