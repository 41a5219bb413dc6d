/*
 * Drives the plan preview screen. The first test checks that the x2 reps box doubles a rep-counted
 * set in the list and carries over into the player started from the preview. The second test
 * checks that leaving edit mode restores each row's normal controls. Both tests read rows through
 * amountOfRow, which relays the list each time so rows changed by a click are bound again before
 * they are read.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * The list is measured and laid out at 480x3000 on every read, so rows changed by the x2 box
     * or the edit menu are bound again.
     */
    private static String amountOfRow(RecyclerView rows, int position) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 3000);
        return ((TextView) rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_days))
                .getText().toString();
    }

    @Test
    public void x2RepsDoublesARepSetInThePreviewAndThePlayer() {
        // Half-way through the day: the start button resumes at its second set, Goblet Squat x12.
        WorkoutPlayer.registerSounds();
        // Stored progress of 1 for day 0 makes the start button resume at the second set. commit()
        // writes synchronously, so the activity reads the value when it is created.
        AppSettings.getPreferences(RuntimeEnvironment.getApplication()).edit().putInt("CURRENT_PROGRESS_6DAY_0", 1).commit();
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("PLAN", WorkoutPlayer.legs()).putExtra("DAY_NUMBER", 0)).setup().visible().get();
        RecyclerView rows = preview.findViewById(R.id.rc_demo);
        // Row 0 is the timed High Knees set; row 1 is Goblet Squat.
        assertEquals("x12", amountOfRow(rows, 1));

        preview.findViewById(R.id.cb_x2_rep).performClick();
        // x2 doubles 12 to 24 and leaves the timed row at 00:30.
        assertEquals("x24", amountOfRow(rows, 1));
        assertEquals("00:30", amountOfRow(rows, 0));

        preview.findViewById(R.id.btn_start).performClick();
        // The started intent is captured rather than run; WorkoutPlayer.play builds the player
        // from it.
        Intent started = shadowOf(preview).getNextStartedActivity();
        WorkoutActivity player = WorkoutPlayer.play(started);
        // The rest screen shows 24, the doubled reps of the set it leads into.
        assertEquals("24", WorkoutPlayer.text(player.getSupportFragmentManager().findFragmentByTag("Rest"), R.id.timeText));
        assertEquals("x24", WorkoutPlayer.text(WorkoutPlayer.skipRest(player), R.id.count_text));
    }

    @Test
    public void leavingEditModeTakesTheRowsOutOfIt() {
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent().putExtra("PLAN", WorkoutPlayer.legs()).putExtra("DAY_NUMBER", 0)).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = preview.findViewById(R.id.rc_demo);
        // The call to amountOfRow is made only for its layout, which binds the rows in edit mode;
        // its return value is ignored.
        shadowOf(preview).clickMenuItem(R.id.editter);
        amountOfRow(rows, 0);
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).getVisibility());

        shadowOf(preview).clickMenuItem(R.id.cancel_edit);
        amountOfRow(rows, 0);

        // After cancel, the delete control is gone and the info control is back on the same row.
        assertEquals(View.GONE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_delete).getVisibility());
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_info).getVisibility());
    }
}
