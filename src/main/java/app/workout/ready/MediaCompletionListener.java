/*
 * Advances playback after a clip finishes. For a ReadyFragment, kinds 0 to 2 count one finished
 * rep and update the rep text, the progress bar and the host activity. They then replay the video
 * after the per-rep rest, or report the exercise complete once reps is reached. Any other kind
 * steps an ItemQueue on to its next item. The three rep kinds differ only in which
 * StartPlaybackTask kind they post.
 */
package app.workout.ready;

import android.media.MediaPlayer;
import android.os.Handler;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

import app.media.ItemQueue;

import java.util.ArrayList;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final Object target;

    public MediaCompletionListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        ReadyFragment readyFragment;
        switch (this.kind) {
            case 0:
                readyFragment = (ReadyFragment) this.target;
                // remainingSeconds counts finished reps here, and the number shown is one higher.
                readyFragment.remainingSeconds++;
                if (readyFragment.remainingSeconds < readyFragment.workoutAction.reps) {
                    // With reps 10 and a count going from 3 to 4, the text reads 5/10 and the bar
                    // is set to 5.
                    readyFragment.binding.countText.setText((readyFragment.remainingSeconds + 1) + "/" + readyFragment.workoutAction.reps);
                    readyFragment.binding.progressBar.setProgress(readyFragment.remainingSeconds + 1);
                    WorkoutCallbacks workoutCallbacks = readyFragment.listener;
                    if (workoutCallbacks != null) {
                        int count = readyFragment.remainingSeconds + 1;
                        ((WorkoutActivity) workoutCallbacks).updateCounter(count);
                        WorkoutCallbacks workoutCallbacks2 = readyFragment.listener;
                        // The fraction uses the same one-higher count, so 5 / 10 = 0.5.
                        float fraction = (float) (readyFragment.remainingSeconds + 1) / readyFragment.workoutAction.reps;
                        ((WorkoutActivity) workoutCallbacks2).updateProgress(fraction);
                    }
                    // The replay is delayed by restPerRepMillis on a Handler bound to the current
                    // thread's looper, which leaves a rest before the next rep.
                    new Handler().postDelayed(new StartPlaybackTask(readyFragment, 1), readyFragment.restPerRepMillis);
                    return;
                }
                ((WorkoutActivity) readyFragment.listener).onExerciseComplete();
                return;
            case 1:
                readyFragment = (ReadyFragment) this.target;
                readyFragment.remainingSeconds++;
                // This is the same test as kind 0, written the other way round: the count reaching
                // reps ends the exercise.
                if (readyFragment.remainingSeconds >= readyFragment.workoutAction.reps) {
                    ((WorkoutActivity) readyFragment.listener).onExerciseComplete();
                    return;
                }
                readyFragment.binding.countText.setText((readyFragment.remainingSeconds + 1) + "/" + readyFragment.workoutAction.reps);
                readyFragment.binding.progressBar.setProgress(readyFragment.remainingSeconds + 1);
                WorkoutCallbacks workoutCallbacks3 = readyFragment.listener;
                if (workoutCallbacks3 != null) {
                    int count = readyFragment.remainingSeconds + 1;
                    ((WorkoutActivity) workoutCallbacks3).updateCounter(count);
                    WorkoutCallbacks workoutCallbacks4 = readyFragment.listener;
                    float fraction = (float) (readyFragment.remainingSeconds + 1) / readyFragment.workoutAction.reps;
                    ((WorkoutActivity) workoutCallbacks4).updateProgress(fraction);
                }
                // This posts kind 2 where kind 0 posts kind 1; every StartPlaybackTask kind
                // restarts the same video.
                new Handler().postDelayed(new StartPlaybackTask(readyFragment, 2), readyFragment.restPerRepMillis);
                return;
            case 2:
                readyFragment = (ReadyFragment) this.target;
                readyFragment.remainingSeconds++;
                if (readyFragment.remainingSeconds >= readyFragment.workoutAction.reps) {
                    ((WorkoutActivity) readyFragment.listener).onExerciseComplete();
                    return;
                }
                readyFragment.binding.countText.setText((readyFragment.remainingSeconds + 1) + "/" + readyFragment.workoutAction.reps);
                readyFragment.binding.progressBar.setProgress(readyFragment.remainingSeconds + 1);
                WorkoutCallbacks workoutCallbacks5 = readyFragment.listener;
                if (workoutCallbacks5 != null) {
                    int count = readyFragment.remainingSeconds + 1;
                    ((WorkoutActivity) workoutCallbacks5).updateCounter(count);
                    WorkoutCallbacks workoutCallbacks6 = readyFragment.listener;
                    float fraction = (float) (readyFragment.remainingSeconds + 1) / readyFragment.workoutAction.reps;
                    ((WorkoutActivity) workoutCallbacks6).updateProgress(fraction);
                }
                new Handler().postDelayed(new StartPlaybackTask(readyFragment, 0), readyFragment.restPerRepMillis);
                return;
            default:
                ItemQueue itemQueue = (ItemQueue) this.target;
                // position is advanced first, so it now points at the item after the one that just
                // finished.
                itemQueue.position++;
                ArrayList arrayList = itemQueue.items;
                // With three items, position moving from 1 to 2 plays the next item, and moving to
                // 3 ends the queue.
                if (itemQueue.position < arrayList.size()) {
                    itemQueue.playCurrent();
                    return;
                } else {
                    // queue finished: rewind and drop the played items
                    itemQueue.position = 0;
                    arrayList.clear();
                    return;
                }
        }
    }
}
