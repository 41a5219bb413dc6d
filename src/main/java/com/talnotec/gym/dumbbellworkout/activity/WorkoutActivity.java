/*
 * Runs one workout plan as a sequence of screens, swapping a rest countdown fragment and an
 * exercise fragment inside one container as the user moves through the plan items. currentIndex
 * selects the plan item, and progressValues holds one fill fraction per item, which is redrawn
 * into the progress bar after each change. The fragments and dialogs call back into the activity
 * to advance, go back, pause, resume or announce counts, while the activity plays looping music,
 * one-shot clips and speech. Time spent on each exercise is gathered in stopwatch fields and
 * appended to a history record, which is saved when the last item ends or the user quits. A shown
 * interstitial ad defers the requested step into pendingAction, and onResume replays it.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import locale.LocaleContextWrapper;

import com.bumptech.glide.Glide;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.DialogDemoWorkout;
import com.talnotec.gym.dumbbellworkout.customui.DialogSelectSpeed;
import app.dialog.PauseDialogFragment;
import com.talnotec.gym.dumbbellworkout.fragment.ReadyFragment;
import com.talnotec.gym.dumbbellworkout.fragment.RestFragment;
import com.talnotec.gym.dumbbellworkout.model.HistoryWorkoutObject.Exercise;
import com.talnotec.gym.dumbbellworkout.model.HistoryWorkoutObject;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.talnotec.gym.dumbbellworkout.listener.WorkoutInterstitialAdListener;
import com.talnotec.gym.dumbbellworkout.listener.QuitDialogDismissListener;
import com.talnotec.gym.dumbbellworkout.drawable.WorkoutProgressDrawable;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import app.util.PendingCallback;
import repository.HistoryRepository;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import prefs.AppPrefs;
import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import com.talnotec.gym.dumbbellworkout.data.WorkoutDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

    /**
     * Receives the callbacks of the rest and ready fragments, the pause, demo and speed dialogs
     * and the quit dialog's buttons, so all phase changes run through this one activity and its
     * shared fields.
     */
    public class WorkoutActivity extends AppCompatActivity implements
            RestFragment.RestCallback,
            ReadyFragment.ReadyCallback,
            PauseDialogFragment.PauseCallback,
            View.OnClickListener,
            DialogDemoWorkout.DemoCallback,
            DialogSelectSpeed.SpeedCallback {

        public AppPrefs settings;
        public MediaPlayer musicPlayer;
        public Dialog quitDialog;
        public TextToSpeech tts;
        public WorkoutPlan plan;
        /**
         * Full exercise catalogue from the application repository; each plan item points into it
         * through its exerciseIndex.
         */
        public List<ExerciseItem> exercises;

        /**
         * Last second count reported by a fragment, or the item's count at the moment the exercise
         * phase starts.
         */
        public int countdownSeconds;
        /**
         * Index into plan.items; starts at 0, is raised by onRoundFinished and lowered by
         * retreatToRest.
         */
        public int currentIndex = 0;
        public MyWorkoutItem planInfo;
        public Bundle extras;
        /**
         * Fixed at plan.items.size() in onCreate; every bound check on currentIndex compares
         * against it.
         */
        public int totalExercises;

        public View progressView;
        /**
         * One fraction per plan item: 0.0 not started, 1.0 finished, with values in between coming
         * from updateProgress.
         */
        public List<Float> progressValues;
        public InterstitialAd interstitialAd;
        /**
         * Becomes true only inside the TextToSpeech init callback on success; until then speech
         * calls are skipped or replaced by clips.
         */
        public boolean ttsReady = false;

        public HistoryWorkoutObject history;
        public WorkoutDatabase database;
        /**
         * Deferred action after an interstitial: 1 goes back one item, 2 finishes the round, 3
         * closes the activity, 0 means nothing waits.
         */
        public int pendingAction = 0;
        /**
         * Modulus used by onNextRequested; at 10, an ad is offered when currentIndex is 6, 16, 26
         * and so on.
         */
        public int adInterval = 10;
        public ImageView workoutImage;
        public String language;
        /**
         * Format strings from PlanStorage; element 0 is filled with a number of seconds and
         * element 1 with an exercise name.
         */
        public List<String> voicePhrases;

        // set true when in Ready Workout Screen
        public boolean exercising = false;

        // the class control stopwatch
        public long segmentStartTime, segmentEndTime;

        // elapsedTime = Total time = segment1 + segment2 + segment3 + ...
        public long elapsedTime, roundStartTime, roundEndTime;
        /**
         * Player for short one-shot clips; most paths release the previous instance before
         * creating a new one.
         */
        public MediaPlayer soundPlayer;


        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_workout);

            // Keeps the display on for the whole workout so countdowns are not interrupted by the
            // screen timing out.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Khởi tạo database
            database = WorkoutDatabase.getInstance(this, "workout.db");
            settings = new AppPrefs(this);
            // Once the stored usage count passes 10, ads are offered at a tighter interval.
            if (settings.getUsageCount() > 10) adInterval = 5;

            this.extras = getIntent().getExtras();
            if (extras != null) {
                plan = extras.getParcelable("PLAN_OBJECT");
                planInfo = extras.getParcelable("PLAN");
                FitnessApplication app = FitnessApplication.getInstance(this);
                exercises = app.repository.getExercises();
            }

            totalExercises = plan.items.size();
            countdownSeconds = 0;

            progressView = findViewById(R.id.workout_progress);
            workoutImage = findViewById(R.id.img_workout);
            Glide.with(getApplicationContext())
                    .load(R.drawable.img_rest)
                    .into(workoutImage);

            findViewById(R.id.img_back_activity).setOnClickListener(this);

            // Builds totalExercises zeros; the set(0) that follows needs at least one plan item or
            // it throws IndexOutOfBoundsException.
            progressValues = new ArrayList<>();
            for (int i = 0; i < totalExercises; i++) {
                progressValues.add(0.0f);
            }
            progressValues.set(0, 0.0f);
            // The drawable is rebuilt from the item count, current index and fractions each time
            // the bar changes.
            progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
            language = settings.getLanguage();

            try {
                // Engine setup is asynchronous, so ttsReady stays false until this callback
                // reports SUCCESS; an empty language string keeps the engine's default locale.
                tts = new TextToSpeech(this, status -> {
                    if (status == TextToSpeech.SUCCESS) {
                        if (!language.isEmpty()) {
                            tts.setLanguage(new Locale(language));
                        }
                        ttsReady = true;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            voicePhrases = new PlanStorage(this).getVoicePhrases();
            exercising = false;

            // With 8 plan items and currentIndex 0 this formats the string with 1 and 8.
            String progress = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            // The "Rest" tag is how onPause, onResume, onBackPressed and the timer callbacks find
            // this fragment again.
            transaction.replace(R.id.content_workout, RestFragment.newInstance(
                    exerciseFor(plan.items.get(currentIndex)),
                    plan.items.get(currentIndex),
                    123,
                    progress
            ), "Rest");
            transaction.commit();

            updateMusic();

            // Starts the history record here; the entries, end time and calories are filled in by
            // recordExercise, onRoundFinished or the quit button.
            history = new HistoryWorkoutObject();
            history.day = settings.getCurrentDay();
            history.type = planInfo.type;
            history.start = Calendar.getInstance().getTimeInMillis();
            history.plan = settings.sharedPreferences.getInt("CURRENT_ID", 0);
            history.namePlan = planInfo.name;
            // Stores the start time as a string under a key built from the plan id; commit writes
            // synchronously.
            settings.editor.putString("LAST_WORKOUT_" + planInfo.id, "" + Calendar.getInstance().getTimeInMillis());
            settings.editor.commit();

            // The quit dialog's two buttons are handled by onClick with this activity as listener.
            quitDialog = new Dialog(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null);
            dialogView.findViewById(R.id.btn_quit).setOnClickListener(this);
            dialogView.findViewById(R.id.btn_no_quit).setOnClickListener(this);
            quitDialog.setContentView(dialogView);
            quitDialog.setOnDismissListener(new QuitDialogDismissListener(this));

            new DialogDemoWorkout();
            // The ad object is created every time, so later isLoaded checks always have an
            // instance; a load is only requested when both ad settings allow it.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));

            if (settings.isAdsEnabled() && settings.canShowAds()) {
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new WorkoutInterstitialAdListener(this));
            }
        }

        @Override
        public void attachBaseContext(Context base) {
            // Runs before onCreate, while settings is still unset, so the language is read
            // directly from the default SharedPreferences.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
            String lang = prefs.getString("ST_LANGUAGE", "");
            // A stored tag of two characters or more is cut to its first two, e.g. "pt_BR"
            // becomes "pt". Otherwise the device language is used.
            if (!lang.isEmpty() && lang.length() >= 2) {
                lang = lang.substring(0, 2);
            } else {
                lang = Locale.getDefault().getLanguage();
            }
            super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
        }

        @Override
        public void applyOverrideConfiguration(Configuration cfg) {
            // Replaces the incoming configuration with the base context's, which carries the
            // wrapped locale, and keeps only the incoming uiMode.
            if (cfg != null) {
                int uiMode = cfg.uiMode;
                cfg.setTo(getBaseContext().getResources().getConfiguration());
                cfg.uiMode = uiMode;
            }
            super.applyOverrideConfiguration(cfg);
        }

        @Override
        public void onPause() {
            super.onPause();
            // Remember when this pause began
            segmentStartTime = Calendar.getInstance().getTimeInMillis();
            // The music player is released here and recreated by updateMusic in onResume.
            if (musicPlayer != null) musicPlayer.release();
            // Only while items remain; the exercise phase pauses the ReadyFragment, the rest phase
            // cancels the RestFragment's CountDownTimer.
            if (currentIndex < totalExercises) {
                if (exercising) {
                    try {
                        // Stop the ReadyFragment's timer
                        ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                        if (readyFragment != null) {
                            readyFragment.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Acquire the RestFragment instance
                        RestFragment restFragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null && restFragment.countDownTimer != null) {
                            // Stop the CountDownTimer
                            restFragment.countDownTimer.cancel();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            // Restarts the looping track released in onPause.
            updateMusic();

            // Xử lý các hành động đang chờ
            if (pendingAction == 1) {
                pendingAction = 0;
                retreatToRest();
            } else if (pendingAction == 2) {
                pendingAction = 0;
                onRoundFinished();
            } else if (pendingAction == 3) {
                pendingAction = 0;
                finish();
            }

            // In the exercise phase the pause duration is added to elapsedTime; paused at 10,000
            // ms and resumed at 13,500 ms adds 3,500.
            if (currentIndex < totalExercises) {
                if (exercising) {
                    segmentEndTime = Calendar.getInstance().getTimeInMillis();
                    elapsedTime += segmentEndTime - segmentStartTime;
                    try {
                        ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                        if (readyFragment != null) readyFragment.resume();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        RestFragment restFragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) restFragment.pause();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onDestroy() {
            // Stops any utterance and shuts down the speech engine so it does not outlive the
            // activity.
            if (tts != null) {
                tts.stop();
                tts.shutdown();
            }
            if (musicPlayer != null) musicPlayer.release();
            super.onDestroy();
        }

        @Override
        public void onBackPressed() {
            // Back never leaves directly: both timers are stopped and the quit dialog decides,
            // with only btn_quit closing the activity.
            try {
                // Push the CountDownTimer to a stop
                RestFragment restFragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                if (restFragment != null && restFragment.countDownTimer != null) {
                    restFragment.countDownTimer.cancel();
                }
                // Stop the ReadyFragment's timer
                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            quitDialog.show();
        }

        @Override
        public void updateMusic() {
            try {
                if (settings.isMusicOn()) {
                    if (musicPlayer != null) {
                        musicPlayer.release();
                    }
                    musicPlayer = MediaPlayer.create(WorkoutActivity.this, R.raw.l2);
                    musicPlayer.setLooping(true);
                    musicPlayer.start();
                } else {
                    if (musicPlayer != null) {
                        musicPlayer.release();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Appends the current exercise to history and recalculates calories and lifted kg; does
         * nothing outside the exercise phase.
         */
        public final void recordExercise() {
            if (exercising) {
                // round end time
                roundEndTime = Calendar.getInstance().getTimeInMillis();
                if (elapsedTime > 10000000) {
                    // elapsedTime > 10000000ms = 10000s = 166.6667 minutes
                    // --> Skip that result ---> set elapsedTime = 0
                    elapsedTime = 0;
                }

                Exercise item = new Exercise(roundStartTime, roundEndTime, elapsedTime);
                // Add the exercise to the history
                history.exercises.add(item);
                // Tính lượng calories bị đốt cháy dựa trên thời gian tập
                float hours = (float) history.getWorkoutTime() / 3600;
                float baseCalories = hours * 800.0f;
                float weight = settings.getWeight();
                float weightFactor = weight / 65;
                float calories = baseCalories * weightFactor;
                // Lấy thông tin bài tập hiện tại
                WorkoutPlan.PlanExercise exerciseInPlan = currentPlanItem();

                // Cập nhật số kg đã nâng
                history.kg += exerciseInPlan.weight * exerciseInPlan.count;
                history.calories = (int) calories;
                // Clears the stopwatch so the next exercise starts counting from zero.
                segmentEndTime = 0;
                segmentStartTime = 0;
                elapsedTime = 0;
            }
        }

        /////////////////////////
        // Helper methods //
        /////////////////////////
       public final WorkoutPlan.PlanExercise currentPlanItem() {
           return plan.items.get(currentIndex);
       }

       public final ExerciseItem currentExercise() {
           return exercises.get(plan.items.get(currentIndex).exerciseIndex);
       }

        /**
         * Steps back one item: clears the current and previous fractions, moves the index down and
         * shows the rest screen for that item; needs currentIndex above 0 or set(-1) throws.
         */
        public final void retreatToRest() {
            progressValues.set(currentIndex, 0.0f);
            currentIndex--;
            progressValues.set(currentIndex, 0.0f);
            progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));

            String progress = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);

            // A setting value of 1 means per-item rest taken from the previous item's rest, e.g.
            // at index 3 it uses plan.items.get(2).rest; at index 0 item 0 is used; any other
            // value is passed on as the rest time.
            int restSeconds = settings.getRestTime();
            if (settings.getRestTime() == 1) {
                int restIndex = currentIndex;
                if (restIndex > 0) restIndex--;
                restSeconds = plan.items.get(restIndex).rest;
            }

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(R.id.content_workout, RestFragment.newInstance(
                    currentExercise(),
                    currentPlanItem(),
                    restSeconds,
                    progress
            ), "Rest");
            transaction.commit();
        }

        @Override
        public void playCountdownSound(int seconds) {
            // Start Tracking Time
            exercising = true;
            countdownSeconds = seconds;

                if (settings.isSoundOn() && seconds > 0) {
                    // Matches by substring, so a stored "pt_BR" counts as supported through "pt".
                    String[] langCodes = {"en", "de", "es", "fr", "it", "ja", "pt", "ru"};
                    boolean isSupportedLang = false;
                    String currentLang = settings.getLanguage().toLowerCase();
                    for (String code : langCodes) {
                        if (currentLang.contains(code)) {
                            isSupportedLang = true;
                            break;
                        }
                    }
                    if (isSupportedLang) {
                        if (soundPlayer != null) {
                            soundPlayer.release();
                        }
                        // getIdentifier returns 0 when no raw clip named n_<seconds> exists, which
                        // sends the count to speech instead if the engine is ready.
                        int resourceId = getResources().getIdentifier("n_" + seconds, "raw", getPackageName());
                        // Exercises of type "s" are announced only on multiples of ten; all other
                        // types every second.
                        if (!currentExercise().type.equals("s") || seconds % 10 == 0) {
                            if (resourceId > 0) {
                                soundPlayer = MediaPlayer.create(this, resourceId);
                                soundPlayer.setLooping(false);
                                soundPlayer.start();
                            } else if (ttsReady) {
                                tts.speak(seconds + "", TextToSpeech.QUEUE_ADD, null);
                            }
                        }
                    }
                }
        }

        @Override
        public void onSecondTick(int seconds) {
            try {
                exercising = false;
                // English, or speech not ready, uses next_<seconds> clips for 10, 20 through 60;
                // otherwise speech reads voicePhrases element 0 on every multiple of ten.
                if (settings.isSoundOn() && (language.contains("en") || !ttsReady)) {
                    if (seconds > 0 && seconds < 70 && seconds % 10 == 0) {
                        if (soundPlayer != null) {
                            soundPlayer.release();
                        }
                        int resourceId = getResources().getIdentifier("next_" + seconds, "raw", getPackageName());
                        soundPlayer = MediaPlayer.create(this, resourceId);
                        soundPlayer.setLooping(false);
                        soundPlayer.start();
                    }
                // Circumstances under which a voice announcement
                // would be executed
                } else if (ttsReady && settings.isSoundOn() && seconds > 0 && seconds % 10 == 0) {
                    tts.speak(String.format(voicePhrases.get(0), seconds), TextToSpeech.QUEUE_ADD, null);
                }

                if (tts != null && settings.isSoundOn() && ttsReady) {
                    // At 15 seconds the queue is flushed and the upcoming exercise's name is
                    // spoken; during rest currentIndex already points at that next item.
                    if (seconds == 15) {
                        ExerciseItem item = exerciseFor(plan.items.get(currentIndex));
                        tts.speak(String.format(voicePhrases.get(1), item.name), TextToSpeech.QUEUE_FLUSH, null);
                    }
                }
                countdownSeconds = seconds;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void startReadyPhase() {
            exercising = true;

            elapsedTime = 0;
            if (settings.isSoundOn()) {
                soundPlayer = MediaPlayer.create(this, R.raw.start_round);
                soundPlayer.setLooping(false);
                soundPlayer.start();
            }

            roundStartTime = Calendar.getInstance().getTimeInMillis();

            ExerciseItem exercise = exercises.get(plan.items.get(currentIndex).exerciseIndex);
            countdownSeconds = plan.items.get(currentIndex).count;

            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            WorkoutPlan.PlanExercise planExercise = plan.items.get(currentIndex);

            int prep = countdownSeconds;
            int current = currentIndex;
            int total = totalExercises;
            // We will create a fragment with many parameters
            Fragment readyFragment = new ReadyFragment();
            Bundle args = new Bundle();
            args.putParcelable("exercise_object", exercise);
            args.putParcelable("action_object", planExercise);
            args.putInt("workout_time", prep);
            args.putInt("progress", current);
            args.putInt("total", total);
            readyFragment.setArguments(args);
            // Tagged "Ready" so the pause, resume and dialog paths can find this fragment.
            transaction.replace(R.id.content_workout, readyFragment, "Ready");
            transaction.commit();
        }

        @Override
        public void stopSoundIfMuted() {
            if (!settings.isSoundOn()) {
                if (soundPlayer != null) {
                    soundPlayer.release();
                }
            }
        }

        @Override
        public void updateProgress(float progress) {
            progressValues.set(currentIndex, progress);
            progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
        }

        @Override
        public void setPlanItem(WorkoutPlan.PlanExercise item) {
            plan.items.set(currentIndex, item);
        }

        @Override
        public void speak(String text) {
            if (tts != null && settings.isSoundOn() && ttsReady) {
                tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
            }
        }

        @Override
        public void onRoundFinished() {
            if (soundPlayer != null) {
                soundPlayer.release();
            }
            if (settings.isSoundOn()) {
                soundPlayer = MediaPlayer.create(this, R.raw.start_round);
                soundPlayer.setLooping(false);
                soundPlayer.start();
            }

            progressValues.set(currentIndex, 1.0f);
            progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));
            // Must run before exercising is cleared, because recordExercise only records during
            // the exercise phase.
            recordExercise();
            exercising = false;

            // With 5 items, indices 0 to 3 advance to a rest screen and index 4 ends the workout.
            if (currentIndex < (totalExercises - 1)) {
                currentIndex++;
                progressValues.set(currentIndex, 0.0f);
                progressView.setBackground(new WorkoutProgressDrawable(totalExercises, currentIndex, progressValues));

                ExerciseItem exercise = exerciseFor(plan.items.get(currentIndex));
                String progress = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);

                // Same rest rule as retreatToRest, applied to the item just reached.
                int restSeconds = settings.getRestTime();
                if (settings.getRestTime() == 1) {
                    int restIndex = currentIndex;
                    if (restIndex > 0) restIndex--;
                    restSeconds = plan.items.get(restIndex).rest;
                }

                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.content_workout, RestFragment.newInstance(
                        exercise,
                        plan.items.get(currentIndex),
                        restSeconds,
                        progress
                ), "Rest");
                transaction.commit();

            } else {
                // Final calories use the same formula as recordExercise over the whole workout
                // time, then the record is saved through the database executor.
                history.end = Calendar.getInstance().getTimeInMillis();
                float calories = settings.getWeight() / 65 *
                        ((float) history.getWorkoutTime() / 3600 * 800.0f);
                history.calories = (int) calories;

                database.execute(new PendingCallback(23, new HistoryRepository(getApplication()), history));

                // Plan progress is only raised here, never lowered.
                if (settings.getCurrentDay() > settings.getPlanProgress(planInfo.id))
                    settings.setPlanProgress(planInfo.id, settings.getCurrentDay());

                Intent intent = new Intent(WorkoutActivity.this, DoneActivity.class);
                // Adds the history to the original extras, so DoneActivity receives the plan
                // extras as well as HISTORY.
                extras.putParcelable("HISTORY", history);
                intent.putExtras(extras);
                startActivity(intent);
                finish();
            }
        }

        @Override
        public void showPauseDialog() {

            if (currentIndex < totalExercises)
            {
                segmentStartTime = Calendar.getInstance().getTimeInMillis();
                try {
                    ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyFragment != null) {
                        readyFragment.pause();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String progress = String.format(getString(R.string.txt_next_of_exercise), currentIndex + 1, totalExercises);
                ExerciseItem exerciseItem = currentExercise();
                WorkoutPlan.PlanExercise planExercise = currentPlanItem();

                PauseDialogFragment pauseDialog = new PauseDialogFragment();
                Bundle args = new Bundle();
                args.putParcelable("EXERCISE", exerciseItem);
                args.putParcelable("action_object", planExercise);
                args.putString("progress", progress);
                pauseDialog.setArguments(args);
                pauseDialog.show(getSupportFragmentManager(), "PAUSE");
            }
        }

        @Override
        public void showSpeedDialog() {
            segmentStartTime = Calendar.getInstance().getTimeInMillis();
            try {
                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            ExerciseItem item = currentExercise();
            DialogSelectSpeed speedDialog = new DialogSelectSpeed();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE_OBJECT", item);
            speedDialog.setArguments(args);
            speedDialog.show(getSupportFragmentManager(), "SPEED_DIALOG");
        }


        @Override
        public void showDemo() {
            segmentStartTime = Calendar.getInstance().getTimeInMillis();
            try {
                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.pause();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            ExerciseItem item = currentExercise();
            DialogDemoWorkout demoDialog = new DialogDemoWorkout();
            Bundle args = new Bundle();
            args.putParcelable("EXERCISE_OBJECT", item);
            demoDialog.setArguments(args);
            demoDialog.show(getSupportFragmentManager(), "DEMO");
        }

        @Override
        public void onTimerPause() {
            try {
                segmentEndTime = Calendar.getInstance().getTimeInMillis();
                // Cộng dồn thời gian tập bài hiện tại và phần thời gian vừa tạm dừng
                elapsedTime += segmentEndTime - segmentStartTime;

                // Resume the ReadyFragment's timer
                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.resume();
                }
                RestFragment restFragment = (RestFragment) getSupportFragmentManager().findFragmentByTag("Rest");
                if (restFragment != null) {
                    restFragment.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTimerResume() {
            try {
                segmentEndTime = Calendar.getInstance().getTimeInMillis();
                elapsedTime += segmentEndTime - segmentStartTime;

                ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                if (readyFragment != null) {
                    readyFragment.resume();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onTimerStop() {
            updateMusic();
            // If it's going-working-stage -> save the time on this segment
            if (exercising) {
                segmentEndTime = Calendar.getInstance().getTimeInMillis();
                // Accumulate the paused segment time
                elapsedTime += segmentEndTime - segmentStartTime;
                //finished ready time ----> set these to 0 for safe
                segmentEndTime = 0;
                // Zeroed markers keep a later addition from counting this interval twice.
                segmentStartTime = 0;
                try {
                    ReadyFragment readyFragment = (ReadyFragment) getSupportFragmentManager().findFragmentByTag("Ready");
                    if (readyFragment != null) {
                        readyFragment.resume();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_no_quit) {
                quitDialog.dismiss();
            } else if (id == R.id.btn_quit) {
                quitDialog.dismiss();
                // Quitting saves a partial history: end time, the current exercise if one is
                // running, calories, then the database save.
                history.end = Calendar.getInstance().getTimeInMillis();
                recordExercise();
                int calories = (int) ((settings.getWeight() / 65) * ((float) history.getWorkoutTime() / 3600 * 800));
                history.calories = calories;
                database.execute(new PendingCallback(23, new HistoryRepository(getApplication()), history));

            // When interstitialAd.isLoaded() is true, show() is called and finishing waits for onResume
            // through pendingAction 3.
            if (interstitialAd != null && interstitialAd.isLoaded())
                  {
                      pendingAction = 3;
                      interstitialAd.show();
                  } else {
                      finish();
                 }
            } else if (id == R.id.img_back_activity) {
                // The back arrow reuses onBackPressed so the timers stop and the quit dialog
                // opens.
                onBackPressed();
            }
        }

        /**
         * Resolves a plan entry's exerciseIndex into the exercise catalogue.
         */
        public final ExerciseItem exerciseFor(WorkoutPlan.PlanExercise item) {
            return exercises.get(item.exerciseIndex);
        }

        @Override
        public void onPreviousRequested() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdsEnabled()) {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    pendingAction = 1;
                    interstitialAd.show();
                    return;
                }
            }
            retreatToRest();
        }

        @Override
        public void onNextRequested() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && settings.isAdsEnabled()) {
                if (interstitialAd != null && interstitialAd.isLoaded() && currentIndex % adInterval == 6) {
                    pendingAction = 2;
                    interstitialAd.show();
                    return;
                }
            }
            onRoundFinished();
        }
    }
