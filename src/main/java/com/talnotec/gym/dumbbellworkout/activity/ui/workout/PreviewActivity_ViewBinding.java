/*
 * Binds the workout preview screen into a PreviewActivity: the exercise list, banner image, app
 * bar, ad, summary text views, two checkboxes, and a progress bar with its label. The reset text
 * and the go button both route clicks to clickGoto through separate debounced listeners, and their
 * views are kept in this object. Last, it reads an integer array resource into target.links, so
 * the array is loaded when the binding is built.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.gym.dumbbellworkout.R;

public class PreviewActivity_ViewBinding implements Unbinder {
  public View txtResetView;

  public View btnGotoView;

  public PreviewActivity_ViewBinding(final PreviewActivity target, View source) {
    View view;
    target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // mTotal reads from txt_exercise_count, the same id that DoneActivity_ViewBinding binds as
    // txtExerciseCount. Each binding looks the id up in its own layout root.
    target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
    target.mKcal = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal, "field 'mKcal'"), R.id.txt_kcal, "field 'mKcal'", TextView.class);
    target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
    target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
    // These two CheckBoxes are bound as separate views, and nothing here links them or reacts to
    // their changes.
    target.mCbX2Time = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2_time, "field 'mCbX2Time'"), R.id.cb_x2_time, "field 'mCbX2Time'", CheckBox.class);
    target.mCbX2Rep = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2_rep, "field 'mCbX2Rep'"), R.id.cb_x2_rep, "field 'mCbX2Rep'", CheckBox.class);
    target.mProgressReady = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
    // The reset text is both a field and a click target. Reset and go clicks both call clickGoto,
    // so any difference in how they are handled has to come from the view passed in.
    view = Utils.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn' and method 'clickGoto'");
    target.mResetBtn = Utils.castView(view, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
    txtResetView = view;
    view.setOnClickListener(new ResetClickListener(target));
    // The go button is kept only in btnGotoView, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.btn_goto, "method 'clickGoto'");
    btnGotoView = view;
    view.setOnClickListener(new GotoClickListener(target));
    // Resources are taken from the root view's context, so the array follows that context's
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getIntArray throws Resources.NotFoundException if the id is absent. The array's values are
    // read once here and stored on the activity.
    target.links = res.getIntArray(R.array.arr_exercise_link);
  }

  @Override
  public void unbind() {
  }
}
