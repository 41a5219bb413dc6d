/*
 * Binds search hits for FoodPickerFragment, keeping items and selected as parallel arrays indexed
 * by row position. Each bind converts the hit to a Food with asFood and gives the row and its
 * check box the same ClickHandler for that position, so both react alike. The info button opens
 * FoodDetailActivity in add mode for the fragment's date and meal.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;

import java.util.ArrayList;
import java.util.List;

import app.callback.ClickHandler;

/**
 * The search results of FoodPickerFragment: a row click toggles the food's selection
 * (ClickHandler kind 1), its "Info" opens the food's nutrition.
 */
public class FoodListAdapter extends RecyclerView.Adapter<FoodListAdapter.FoodHolder> {
    public final FoodPickerFragment fragment;
    public List<CompactFood> items = new ArrayList<>();
    /**
     * Parallel to items; it may be shorter, and rows past its end show unchecked.
     */
    public boolean[] selected = new boolean[0];

    public FoodListAdapter(FoodPickerFragment fragment) {
        this.fragment = fragment;
    }

    @NonNull
    @Override
    public FoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_pick, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FoodHolder holder, int position) {
        CompactFood item = items.get(position);
        // asFood runs on every bind, so a hit that is not already a Food yields a new Food object
        // each time its row is bound.
        Food food = asFood(item);
        holder.nameText.setText(item.getName());
        // The brand is shown when present; an empty or null brand shows the food type instead.
        holder.infoText.setText(item.getBrandName() == null || item.getBrandName().isEmpty() ? item.getType() : item.getBrandName());
        holder.check.setChecked(position < selected.length && selected[position]);
        holder.itemView.setOnClickListener(new ClickHandler(this, position, food, 1));
        holder.check.setOnClickListener(new ClickHandler(this, position, food, 1));
        holder.detailButton.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), FoodDetailActivity.class);
            intent.putExtra("FOOD_ID", item.getId());
            intent.putExtra("DATE", fragment.date);
            intent.putExtra("MEAL", fragment.mealTime);
            // OPTION 1 makes the detail screen add the food straight to the fragment's meal of
            // that date, apart from the check box selection.
            intent.putExtra("OPTION", 1);
            fragment.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** A search hit as a Food without servings; the picker loads its servings when it is picked. */
    static Food asFood(CompactFood item) {
        // A hit that is already a Food is returned as is, servings included; any other CompactFood
        // is copied field by field into a new Food.
        if (item instanceof Food) {
            return (Food) item;
        }
        Food food = new Food();
        food.setId(item.getId());
        food.setName(item.getName());
        food.setBrandName(item.getBrandName());
        food.setType(item.getType());
        food.setUrl(item.getUrl());
        food.setDescription(item.getDescription());
        return food;
    }

    public static final class FoodHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView infoText;
        final CheckBox check;
        final TextView detailButton;

        FoodHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.food_name_text);
            infoText = view.findViewById(R.id.food_info_text);
            check = view.findViewById(R.id.food_check);
            detailButton = view.findViewById(R.id.food_detail_button);
        }
    }
}
