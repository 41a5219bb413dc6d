/*
 * Opens the custom workout editor on the "Legs" plan and unfolds its first day with a synthetic
 * finger tap. It changes one set's amount from x12 to x20 through the editor dialog, then saves
 * the plan from the menu. A second activity is then opened to check that the saved amount is read
 * back. open() and unfoldFirstDay() must run in that order, because the list only has day rows to
 * tap after open() drains the main looper.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomMyWorkoutActivityTest {

    /**
     * Each call builds a new activity from the same intent extras, so a second call shows only
     * what the first one stored.
     */
    private static CustomMyWorkoutActivity open() {
        CategoryObject plan = new CategoryObject();
        plan.name = "Legs";
        plan.plan = "legs_1.json";
        plan.total = 1;
        Intent intent = new Intent().putExtra("CUSTOM_ID", 0).putExtra("PLAN", plan);
        CustomMyWorkoutActivity activity =
                Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup().visible().get();
        // Drains posted work so the list's rows exist before the caller reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the day row as a finger would; the editor's list unfolds it and lays out its sets. */
    private static RecyclerView unfoldFirstDay(CustomMyWorkoutActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rc_custom_workout);
        View day = list.getChildAt(0);
        // The point is 4 px inside the row's left edge and at its vertical middle, so both events
        // land on the day row.
        float x = day.getLeft() + 4, y = day.getTop() + day.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, so the pair reads as a
        // tap and not as a drag or long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // An explicit measure and layout binds the newly unfolded set rows;
        // findViewHolderForAdapterPosition returns null for rows that were never laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private static String amountOfRow(RecyclerView list, int position) {
        // Throws NullPointerException if the row at that position has not been laid out.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_days))
                .getText().toString();
    }

    @Test
    public void unfoldsADayAndSavesAnEditedRow() {
        CustomMyWorkoutActivity activity = open();
        RecyclerView list = unfoldFirstDay(activity);
        // The day's second set is Goblet Squat x12, the row under the first set.
        assertEquals("x12", amountOfRow(list, 2));

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment editor = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker picker = editor.getDialog().findViewById(R.id.picker_value);
        // The listener is called directly with old value 12 and new value 20, as a turn of the
        // picker would report; the picker's own value is left as it was.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, 12, 20);
        editor.getDialog().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new layout rebinds the changed row so its text can be read.
        list.layout(0, 0, 480, 2000);
        assertEquals("x20", amountOfRow(list, 2));

        // The edit item is clicked before the save item, the order a user would follow.
        shadowOf(activity).clickMenuItem(R.id.action_plan_edit);
        shadowOf(activity).clickMenuItem(R.id.action_save);

        CustomMyWorkoutActivity reopened = open();
        assertEquals("x20", amountOfRow(unfoldFirstDay(reopened), 2));
    }
}
