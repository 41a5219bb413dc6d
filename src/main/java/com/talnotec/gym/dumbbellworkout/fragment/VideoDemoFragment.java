/*
 * Builds a video view in code, with no layout, and loops a raw-resource video whose name comes
 * from the fragment's arguments.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

/**
 * A page of the exercise demo: plays the demo video named by the argument "video_demo" (a raw
 * resource) in a loop.
 */
public class VideoDemoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomVideoView videoView = new CustomVideoView(requireContext());
        String name = getArguments() == null ? null : getArguments().getString("video_demo");
        // getIdentifier returns 0 for an unknown name, and a missing argument also gives 0 here,
        // so both cases end with an empty video view.
        int video = name == null ? 0 : requireContext().getResources().getIdentifier(name, "raw", requireContext().getPackageName());
        if (video != 0) {
            // The android.resource URI addresses the raw file by its numeric id within this
            // package.
            videoView.setVideoURI(Uri.parse("android.resource://" + requireContext().getPackageName() + "/" + video));
            // Looping is set on the player handed over once the video is prepared, because no
            // player is available before that.
            videoView.setOnPreparedListener(player -> player.setLooping(true));
            videoView.start();
        }
        return videoView;
    }
}
