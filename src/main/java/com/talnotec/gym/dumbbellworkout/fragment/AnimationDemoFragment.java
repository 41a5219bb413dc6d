package com.talnotec.gym.dumbbellworkout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.q_2;

/**
 * A page of the exercise demo: shows the exercise's picture, the drawable named by the argument
 * "param1" (the exercise's video name).
 */
public class AnimationDemoFragment extends q_2 {
    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(J());
        String name = z == null ? null : z.getString("param1");
        int picture = name == null ? 0 : J().getResources().getIdentifier(name, "drawable", J().getPackageName());
        if (picture != 0) {
            imageView.setImageResource(picture);
        }
        return imageView;
    }
}
