/*
 * Shows the saved workouts held in mItems, one row each with the name and the total. The row tap,
 * the edit button and the delete button go to the three WorkoutListener callbacks with the row's
 * item. The list is the caller's own, so the caller must change it and notify this adapter.
 * mListener must be set before any row is tapped.
 */
package com.talnotec.gym.dumbbellworkout.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;

import java.util.List;

/**
 * The older "My workouts" list: one row per workout (name, days); the row opens it, the edit
 * button opens its editor, the delete button deletes it, through the listener.
 */
public class MyWorkoutAdapter extends RecyclerView.Adapter<MyWorkoutAdapter.Holder> {
    /**
     * Held by reference; nothing in this adapter adds to it or removes from it.
     */
    public final List<MyWorkoutItem> mItems;
    public WorkoutListener mListener;

    public interface WorkoutListener {
        void openWorkout(MyWorkoutItem item);

        void openCustomWorkout(MyWorkoutItem item);

        void onDeleteWorkout(MyWorkoutItem item);
    }

    public MyWorkoutAdapter(List<MyWorkoutItem> items) {
        mItems = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_workout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MyWorkoutItem item = mItems.get(position);
        holder.name.setText(item.name);
        // Converted to a String because setText with an int would be read as a string resource id.
        holder.days.setText(String.valueOf(item.total));
        // Each lambda captures the item bound now. Rebinding a row for another position replaces
        // all three listeners, so a tap always reports the row's current item.
        holder.itemView.setOnClickListener(v -> mListener.openWorkout(item));
        holder.edit.setOnClickListener(v -> mListener.openCustomWorkout(item));
        holder.delete.setOnClickListener(v -> mListener.onDeleteWorkout(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView days;
        final View edit;
        final View delete;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            days = view.findViewById(R.id.item_days);
            edit = view.findViewById(R.id.item_edit);
            delete = view.findViewById(R.id.item_delete);
        }
    }
}
