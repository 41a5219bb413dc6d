/*
 * Observes a LiveData. In mode 0 it writes each history item's name and calories to the debug log
 * under the tag HAHA. In any other mode the value is cast to String and otherwise unused.
 */
package app.callback;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;

public final class HistoryObserver implements Observer {
    // 0 = logs the history list, other = ignores the value
    public final int mode;

    public HistoryObserver(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0: {
                List<HistoryItem> l = (List<HistoryItem>) data;
                int i = WorkoutActivity.ZERO;
                // An empty list logs nothing. A null value throws a NullPointerException when the
                // loop starts.
                for (HistoryItem it : l) {
                    Log.d("HAHA", " name:" + it.getName() + " calories:" + it.getCalories());
                }
                break;
            }
            default: {
                String s = (String) data;
                int x = WorkoutActivity.ZERO;
                break;
            }
        }
    }
}
