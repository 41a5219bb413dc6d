/*
 * Loads the weekly goal and the first day of the week from the settings, with defaults 3 and 1. It
 * shows them in two NumberPickers limited to 1 to 7 and copies each change into the public goal
 * and firstDayOfWeek fields. The save button's listener receives this activity, and nothing is
 * stored while the values change.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal;

import android.os.Bundle;
import android.widget.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;

/**
 * Sets the weekly goal (1 to 7 workout days) and the first day of the week (1 = Sunday to
 * 7 = Saturday, as Calendar counts); save stores both (ActionClickListener kind 3).
 */
public class SetGoalActivity extends AppCompatActivity {
    public AppSettings settings;
    public int goal;
    public int firstDayOfWeek;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_goal);
        settings = AppSettings.getInstance(this);
        goal = settings.sharedPreferences.getInt("GOAL_OF_WEEK", 3);
        firstDayOfWeek = settings.sharedPreferences.getInt("FIRST_DAY_OF_WEEK", 1);
        NumberPicker goalPicker = findViewById(R.id.goal_picker);
        goalPicker.setMinValue(1);
        goalPicker.setMaxValue(7);
        goalPicker.setValue(goal);
        goalPicker.setOnValueChangedListener((picker, oldVal, newVal) -> goal = newVal);
        NumberPicker dayPicker = findViewById(R.id.first_day_picker);
        dayPicker.setMinValue(1);
        dayPicker.setMaxValue(7);
        // week_simple must hold at least seven labels, one per value from 1 to 7, the first for
        // Sunday.
        dayPicker.setDisplayedValues(getResources().getStringArray(R.array.week_simple));
        dayPicker.setValue(firstDayOfWeek);
        // Only the field changes here; the stored setting stays as it was until save.
        dayPicker.setOnValueChangedListener((picker, oldVal, newVal) -> firstDayOfWeek = newVal);
        findViewById(R.id.goal_save).setOnClickListener(new ActionClickListener(this, 3));
    }
}
