/*
 * Adapter over items, the user's own foods, which are filled from outside and only read here. Each
 * row shows the name and the first serving's calories. A click opens FoodDetailActivity with the
 * food as JSON plus date and mealTime, so the detail screen knows which meal, if any, it may add
 * to.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The user's own foods (UiUpdateObserver kinds 10 and 11 refill items). A click opens the food:
 * to add it to the meal of date and mealTime, or only to see it while mealTime is -1.
 */
public class MyFoodAdapter extends RecyclerView.Adapter<MyFoodAdapter.MyFoodHolder> {
    /**
     * Refilled by the observers that own this adapter; the field is final, so they change its
     * contents and not the list object.
     */
    public final List<Food> items = new ArrayList<>();
    public long date;
    public int mealTime = -1;

    @NonNull
    @Override
    public MyFoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyFoodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_food, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MyFoodHolder holder, int position) {
        Food food = items.get(position);
        holder.nameText.setText(food.getName());
        String info = "";
        if (food.getServings() != null && !food.getServings().isEmpty()) {
            Serving serving = food.getServings().get(0);
            // Locale.US keeps the decimal form fixed, and %.0f rounds, so 152.6 calories shows as
            // "153 Cal". A food without servings shows an empty line, and missing calories show 0.
            info = String.format(Locale.US, "%s: %.0f Cal", serving.getServingDescription(),
                    serving.getCalories() == null ? 0f : serving.getCalories().floatValue());
        }
        holder.infoText.setText(info);
        // The listener is set anew at each bind, so it always opens the food now shown in that
        // row.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), FoodDetailActivity.class);
            intent.putExtra("FOOD_ITEM", new Gson().toJson(food));
            intent.putExtra("DATE", date);
            intent.putExtra("MEAL", mealTime);
            // OPTION is 1 when a meal is given (mealTime 0 or more) and 2 when mealTime is -1.
            intent.putExtra("OPTION", mealTime >= 0 ? 1 : 2);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class MyFoodHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView infoText;

        MyFoodHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.food_name_text);
            infoText = view.findViewById(R.id.food_info_text);
        }
    }
}
