package com.talnotec.gym.dumbbellworkout.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.k0_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordExerciseActivity;
import com.talnotec.gym.dumbbellworkout.fragment.VideoDemoFragment;

import viewmodel.WorkoutViewModel;

import com.talnotec.gym.dumbbellworkout.fragment.AnimationDemoFragment;

import com.talnotec.gym.dumbbellworkout.model.Exercise;

import config.FeatureFlags;

/**
 * Full-screen demo dialog for one exercise. It shows demo pages in tabs, the name, description and
 * tips, a record button and a close button.
 */
public class DialogDemoWorkout extends n_2 implements View.OnClickListener {

    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.txt_tips)
    public TextView mExerciseTips;
    @BindView(R.id.img_record)
    public View imgRecord;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public CustomViewPager mViewPager;

    public Exercise mExercise;
    public WorkoutViewModel mViewModel;


    @Override
    public final Dialog N0(Bundle savedInstanceState) {
        final Dialog dialog = super.N0(savedInstanceState);
        // mViewModel must be set here, because onDismiss calls setPaused on it without a null
        // check.
        mViewModel = new k0_2(H()).a(WorkoutViewModel.class);
        // The "EXERCISE_OBJECT" argument is required. v0 and the pager adapter read mExercise
        // fields directly.
        if (z != null) {
            mExercise = z.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final void g0(Bundle savedInstanceState) {
        super.g0(savedInstanceState);
        // This style works together with the MATCH_PARENT window size set in s0 to fill the
        // screen.
        P0(R.style.full_screen_dialog);
        G0(true);
    }

    @OnClick
    public void gotoRecord(){
        Intent intent = new Intent(H(), RecordExerciseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ExerciseObject", mExercise);
        intent.putExtras(bundle);
        H().startActivity(intent);
    }

    @Override
    public final View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into a FrameLayout that this class owns, and that wrapper is
        // returned. onConfigurationChanged clears and refills it in place.
        ViewGroup root = new FrameLayout(H());
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, view);
        return root;
    }

    @Override
    public final void j0() {
        // With a null dismiss message, the Dialog sends nothing on dismiss from super.j0() onward.
        if (E0 != null && N()) {
            E0.setDismissMessage(null);
        }
        super.j0();
    }

    @Override
    public final void k0() {
        super.k0();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        // Only btn_close is handled. Any other id is ignored.
        if (view.getId() == R.id.btn_close){
            M0(false, false);
        }
    }

    /**
     * Pager with exactly two pages. The title and the fragment for a position come from separate
     * switches, so keep both in step when pages change.
     */
    public final class DemoPagerAdapter extends q0_2 {

        public DemoPagerAdapter(l0_2 fm) {
            super(fm);
        }

        @Override
        public final int c() {
            return 2;
        }

        @Override
        public final CharSequence e(int position) {
            switch (position) {
                case 0:
                    return "Animation";
                case 1:
                    return "Video";
                default:
                    return "";
            }
        }

        @Override
        public final q_2 l(int position) {
            switch (position) {
                case 1: {
                    q_2 fragment = new VideoDemoFragment();
                    Bundle args = new Bundle();
                    // The page reads mExercise when it is created, so mExercise must already be
                    // set.
                    args.putString("video_demo", mExercise.videoDemo);
                    fragment.E0(args);
                    return fragment;
                }
                default: {
                    q_2 fragment = new AnimationDemoFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", mExercise.video);
                    fragment.E0(args);
                    return fragment;
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        LayoutInflater inflater = LayoutInflater.from(H());
        // The layout is re-inflated into the same root and rebound, so every bound field points at
        // the new views. The adapter and texts must then be set again.
        ViewGroup root = (ViewGroup) a0;
        int record = imgRecord.getVisibility();
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, view);
        final DemoPagerAdapter adapter = new DemoPagerAdapter(this.I());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(mExercise.name);
        mExerciseDescription.setText(mExercise.description);
        mExerciseTips.setText(mExercise.tips);
        imgRecord.setVisibility(record);
        Y = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // The workout is unpaused on every dismissal, whichever button closed the dialog.
        mViewModel.setPaused(false);
    }

    @Override
    public final void s0() {
        super.s0();
        final Dialog dialog = E0;
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public final void v0(Bundle savedInstanceState, View view) {
        final DemoPagerAdapter adapter = new DemoPagerAdapter(this.I());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(mExercise.name);
        mExerciseDescription.setText(mExercise.description);
        mExerciseTips.setText(mExercise.tips);
        // An exercise that already has a recorded video hides the record button.
        if (mExercise!= null && !mExercise.recordedVideo.isEmpty()){
            imgRecord.setVisibility(View.GONE);
        }
        // Recording also needs the "enable_record" flag and Android N (API 24) or later. Failing
        // either check hides the button.
        if (!FeatureFlags.getInstance().getBoolean("enable_record")|| Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imgRecord.setVisibility(View.GONE);
        }
    }

    /** The older player shows this demo for its current exercise. */
    public interface DemoCallback {
        void showDemo();
    }
}
