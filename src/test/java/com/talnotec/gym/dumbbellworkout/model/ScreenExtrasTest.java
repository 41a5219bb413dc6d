/*
 * Puts a plan, an exercise and a history item into a Bundle under the keys the screens use, sends
 * the Bundle through a Parcel, and reads each back by the same key. This is the path Android uses
 * to carry extras between activities, so a field missing from a writeToParcel or CREATOR shows up
 * as a default value here.
 */
package com.talnotec.gym.dumbbellworkout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plan, exercise and history the screens pass as extras arrive whole. */
@RunWith(RobolectricTestRunner.class)
public class ScreenExtrasTest {

    @Test
    public void extrasReadBackWhatTheScreensPut() {
        CategoryObject plan = new CategoryObject();
        plan.id = 10;
        plan.name = "Arms";
        plan.plan = "arms_2.json";
        plan.type = 2;
        plan.level = 2;
        plan.lock = 1;
        Exercise exercise = new Exercise();
        exercise.id = 24;
        exercise.name = "Plank";
        exercise.type = "s";
        HistoryItem history = new HistoryItem();
        history.setName("Arms - Level 2");
        history.setStartTime(1000L);
        history.setEndTime(61000L);
        history.setPassed(true);
        Bundle extras = new Bundle();
        extras.putParcelable("PLAN", plan);
        extras.putParcelable("ExerciseObject", exercise);
        extras.putParcelable("HISTORY", history);

        // Writing the whole Bundle, not each object, also checks that the three Parcelables sit
        // side by side without one reading into the next's data.
        Parcel parcel = Parcel.obtain();
        extras.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The class loader lets the Bundle find the app's Parcelable classes when it unpacks; the
        // framework's own loader cannot see them.
        Bundle read = parcel.readBundle(getClass().getClassLoader());
        parcel.recycle();

        CategoryObject readPlan = read.getParcelable("PLAN");
        assertEquals("arms_2.json", readPlan.plan);
        assertEquals(2, readPlan.level);
        assertEquals(1, readPlan.lock);
        Exercise readExercise = read.getParcelable("ExerciseObject");
        assertEquals("Plank", readExercise.name);
        // getUnit is checked on the read copy, so it depends on type "s" arriving intact.
        assertEquals("s", readExercise.getUnit());
        HistoryItem readHistory = read.getParcelable("HISTORY");
        assertEquals("Arms - Level 2", readHistory.getName());
        // Duration in seconds from the two times: (61000 − 1000) / 1000 = 60.
        assertEquals(60, readHistory.getRealDuration());
        assertTrue(readHistory.isPassed());
    }
}
