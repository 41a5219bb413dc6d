/*
 * Binds the exercise detail screen into an ExerciseDetailActivity: a TabLayout and ViewPager, a
 * native-ad container, and three text views for the exercise's name, description and tips. Each
 * view is found by id under the root and type-checked before it is stored. The shimmer and content
 * layouts are checked but not stored. This binding attaches no listeners and does not connect the
 * tabs to the pager.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.gym.dumbbellworkout.R;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
  public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Looked up and type-checked only; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The name is read from the txt_my_workout_name id, so this screen's layout must contain that
    // id even though the field is named differently.
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
    // Description and tips are separate TextViews, so each can be set on its own.
    target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mExerciseTips = Utils.castView(Utils.findRequiredView(source, R.id.txt_tips, "field 'mExerciseTips'"), R.id.txt_tips, "field 'mExerciseTips'", TextView.class);
    // Looked up and type-checked only; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.lnExerciseContent, "field 'lnExerciseContent'"), R.id.lnExerciseContent, "field 'lnExerciseContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
  }
}
