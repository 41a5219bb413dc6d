/*
 * Drives the nutrition diary and a day's food screen under Robolectric. The diary lists days with
 * today first, and a row opens NutritionFoodActivity. The custom menu opens SelectFoodActivity for
 * request code 1001, and the picked foods come back as a 42-entry CUSTOM_SELECTS array. Saved days
 * land in ReminderDatabase's nutrition_history table, which the tests query directly. Helpers lay
 * out RecyclerViews so every row is bound, open today's day, and tick foods in the picker. One
 * test moves the default time zone west of UTC and restores it afterwards.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import database.ReminderDatabase;

import java.util.ArrayList;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NutritionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is the number of days since the epoch counted in UTC, the form the date column holds
     * and the rows are compared against.
     */
    private final int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());

    @Before
    public void emptyDiary() {
        // The database helper outlives a test; each test starts with no saved day.
        ReminderDatabase.getInstance(app).db.execSQL("DROP TABLE IF EXISTS nutrition_history");
    }

    private static List<View> rows(RecyclerView list) {
        // Measuring and a large layout bind a view holder for each row;
        // findViewHolderForAdapterPosition returns null for any row the 4000 px height does not
        // reach.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Opens today's day from the diary, as the diary's first row. */
    private NutritionFoodActivity openToday() {
        NutritionActivity diary = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        rows(diary.findViewById(R.id.rc_nutrition_history)).get(0).performClick();
        Intent day = shadowOf(diary).getNextStartedActivity();
        assertEquals(NutritionFoodActivity.class.getName(), day.getComponent().getClassName());
        NutritionFoodActivity food = Robolectric.buildActivity(NutritionFoodActivity.class, day).setup().get();
        // Idling lets any work the day screen posted at start finish before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
        return food;
    }

    /**
     * In the picker opened by request, checks exactly the foods at these indices (tapping each row
     * whose check differs) and confirms; returns what the picker answers.
     */
    private static Intent pick(Intent request, Integer... foods) {
        SelectFoodActivity picker = Robolectric.buildActivity(SelectFoodActivity.class, request).setup().get();
        ListView list = picker.findViewById(R.id.list_food);
        List<Integer> wanted = List.of(foods);
        for (int i = 0; i < list.getCount(); i++) {
            // performItemClick toggles a row's check, so only rows whose state differs from the
            // wanted set are clicked; clicking every wanted row would uncheck those already
            // checked.
            if (list.isItemChecked(i) != wanted.contains(i)) {
                // getView builds a row view just for the click, and the item id passed is simply
                // the index.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            }
        }
        picker.findViewById(R.id.btn_select_food).performClick();
        // The picker must close with RESULT_OK, and its result intent is what callers hand to
        // receiveResult.
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void theDayListOpensADayWhoseFoodPickerReturnsThePickedFoods() {
        NutritionFoodActivity day = openToday();
        assertEquals("Today", day.getSupportActionBar().getTitle().toString());
        assertEquals(View.VISIBLE, day.findViewById(R.id.txt_custom_menu).getVisibility());

        day.findViewById(R.id.txt_custom_menu).performClick();
        ShadowActivity.IntentForResult started = shadowOf(day).getNextStartedActivityForResult();
        assertEquals(SelectFoodActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        // The picker opens with the day's recommended foods checked.
        SelectFoodActivity picker = Robolectric.buildActivity(SelectFoodActivity.class, started.intent).setup().get();
        ListView choices = picker.findViewById(R.id.list_food);
        // Every one of the 42 entries in the day's selects array must match the picker's initial
        // check, not just the checked ones.
        for (int i = 0; i < 42; i++) {
            assertEquals(day.selects[i], choices.isItemChecked(i));
        }
        // Indices 40 and 41 start checked, the same two that close every saved plan below.
        assertTrue(choices.isItemChecked(40) && choices.isItemChecked(41));

        // Greek yogurt, Baked salmon, Apple
        Intent result = pick(started.intent, 3, 18, 41);
        boolean[] picked = result.getBooleanArrayExtra("CUSTOM_SELECTS");
        assertEquals(42, picked.length);
        // receiveResult hands the result to the day screen as if the picker had returned, and the
        // rows read next come from it.
        shadowOf(day).receiveResult(started.intent, Activity.RESULT_OK, result);

        List<String> shown = new ArrayList<>();
        for (View row : rows(day.findViewById(R.id.rc_nutrition_food))) {
            shown.add(text(row, R.id.txt_food_name));
        }
        // The rows follow index order: 3, 18, 41.
        assertEquals(List.of("Greek yogurt", "Baked salmon", "Apple"), shown);
        assertArrayEquals(picked, day.selects);
    }

    @Test
    public void anOlderDayIsTitledWithItsOwnDateWestOfUtc() {
        TimeZone zone = TimeZone.getDefault();
        // New York is west of UTC, so the UTC midnight that starts a stored day falls on the
        // evening before in local time.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // emptyDiary dropped the table, so it is recreated here with the columns the diary
            // reads. A past day is then stored for today minus 10 with plan 3,18,41 and status 1.
            ReminderDatabase.getInstance(app).db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
            ReminderDatabase.getInstance(app).db.execSQL("insert into nutrition_history (date, nutrition_plan, status) values (?, '3,18,41', 1)",
                    new Object[]{today - 10});
            NutritionActivity diary = Robolectric.buildActivity(NutritionActivity.class).setup().get();
            // Row 0 is today, so the older day is row 1.
            View row = rows(diary.findViewById(R.id.rc_nutrition_history)).get(1);
            row.performClick();
            NutritionFoodActivity day = Robolectric.buildActivity(NutritionFoodActivity.class,
                    shadowOf(diary).getNextStartedActivity()).setup().get();
            // LocalDate.ofEpochDay has no zone, so this is the stored day's own date; a title
            // built from that day's UTC midnight in New York local time would read one day earlier
            // and fail here.
            String date = LocalDate.ofEpochDay(today - 10).format(DateTimeFormatter.ofPattern("MMMM dd, yyyy", Locale.getDefault()));
            assertEquals(date, day.getSupportActionBar().getTitle().toString());
            // the row that opened the day shows the same date
            assertEquals(date, text(row, R.id.txt_nutrition_date));
        } finally {
            // The zone is restored in finally so a failed assert cannot leave later tests running
            // in New York time.
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void theRecommendedMenuIsStoredAndFinishingMarksTheDayDone() {
        NutritionFoodActivity day = openToday();
        // "Use menu" takes the recommended foods, which shows finish and hides the button just
        // pressed.
        day.findViewById(R.id.txt_use_menu).performClick();
        assertEquals(View.VISIBLE, day.findViewById(R.id.btn_finish).getVisibility());
        assertEquals(View.GONE, day.findViewById(R.id.txt_use_menu).getVisibility());

        day.findViewById(R.id.btn_finish).performClick();
        assertTrue(day.isFinishing());
        try (Cursor row = ReminderDatabase.getInstance(app).db.rawQuery(
                "select date, nutrition_plan, status from nutrition_history", null)) {
            assertEquals(1, row.getCount());
            row.moveToFirst();
            // The stored date is today's UTC day count, the same number as the today field.
            assertEquals(today, row.getInt(0));
            // one breakfast, one lunch and one dinner food, then milk and an apple
            assertTrue(row.getString(1), row.getString(1).matches("\\d+,\\d+,\\d+,40,41"));
            // Status 1 is what the diary then shows as done on today's row.
            assertEquals(1, row.getInt(2));
        }

        NutritionActivity diary = Robolectric.buildActivity(NutritionActivity.class).setup().get();
        View todayRow = rows(diary.findViewById(R.id.rc_nutrition_history)).get(0);
        assertEquals(View.VISIBLE, todayRow.findViewById(R.id.txt_nutrition_done).getVisibility());
    }

    @Test
    public void aMenuWithoutCalciumAndVitaminIsNotSaved() {
        NutritionFoodActivity day = openToday();
        // action_save is pressed once before picking and again afterwards, when the day holds only
        // salmon; that second press is the one refused.
        shadowOf(day).clickMenuItem(R.id.action_save);
        shadowOf(day).clickMenuItem(R.id.action_add);
        ShadowActivity.IntentForResult started = shadowOf(day).getNextStartedActivityForResult();
        // Baked salmon only
        shadowOf(day).receiveResult(started.intent, Activity.RESULT_OK, pick(started.intent, 18));

        shadowOf(day).clickMenuItem(R.id.action_save);
        // Idling lets the alert from the refused save show before getLatestDialog reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals("Choose at least one item of: calcium, vitamin",
                ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        assertTrue(day.editMode);
        assertEquals(View.GONE, day.findViewById(R.id.btn_finish).getVisibility());
        try (Cursor rows = ReminderDatabase.getInstance(app).db.rawQuery("select * from nutrition_history", null)) {
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void aFoodRemovedWhileEditingIsLeftOutOfTheSavedDay() {
        NutritionFoodActivity day = openToday();
        day.findViewById(R.id.txt_custom_menu).performClick();
        ShadowActivity.IntentForResult started = shadowOf(day).getNextStartedActivityForResult();
        // Greek yogurt, Cottage cheese, Baked salmon, Apple; "use menu" then saves them
        shadowOf(day).receiveResult(started.intent, Activity.RESULT_OK, pick(started.intent, 3, 5, 18, 41));
        day.findViewById(R.id.txt_use_menu).performClick();

        // This press opens the saved day for editing before a row is removed, and the second press
        // stores the change.
        shadowOf(day).clickMenuItem(R.id.action_save);
        // The rows follow index order 3, 5, 18, 41, so position 1 is Cottage cheese.
        View cottageCheese = rows(day.findViewById(R.id.rc_nutrition_food)).get(1);
        assertEquals("Cottage cheese", text(cottageCheese, R.id.txt_food_name));
        cottageCheese.findViewById(R.id.btn_remove_food).performClick();
        shadowOf(day).clickMenuItem(R.id.action_save);

        assertEquals(View.VISIBLE, day.findViewById(R.id.btn_finish).getVisibility());
        try (Cursor row = ReminderDatabase.getInstance(app).db.rawQuery("select nutrition_plan from nutrition_history", null)) {
            // There is still one row: saving again replaced today's plan, now without 5, instead
            // of adding a second day.
            assertEquals(1, row.getCount());
            row.moveToFirst();
            assertEquals("3,18,41", row.getString(0));
        }
    }
}
