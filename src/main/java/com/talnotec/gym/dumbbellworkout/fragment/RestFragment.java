/*
 * Shows the rest period between exercises: a looping video of the exercise, its name, the set
 * count, reps or time and weight, and an arc that counts the rest down second by second.
 * newInstance packs the arguments, onCreate reads them back, and onViewCreated starts the video
 * and the CountDownTimer. The timer reports each whole second and the end of rest to the host
 * activity through OnRestListener. A WorkoutViewModel shared with the activity carries a pause
 * flag that stops the timer. The remaining seconds let onResume and pause() restart the count, and
 * clicks add 15 seconds, skip the rest or open a demo dialog.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;
import com.talnotec.gym.dumbbellworkout.customui.DialogDemoWorkout;

import config.FeatureFlags;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import model.WorkoutModels;

import prefs.AppPrefs;

import video.ReplayPreparedListener;
import video.ResumePreparedListener;
import video.SilentPreparedListener;

import viewmodel.WorkoutViewModel;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment
        implements View.OnClickListener {
     
    public static final int ZERO_VALUE = 0;
    @BindView(R.id.txt_break)
    public TextView mBreak;
    @BindView(R.id.txt_progress_count)
    public TextView mProgressCount;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.txt_skip)
    public TextView mSkip;
    @BindView(R.id.video)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;



    @BindView(R.id.arc_rest_time)
    public ArcProgress mRestTimeProgress;

    @BindView(R.id.txt_reps)
    public TextView tvReps;

    @BindView(R.id.edt_reps)
    public TextView edtReps;
    @BindView(R.id.edt_weight)
    public TextView edtWeight;
    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit;
    /**
     * Supplies the value shown in the reps field: getTime() for a type containing "s", reps
     * otherwise.
     */
    public WorkoutModels.ExerciseAction actionObject;
    public WorkoutViewModel viewModel;

    public String videoUri;
    public String countText;
    public Exercise exercise;
    /**
     * Set in onAttach and cleared in onDetach. The timer callbacks check it for null because a
     * timer can still fire after detach.
     */
    public OnRestListener listener;
    public AppPrefs workoutSettings;
    /**
     * totalRestSeconds is the arc's maximum and remainingSeconds its current value. Both start
     * from the "rest" argument, and both grow by 15 when time is added.
     */
    public int totalRestSeconds;
    public int remainingSeconds;
    public CountDownTimer countDownTimer;

    /**
     * The bundle keys written here must match the ones onCreate reads. onViewCreated dereferences
     * exercise, so the fragment has to be created through this method.
     */
    public static RestFragment newInstance(Exercise exercise, WorkoutModels.ExerciseAction actionObject, int rest, String count) {
        RestFragment fragment = new RestFragment();
        Bundle args = new Bundle();
        args.putParcelable("exercise_object", exercise);
        args.putParcelable("action_object", actionObject);
        args.putInt("rest", rest);
        args.putString("count", count);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each call cancels the previous timer, so at most one runs at a time. The arc is redrawn from
     * the fields before the new timer begins.
     */
    public final void startCountDown(int second) {
        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");
        if (countDownTimer != null)
            countDownTimer.cancel();

        // The duration is second × 1000 ms with a 1000 ms tick. A tick fires almost at once: for
        // second = 15 it reports about 14999 ms left, which truncates to 14, so the arc drops to
        // 14 right away.
        countDownTimer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can land twice within the same whole second. This check makes the arc and
                // onRestTick update once per second.
                if (remainingSeconds != (int) (millisUntilFinished / 1000)) {
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setProgress(remainingSeconds);

                    if (listener != null)
                        listener.onRestTick(remainingSeconds);
                }
            }

            @Override
            public void onFinish() {
                mRestTimeProgress.setProgress(ZERO_VALUE);

                if (listener != null)
                    listener.onRestFinished();
            }
        }.start();
    }

    public final void playExerciseVideo() {
        startCountDown(remainingSeconds);
        // getIdentifier looks up a raw resource whose name is exercise.video and returns 0 when
        // there is none, so the URI then ends in "/0".
        String path = "android.resource://" + requireContext().getPackageName() + "/"
                + requireContext().getResources().getIdentifier(exercise.video + "", "raw", requireContext().getPackageName());

        videoUri = path;
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new ReplayPreparedListener());
        mVideoView.start();
        mExerciseName.setText(exercise.name);
        if (exercise.type.contains("s")) {
            mProgressCount.setText(countText);
        } else
            mProgressCount.setText(countText);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // A host that does not implement OnRestListener fails here, before any timer can call it.
        if (context instanceof OnRestListener) {
            listener = (OnRestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so every fragment of that activity sees the same pauseState.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            actionObject = getArguments().getParcelable("action_object");

            remainingSeconds = totalRestSeconds = getArguments().getInt("rest");
            countText = getArguments().getString("count");
        }
        workoutSettings = new AppPrefs(requireContext());
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The layout goes into a FrameLayout made here, which lets onConfigurationChanged clear it
        // and inflate a fresh layout into the same root. With a root given, inflate attaches to it
        // and returns it, so binding searches the whole wrapper.
        ViewGroup rootView = new FrameLayout(requireActivity());
        rootView.removeAllViewsInLayout();

        View contentView = inflater.inflate(R.layout.fragment_rest, rootView);
        ButterKnife.bind(this, contentView);

        return rootView;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        String path = "android.resource://" + requireContext().getPackageName() + "/"
                + requireContext().getResources().getIdentifier(exercise.video + "", "raw", requireContext().getPackageName());
        videoUri = path;

        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new SilentPreparedListener());
        mVideoView.start();
        mExerciseName.setText(exercise.name);

        mProgressCount.setText(countText);

        // The observer is tied to the activity's lifecycle, not the view's. It only cancels the
        // timer: setting the flag back to false restarts nothing, and the count resumes only
        // through pause() or onResume.
        viewModel.pauseState.observe(requireActivity(), paused -> {
            if (paused) {
                if (countDownTimer != null)
                    countDownTimer.cancel();
            }
        });
        tvWeightUnit.setText(workoutSettings.getWeightUnit());
        // A type containing "s" hides the weight views and puts the action's time in the reps
        // field with an empty label. Any other type shows the weight views and the reps.
        if (exercise.type.contains("s")) {
            tvWeightUnit.setVisibility(View.GONE);
            edtWeight.setVisibility(View.GONE);
            edtReps.setText(actionObject.getTime() + "");
            tvReps.setText("");
        } else {
            tvWeightUnit.setVisibility(View.VISIBLE);
            edtWeight.setVisibility(View.VISIBLE);
            edtReps.setText(actionObject.reps + "");
        }
        int second = totalRestSeconds;
        // A rest of 123 marks the ready-to-go countdown
        if (totalRestSeconds == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
            remainingSeconds = 15;
            totalRestSeconds = 16;
            second = 15;
        }
        startCountDown(second);
        // A failure while checking the flags or loading the banner is only printed, and the rest
        // screen carries on.
        try {
            if (workoutSettings.isAdsEnabled() && workoutSettings.isBannerEnabled() && FeatureFlags.getInstance().getBoolean("banner")) {
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdBanner.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The gradient runs from x 0 to 200 and from y 0 to the text size. CLAMP keeps the end
        // colours past those bounds, so wider text stays cyan at its right end.
        Shader textShader = new LinearGradient(0, 0, 200, mSkip.getTextSize(),
                new int[]{
                        Color.parseColor("#3F51B5"),
                        Color.parseColor("#2196F3"),
                        Color.parseColor("#00BCD4")
                }, null, Shader.TileMode.CLAMP);
        mSkip.getPaint().setShader(textShader);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
        if (mVideoView != null)
            mVideoView.releasePlayer();

    }

    /**
     * onResume also runs right after onViewCreated on first display. It restarts both the timer
     * and the video from remainingSeconds, which is harmless because startCountDown cancels the
     * old timer first.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (countDownTimer != null)
            countDownTimer.cancel();

        mVideoView.pause();

        startCountDown(remainingSeconds);

        String path = "android.resource://" + requireContext().getPackageName() + "/"
                + requireContext().getResources().getIdentifier(exercise.video + "", "raw", requireContext().getPackageName());
        videoUri = path;
        mVideoView.setVideoURI(Uri.parse(path));
        mVideoView.setOnPreparedListener(new ResumePreparedListener());
        mVideoView.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_exercise_name:
                // Setting the pause flag cancels the timer through the observer in onViewCreated
                // while the demo dialog is open.
                viewModel.setPause(true);
                DialogDemoWorkout dialogFragment = new DialogDemoWorkout();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE_OBJECT", exercise);
                dialogFragment.setArguments(args);
                dialogFragment.show(getChildFragmentManager(), "demo");
                break;
            case R.id.txt_add_time:
                // Both values grow together, so the arc keeps its proportion. For example, 8 of 30
                // seconds left becomes 23 of 45.
                remainingSeconds = remainingSeconds + 15;
                totalRestSeconds = totalRestSeconds + 15;
                startCountDown(remainingSeconds);
                break;
            case R.id.txt_skip:
                // The timer is cancelled and set to null first, so onFinish cannot call
                // onRestFinished a second time.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (listener != null)
                    listener.onRestFinished();
                break;
        }
    }

    /**
     * onRestTick fires once for each new whole second. onRestFinished fires when the timer ends or
     * when skip is tapped.
     */
    public interface OnRestListener {
        void onRestTick(int timeRemain);

        void onRestFinished();
    }

    /**
     * getView returns the FrameLayout from onCreateView, and here it is cleared, re-inflated and
     * rebound. The running timer is left alone, and its ticks reach the new arc because onTick
     * reads mRestTimeProgress on every tick.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ViewGroup viewGroup = (ViewGroup) getView();
        viewGroup.removeAllViewsInLayout();
        View inflateView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_rest, viewGroup);
        ButterKnife.bind(this, inflateView);



        mExerciseName.setText(exercise.name);

        mRestTimeProgress.setMax(totalRestSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");

        mVideoView.setVideoURI(Uri.parse(videoUri));
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            // PlaybackParams exists from API 23 (M) on, so older devices play at normal speed.
            if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M){
                PlaybackParams myPlayBackParams = new PlaybackParams().setSpeed(workoutSettings.getVideoSpeed());
                mp.setPlaybackParams(myPlayBackParams);
            }
        });

        mVideoView.start();
    }

    /**
     * What the older player does as the rest screen runs: a second of rest (onSecondTick), the end
     * of the rest (startReadyPhase), the exercise's demo (showDemo).
     */
    public interface RestCallback extends OnRestListener {
        void onSecondTick(int seconds);

        void startReadyPhase();

        void showDemo();

        /**
         * With these defaults, a host that implements only RestCallback's three methods still
         * passes the OnRestListener check in onAttach.
         */
        @Override
        default void onRestTick(int timeRemain) {
            onSecondTick(timeRemain);
        }

        @Override
        default void onRestFinished() {
            startReadyPhase();
        }
    }

    /** The player goes on after a hold (its callers: the screen back, the pause or quit closed): the rest counts on. */
    public final void pause() {
        // The count restarts from the last whole second that onTick saw, so a fraction of a second
        // is dropped. For example, at 14.7 s left it restarts at 14 s.
        startCountDown(remainingSeconds);
    }
}
