/*
 * Runs one exercise screen of a workout inside a host activity that must implement
 * WorkoutListener. onCreate reads the exercise, its action and its place in the plan from the
 * arguments, and resolves the video resource. onViewCreated sets up the views and starts a
 * five-second ready timer; when it finishes, the timer subscribes to the shared WorkoutViewModel's
 * counter and finished values. A timed exercise then runs through startCountdown, while a rep
 * exercise advances on video completions, either through WorkoutCompletionListener's
 * rest-and-replay cycle or through AutoNextCompletionListener. remainingSeconds, countDownTimer
 * and the rest handler are shared by these paths, and cancelCountdown clears the timer and handler
 * before a new countdown or a navigation call.
 */
package com.talnotec.gym.dumbbellworkout.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;
import com.talnotec.gym.dumbbellworkout.customui.DialogDemoWorkout;
import com.talnotec.gym.dumbbellworkout.customui.DialogRecord;
import com.talnotec.gym.dumbbellworkout.customui.DialogSelectSpeed;
import com.talnotec.gym.dumbbellworkout.customui.DialogSound;
import app.dialog.PauseDialogFragment;

import viewmodel.WorkoutViewModel;

import java.util.ArrayList;

import com.talnotec.gym.dumbbellworkout.model.Exercise;
import model.WorkoutModels;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import data.AppContainer;
import prefs.AppPrefs;

/**
 * Screen for one exercise of a workout. A 5-second get-ready countdown runs first. After that, an
 * exercise whose type contains "s" runs as a timed countdown, and any other exercise is counted in
 * reps driven by video playback. Navigation and completion are forwarded to the host through
 * WorkoutListener; every such call is null-checked because the listener is cleared in onDetach.
 */
