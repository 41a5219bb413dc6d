/*
 * Applies LiveData changes to a running workout screen. The pause mode stops or resumes the timers
 * and videos on the rest and ready screens, and keeps a running total of paused time. The other
 * modes rebuild the looping background music player from a picked track name, from the saved
 * track, or in response to the music switch. Each rebuild releases the current player first, and
 * each new player gets the saved music volume before it starts.
 */
package app.callback;

import android.media.MediaPlayer;

import androidx.lifecycle.Observer;

import app.workout.ready.ExerciseTimerFragment;
import app.workout.ready.ReadyFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

import java.util.Calendar;

public final class WorkoutObserver implements Observer {
    // 0 = pause state, 1 = new music track name, 2 = float setting change,
    // other = music on/off
    public final int mode;
    public final WorkoutActivity workout;

    public WorkoutObserver(WorkoutActivity workout, int mode) {
        this.mode = mode;
        this.workout = workout;
    }

    @Override
    public final void onChanged(Object data) {
        WorkoutActivity workout = this.workout;
        switch (mode) {
            case 0: {
                // pause state LiveData
                Boolean isPause = (Boolean) data;
                int i = WorkoutActivity.ZERO;
                workout.getClass();
                if (isPause) {
                    if (workout.isActive()) {
                        // The pause start is stamped only while the workout is active. The resume
                        // branch uses it to measure the gap.
                        workout.pauseStartTime = Calendar.getInstance().getTimeInMillis();
                    }
                    try {
                        // Cancelling the countdown and pausing the video stops the rest screen,
                        // but the fragment stays attached so the resume branch can restart it.
                        ExerciseTimerFragment fragment = (ExerciseTimerFragment) workout.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (fragment != null) {
                            if (fragment.countDownTimer != null) {
                                fragment.countDownTimer.cancel();
                            }
                            ((CustomVideoView) fragment.binding.videoView).pause();
                        }
                        ReadyFragment fragment1 = (ReadyFragment) workout.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (fragment1 != null) {
                            if (fragment1.countDownTimer != null) {
                                fragment1.countDownTimer.cancel();
                            }
                            // The step posted after the 3-2-1 count would start the exercise timer
                            // again.
                            if (fragment1.handler != null) {
                                fragment1.handler.removeCallbacks(fragment1.pendingCallback);
                            }
                            fragment1.binding.videoView.pause();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (workout.isActive()) {
                        // Adds this pause's length to the total. Pausing at 10 000 ms and resuming
                        // at 13 500 ms adds 3 500 ms.
                        workout.pausedTime += Calendar.getInstance().getTimeInMillis() - workout.pauseStartTime;
                    }
                    try {
                        ExerciseTimerFragment fragment = (ExerciseTimerFragment) workout.getSupportFragmentManager().findFragmentByTag("Rest");
                        if (fragment != null) {
                            // On resume the rest screen's exercise is restarted and the ready
                            // screen refreshed, instead of continuing the cancelled timers.
                            fragment.restartExercise();
                        }
                        ReadyFragment fragment1 = (ReadyFragment) workout.getSupportFragmentManager().findFragmentByTag("Ready");
                        if (fragment1 != null) {
                            fragment1.refreshUi();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case 1: {
                // a background music track was picked
                String path = (String) data;
                if (workout.mediaPlayer != null) {
                    workout.mediaPlayer.release();
                }
                // getIdentifier returns 0 when no raw resource has that name, so the res > 0 check
                // skips playback for an unknown track.
                int res = workout.getResources().getIdentifier(path, "raw", workout.getPackageName());
                if (res > 0) {
                    workout.mediaPlayer = MediaPlayer.create(workout, res);
                    // Looping keeps the track repeating until the player is released.
                    workout.mediaPlayer.setLooping(true);
                    workout.mediaPlayer.setVolume(workout.appSettings.getMusicVolume(), workout.appSettings.getMusicVolume());
                    workout.mediaPlayer.start();
                }
                break;
            }
            case 2: {
                // replays the saved background music track
                Float position = (Float) data;
                if (workout.mediaPlayer != null) {
                    workout.mediaPlayer.release();
                }
                int res = workout.getResources()
                        .getIdentifier(workout.appSettings.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workout.getPackageName());
                if (res > 0) {
                    workout.mediaPlayer = MediaPlayer.create(workout, res);
                    workout.mediaPlayer.setLooping(true);
                    workout.mediaPlayer.setVolume(workout.appSettings.getMusicVolume(), workout.appSettings.getMusicVolume());
                    workout.mediaPlayer.start();
                }
                break;
            }
            default: {
                // music on/off state LiveData
                Boolean isOn = (Boolean) data;
                int i = WorkoutActivity.ZERO;
                workout.getClass();
                if (isOn) {
                    if (workout.mediaPlayer != null) {
                        workout.mediaPlayer.release();
                    }
                    // Turning music on always rebuilds the player from the saved track, which
                    // defaults to song_1, at the saved volume.
                    workout.mediaPlayer = MediaPlayer.create(workout, workout.getResources().getIdentifier(workout.appSettings.sharedPreferences.getString("BACK_GROUND_MUSIC", "song_1"), "raw", workout.getPackageName()));
                    workout.mediaPlayer.setLooping(true);
                    workout.mediaPlayer.setVolume(workout.appSettings.getMusicVolume(), workout.appSettings.getMusicVolume());
                    workout.mediaPlayer.start();
                } else if (workout.mediaPlayer != null) {
                    workout.mediaPlayer.release();
                }
                break;
            }
        }
    }
}
