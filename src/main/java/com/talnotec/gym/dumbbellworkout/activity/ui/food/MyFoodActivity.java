/*
 * Lists the user's own foods through a UiUpdateObserver of kind 10 on FoodViewModel.getMyFoods and
 * opens AddFoodActivity to enter a new one. DATE and MEAL are copied onto the adapter, which uses
 * them when a food is opened.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import app.ui.clicks.UiUpdateObserver;

/**
 * The user's own foods (UiUpdateObserver kind 10), with a button to enter a new one. With extras
 * DATE and MEAL a food can be added to that meal.
 */
public class MyFoodActivity extends AppCompatActivity {
    public MyFoodAdapter adapter;
    public FoodViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_food);
        setTitle(R.string.food_my_foods);
        adapter = new MyFoodAdapter();
        adapter.date = getIntent().getLongExtra("DATE", 0L);
        // Without MEAL, mealTime stays -1 and the adapter opens foods only to view them; DATE then
        // defaults to 0.
        adapter.mealTime = getIntent().getIntExtra("MEAL", -1);
        RecyclerView list = findViewById(R.id.my_food_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        // With this activity as owner, updates stop once the activity is destroyed.
        viewModel.getMyFoods().observe(this, new UiUpdateObserver(this, 10));
        findViewById(R.id.add_my_food_button).setOnClickListener(v -> startActivity(new Intent(this, AddFoodActivity.class)));
    }
}