@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.txt_add_time)
    public TextView mAddTime;
    @BindView(R.id.video)
    public CustomVideoView mVideoView;
    @BindView(R.id.switch_auto_next)
    public Switch mAutoNext;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_workout_count_down)
    public TextView mWorkoutCountDown;
    @BindView(R.id.img_done_exercise)
    public View mDone;
    @BindView(R.id.img_next)
    public ImageView mNext;
    @BindView(R.id.img_previous)
    public ImageView mPrevious;
    @BindView(R.id.progress_bottom)
    public ProgressBar mBottomProgressBar;
    @BindView(R.id.ln_ready_count)
    public View mReadyCountLayout;
    @BindView(R.id.txt_count_down)
    public TextView mCountDownText;
    @BindView(R.id.txt_speed)
    public TextView mSpeed;

    @BindView(R.id.txt_weight_unit)
    public TextView tvWeightUnit;

    @BindView(R.id.ln_reps)
    public View lnReps;
    @BindView(R.id.edt_weight)
    public TextView edtWeight;
    @BindView(R.id.edt_reps)
    public TextView edtReps;


    // For a timed exercise, the whole seconds still left; for a rep exercise, the number of reps
    // already finished, starting at 0. pause, resume, loadExercise and the completion listeners
    // all read it.
    public int remainingSeconds;
    // Set from action.amount, so it is the exercise length in seconds or the rep target; add-time
    // raises it by 15 so the bar's scale keeps matching.
    public int totalSeconds;
    // Pause in milliseconds between reps before the video replays; the REST_PER_REP preference
    // holds seconds, so its default "1" gives 1000.
    public long restMillis = 1000;
    // Ticks of the ready timer so far; it must be 0 when that timer starts because its onTick
    // pre-increments it.
    public int tickCount;
    // Holds whichever timer is running, the ready timer or the exercise countdown, so one cancel
    // stops either.
    public CountDownTimer countDownTimer;
    // Created on each rep completion to delay the replay; cancelCountdown removes its pending
    // runnable and drops it.
    public Handler handler;
    public Runnable handlerRunnable;
    public String videoPath;


    // progress is the zero-based index of this exercise in the plan and total the number of
    // exercises, both from the arguments; a progress of 0 disables the previous button.
    public int progress, total;
    public WorkoutViewModel viewModel;
    public WorkoutListener listener;
    public Exercise exercise;
    public WorkoutModels.ExerciseAction action;
    public AppPrefs appPrefs;

    // Voice prompt formats loaded in onCreate; after a JSON error they are the five English
    // fallbacks with %d and %s placeholders.
    public ArrayList<String> messageTemplates;

    @Override
    public final void onAttach(Context context) {
        // Throws unless the host implements WorkoutListener, so listener holds the host from here
        // until onDetach clears it.
        super.onAttach(context);
        if (context instanceof WorkoutListener) {
            listener = (WorkoutListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments carry the exercise, its action (amount and time text), and the zero-based
        // position and plan size.
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            action = getArguments().getParcelable("action_object");
            progress = getArguments().getInt("progress");
            total = getArguments().getInt("total");
        }
        setRetainInstance(false);

        viewModel = new ViewModelProvider(requireActivity())
                .get(WorkoutViewModel.class);

        String fileName = "";
        fileName += exercise.video;
        // getIdentifier looks up the raw resource by the exercise's video name in this package;
        // the id goes into an android.resource URI that every setVideoURI call in this class
        // reuses.
        int videoId = requireContext().getResources().getIdentifier(fileName, "raw", requireContext().getPackageName());

        videoPath = "android.resource://" + requireContext().getPackageName() + "/" + videoId;

        appPrefs = new AppPrefs(requireContext());

        appPrefs.getLanguage();

        // Voice prompt templates for the current language, falling back to English
        AppContainer dataManager = FitnessApplication.getInstance(requireContext()).dataManager;
        ArrayList<String> message = new ArrayList<>();

        AppPrefs appPrefs = dataManager.appPrefs;
        String curLang = appPrefs.getLanguage();
        try {

            // Only the first two characters of the stored language are used as the key, and
            // anything shorter falls back to "en"; a stored "pt_BR", for example, looks up "pt".
            if (curLang.length() >= 2)
                curLang = curLang.substring(0, 2);
            else
                curLang = "en";

            // The asset is one JSON object keyed by two-letter codes, each an array of template
            // strings; a code without a key uses the "en" array.
            JSONObject voiceLang = new JSONObject(dataManager.readAsset("plan/v_en.json"));
            JSONArray languageTemplates;
            if (voiceLang.has(curLang))
                languageTemplates = voiceLang.getJSONArray(curLang);
            else
                languageTemplates = voiceLang.getJSONArray("en");
            for (int i = 0; i < languageTemplates.length(); i++) {
                message.add(languageTemplates.getString(i));
            }

        } catch (JSONException e) {
            // Any JSONException, including one from a missing "en" array, discards the partial
            // list and uses the built-in English templates instead.
            e.printStackTrace();
            message = new ArrayList<>();
            message.add("Next exercise in %d seconds");
            message.add("Exercise %s");
            message.add("Workout in %d seconds");
            message.add("Begin! %s %d times");
            message.add("Begin! %s in %d seconds ");
        }

        messageTemplates = message;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                         Bundle savedInstanceState) {
        // The layout is inflated into a fresh FrameLayout that becomes the fragment's root.
        // onConfigurationChanged can then clear and re-inflate its children without replacing
        // getView().
        FrameLayout frameLayout = new FrameLayout(requireActivity());
        frameLayout.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_ready, frameLayout);
        // Binding must follow inflation; every @BindView field is null until it runs.
        ButterKnife.bind(this, root);
        return frameLayout;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Every call site checks the listener for null, so clearing it keeps queued timer or media
        // callbacks from reaching the detached host.
        listener = null;
        // A pending rep replay would start the released player.
        cancelCountdown();
        if (mVideoView != null) {
            mVideoView.releasePlayback();
        }
    }

    // Counts down time seconds, which is the remaining part of the exercise. The bar is therefore
    // scaled to the whole exercise, totalSeconds * 1000 ms, and pre-filled with the elapsed part:
    // totalSeconds 30 with 10 remaining gives max 30000 and progress 20000.
    public final void startCountdown(int time) {
        cancelCountdown();
        mBottomProgressBar.setMax(totalSeconds * 1000);
        mBottomProgressBar.setProgress((totalSeconds - remainingSeconds) * 1000);

        // A 10 ms interval keeps the bar moving smoothly, while the text and listener update only
        // when the whole-second value changes.
        countDownTimer = new CountDownTimer(time * 1000, 10) {
            public void onTick(long millisUntilFinished) {
                // The cast binds before the division, so 29,990 ms left gives 29. That shows
                // "00:29", and with totalSeconds 30 the fraction sent is 1/30.
                if (remainingSeconds != (int) millisUntilFinished / 1000) {
                    remainingSeconds = (int) millisUntilFinished / 1000;
                    // The % 3600 drops whole hours, so the text shows only minutes and seconds
                    // within the hour.
                    int minute = remainingSeconds % 3600 / 60;
                    int second = remainingSeconds % 60;
                    String time = String.format("%02d:%02d", minute, second);

                    mWorkoutCountDown.setText(time);
                    float progress = (float) (totalSeconds - remainingSeconds) / totalSeconds;
                    if (listener != null) {
                        listener.onProgressFraction(progress);

                        listener.onProgressChanged(remainingSeconds);
                    }
                }

                // The timer runs over the remaining seconds only, but total minus time left still
                // measures from the start of the whole exercise.
                mBottomProgressBar.setProgress((int) (totalSeconds * 1000 - millisUntilFinished));
            }

            public void onFinish() {
                // onFinish may come without a tick at 0, so the end state is written here before
                // onDone.
                remainingSeconds = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds * 1000);
                if (listener != null) {
                    listener.onDone();
                }
            }
        };
        countDownTimer.start();
    }

    // Stops the exercise or ready timer and any pending rep replay; both references are nulled, so
    // a second call does nothing.
    public final void cancelCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (handler != null) {
            // Removing message 0 and the stored runnable together clears what the rest handler may
            // have queued.
            handler.removeMessages(0);
            handler.removeCallbacks(handlerRunnable);
            handler = null;
        }
    }


    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View v) {
        // Dispatches on the clicked view's id and logs one analytics event per button before
        // acting.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        int id = v.getId();
        if (id == R.id.img_done_exercise) {
                firebaseAnalytics.logEvent("click_done_ready_scr_workout", new Bundle());
            // The navigation buttons stop the countdown and any rep replay first, so nothing from
            // this screen fires after the host moves on.
            cancelCountdown();
            if (listener != null) {
                listener.onDone();
            }
        } else if (id == R.id.img_next) {
            firebaseAnalytics.logEvent("click_next_ready_scr_workout", new Bundle());
            cancelCountdown();
            if (listener != null) {
                listener.onNext();
            }
        } else if (id == R.id.img_previous) {

                firebaseAnalytics.logEvent("click_previous_ready_scr_workout", new Bundle());
            cancelCountdown();
            if (listener != null) {
                listener.onPrevious();
            }
        } else if (id == R.id.txt_add_time) {
                firebaseAnalytics.logEvent("click_add_time_ready_scr_workout", new Bundle());
            cancelCountdown();
            // Adds 15 seconds to both the length and the time left, then restarts: a total of 30
            // with 10 left becomes 45 with 25 left, and the bar starts at 20000 of 45000.
            totalSeconds += 15;
            remainingSeconds += 15;
            startCountdown(remainingSeconds);
        } else if (id == R.id.img_pause) {
                firebaseAnalytics.logEvent("click_pause_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            // progress is zero-based, so the first of ten exercises shows "1/10" after the label.
            String progress = getString(R.string.txt_next_of_exercise) + " " + (this.progress + 1) + "/" + total;
            PauseDialogFragment dialogPause = new PauseDialogFragment();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE", exercise);
            args.putParcelable("action_object", action);
            args.putString("progress", progress);
            dialogPause.setArguments(args);
            dialogPause.show(getParentFragmentManager(), "Pause");
        } else if (id == R.id.txt_exercise_name) {
                firebaseAnalytics.logEvent("click_exercise_detail_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            DialogDemoWorkout demoDialog = new DialogDemoWorkout();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE_OBJECT", exercise);
            demoDialog.setArguments(args);
            demoDialog.show(getParentFragmentManager(), "demo");
        } else if (id == R.id.img_setting) {
                firebaseAnalytics.logEvent("click_setting_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            DialogSound dialogSetting = new DialogSound();
            dialogSetting.show(getParentFragmentManager(), "sound_settings");
        } else if (id == R.id.img_rotate) {
                firebaseAnalytics.logEvent("click_rotation_ready_scr_workout", new Bundle());
            // Toggles between forced landscape and portrait; any other requested orientation, such
            // as unspecified, switches to landscape.
            if (requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (id == R.id.txt_speed) {
                firebaseAnalytics.logEvent("click_speed_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            DialogSelectSpeed dialogSelectSpeed = new DialogSelectSpeed();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE_OBJECT", exercise);
            dialogSelectSpeed.setArguments(args);
            dialogSelectSpeed.show(getParentFragmentManager(), "speed");
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup view = (ViewGroup) getView();
        view.removeAllViewsInLayout();
        View root = inflater.inflate(R.layout.fragment_ready, view);
        ButterKnife.bind(this, root);

        // The new switch gets its change listener after its saved state, as in onViewCreated.
        mAutoNext.setChecked(appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false));
        mAutoNext.setOnCheckedChangeListener(this);
        mExerciseName.setText(exercise.name);
        mSpeed.setText(appPrefs.getSpeed() + "x");

        // The new video view needs its source again; it loops at the stored speed.
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(mp -> applyPlaybackSpeedLoop(mp));
        mBottomProgressBar.setProgress(0);
        mCountDownText.setVisibility(View.GONE);

        // loadExercise continues from the kept remainingSeconds rather than running the ready
        // timer again.
        loadExercise();
        if (progress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(requireContext()).logEvent("ready_scr_workout", bundle);

        mAutoNext.setChecked(appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false));
        mExerciseName.setText(exercise.name);
        totalSeconds = action.amount;
        // A stored "3", for example, gives 3000 ms between reps.
        restMillis = (Integer.parseInt(appPrefs.prefs.getString("REST_PER_REP", "1"))) * 1000L;
        // totalSeconds equals the timed length or the rep target, depending on type. The counter
        // holds the seconds of a timed exercise, but the finished reps (none yet) of a rep one.
        viewModel.counter.setValue(exercise.type.contains("s") ? action.amount : 0);
        mSpeed.setText(appPrefs.getSpeed() + "x");

        mBottomProgressBar.setProgress(0);

        // "s" marks a timed exercise, otherwise it is counted in reps
        if (exercise.type.contains("s")) {
            remainingSeconds = action.amount;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);
            lnReps.setVisibility(View.GONE);
            mWorkoutCountDown.setText(action.getTimeText());
        } else {
            // A rep exercise starts with no finished reps; the count then comes from video
            // completions or the counter.
            remainingSeconds = 0;
            lnReps.setVisibility(View.VISIBLE);
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.amount);
            // With auto-next on, the done button stays hidden because the exercise ends by itself
            // after the last rep.
            if (appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false)) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
        }

        // The video starts looping right away, behind the ready countdown.
        mVideoView.setVideoURI(Uri.parse(videoPath));
        mVideoView.setOnPreparedListener(this::onVideoPrepared);
        mVideoView.start();

        // Reset before the ready timer starts, or its countdown text would begin lower.
        tickCount = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        // The ready timer is kept in countDownTimer, so a navigation click during the get-ready
        // phase cancels it too.
        countDownTimer = new ReadyCountdownTimer(this);
        countDownTimer.start();

        // On the last exercise progress equals total - 1, neither branch runs, and the buttons
        // keep their layout state.
        if (progress == 0) {
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if (progress > 0 && progress < total - 1) {
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1f);
            mNext.setEnabled(true);
            mNext.setAlpha(1f);
        }

        tvWeightUnit.setText(appPrefs.getWeightUnit());

        // The listener is set last, after setChecked above, so restoring the saved value does not
        // fire onCheckedChanged.
        mAutoNext.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit writes synchronously, so later reads of IS_AUTO_NEXT in this class see the new
        // value.
        appPrefs.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        appPrefs.editor.commit();
        Bundle params = new Bundle();
        params.putBoolean("AutoNext", isChecked);
        FirebaseAnalytics.getInstance(requireContext()).logEvent("change_auto_next_ready_scr_workout", params);
        // For a timed exercise the switch does not change the flow; the video and the countdown
        // restart from the current remainingSeconds.
        if (exercise.type.contains("s")) {
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoPath));
            mVideoView.setOnPreparedListener(this::onVideoPrepared);
            mVideoView.start();
            startCountdown(remainingSeconds);
        } else {
            // With auto-next on, the video plays once without looping and the bar is scaled to the
            // rep target, so the completion listener can fill it.
            if (isChecked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(mediaPlayer -> applyPlaybackSpeedNoLoop(mediaPlayer));
                mBottomProgressBar.setMax(action.amount);
                mVideoView.setOnCompletionListener(new AutoNextCompletionListener(this));
                if (listener != null) {
                    listener.onAutoNextEnabled();
                }

            } else {
                // With auto-next off, the video loops and its completions are not counted, so the
                // user ends the exercise with the done button.
                mDone.setVisibility(View.VISIBLE);
                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(mediaPlayer -> applyPlaybackSpeedLoop(mediaPlayer));
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }

    // PlaybackParams needs API 23, so older devices play at normal speed. Looping is switched off
    // so that completion callbacks fire.
    private void applyPlaybackSpeedNoLoop(MediaPlayer mp) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = new PlaybackParams().setSpeed(appPrefs.getSpeed());
            mp.setPlaybackParams(params);
        }
        mp.setLooping(false);
    }

    // A looping player raises no completion callback, which suits the modes where completions are
    // not counted.
    private void applyPlaybackSpeedLoop(MediaPlayer mp) {
        mp.setLooping(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PlaybackParams params = new PlaybackParams().setSpeed(appPrefs.getSpeed());
            mp.setPlaybackParams(params);
        }
    }

    // Calls from this screen to the host. onProgressChanged carries the seconds left for a timed
    // exercise, but a rep number or 0 otherwise.
    public interface WorkoutListener {
        void onNext();

        void onPrevious();

        void onDone();

        void onProgressChanged(int remainingSeconds);

        void onProgressFraction(float progress);

        void onAutoNextEnabled();
    }

    // When the non-looping video first ends, it fills the bar to the rep target and reports 0 and
    // done; it keeps no rep count.
    private static class AutoNextCompletionListener implements MediaPlayer.OnCompletionListener {

        private final ReadyFragment readyFragment;

        AutoNextCompletionListener(ReadyFragment readyFragment) {
            this.readyFragment = readyFragment;
        }

        @Override
        public void onCompletion(MediaPlayer mp) {
            readyFragment.mBottomProgressBar.setProgress(readyFragment.action.amount);
            if (readyFragment.listener != null) {
                readyFragment.listener.onProgressChanged(0);
                readyFragment.listener.onDone();
            }
        }
    }

    @OnClick
    public void changeWeight() {
        // Sets the shared paused flag before the weight record dialog opens.
        viewModel.setPaused(true);
        new DialogRecord().show(getParentFragmentManager(),"weight_dialog");
    }

    // Counts finished reps and restarts the video after the rest pause
    private class WorkoutCompletionListener implements MediaPlayer.OnCompletionListener {

        private final ReadyFragment readyFragment;

        WorkoutCompletionListener(ReadyFragment readyFragment) {
            this.readyFragment = readyFragment;
        }

        @Override
        public void onCompletion(final MediaPlayer mp) {
            // Here remainingSeconds is the finished-rep count; a timed exercise starts from 0.
            int currentRep;

            {
                if (readyFragment.exercise.type.contains("s")) {
                    currentRep = 0;
                } else {
                    currentRep = readyFragment.remainingSeconds;
                }
            }
            // With a target of 10 and 0 finished reps this is 1 >= 10, which is false, so the
            // count becomes 1 and "2/10" shows the rep now starting. At 9 finished it is 10 >= 10
            // and the exercise ends.
            if (currentRep + 1 >= readyFragment.action.amount) {
                if (readyFragment.listener != null) {
                    readyFragment.listener.onDone();
                    // Returning here skips the replay. Without a listener the finished flag is set
                    // instead, and the replay below is still scheduled.
                    return;

                } else {
                    viewModel.finished.setValue(true);
                }
            } else {
                currentRep++;
                if (readyFragment.exercise.type.contains("s")) {
                    readyFragment.remainingSeconds = currentRep;
                } else {
                    readyFragment.remainingSeconds = currentRep;

                    // The number shown is one-based: the rep that plays after the rest.
                    readyFragment.mWorkoutCountDown.setText((currentRep + 1) + "/" + readyFragment.action.amount);
                    readyFragment.mBottomProgressBar.setProgress(currentRep + 1);
                    if (readyFragment.listener != null) {
                        readyFragment.listener.onProgressChanged(currentRep + 1);
                    }
                }
            }

            // The player is halted for the rest: pause on API 24 and later, stop below that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mp.pause();
            } else {
                mp.stop();
            }

            // The handler and runnable are stored on the fragment so that cancelCountdown can drop
            // a pending replay.
            readyFragment.handler = new Handler();
            readyFragment.handlerRunnable = new Runnable() {
                @Override
                public void run() {
                    mp.start();
                    // After the restart, the stored speed is applied again on API 23 and later.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        PlaybackParams params = mp.getPlaybackParams();
                        params.setSpeed(readyFragment.appPrefs.getSpeed());
                        mp.setPlaybackParams(params);
                    }
                }
            };
            // The replay waits restMillis, 1000 ms with the default setting.
            readyFragment.handler.postDelayed(readyFragment.handlerRunnable, readyFragment.restMillis);
        }
    }

    // Short "get ready" countdown shown before the exercise starts
    private static class ReadyCountdownTimer extends CountDownTimer {

        private final ReadyFragment readyFragment;

        ReadyCountdownTimer(ReadyFragment readyFragment) {
            // Five seconds with one-second ticks. Each tick shows 5 minus the incremented
            // tickCount, so the first tick shows 4 and the next 3.
            super(5000, 1000);
            this.readyFragment = readyFragment;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (readyFragment != null) {
                readyFragment.mCountDownText.setText((5 - ++readyFragment.tickCount) + "");
            }
        }

        @Override
        public void onFinish() {
            readyFragment.mCountDownText.setVisibility(View.GONE);
            if (readyFragment.listener != null) {
                // Reports 0 to the host as the get-ready phase ends.
                readyFragment.listener.onProgressChanged(0);
            }
            // Observed from here, while the fragment lives: the counter starts a timed exercise.
            readyFragment.viewModel.counter.observe(readyFragment, readyFragment::onCounterChanged);
            readyFragment.viewModel.finished.observe(readyFragment, readyFragment::onFinishedChanged);
            // onViewCreated has already started the video; this start is skipped when auto-next is
            // on.
            if (!readyFragment.appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false)) {
                readyFragment.mVideoView.start();
            }
        }
    }

    // For a timed exercise, any counter value restarts the countdown with that many seconds.
    // observe delivers the current value on subscription, so the countdown starts from
    // action.amount.
    private void onCounterChanged(Integer time) {
        if (exercise.type.contains("s")) {
            remainingSeconds = time;
            startCountdown(time);
        } else if(appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false)){
            remainingSeconds = time;
            int max = mBottomProgressBar.getMax();
            if(time>max){
                mBottomProgressBar.setMax(time);
            }
            mWorkoutCountDown.setText((time + 1) + "/" + action.amount);
            mBottomProgressBar.setProgress(time + 1);
            if (listener != null) {
                listener.onProgressChanged(time + 1);
            }

        }
    }

    private void onFinishedChanged(Boolean isFinished) {
        // The boxed value is unboxed here; only true, with a listener present, reaches the host.
        if (isFinished && listener != null) {
            listener.onDone();
        }
    }

    private void onVideoPrepared(MediaPlayer mp) {
        // Used as the prepared listener wherever the video should loop.
        applyPlaybackSpeedLoop(mp);
    }

    @SuppressLint("SetTextI18n")
    public final void loadExercise() {
        mSpeed.setText(appPrefs.getSpeed() + "x");
        restMillis = (Integer.parseInt(appPrefs.prefs.getString("REST_PER_REP", "1"))) * 1000L;
        mExerciseName.setText(exercise.name);
        mCountDownText.setVisibility(View.INVISIBLE);
        if (exercise.type.contains("s")) {
            mWorkoutCountDown.setText("" + action.getTimeText());
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoPath));
            mVideoView.setOnPreparedListener(this::onVideoPrepared);
            mVideoView.start();
            startCountdown(remainingSeconds);
        } else {
            // A rep exercise subscribes here, as the ready timer does on a first start.
            viewModel.counter.observe(this, this::onCounterChanged);
            viewModel.finished.observe(this, this::onFinishedChanged);
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + action.amount);
            if (!appPrefs.prefs.getBoolean("IS_AUTO_NEXT", false)) {
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(this::onVideoPrepared);
                mVideoView.setOnCompletionListener(null);

            } else {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoPath));
                mVideoView.setOnPreparedListener(mediaPlayer -> applyPlaybackSpeedNoLoop(mediaPlayer));
                mBottomProgressBar.setMax(action.amount);
                // With auto-next on, each video end counts a rep through
                // WorkoutCompletionListener; the display starts at remainingSeconds + 1, so "1/10"
                // with nothing finished.
                mVideoView.setOnCompletionListener(new WorkoutCompletionListener(this));

                mWorkoutCountDown.setText((remainingSeconds + 1) + "/" + action.amount);
                mBottomProgressBar.setProgress(remainingSeconds + 1);
                if (listener != null) {
                    listener.onProgressChanged(remainingSeconds + 1);
                }
            }
            mVideoView.start();
        }

    }

    /**
     * What the older player does as the exercise screen runs: the exercise's seconds
     * (playCountdownSound), its share done (updateProgress), its end (onRoundFinished), previous
     * and next (onPreviousRequested, onNextRequested), and the player's other calls.
     */
    public interface ReadyCallback extends WorkoutListener {
        void playCountdownSound(int seconds);

        void updateProgress(float progress);

        void setPlanItem(com.talnotec.gym.dumbbellworkout.model.WorkoutPlan.PlanExercise item);

        void speak(String text);

        void stopSoundIfMuted();

        void onRoundFinished();

        void showPauseDialog();

        void onPreviousRequested();

        void onNextRequested();

        @Override
        default void onNext() {
            onNextRequested();
        }

        @Override
        default void onPrevious() {
            onPreviousRequested();
        }

        @Override
        default void onDone() {
            onRoundFinished();
        }

        @Override
        default void onProgressChanged(int remainingSeconds) {
            // The value passed is whatever the screen reports: seconds for a timed exercise, a rep
            // number or 0 otherwise.
            playCountdownSound(remainingSeconds);
        }

        @Override
        default void onProgressFraction(float progress) {
            updateProgress(progress);
        }

        @Override
        default void onAutoNextEnabled() {
        }
    }

    /** The player is held (back, pause, a dialog): the exercise's time and video stop. */
    public final void pause() {
        // The timer is cancelled but kept; remainingSeconds still holds the last whole second
        // shown, and resume counts on from it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    /** The player goes on: a timed exercise counts on from where it stopped, the video plays. */
    public final void resume() {
        // A rep exercise only restarts its video; a timed exercise with 0 left is not restarted.
        if (exercise.type.contains("s") && remainingSeconds > 0) {
            startCountdown(remainingSeconds);
        }
        if (mVideoView != null) {
            mVideoView.start();
        }
    }
}
