package app.workout.core.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.n_2;

import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;

/**
 * The older Done screen's reminder prompt: the app's reminders screen (ReminderFragment) in a
 * dialog, where the user sets a workout reminder (which records IS_SET_REMINDER).
 */
public class ReminderDialog extends n_2 {
    private static final int CONTAINER_ID = View.generateViewId();

    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(J());
        frame.setId(CONTAINER_ID);
        return frame;
    }

    @Override
    public void v0(Bundle savedInstanceState, View view) {
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(CONTAINER_ID, new ReminderFragment()).commit();
        }
    }
}
