/*
 * Binds DialogDemoWorkout's views from its inflated layout. The three texts, the tab layout and
 * the pager are looked up and cast, and the record image and close button also get click listeners
 * that call back into the dialog. unbind() undoes this once, nulling the dialog's fields and
 * detaching both listeners.
 */
package com.talnotec.gym.dumbbellworkout.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.gym.dumbbellworkout.R;

import butterknife.internal.Utils;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
  public DialogDemoWorkout target;

  public View recordView;

  public View closeView;

  public DialogDemoWorkout_ViewBinding(DialogDemoWorkout target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when an id is missing and castView fails when the view has another
    // type; the quoted text names the field in that error.
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mExerciseTips = Utils.castView(Utils.findRequiredView(source, R.id.txt_tips, "field 'mExerciseTips'"), R.id.txt_tips, "field 'mExerciseTips'", TextView.class);
    target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    // The record image is both a field and a click target, so one lookup serves both and is kept
    // in recordView for unbind.
    view = Utils.findRequiredView(source, R.id.img_record, "field 'imgRecord' and method 'gotoRecord'");
    target.imgRecord = view;
    recordView = view;
    view.setOnClickListener(new DialogDemoWorkout_ViewBinding$RecordClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DialogDemoWorkout_ViewBinding$CloseClickListener(target));
  }

  @Override
  public void unbind() {
    DialogDemoWorkout target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExerciseName = null;
    target.mExerciseDescription = null;
    target.mExerciseTips = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.imgRecord = null;

    recordView.setOnClickListener(null);
    recordView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
