/*
 * Connects RestFragment's views to its fields by id and gives three of them a single click
 * handler. Every lookup runs in the constructor, so the fields are set once it returns. A view
 * missing from the layout, or of another type, makes findRequiredViewAsType throw rather than
 * leave a null field. The add-time view is looked up only to attach the listener and is not kept
 * in a field.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

/**
 * Binds RestFragment's views (its @BindView fields) and routes the exercise name, "+15s" and
 * "Skip" to its onClick, as its @OnClick says.
 */
public class RestFragment_ViewBinding implements Unbinder {
    public RestFragment_ViewBinding(RestFragment target, View source) {
        target.mBreak = Utils.findRequiredViewAsType(source, R.id.txt_break, "field 'mBreak'", TextView.class);
        target.mProgressCount = Utils.findRequiredViewAsType(source, R.id.txt_progress_count, "field 'mProgressCount'", TextView.class);
        target.mAdBanner = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mSkip = Utils.findRequiredViewAsType(source, R.id.txt_skip, "field 'mSkip'", TextView.class);
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.video, "field 'mVideoView'", CustomVideoView.class);
        target.mExerciseName = Utils.findRequiredViewAsType(source, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        target.mRestTimeProgress = Utils.findRequiredViewAsType(source, R.id.arc_rest_time, "field 'mRestTimeProgress'", ArcProgress.class);
        target.tvReps = Utils.findRequiredViewAsType(source, R.id.txt_reps, "field 'tvReps'", TextView.class);
        target.edtReps = Utils.findRequiredViewAsType(source, R.id.edt_reps, "field 'edtReps'", TextView.class);
        target.edtWeight = Utils.findRequiredViewAsType(source, R.id.edt_weight, "field 'edtWeight'", TextView.class);
        target.tvWeightUnit = Utils.findRequiredViewAsType(source, R.id.txt_weight_unit, "field 'tvWeightUnit'", TextView.class);
        // One debouncing listener is shared by all three views: a click that arrives while an
        // earlier one is still pending is dropped, so a double tap on Skip or +15s acts once.
        // onClick receives the tapped view and has to tell the three apart itself.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        };
        target.mExerciseName.setOnClickListener(click);
        target.mSkip.setOnClickListener(click);
        Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'").setOnClickListener(click);
    }

    /** Nothing is released: the fragment keeps its views while it lives. */
    @Override
    public void unbind() {
    }
}
