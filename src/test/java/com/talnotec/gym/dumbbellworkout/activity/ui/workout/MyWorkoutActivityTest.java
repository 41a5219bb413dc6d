/*
 * Checks that the "my workout" list still has exactly one item decoration after a workout is
 * created and the activity comes back from the editor. A stop then restart cycle on the same
 * controller stands in for leaving to the editor and returning. The cleanup method removes the
 * created workout so later tests start with no rows.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import database.ReminderDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MyWorkoutActivityTest {

    /** The database stays open across tests: the workout made here goes, for the later tests. */
    @After
    public void forgetTheWorkouts() {
        // With a null where-clause, SQLiteDatabase.delete removes every row of the table.
        ReminderDatabase.getInstance(RuntimeEnvironment.getApplication()).db.delete("my_workout", null, null);
    }

    @Test
    public void comingBackFromTheEditorKeepsTheRowsSpacing() {
        ActivityController<MyWorkoutActivity> controller =
                Robolectric.buildActivity(MyWorkoutActivity.class).setup().visible();
        MyWorkoutActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.rc_my_workout);
        // The baseline is one decoration on first display.
        assertEquals(1, list.getItemDecorationCount());

        // A new workout: its name, then create; the editor opens over the list.
        activity.findViewById(R.id.fab_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edt_workout_name)).setText("Arms");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This pause, stop, restart, start and resume sequence replays the callbacks of returning
        // to the list. If the decoration were added again on any of them, the count would become
        // 2.
        controller.pause().stop();
        controller.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getItemDecorationCount());
    }
}
