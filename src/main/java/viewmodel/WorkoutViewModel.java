/*
 * pauseState and repCount are the inherited loading and defaultReps LiveData objects themselves,
 * not copies, so a value set under either name reaches observers of both. counter and finished
 * start with no value. setPause and setDialogShowing only forward to setPaused and setLoading, so
 * a pause and an open dialog drive the same inherited state.
 */
package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.callback.SettingsViewModel;

/**
 * The player's view model as the older workout screens name it (WorkoutViewModel): the built
 * SettingsViewModel, with the names those screens use for its state. pauseState is the pause
 * state, repCount the reps; counter and finished are the rep counter and its end; a dialog
 * showing holds the player as a pause does.
 */
public class WorkoutViewModel extends SettingsViewModel {
    public final MutableLiveData<Boolean> pauseState;
    public final MutableLiveData<Integer> repCount;
    public final MutableLiveData<Integer> counter = new MutableLiveData<>();
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();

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
