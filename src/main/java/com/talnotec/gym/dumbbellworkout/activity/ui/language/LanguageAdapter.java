/*
 * Lists languages as radio rows and keeps one chosen index. codes and names are parallel arrays,
 * and the row count comes from codes. A tap stores that row and redraws every row, so only it
 * stays checked.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

/** The languages to choose from, one radio row each; getSelectedLanguage is the chosen code or "". */
public final class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    final String[] codes;
    final String[] names;
    /**
     * -1 until the first tap; getSelectedLanguage maps it to no code.
     */
    int selected = -1;

    public LanguageAdapter(String[] codes, String[] names) {
        this.codes = codes;
        this.names = names;
    }

    public String getSelectedLanguage() {
        return selected < 0 ? "" : codes[selected];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_language, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the row.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RadioButton button = holder.itemView.findViewById(R.id.language_name);
        button.setText(names[position]);
        button.setChecked(position == selected);
        button.setOnClickListener(v -> {
            // Reads the holder's position at tap time rather than the bound position, which can be
            // stale once rows move.
            selected = holder.getAdapterPosition();
            // Full redraw, so the row checked before is rebound unchecked.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return codes.length;
    }
}
