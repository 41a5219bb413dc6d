/*
 * Turns the checked radio option into a level number and saves it at once in the fragment's
 * settings.
 */
package listeners;

import android.widget.RadioGroup;

import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.content.PushUpLevelSetupFragment;

/**
 * The first setup's push-up level: the checked option's place in the group, from 1, is stored as
 * PUSH_UP_LEVEL, the way the page checks a stored level again.
 */
public final class PushUpLevelListener implements RadioGroup.OnCheckedChangeListener {
    public final PushUpLevelSetupFragment fragment;

    public PushUpLevelListener(PushUpLevelSetupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // With the third child checked, indexOfChild gives 2, so level is 3. Non-radio children in
        // the group shift the count, and a cleared check (id -1) finds no view, giving -1 + 1 = 0.
        int level = group.indexOfChild(group.findViewById(checkedId)) + 1;
        fragment.prefs.editor.putInt("PUSH_UP_LEVEL", level).commit();
    }
}
