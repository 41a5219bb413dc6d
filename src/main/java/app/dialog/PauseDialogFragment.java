/*
 * Shows the paused exercise's name and a progress text taken from the arguments, with one close
 * button as the only way out. onCreate keeps the loading LiveData of the activity-scoped
 * SettingsViewModel as pauseState, so the dialog and the workout screen share it. Closing also
 * calls onTimerStop on an activity that implements PauseCallback.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.callback.SettingsViewModel;
import app.ui.clicks.ActionClickListener;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;

/**
 * The workout is paused: the exercise and the position in the day (argument progress) show until
 * "Resume" (ActionClickListener case 19) closes this and sets pauseState, the shared paused state,
 * back to false (the workout goes on).
 */
public final class PauseDialogFragment extends DialogFragment {
    public MutableLiveData<Boolean> pauseState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity, since requireActivity throws otherwise; this returns the
        // same ViewModel instance the activity uses.
        pauseState = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class).getLoadingLiveData();
        // Not cancelable: back or a tap outside cannot close it, so the user closes it through the
        // close button.
        setCancelable(false);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pause, container, false);
        Bundle args = requireArguments();
        Exercise exercise = args.getParcelable("EXERCISE");
        ((TextView) view.findViewById(R.id.txt_exercise_name)).setText(exercise != null ? exercise.name : "");
        ((TextView) view.findViewById(R.id.txt_progress)).setText(args.getString("progress", ""));
        view.findViewById(R.id.btn_close).setOnClickListener(new ActionClickListener(this, 19));
        return view;
    }

    /** A player that holds its own timers (the older one): told when the pause closes. */
    public interface PauseCallback {
        void onTimerPause();

        void onTimerResume();

        void onTimerStop();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof PauseCallback) {
            ((PauseCallback) getActivity()).onTimerStop();
        }
    }
}
