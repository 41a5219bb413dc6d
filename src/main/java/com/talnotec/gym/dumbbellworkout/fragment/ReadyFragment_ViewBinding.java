/*
 * Binds the ready screen's views into a target fragment as soon as it is constructed. The
 * constructor finds each view by id under source, checks it against the expected widget class and
 * stores it in a target field. Clickable views also get a listener that forwards the click to the
 * target, and the binding keeps each of them in a public field. Views are located once, so a
 * layout swap needs a new binding object. Unbinding leaves the fields and the listeners in place.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.gym.dumbbellworkout.R.id;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ReadyFragment_ViewBinding implements Unbinder {
  public ReadyFragment_ViewBinding(ReadyFragment target, View source) {
    // findRequiredView throws IllegalStateException, citing the description string, when source
    // has no view with the id. castView throws the same way when the found view is not of the
    // given class, so a layout mismatch fails here at bind time.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, id.videoView, "field 'mVideoView'"), id.videoView, "field 'mVideoView'", CustomVideoView.class);
    View view = Utils.findRequiredView(source, id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    view2 = view;
    // ButterKnife's DebouncingOnClickListener drops any click that arrives before the previous
    // click's re-enable runs on the main thread. That lock is shared by all such listeners, so two
    // buttons tapped at once produce a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through, and the fragment tells its buttons apart by the
        // view's id. Every onClick binding below forwards in the same way.
        target.onClick(v);
      }
    });
    target.mWorkoutCountDown = Utils.castView(Utils.findRequiredView(source, id.txt_time, "field 'mWorkoutCountDown'"), id.txt_time, "field 'mWorkoutCountDown'", TextView.class);
    View view3 = Utils.findRequiredView(source, id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = Utils.castView(view3, id.txt_add_time, "field 'mAddTime'", TextView.class);
    view4 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view5 = Utils.findRequiredView(source, id.img_pause, "field 'mPause' and method 'onClick'");
    Utils.castView(view5, id.img_pause, "field 'mPause'", ImageView.class);
    view6 = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view7 = Utils.findRequiredView(source, id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view7, id.img_previous, "field 'mPrevious'", ImageView.class);
    view8 = view7;
    view7.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view9 = Utils.findRequiredView(source, id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view9, id.img_next, "field 'mNext'", ImageView.class);
    view10 = view9;
    view9.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAutoNext = Utils.castView(Utils.findRequiredView(source, id.auto_next, "field 'mAutoNext'"), id.auto_next, "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = Utils.castView(Utils.findRequiredView(source, id.progress_ready_bottom, "field 'mBottomProgressBar'"), id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    View view11 = Utils.findRequiredView(source, id.img_done_exercise, "field 'mDone' and method 'onClick'");
    // No cast is made here, and none for mReadyCountLayout below, so any widget type under this id
    // is accepted.
    target.mDone = view11;
    view12 = view11;
    view11.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mReadyCountLayout = Utils.findRequiredView(source, id.ready_count_layout, "field 'mReadyCountLayout'");
    View view13 = Utils.findRequiredView(source, id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view13, id.txt_speed, "field 'mSpeed'", TextView.class);
    view14 = view13;
    view13.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as TextView, so an EditText placed in the layout also passes the cast.
    target.edtWeight = Utils.castView(Utils.findRequiredView(source, id.edtWeight, "field 'edtWeight'"), id.edtWeight, "field 'edtWeight'", TextView.class);
    target.tvWeightUnit = Utils.castView(Utils.findRequiredView(source, id.txt_weight_unit, "field 'tvWeightUnit'"), id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
    target.edtReps = Utils.castView(Utils.findRequiredView(source, id.edtReps, "field 'edtReps'"), id.edtReps, "field 'edtReps'", TextView.class);
    View view15 = Utils.findRequiredView(source, id.lnReps, "field 'lnReps' and method 'changeWeight'");
    target.lnReps = view15;
    view16 = view15;
    view15.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This listener calls changeWeight with no argument instead of routing through onClick
        // like the others.
        target.changeWeight();
      }
    });
    target.mCountDownText = Utils.castView(Utils.findRequiredView(source, id.txt_count_down, "field 'mCountDownText'"), id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // img_setting and img_rotate are given only a click listener and no field on the target.
    View view17 = Utils.findRequiredView(source, id.img_setting, "method 'onClick'");
    view18 = view17;
    view17.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    View view19 = Utils.findRequiredView(source, id.img_rotate, "method 'onClick'");
    view20 = view19;
    view19.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Each field holds a view that carries a listener. Because unbind releases nothing, these views
   * stay referenced for as long as this object lives.
   */
  public View view2;

  public View view4;

  public View view6;

  public View view8;

  public View view10;

  public View view12;

  public View view14;

  public View view16;

  public View view18;

  public View view20;

  /** Nothing is released: the fragment keeps its views while it lives. */
  @Override
  public void unbind() {
  }
}
