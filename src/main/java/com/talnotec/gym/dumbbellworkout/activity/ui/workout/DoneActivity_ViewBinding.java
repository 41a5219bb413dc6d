/*
 * Binds the workout-finished screen into a DoneActivity and wires up its two controls. Views are
 * looked up by id under the root, type-checked and stored. The Google Fit switch gets a
 * SwitchCheckListener and the share button gets a ShareClickListener, and both route back to the
 * activity. The switch and button views are also kept in this object's own fields.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

public class DoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the same view object as target.mSWGoogleFit, kept here as a plain View.
   */
  public View swGoogleFitView;

  public View btnShareView;

  public DoneActivity_ViewBinding(final DoneActivity target, View source) {
    View view;
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    target.txtCompleted = Utils.castView(Utils.findRequiredView(source, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
    target.txtExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
    target.txtCalCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
    target.txtTimeCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
    // The view is looked up once and used three ways: cast into the activity field, kept in
    // swGoogleFitView, and given the check listener. The description names both the field and the
    // method, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
    target.mSWGoogleFit = Utils.castView(view, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
    swGoogleFitView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new SwitchCheckListener(target));
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Looked up and type-checked only; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    // The share button has no activity field, so btnShareView is the only reference kept to it.
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    btnShareView = view;
    // Clicks go through ShareClickListener to DoneActivity.onClick and are debounced by its base
    // class.
    view.setOnClickListener(new ShareClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
