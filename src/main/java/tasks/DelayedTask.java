/*
 * Runnable that branches on kind and casts target to the type that kind needs, so a task built
 * with a mismatched kind and target fails with ClassCastException only when it runs. A kind other
 * than 12 or 4 does nothing.
 */
package tasks;

import app.media.ItemQueue;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

/**
 * A posted step of the workout screen. Kind 12 polls the voice queue: once the engine is ready the
 * waiting texts are said in order, otherwise it looks again in 500 ms. Kind 4 starts the workout:
 * the first rest countdown is on screen, so the activity begins counting.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ItemQueue queue = (ItemQueue) target;
            if (!queue.isSpeaking) {
                // Reposting this same instance keeps one poller on the queue's handler until
                // isSpeaking turns true; nothing here limits how many times it reposts.
                queue.handler.postDelayed(this, 500L);
                return;
            }
            // The loop writes queue.position itself before each playCurrent call, stepping through
            // 0, 1 and 2 when three texts are waiting.
            for (queue.position = 0; queue.position < queue.items.size(); queue.position++) {
                queue.playCurrent();
            }
            // Resetting the position and emptying the list means the next batch starts from 0 and
            // texts already played are not played again.
            queue.position = 0;
            queue.items.clear();
        } else if (kind == 4) {
            ((WorkoutActivity) target).continueWorkout();
        }
    }
}
