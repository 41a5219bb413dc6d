/*
 * Receives a food either ready-made as FOOD_ITEM JSON or by id from FoodRepository, which reports
 * back through onFoodLoaded or onFoodFailed on this listener. onFoodLoaded stores the food, fills
 * the quantity box with its scale and enables the action button only when a serving exists; show()
 * then renders the first serving. The toggle flips viewModel.imperial and re-renders, while done()
 * writes the current quantity into the food's scale before returning or saving it.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.food.FoodRepository;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Locale;

import app.ui.clicks.UiUpdateObserver;

/**
 * A food's nutrition for its first serving, times the quantity eaten (Food.scale). OPTION 1: the
 * food (FOOD_ID, loaded through FoodRepository.getFood) is added to the meal of DATE and MEAL.
 * OPTION 3: a logged food (FOOD_ITEM, Gson JSON) is changed or removed; the result carries
 * FOOD_ITEM, or REMOVE. OPTION 2: the food (FOOD_ITEM) is only shown. The toggle shows the serving in grams or ounces (UiUpdateObserver kind 6).
 */
public class FoodDetailActivity extends AppCompatActivity implements FoodLoadListener {
    /**
     * Grams in one avoirdupois ounce, used only to show the serving amount in ounces.
     */
    static final float GRAMS_PER_OUNCE = 28.3495f;

    public Binding binding;
    public boolean isImperial;
    public FoodViewModel viewModel;
    public Food food;
    public int option;
    public long date;
    public int mealTime;

    public static final class Binding {
        public final TextView nameText;
        public final TextView brandText;
        public final TextView servingText;
        public final EditText quantityEdit;
        public final TextView nutrientsText;
        public final ImageButton toggleButton;
        public final TextView actionButton;
        public final TextView removeButton;

        Binding(View root) {
            nameText = root.findViewById(R.id.food_name_text);
            brandText = root.findViewById(R.id.food_brand_text);
            servingText = root.findViewById(R.id.serving_text);
            quantityEdit = root.findViewById(R.id.quantity_edit);
            nutrientsText = root.findViewById(R.id.nutrients_text);
            toggleButton = root.findViewById(R.id.toggle_button);
            actionButton = root.findViewById(R.id.food_action_button);
            removeButton = root.findViewById(R.id.remove_button);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_detail);
        binding = new Binding(findViewById(android.R.id.content));
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        Intent intent = getIntent();
        // Without OPTION the screen adds to a meal; DATE and MEAL default to 0.
        option = intent.getIntExtra("OPTION", 1);
        date = intent.getLongExtra("DATE", 0L);
        mealTime = intent.getIntExtra("MEAL", 0);
        binding.actionButton.setText(option == 3 ? R.string.food_save : R.string.food_add_to_meal);
        binding.removeButton.setVisibility(option == 3 ? View.VISIBLE : View.GONE);
        // Disabled until a food with at least one serving arrives; a failed load leaves it
        // disabled.
        binding.actionButton.setEnabled(false);
        binding.actionButton.setVisibility(option == 2 ? View.GONE : View.VISIBLE);
        viewModel.imperial.observe(this, new UiUpdateObserver(this, 6));
        binding.toggleButton.setOnClickListener(v -> {
            // Sets the opposite of the current isImperial, then calls show() directly so the
            // serving line is redrawn on the tap.
            viewModel.imperial.setValue(!isImperial);
            show();
        });
        binding.actionButton.setOnClickListener(v -> done());
        // Removal returns only REMOVE = true, without FOOD_ITEM, so the caller must still know
        // which entry it opened.
        binding.removeButton.setOnClickListener(v -> {
            Intent data = new Intent();
            data.putExtra("REMOVE", true);
            setResult(RESULT_OK, data);
            finish();
        });
        String json = intent.getStringExtra("FOOD_ITEM");
        // A passed JSON food wins over FOOD_ID; with neither extra the screen stays empty and the
        // action button disabled.
        if (json != null) {
            onFoodLoaded(new Gson().fromJson(json, Food.class));
        } else if (intent.getStringExtra("FOOD_ID") != null) {
            binding.nameText.setText(R.string.food_searching);
            new FoodRepository().getFood(intent.getStringExtra("FOOD_ID"), this);
        }
    }

    @Override
    public void onFoodLoaded(Food food) {
        this.food = food;
        binding.nameText.setText(food.getName());
        binding.brandText.setText(food.getBrandName());
        // The US locale keeps the decimal point that Float.parseFloat in quantity() expects; a
        // scale of 1 shows as "1.00".
        binding.quantityEdit.setText(String.format(Locale.US, "%.2f", food.scale));
        binding.actionButton.setEnabled(food.getServings() != null && !food.getServings().isEmpty());
        show();
    }

    @Override
    public void onFoodFailed() {
        binding.nameText.setText(R.string.food_load_failed);
    }

    /** Shows the first serving, in grams or ounces, and its nutrients times the quantity. */
    void show() {
        // Nothing to show until a food with servings has loaded, which also keeps quantity() from
        // reading a null food.
        if (food == null || food.getServings() == null || food.getServings().isEmpty()) {
            return;
        }
        Serving serving = food.getServings().get(0);
        String amount = "";
        if (serving.getMetricServingAmount() != null) {
            float grams = serving.getMetricServingAmount().floatValue();
            // 100 g shows as " (3.53 oz)" in ounces, or " (100 g)" otherwise, with g used when the
            // unit is missing.
            amount = isImperial ? String.format(Locale.US, " (%.2f oz)", grams / GRAMS_PER_OUNCE)
                    : String.format(Locale.US, " (%.0f %s)", grams, serving.getMetricServingUnit() == null ? "g" : serving.getMetricServingUnit());
        }
        binding.servingText.setText(serving.getServingDescription() + amount);
        float scale = quantity();
        // Each nutrient is the per-serving value times the quantity: 120 Cal with quantity 1.5
        // shows "Calories: 180 Cal"; a missing nutrient shows 0.
        binding.nutrientsText.setText(String.format(Locale.US,
                "Calories: %.0f Cal\nCarbs: %.1f g\nProtein: %.1f g\nFat: %.1f g\nFiber: %.1f g\nSugar: %.1f g\nSodium: %.0f mg",
                value(serving.getCalories()) * scale, value(serving.getCarbohydrate()) * scale,
                value(serving.getProtein()) * scale, value(serving.getFat()) * scale,
                value(serving.getFiber()) * scale, value(serving.getSugar()) * scale,
                value(serving.getSodium()) * scale));
    }

    float quantity() {
        try {
            float scale = Float.parseFloat(binding.quantityEdit.getText().toString().trim());
            // Empty, unparsable, zero or negative input falls back to the food's stored scale: "2"
            // gives 2, while "0" or "abc" gives food.scale.
            return scale > 0f ? scale : food.scale;
        } catch (NumberFormatException e) {
            return food.scale;
        }
    }

    void done() {
        if (food == null) {
            return;
        }
        // The quantity is stored on the food first so both the returned JSON and the saved meal
        // carry it.
        food.scale = quantity();
        if (option == 3) {
            Intent data = new Intent();
            data.putExtra("FOOD_ITEM", new Gson().toJson(food));
            setResult(RESULT_OK, data);
        } else {
            // Any option other than 3 adds the food as a one-item list to the meal of date and
            // mealTime.
            viewModel.addFoods(date, mealTime, Collections.singletonList(food));
        }
        finish();
    }

    static float value(BigDecimal number) {
        return number == null ? 0f : number.floatValue();
    }
}
