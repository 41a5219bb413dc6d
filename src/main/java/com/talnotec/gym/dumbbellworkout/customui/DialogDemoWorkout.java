/*
 * Shows a full-screen dialog with one exercise's name, description and tips, a two-tab pager of
 * animation and video demos, a record button and a close button. onCreateDialog reads the exercise
 * from the arguments and gets the activity-scoped WorkoutViewModel. onViewCreated then fills the
 * texts, builds the pager and decides whether record stays visible. A configuration change is
 * handled in place by reinflating into the same frame, and every dismiss sets the shared model
 * back to unpaused.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;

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
 * Clicks arrive through the binding's two listener classes: close goes to onClick and record goes
 * to gotoRecord.
 */
public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {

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

    /**
     * Read by onViewCreated, onConfigurationChanged, gotoRecord and the pager adapter; nothing
     * here replaces it after onCreateDialog.
     */
    public Exercise mExercise;
    /**
     * Scoped to the host activity, so it is the same instance the activity holds and setPaused
     * here changes the activity's workout state.
     */
    public WorkoutViewModel mViewModel;


    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        mViewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        // The "EXERCISE_OBJECT" argument is required. onViewCreated and the pager adapter read mExercise
        // fields directly.
        if (getArguments() != null) {
            mExercise = getArguments().getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This style works together with the MATCH_PARENT window size set in onStart to fill the
        // screen.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        // The fragment object, with mExercise and mViewModel, is kept across activity recreation
        // instead of being rebuilt.
        setRetainInstance(true);
    }

    @OnClick
    public void gotoRecord(){
        Intent intent = new Intent(requireActivity(), RecordExerciseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("ExerciseObject", mExercise);
        intent.putExtras(bundle);
        requireActivity().startActivity(intent);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout goes into a bare FrameLayout and that frame is returned, so getView() stays
        // this frame and onConfigurationChanged can empty and refill it.
        ViewGroup root = new FrameLayout(requireActivity());
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, view);
        return root;
    }

    @Override
    public final void onDestroyView() {
        // With a null dismiss message, the Dialog sends nothing on dismiss from super.onDestroyView() onward.
        if (getDialog() != null && getRetainInstance()) {
            getDialog().setDismissMessage(null);
        }
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_close){
            dismiss();
        }
    }

    /**
     * Non-static, so each page reads mExercise from the enclosing dialog when it is built; only
     * the visible page reaches RESUMED.
     */
    public final class DemoPagerAdapter extends FragmentPagerAdapter {

        public DemoPagerAdapter(FragmentManager fm) {
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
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
        public final Fragment getItem(int position) {
            // Position 1 is the video page fed mExercise.videoDemo; every other position, that is
            // 0, is the animation page fed mExercise.video. FragmentPagerAdapter calls this only
            // when the child manager has no fragment for that position yet.
            switch (position) {
                case 1: {
                    Fragment fragment = new VideoDemoFragment();
                    Bundle args = new Bundle();
                    args.putString("video_demo", mExercise.videoDemo);
                    fragment.setArguments(args);
                    return fragment;
                }
                default: {
                    Fragment fragment = new AnimationDemoFragment();
                    Bundle args = new Bundle();
                    args.putString("param1", mExercise.video);
                    fragment.setArguments(args);
                    return fragment;
                }
            }
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup root = (ViewGroup) getView();
        int record = imgRecord.getVisibility();
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, root);
        ButterKnife.bind(this, view);
        final DemoPagerAdapter adapter = new DemoPagerAdapter(this.getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(mExercise.name);
        mExerciseDescription.setText(mExercise.description);
        mExerciseTips.setText(mExercise.tips);
        imgRecord.setVisibility(record);
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs on every dismiss, whether from btn_close or a cancel.
        mViewModel.setPaused(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after onCreateDialog, so mExercise is already set from the arguments.
        final DemoPagerAdapter adapter = new DemoPagerAdapter(this.getChildFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(mExercise.name);
        mExerciseDescription.setText(mExercise.description);
        mExerciseTips.setText(mExercise.tips);
        // Any one of these hides record: an exercise that already has a recorded video, the
        // "enable_record" flag off, or Android below API 24. Example: flag on, API 23 and no video
        // yet gives GONE.
        if (mExercise!= null && !mExercise.recordedVideo.isEmpty()){
            imgRecord.setVisibility(View.GONE);
        }
        if (!FeatureFlags.getInstance().getBoolean("enable_record")|| Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            imgRecord.setVisibility(View.GONE);
        }
    }

    /** The older player shows this demo for its current exercise. */
    public interface DemoCallback {
        void showDemo();
    }
}
