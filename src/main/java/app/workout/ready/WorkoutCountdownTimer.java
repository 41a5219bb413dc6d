/*
 * Drives three timers behind the workout screens, chosen by constructor. On a ReadyFragment there
 * is a 3.8-second get-ready countdown (kind 1) and a timed exercise (kind 0), both ticking every
 * 10 ms. On an ExerciseTimerFragment there is a rest countdown (kind 2) that ticks every second.
 * Ticks write into the target fragment's views and fields and notify the host activity. Finishing
 * hands control back to the activity, except for the get-ready countdown, which speaks the
 * exercise prompt and posts the next step 2.5 seconds later.
 */
package app.workout.ready;

import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.TranslateAnimation;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

import app.util.PendingCallback;

import androidx.fragment.app.Fragment;

public final class WorkoutCountdownTimer extends CountDownTimer {
    public final int kind;
    public final Fragment target;

    public WorkoutCountdownTimer(ExerciseTimerFragment exerciseTimerFragment, long millisInFuture) {
        // The rest timer ticks once a second, so each tick can move the arc by one.
        super(millisInFuture, 1000L);
        this.kind = 2;
        this.target = exerciseTimerFragment;
    }

    public WorkoutCountdownTimer(ReadyFragment readyFragment, long millisInFuture) {
        // The 10 ms interval moves the millisecond progress bar smoothly, while the text still
        // changes only once a second.
        super(millisInFuture, 10);
        this.kind = 0;
        this.target = readyFragment;
    }

