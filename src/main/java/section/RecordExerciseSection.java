/*
 * One exercise's block of the records list: the section library asks it for the row count, then
 * binds the header and each row from the given records, in the unit chosen when the section was
 * made.
 */
package section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;
import java.util.Locale;

/**
 * One exercise's sets of a day in the records list: its name as heading, then a row a set
 * (weight in kg or lbs, and reps).
 */
public final class RecordExerciseSection extends Section {
    public final String name;
    public final List<RecordExercise> records;
    /**
     * Fixed at construction, so switching units means building new sections.
     */
    public final boolean metric;

    public RecordExerciseSection(String name, List<RecordExercise> records, boolean metric) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.section_body_layout)
                .headerResourceId(R.layout.record_header_layout)
                .build());
        this.name = name;
        this.records = records;
        this.metric = metric;
    }

    @Override
    public int getContentItemsTotal() {
        // One row per record in list order; an empty list leaves only the header.
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // A bare ViewHolder is enough because binding looks its views up by id each time.
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows are numbered from 1 by position, with the weight getWeightChart gives for the unit:
        // 12.5 kg for 10 reps shows "1. 12.5 Kg x 10". One decimal is always printed, in the
        // device locale, so some languages show "12,5".
        RecordExercise record = records.get(position);
        ((TextView) holder.itemView.findViewById(R.id.txt_section_body)).setText(String.format(Locale.getDefault(),
                "%d. %.1f %s x %d", position + 1, record.getWeightChart(metric), metric ? "Kg" : "Lbs", record.getReps()));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_header)).setText(name);
    }
}
