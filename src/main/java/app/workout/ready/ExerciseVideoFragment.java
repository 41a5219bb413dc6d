/*
 * Reads the picture name and video id from its arguments and loads the picture from the app's demo
 * assets with Glide. The watch button shows only when there is a video id.
 */
package app.workout.ready;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.ui.clicks.ActionClickListener;

import com.bumptech.glide.Glide;
import com.talnotec.gym.dumbbellworkout.R;

import androidx.fragment.app.Fragment;

/**
 * A page of the exercise detail: the exercise's picture and, when it has a video (videoId), a
 * button that opens it (ActionClickListener case 23).
 */
public final class ExerciseVideoFragment extends Fragment {
    /**
     * Replaced from the arguments in onCreateView; the watch button's listener holds this
     * fragment.
     */
    public String videoId = "";

    /**
     * The values go through arguments so they survive the fragment being recreated.
     */
    public static ExerciseVideoFragment newInstance(String image, String videoId) {
        ExerciseVideoFragment fragment = new ExerciseVideoFragment();
        Bundle args = new Bundle();
        args.putString("image", image);
        args.putString("video", videoId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_page, container, false);
        Bundle args = getArguments();
        // Missing arguments or keys fall back to empty strings rather than null.
        String image = args != null ? args.getString("image", "") : "";
        videoId = args != null ? args.getString("video", "") : "";
        Glide.with(this)
                .load(Uri.parse("file:///android_asset/demo/" + image))
                .into((ImageView) view.findViewById(R.id.img_exercise));
        View watch = view.findViewById(R.id.btn_watch_video);
        // An empty id hides the button. The listener is still attached, but a hidden button gets
        // no taps.
        watch.setVisibility(videoId.isEmpty() ? View.GONE : View.VISIBLE);
        watch.setOnClickListener(new ActionClickListener(this, 23));
        return view;
    }
}
