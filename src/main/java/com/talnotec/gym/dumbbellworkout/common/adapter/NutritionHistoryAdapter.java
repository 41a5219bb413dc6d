/*
 * Shows the public mItems list, which the owner fills and then notifies this adapter. Each row
 * formats its day, a count of days since the epoch, as a date with the month name in the device
 * language. The done mark shows only for status 1. A tap reports the row's current adapter
 * position, which the owner maps back into mItems.
 */
package com.talnotec.gym.dumbbellworkout.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import fitness.workout.app.core.model.NutritionDay;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * The nutrition diary's days: a row per day with its date, marked done once the day is finished
 * (status 1). Tapping a row opens that day (openNutritionFood with its position in mItems).
 */
public class NutritionHistoryAdapter extends RecyclerView.Adapter<NutritionHistoryAdapter.DayHolder> {

    public interface OnDayClickListener {
        void openNutritionFood(int nutritionDay);
    }

    public final List<NutritionDay> mItems = new ArrayList<>();
    private final OnDayClickListener listener;
    /**
     * One formatter is reused for every row: full month name, two-digit day and four-digit year,
     * in the default locale's language.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    public NutritionHistoryAdapter(OnDayClickListener listener) {
        this.listener = listener;
        // The days are UTC day counts (NutritionActivity.loadHistory), so they are formatted in UTC,
        // as the day screen's title is.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @NonNull
    @Override
    public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrition_day, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DayHolder holder, int position) {
        NutritionDay day = mItems.get(position);
        // The day count becomes milliseconds at midnight UTC. For example, 2 becomes 172,800,000
        // ms. Formatting in UTC keeps that instant on its own day, where local time west of UTC
        // would show the previous day.
        holder.date.setText(dateFormat.format(new Date(TimeUnit.DAYS.toMillis(day.date))));
        holder.done.setVisibility(day.status == 1 ? View.VISIBLE : View.GONE);
        // The position is read at tap time, so it matches the row's place if the list shifted
        // after binding.
        holder.itemView.setOnClickListener(v -> listener.openNutritionFood(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public static class DayHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView done;

        DayHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.txt_nutrition_date);
            done = itemView.findViewById(R.id.txt_nutrition_done);
        }
    }
}
