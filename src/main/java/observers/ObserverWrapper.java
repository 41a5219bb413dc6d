/*
 * Runs a task the first time an observed Boolean turns true, and never again for that observer.
 */
package observers;

import androidx.lifecycle.Observer;

/**
 * Waits for a flag (kind 1: the app's "initialized" state) and runs the task once it is true.
 */
public final class ObserverWrapper implements Observer<Boolean> {
    public final int kind;
    public final Runnable task;
    private boolean done;

    public ObserverWrapper(int kind, Runnable task) {
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void onChanged(Boolean value) {
        // Null and false are ignored; done is set before the task runs, so a task that causes
        // another change cannot run twice.
        if (!done && Boolean.TRUE.equals(value)) {
            done = true;
            task.run();
        }
    }
}
