/*
 * Draws rows for days 1 to totalDays with no backing list, deriving each day from its position.
 * Days up to completedDays get a check mark. The owner sets the public fields and the listener,
 * then notifies the adapter.
 */
package com.talnotec.gym.dumbbellworkout.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

/**
 * The older plan's days: one row per day (1 to totalDays), "done" for the completed ones; a row
 * tells the listener its day (1-based).
 */
public class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.Holder> {
    public OnDayClickListener listener;
    public int totalDays;
    public int completedDays;

    public interface OnDayClickListener {
        void onDayClick(int day);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Position 0 is day 1. With completedDays 3, days 1 to 3 show the mark and day 4 onward do
        // not.
        int day = position + 1;
        holder.name.setText(holder.itemView.getContext().getString(R.string.txt_day_num, day)
                + (day <= completedDays ? " \u2713" : ""));
        // The day is fixed at bind time; the rows never move, so it stays right for that row.
        holder.itemView.setOnClickListener(v -> listener.onDayClick(day));
    }

    @Override
    public int getItemCount() {
        // A totalDays of 0 shows no rows.
        return totalDays;
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
