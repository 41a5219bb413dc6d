/*
 * Holds a food list that setFoods replaces and a mode that setMode replaces, each followed by a
 * full rebind. The adapter removes rows itself when a remove button is tapped, changing the list
 * it was given, and only afterwards tells the listener. Row taps are passed on as positions.
 */
package com.talnotec.gym.dumbbellworkout.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.FoodItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's foods. Mode 0 lists them; mode 1 (editing) gives each row a remove button, which takes
 * the food off the list and reports its id (its index in the food list) to onItemRemoved. Tapping
 * a row reports its position to onItemSelected.
 */
public class NutritionFoodAdapter extends RecyclerView.Adapter<NutritionFoodAdapter.FoodHolder> {

    public interface AdapterListener {
        void onItemSelected(int position);

        void onItemToggled(int position, boolean active);

        void onItemRemoved(int position);
    }

    private final AdapterListener listener;
    private int mode;
    /**
     * Starts empty, so the adapter shows no rows and reports a count of 0 until setFoods is
     * called.
     */
    private List<FoodItem> foods = new ArrayList<>();

    public NutritionFoodAdapter(AdapterListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    public void setFoods(List<FoodItem> foods) {
        // The caller's list is kept, not copied, so the removals below also change the caller's
        // list.
        this.foods = foods;
        notifyDataSetChanged();
    }

    public void setMode(int mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FoodHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FoodHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition_food, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FoodHolder holder, int position) {
        holder.name.setText(foods.get(position).name);
        // Only mode 1 shows the button; any other value hides it, as mode 0 does.
        holder.remove.setVisibility(mode == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> listener.onItemSelected(holder.getAdapterPosition()));
        holder.remove.setOnClickListener(v -> {
            // Read at tap time, because earlier removals shift rows without rebinding them.
            int at = holder.getAdapterPosition();
            FoodItem food = foods.remove(at);
            notifyItemRemoved(at);
            // The listener is notified after the list and the view already agree. It receives the
            // food's id rather than the row position; for example, removing the second row, whose
            // food has id 7, reports 7.
            listener.onItemRemoved(food.id);
        });
    }

    @Override
    public int getItemCount() {
        return foods.size();
    }

    public static class FoodHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final View remove;

        FoodHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.txt_food_name);
            remove = itemView.findViewById(R.id.btn_remove_food);
        }
    }
}