    public WorkoutCountdownTimer(ReadyFragment readyFragment) {
        // Counting down from 3800 ms, 3 shows for 800 ms and 2 and 1 show for a full second each;
        // 0 is never drawn.
        super(3800L, 10L);
        this.kind = 1;
        this.target = readyFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        Fragment fragment = this.target;
        switch (this.kind) {
            case 0:
                ReadyFragment readyFragment = (ReadyFragment) fragment;
                // Sets the end state itself, because CountDownTimer's ticks always report some
                // time still left.
                readyFragment.remainingSeconds = 0;
                readyFragment.binding.countText.setText("00:00");
                // The bar runs in milliseconds, so full is totalSeconds * 1000, for example 30000
                // for a 30-second set.
                readyFragment.binding.progressBar.setProgress(readyFragment.totalSeconds * 1000);
                WorkoutCallbacks workoutCallbacks = readyFragment.listener;
                if (workoutCallbacks != null) {
                    ((WorkoutActivity) workoutCallbacks).onExerciseComplete();
                    return;
                }
                return;
            case 1:
                ReadyFragment readyFragment2 = (ReadyFragment) fragment;
                readyFragment2.binding.countdownText.setVisibility(View.INVISIBLE);
                String type = readyFragment2.exercise.type;
                // An exercise type containing s picks message 4 instead of message 3 as the
                // prompt.
                boolean contains = type.contains("s");
                String message = (String) readyFragment2.messages.get(3);
                if (contains) {
                    message = (String) readyFragment2.messages.get(4);
                }
                if (readyFragment2.listener != null) {
                    WorkoutActivity workoutActivity = (WorkoutActivity) readyFragment2.listener;
                    // said when the voice is on, as the player's other prompts
                    if (workoutActivity.settings.sharedPrefs.getBoolean("VOICE_ON", true)) {
                        // The prompt is a format string filled in with the exercise name and the
                        // rep count.
                        workoutActivity.getSpeaker().speak(String.format(message, readyFragment2.exercise.name, Integer.valueOf(readyFragment2.workoutAction.reps)));
                    }
                }
                Handler handler = new Handler();
                readyFragment2.handler = handler;
                // The follow-up runs 2.5 s later, and the handler and callback are kept in the
                // fragment's fields, which gives it a handle on the posted step.
                PendingCallback pendingCallback = new PendingCallback(this, 9);
                readyFragment2.pendingCallback = pendingCallback;
                handler.postDelayed(pendingCallback, 2500L);
                return;
            default:
                ExerciseTimerFragment exerciseTimerFragment = (ExerciseTimerFragment) fragment;
                ((ArcProgress) exerciseTimerFragment.binding.timerProgress).setProgress(0);
                // The arc is zeroed even though the last tick left it above zero, and the activity
                // is told only when it is attached as listener.
                ActivityHost activityHost = exerciseTimerFragment.listener;
                if (activityHost != null) {
                    ((WorkoutActivity) activityHost).onRestComplete();
                    return;
                }
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        Fragment fragment = this.target;
        switch (this.kind) {
            case 0:
                ReadyFragment readyFragment = (ReadyFragment) fragment;
                // The text updates only when the whole-second value changes: 125,990 ms truncates
                // to 125 and shows 02:05, and % 3600 drops any hours.
                if (readyFragment.remainingSeconds != ((int) millisUntilFinished / 1000)) {
                    readyFragment.remainingSeconds = (int) millisUntilFinished / 1000;
                    String format = String.format("%02d:%02d", Integer.valueOf((readyFragment.remainingSeconds % 3600) / 60), Integer.valueOf(readyFragment.remainingSeconds % 60));
                    readyFragment.binding.countText.setText(format);
                    // Progress is the elapsed share, so with 30 total and 12 left it is (30 - 12)
                    // / 30 = 0.6.
                    float progress = ((float) (readyFragment.totalSeconds - readyFragment.remainingSeconds)) / ((float) readyFragment.totalSeconds);
                    WorkoutCallbacks workoutCallbacks = readyFragment.listener;
                    if (workoutCallbacks != null) {
                        ((WorkoutActivity) workoutCallbacks).updateProgress(progress);
                        WorkoutCallbacks workoutCallbacks2 = readyFragment.listener;
                        int seconds = readyFragment.remainingSeconds;
                        ((WorkoutActivity) workoutCallbacks2).updateCounter(seconds);
                    }
                }
                // The bar updates on every tick, outside the seconds check, so 30 s total with
                // 12,500 ms left gives 17,500.
                readyFragment.binding.progressBar.setProgress((int) ((readyFragment.totalSeconds * 1000) - millisUntilFinished));
                return;
            case 1:
                ReadyFragment readyFragment2 = (ReadyFragment) fragment;
                // This is the same whole-second check as kind 0, kept in countdownValue so each
                // digit animates once.
                if (readyFragment2.countdownValue != ((int) (millisUntilFinished / 1000))) {
                    int seconds = (int) millisUntilFinished / 1000;
                    readyFragment2.countdownValue = seconds;
                    // Zero is stored but never drawn or animated; onFinish hides the text instead.
                    if (seconds > 0) {
                        try {
                            readyFragment2.binding.countdownText.setText("" + readyFragment2.countdownValue);
                            // the number drops in, then fades out once the drop ends
                            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, -200.0f, 100.0f);
                            translateAnimation.setDuration(450L);
                            AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                            alphaAnimation.setDuration(250L);
                            // The fade starts when the 450 ms drop ends, so each digit takes about
                            // 700 ms in all.
                            translateAnimation.setAnimationListener(new FadeOutAnimationListener(this, alphaAnimation));
                            readyFragment2.binding.countdownText.clearAnimation();
                            readyFragment2.binding.countdownText.startAnimation(translateAnimation);
                            WorkoutCallbacks workoutCallbacks3 = readyFragment2.listener;
                            if (workoutCallbacks3 != null) {
                                int countdown = readyFragment2.countdownValue;
                                ((WorkoutActivity) workoutCallbacks3).updateCounter(countdown);
                                return;
                            }
                            return;
                        } catch (Exception e) {
                            // Failures in this block are printed and swallowed, and the timer
                            // keeps running.
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                ExerciseTimerFragment exerciseTimerFragment = (ExerciseTimerFragment) fragment;
                // Rest seconds use the same check, and the arc shows the seconds left, so 9,400 ms
                // sets it to 9.
                if (exerciseTimerFragment.countdownSeconds != ((int) (millisUntilFinished / 1000))) {
                    int seconds = (int) (millisUntilFinished / 1000);
                    exerciseTimerFragment.countdownSeconds = seconds;
                    ((ArcProgress) exerciseTimerFragment.binding.timerProgress).setProgress(seconds);
                    ActivityHost activityHost = exerciseTimerFragment.listener;
                    if (activityHost != null) {
                        int remaining = exerciseTimerFragment.countdownSeconds;
                        WorkoutActivity workoutActivity = (WorkoutActivity) activityHost;
                        try {
                            // waiting is cleared on each new second while an activity is attached.
                            workoutActivity.waiting = false;
                            // voice counts down the last three seconds
                            if (workoutActivity.settings.sharedPrefs.getBoolean("VOICE_ON", true) && remaining < 4 && remaining > 0) {
                                workoutActivity.getSpeaker().speak("" + remaining);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return;
        }
    }
}
