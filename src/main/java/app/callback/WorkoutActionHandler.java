package app.callback;

import callbacks.AdCallback;

import com.google.android.gms.ads.nativead.NativeAd;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

/**
 * Mode 1 acts only in finishActivity, where it finishes the workout. Mode 0 acts only in showAd, where it hands the
 * event to the application's shared liveData. Other modes do nothing.
 */
public final class WorkoutActionHandler extends AdCallback {
    public final int mode;
    public final WorkoutActivity workout;

    public WorkoutActionHandler(WorkoutActivity workout, int mode) {
        super(7);
        this.mode = mode;
        this.workout = workout;
    }

    @Override
    public void finishActivity() {
        switch (mode) {
            case 1:
                workout.finish();
                break;
        }
    }

    @Override
    public void showAd(NativeAd event) {
        switch (mode) {
            case 0:
                int i = FitnessApplication.initialValue;
                ((FitnessApplication) workout.getApplicationContext()).sharedState.liveData.postValue(event);
                break;
        }
    }
}
