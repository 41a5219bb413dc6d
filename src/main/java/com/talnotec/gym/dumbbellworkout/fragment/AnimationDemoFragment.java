/*
 * Builds an ImageView in code and resolves the "param1" argument as a drawable name at runtime
 * with getIdentifier. It shows the drawable when one is found; a missing argument or unknown name
 * leaves the view empty.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * A page of the exercise demo: shows the exercise's picture, the drawable named by the argument
 * "param1" (the exercise's video name).
 */
public class AnimationDemoFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView imageView = new ImageView(requireContext());
        String name = getArguments() == null ? null : getArguments().getString("param1");
        // getIdentifier returns 0 for a name with no drawable, so 0 stands for "not found" here.
        int picture = name == null ? 0 : requireContext().getResources().getIdentifier(name, "drawable", requireContext().getPackageName());
        if (picture != 0) {
            imageView.setImageResource(picture);
        }
        return imageView;
    }
}
