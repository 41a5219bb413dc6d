/*
 * Checks the exercise picker's result: with two rows checked, the add button must return their
 * positions as ADD_ACTIONS, return the caller's PARENT extra unchanged, and finish the picker.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SelectExerciseActivityTest {

    @Test
    public void addReturnsTheCheckedExercisesAndTheCallersExtras() {
        Intent start = new Intent().putExtra("PARENT", 0);
        ActivityController<SelectExerciseActivity> controller =
                Robolectric.buildActivity(SelectExerciseActivity.class, start).setup();
        SelectExerciseActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.list_exercise);
        assertTrue(list.getAdapter().getCount() > 3);

        // Positions 1 and 3 are checked, so the expected ids are those positions in list order.
        list.setItemChecked(1, true);
        list.setItemChecked(3, true);
        activity.findViewById(R.id.btn_add_exercise).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        ArrayList<Integer> added = shadow.getResultIntent().getIntegerArrayListExtra("ADD_ACTIONS");
        assertEquals(Arrays.asList(1, 3), added);
        // The default -1 tells a missing extra apart from the value 0 that was sent.
        assertEquals(0, shadow.getResultIntent().getIntExtra("PARENT", -1));
        assertTrue(activity.isFinishing());
    }
}
