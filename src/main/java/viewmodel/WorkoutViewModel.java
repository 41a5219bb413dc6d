package viewmodel;

import android.app.Application;

import androidx.lifecycle.D_2;

import app.callback.SettingsViewModel;

/**
 * The player's view model as the older workout screens name it (WorkoutViewModel): the built
 * SettingsViewModel, with the names those screens use for its state. pauseState is the pause
 * state, repCount the reps; counter and finished are the rep counter and its end; a dialog
 * showing holds the player as a pause does.
 */
public class WorkoutViewModel extends SettingsViewModel {
    public final D_2<Boolean> pauseState;
    public final D_2<Integer> repCount;
    public final D_2<Integer> counter = new D_2<>();
    public final D_2<Boolean> finished = new D_2<>();

    public WorkoutViewModel(Application app) {
        super(app);
        pauseState = loading;
        repCount = defaultReps;
    }

    public final void setPause(boolean paused) {
        setPaused(paused);
    }

    /** A dialog over the player holds it as a pause does, as the built dialogs' setLoading. */
    public final void setDialogShowing(boolean showing) {
        setLoading(showing);
    }
}
