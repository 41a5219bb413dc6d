/*
 * Opens on one day, shows that day's calorie total against the goal and launches the meal logger
 * with the day and a meal index. The total comes from FoodViewModel.getByDay as LiveData, so the
 * text updates whenever the day's row changes while the screen is open; the goal is read once in
 * onCreate.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.gym.dumbbellworkout.R;

import java.text.DateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;

/**
 * The food log of a day (extra DATE, a UTC epoch day; today without it): the day's calories
 * against the goal, its four meals (LogMealActivity), the nutrients (LearnMoreActivity, through
 * ActionClickListener kind 28) and the user's own foods.
 */
public class FoodActivity extends AppCompatActivity {
    public long date;
    public FoodViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food);
        // The default is today as whole days since the epoch in UTC, the same unit
        // FoodClickListener sends.
        date = getIntent().getLongExtra("DATE", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
        // The day converts back to midnight UTC, so a formatter in a zone behind UTC would show
        // the previous date.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((TextView) findViewById(R.id.food_date_text)).setText(format.format(TimeUnit.DAYS.toMillis(date)));
        int goal = new AppSettings(this).getCalorieGoal();
        TextView energyText = findViewById(R.id.food_energy_text);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        viewModel.getByDay(date).observe(this, dayMeal -> energyText.setText(
                String.format(Locale.US, "%.0f/%d Cal", dayMeal == null ? 0f : dayMeal.getDay_energy(), goal)));
        int[] mealButtons = {R.id.breakfast_button, R.id.lunch_button, R.id.dinner_button, R.id.snack_button};
        for (int i = 0; i < mealButtons.length; i++) {
            // The meal index follows the button order: 0 breakfast, 1 lunch, 2 dinner, 3 snack;
            // the copy gives each button's lambda its own fixed value.
            int mealTime = i;
            findViewById(mealButtons[i]).setOnClickListener(v -> {
                Intent intent = new Intent(this, LogMealActivity.class);
                intent.putExtra("DATE", date);
                intent.putExtra("MEAL", mealTime);
                startActivity(intent);
            });
        }
        findViewById(R.id.learn_more_button).setOnClickListener(new ActionClickListener(this, 28));
        findViewById(R.id.my_foods_button).setOnClickListener(v -> startActivity(new Intent(this, MyFoodActivity.class)));
    }
}
