/*
 * Fills a dialog from the EXERCISE_OBJECT argument and plays the exercise's raw video resource;
 * with no exercise, only the close button works. On dismissal it clears the loading and paused
 * flags of the activity's SettingsViewModel, so the workout screen, which uses the same instance,
 * sees both set to false.
 */
package app.dialog;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.callback.SettingsViewModel;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;
import com.talnotec.gym.dumbbellworkout.model.Exercise;

/**
 * Shows how an exercise (argument EXERCISE_OBJECT) is done, over the workout: its name, its
 * description and its video on a loop. The workout, paused while it is up, goes on when it closes.
 */
public final class DemoVideoDialog extends DialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_demo_video, container, false);
        Exercise exercise = requireArguments().getParcelable("EXERCISE_OBJECT");
        if (exercise != null) {
            ((TextView) view.findViewById(R.id.txt_exercise_name)).setText(exercise.name);
            ((TextView) view.findViewById(R.id.txt_description)).setText(exercise.description);
            // Looks the video up by name among the raw resources in the app's package;
            // getIdentifier returns 0 when no such resource exists.
            int id = getResources().getIdentifier(exercise.getVideoName(), "raw", requireContext().getPackageName());
            CustomVideoView video = view.findViewById(R.id.video_view);
            video.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + id));
            // The prepared listener is set before start, so VideoStartListener handles the video's
            // preparation.
            video.setOnPreparedListener(new VideoStartListener());
            video.start();
        }
        view.findViewById(R.id.btn_dismiss).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal can come after the fragment has left its activity; this check keeps
        // requireActivity from throwing.
        if (getActivity() != null) {
            SettingsViewModel viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
            viewModel.setLoading(false);
            viewModel.setPaused(false);
        }
    }
}
