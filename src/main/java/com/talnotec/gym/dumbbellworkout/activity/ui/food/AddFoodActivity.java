/*
 * Reads the form fields into one gram-based Serving, wraps it in a MyFood and hands it to
 * FoodViewModel.addMyFood before closing. The name is the only required field; every number falls
 * back to zero when empty or unparsable, so a food can be saved with just a name.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.UUID;

/**
 * Enters one of the user's own foods: its name, serving and the serving's calories and macros.
 */
public class AddFoodActivity extends AppCompatActivity {
    public FoodViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_food);
        setTitle(R.string.food_add_my_food);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        findViewById(R.id.save_food_button).setOnClickListener(v -> save());
    }

    void save() {
        EditText nameEdit = findViewById(R.id.food_name_edit);
        String name = nameEdit.getText().toString().trim();
        // A blank name marks the field with an error and keeps the form open with nothing saved.
        if (name.isEmpty()) {
            nameEdit.setError(getString(R.string.food_name_required));
            return;
        }
        String servingName = text(R.id.serving_edit);
        Serving serving = new Serving();
        serving.setServingId(0L);
        // An empty serving field becomes the one-serving label, and the measurement description
        // copies whichever text was chosen.
        serving.setServingDescription(servingName.isEmpty() ? getString(R.string.food_one_serving) : servingName);
        serving.setMeasurementDescription(serving.getServingDescription());
        serving.setNumberOfUnits(BigDecimal.ONE);
        serving.setMetricServingAmount(number(R.id.grams_edit));
        serving.setMetricServingUnit("g");
        serving.setCalories(number(R.id.calories_edit));
        serving.setCarbohydrate(number(R.id.carbs_edit));
        serving.setProtein(number(R.id.protein_edit));
        serving.setFat(number(R.id.fat_edit));
        MyFood myFood = new MyFood();
        myFood.id = "my:" + UUID.randomUUID();
        myFood.name = name;
        myFood.brandName = "";
        myFood.servings = Collections.singletonList(serving);
        viewModel.addMyFood(myFood);
        finish();
    }

    String text(int id) {
        return ((EditText) findViewById(id)).getText().toString().trim();
    }

    BigDecimal number(int id) {
        try {
            // The trimmed text is parsed as is: "12.5" gives 12.5, while "" or "abc" throws and
            // falls back to zero.
            return new BigDecimal(text(id));
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }
}
