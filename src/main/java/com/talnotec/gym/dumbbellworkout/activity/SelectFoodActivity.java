/*
 * Shows the repository's foods as check boxes, pre-checks them from the caller's SELECTED flags
 * and returns one flag per food on OK. Flags and foods are matched by index, so the caller must
 * build SELECTED in the order getFoods returns. Leaving by back sets no result.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a day's foods (request 1001 from the nutrition day screen): the food list with a check box
 * each, the foods flagged in SELECTED (one flag per food, by index) checked at the start; "OK"
 * returns the flags of the checked foods as CUSTOM_SELECTS.
 */
public class SelectFoodActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_food);
        List<FoodItem> foods = FitnessApplication.getInstance(this).repository.getFoods();
        ArrayList<String> names = new ArrayList<>();
        for (FoodItem food : foods) {
            names.add(food.name);
        }
        ListView list = findViewById(R.id.list_food);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        boolean[] selected = getIntent().getBooleanArrayExtra("SELECTED");
        if (selected != null) {
            // Stops at the shorter of the two: extra flags are ignored and foods past the end of
            // SELECTED start unchecked; with SELECTED [true, false] and three foods only the first
            // row is checked.
            for (int i = 0; i < selected.length && i < foods.size(); i++) {
                list.setItemChecked(i, selected[i]);
            }
        }
        ((Button) findViewById(R.id.btn_select_food)).setOnClickListener(v -> {
            // Always sized to the food count, whatever the length of SELECTED.
            boolean[] selects = new boolean[foods.size()];
            for (int i = 0; i < foods.size(); i++) {
                selects[i] = list.isItemChecked(i);
            }
            Intent data = new Intent();
            data.putExtra("CUSTOM_SELECTS", selects);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
