/*
 * Shows a fixed list of nine rows, each a nutrient's name, its amount against a daily target and a
 * bar of the share reached. TARGETS and UNITS are parallel by row index, the caller's names must
 * follow the same order, and values starts at zero. updateNutrient stores one amount and redraws
 * only that row, which onBindViewHolder then formats.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.Locale;

/**
 * Nine nutrient bars of LearnMoreActivity (protein, fiber, potassium, vitamin A, vitamin C,
 * calcium, iron, saturated fat, sodium): each value against its daily target.
 */
public class NutrientAdapter extends RecyclerView.Adapter<NutrientAdapter.NutrientHolder> {
    /**
     * Daily targets, indexed like UNITS and names; all are above zero, so the percentage below
     * never divides by zero.
     */
    static final float[] TARGETS = {50f, 28f, 4700f, 900f, 90f, 1300f, 18f, 20f, 2300f};
    static final String[] UNITS = {"g", "g", "mg", "µg", "mg", "mg", "mg", "g", "mg"};

    final String[] names;
    final float[] values = new float[TARGETS.length];

    public NutrientAdapter(String[] names) {
        this.names = names;
    }

    /**
     * index must be 0 to 8; notifyItemChanged makes the list rebind just that row.
     */
    public void updateNutrient(float value, int index) {
        values[index] = value;
        notifyItemChanged(index);
    }

    @NonNull
    @Override
    public NutrientHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NutrientHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nutrient, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NutrientHolder holder, int position) {
        holder.nameText.setText(names[position]);
        // Locale.US keeps a dot as the decimal mark on every device: 25 of a 50 g target reads
        // "25.0 / 50 g".
        holder.valueText.setText(String.format(Locale.US, "%.1f / %.0f %s", values[position], TARGETS[position], UNITS[position]));
        holder.progress.setMax(100);
        // Percent of target, rounded and capped at 100: 25 of 50 gives 50, while 120 mg of vitamin
        // C against 90 gives 133 and shows a full bar.
        holder.progress.setProgress(Math.min(100, Math.round(values[position] * 100f / TARGETS[position])));
    }

    @Override
    public int getItemCount() {
        return TARGETS.length;
    }

    public static final class NutrientHolder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView valueText;
        final ProgressBar progress;

        NutrientHolder(View view) {
            super(view);
            nameText = view.findViewById(R.id.nutrient_name_text);
            valueText = view.findViewById(R.id.nutrient_value_text);
            progress = view.findViewById(R.id.nutrient_progress);
        }
    }
}
