/*
 * Restarts the ReadyFragment's exercise video when run, and every kind does the same.
 * MediaCompletionListener posts it after the per-rep rest so the next rep plays.
 */
package app.workout.ready;

public final class StartPlaybackTask implements Runnable {
    public final int kind;
    public final ReadyFragment fragment;

    public StartPlaybackTask(ReadyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                this.fragment.binding.videoView.start();
                return;
            case 1:
                this.fragment.binding.videoView.start();
                return;
            default:
                this.fragment.binding.videoView.start();
                return;
        }
    }
}
