/*
 * Hosts a FoodPickerFragment for the meal given by DATE and MEAL and sends its selection to
 * FoodViewModel.addFoods. The view model posts the stored foods to addedFoods, and a
 * UiUpdateObserver of kind 7 turns that into the snackbar notice. Another button opens
 * MyFoodActivity for the same meal.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.talnotec.gym.dumbbellworkout.R;

import app.ui.clicks.UiUpdateObserver;

/**
 * Finds foods and adds the picked ones to a meal (extras DATE, a UTC epoch day, and MEAL, the
 * meal's kind), or from the user's own foods. notifier tells how many were added (UiUpdateObserver kind 7).
 */
public class FoodSearchActivity extends AppCompatActivity {
    public Snackbar notifier;
    public FoodViewModel viewModel;
    public FoodPickerFragment picker;
    public long date;
    public int mealTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_search);
        date = getIntent().getLongExtra("DATE", 0L);
        mealTime = getIntent().getIntExtra("MEAL", 0);
        setTitle(R.string.food_search_title);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        View root = findViewById(R.id.food_search_root);
        notifier = Snackbar.make(root, "", Snackbar.LENGTH_SHORT);
        // After the activity is made again, the fragment manager already holds the picker, so it
        // is reused and no second one is added; commitNow attaches a new one at once.
        picker = (FoodPickerFragment) getSupportFragmentManager().findFragmentById(R.id.picker_container);
        if (picker == null) {
            picker = new FoodPickerFragment();
            Bundle arguments = new Bundle();
            arguments.putLong("DATE", date);
            arguments.putInt("MEAL", mealTime);
            picker.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().replace(R.id.picker_container, picker).commitNow();
        }
        viewModel.addedFoods.observe(this, new UiUpdateObserver(this, 7));
        findViewById(R.id.my_foods_button).setOnClickListener(v -> {
            Intent intent = new Intent(this, MyFoodActivity.class);
            intent.putExtra("DATE", date);
            intent.putExtra("MEAL", mealTime);
            startActivity(intent);
        });
        findViewById(R.id.add_selected_button).setOnClickListener(v -> {
            // With nothing picked, no write is made and no notice shows.
            if (picker.selectedFoods.isEmpty()) {
                return;
            }
            // addFoods copies the list before it works on another thread, so clearing the
            // selection right after does not empty what is being stored.
            viewModel.addFoods(date, mealTime, picker.selectedFoods);
            picker.clearSelection();
        });
    }
}
