/*
 * Edits one meal of a day. meal starts as an unsaved Meal for DATE and MEAL and is replaced by the
 * stored one when getMeal delivers it, while getMealFoods feeds a UiUpdateObserver of kind 9 for
 * the list and totals. A time picked in the dialog is saved in onPause only when it differs from
 * storedTime. A food changed or removed in FoodDetailActivity comes back through onActivityResult,
 * which edits meal.foods at selectedPosition and saves the meal, so the day's totals are
 * recomputed too.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.ArrayList;
import java.util.Calendar;

import app.ui.clicks.UiUpdateObserver;
import app.workout.ready.ReminderListAdapter;
import app.workout.ready.TimeSetListener;

/**
 * One meal of a day (extras DATE, a UTC epoch day, and MEAL, 0 breakfast to 3 snack): its foods
 * with their calorie and macro totals (UiUpdateObserver kind 9), the time it was eaten
 * (TimeSetListener), adding foods (FoodSearchActivity) and changing or removing a logged food
 * (FoodDetailActivity, request 1111).
 */
public class LogMealActivity extends AppCompatActivity {
    public static int DEFAULT_MODE;
    public static int state;

    public Binding binding;
    public FoodViewModel viewModel;
    public ReminderListAdapter adapter;
    /**
     * Never null: a new Meal for this day and kind is used until the stored one arrives, so
     * onPause can save a time even before any food is logged.
     */
    public Meal meal;
    public long date;
    public int mealTime;
    /**
     * Index into meal.foods of the food sent to FoodDetailActivity; -1 means none, and a result is
     * ignored while the index is out of range.
     */
    public int selectedPosition = -1;
    /**
     * The meal time as last stored; onPause compares against it to skip saves when nothing
     * changed.
     */
    String storedTime;
    public float calories;
    public float fat;
    public float protein;
    public float carbs;

    public static final class Binding {
        public final TextView titleText;
        public final TextView timeText;
        public final TextView caloriesText;
        public final TextView macrosText;
        public final RecyclerView foodList;
        public final View addButton;

        Binding(View root) {
            titleText = root.findViewById(R.id.meal_title_text);
            timeText = root.findViewById(R.id.time_text);
            caloriesText = root.findViewById(R.id.calories_text);
            macrosText = root.findViewById(R.id.macros_text);
            foodList = root.findViewById(R.id.meal_foods_list);
            addButton = root.findViewById(R.id.add_food_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_meal);
        binding = new Binding(findViewById(android.R.id.content));
        date = getIntent().getLongExtra("DATE", 0L);
        mealTime = getIntent().getIntExtra("MEAL", 0);
        // mealTime indexes food_meal_names directly, so it must be a valid index there (0 to 3 by
        // Meal's kinds).
        binding.titleText.setText(getResources().getStringArray(R.array.food_meal_names)[mealTime]);
        meal = new Meal();
        meal.day = date;
        meal.mealTime = mealTime;
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        adapter = new ReminderListAdapter(this);
        binding.foodList.setLayoutManager(new LinearLayoutManager(this));
        binding.foodList.setAdapter(adapter);
        viewModel.getMeal(date, mealTime).observe(this, stored -> {
            if (stored != null) {
                meal = stored;
                // storedTime is reset from each stored meal, so onPause saves only after a new
                // pick.
                storedTime = meal.time;
                binding.timeText.setText(meal.time == null ? getString(R.string.food_set_time) : meal.time);
            }
        });
        viewModel.getMealFoods(date, mealTime).observe(this, new UiUpdateObserver(this, 9));
        binding.timeText.setOnClickListener(v -> {
            Calendar now = Calendar.getInstance();
            // The dialog opens at the current hour and minute in 24-hour form.
            new TimePickerDialog(this, new TimeSetListener(this, 1), now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true).show();
        });
        binding.addButton.setOnClickListener(v -> {
            Intent intent = new Intent(this, FoodSearchActivity.class);
            intent.putExtra("DATE", date);
            intent.putExtra("MEAL", mealTime);
            startActivity(intent);
        });
    }

    /** Keeps a meal time set by TimeSetListener. */
    @Override
    protected void onPause() {
        super.onPause();
        if (meal.time != null && !meal.time.equals(storedTime)) {
            storedTime = meal.time;
            viewModel.saveMeal(meal);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1111 || resultCode != RESULT_OK || data == null) {
            return;
        }
        if (selectedPosition < 0 || meal.foods == null || selectedPosition >= meal.foods.size()) {
            return;
        }
        // Edits a new list rather than the one the stored meal came with.
        meal.foods = new ArrayList<>(meal.foods);
        // REMOVE wins over FOOD_ITEM. FOOD_ITEM holds the food as JSON and replaces the entry in
        // place.
        if (data.getBooleanExtra("REMOVE", false)) {
            meal.foods.remove(selectedPosition);
        } else if (data.getStringExtra("FOOD_ITEM") != null) {
            meal.foods.set(selectedPosition, new Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food.class));
        }
        // Reset so that a later result without a fresh pick is dropped by the range check.
        selectedPosition = -1;
        viewModel.saveMeal(meal);
    }
}
