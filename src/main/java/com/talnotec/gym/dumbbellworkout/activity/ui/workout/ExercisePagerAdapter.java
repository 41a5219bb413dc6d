/*
 * Supplies two pages, both built by ExerciseVideoFragment.newInstance with the image; only the
 * second also gets the video id, and the first gets an empty one. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the shown page is resumed. image and video must be
 * set before the pages are first created.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.workout.ready.ExerciseVideoFragment;

/** The exercise detail's two pages: its picture (image) and its video (video, a video id). */
public final class ExercisePagerAdapter extends FragmentPagerAdapter {
    public String image = "";
    public String video = "";

    public ExercisePagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return ExerciseVideoFragment.newInstance(image, position == 1 ? video : "");
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "Image" : "Video";
    }
}
