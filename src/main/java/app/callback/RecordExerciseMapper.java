/*
 * Maps a RecordExercise to one of its fields. Mode 1 gives the program name, and mode 0 and every
 * other mode give the date.
 */
package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordExerciseActivity;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;

import java.util.function.Function;

public final class RecordExerciseMapper implements Function {
    public final int mode;

    public RecordExerciseMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object o) {
        int type = this.mode;
        // The input must be a RecordExercise. Any other type throws a ClassCastException before
        // the mode is checked.
        RecordExercise r = (RecordExercise) o;
        switch (type) {
            case 0:
                int i = RecordExerciseActivity.noSelection;
                return r.getDate();
            case 1:
                int x = RecordExerciseActivity.noSelection;
                return r.getProgramName();
            default:
                return r.getDate();
        }
    }
}
