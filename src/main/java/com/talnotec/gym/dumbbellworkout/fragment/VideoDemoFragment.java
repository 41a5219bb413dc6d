package com.talnotec.gym.dumbbellworkout.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.q_2;

import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

/**
 * A page of the exercise demo: plays the demo video named by the argument "video_demo" (a raw
 * resource) in a loop.
 */
public class VideoDemoFragment extends q_2 {
    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CustomVideoView videoView = new CustomVideoView(J());
        String name = z == null ? null : z.getString("video_demo");
        int video = name == null ? 0 : J().getResources().getIdentifier(name, "raw", J().getPackageName());
        if (video != 0) {
            videoView.setVideoURI(Uri.parse("android.resource://" + J().getPackageName() + "/" + video));
            videoView.setOnPreparedListener(player -> player.setLooping(true));
            videoView.start();
        }
        return videoView;
    }
}
