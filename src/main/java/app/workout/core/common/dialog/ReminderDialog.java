/*
 * Shows an empty frame as the dialog's view and puts a ReminderFragment inside it as a child
 * fragment.
 */
package app.workout.core.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;

/**
 * The older Done screen's reminder prompt: the app's reminders screen (ReminderFragment) in a
 * dialog, where the user sets a workout reminder (which records IS_SET_REMINDER).
 */
public class ReminderDialog extends DialogFragment {
    /**
     * Generated once per process, so a dialog recreated within the same process uses the same
     * container id.
     */
    private static final int CONTAINER_ID = View.generateViewId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(requireContext());
        // The child transaction finds its container by this id.
        frame.setId(CONTAINER_ID);
        return frame;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // After recreation, the child fragment manager restores the ReminderFragment itself;
        // adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(CONTAINER_ID, new ReminderFragment()).commit();
        }
    }
}
