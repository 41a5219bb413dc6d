/*
 * Handles the confirm button of a dialog in one of two ways, chosen by kind. Kind 0 deletes the
 * workout with the stored id from MyWorkoutActivity's database and refreshes its list. Any other
 * kind passes the id and null to EmailLinkCatcherActivity.finish.
 */
package app.callback;

import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.firebase.ui.auth.ui.email.EmailLinkCatcherActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;

import java.util.ArrayList;

import adapter.WeekGoalHolder;

public final class DeleteWorkoutClickListener implements DialogInterface.OnClickListener {
    public final androidx.appcompat.app.AppCompatActivity holder;
    public final int workoutId;

    public final int kind;

    public DeleteWorkoutClickListener(androidx.appcompat.app.AppCompatActivity holder, int workoutId, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.workoutId = workoutId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int id = this.workoutId;
        androidx.appcompat.app.AppCompatActivity holder = this.holder;
        switch (kind) {
            default:
                ((EmailLinkCatcherActivity) holder).finish(id, null);
                break;
            case 0:
                MyWorkoutActivity activity = (MyWorkoutActivity) holder;
                ((SQLiteDatabase) activity.workoutRepository.db).delete("my_workout", "id = "+id, null);
                WeekGoalHolder adapter = activity.workoutAdapter;
                // The adapter's list is cleared and refilled from a fresh query rather than having
                // one item removed, so it matches the table after the delete.
                ArrayList list = activity.workoutRepository.getWorkouts();
                adapter.items.clear();
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
                Toast.makeText(activity, "Deleted this workout!", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
