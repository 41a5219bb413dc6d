package section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;
import java.util.Locale;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/** One day of the workout history: the date as header, then each workout with its minutes and calories. */
public final class HistorySection extends Section {
    public final String title;
    public final List<HistoryItem> items;

    public HistorySection(String title, List<HistoryItem> items) {
        super(SectionParameters.builder().itemResourceId(R.layout.item_history).headerResourceId(R.layout.header_category).build());
        this.title = title;
        this.items = items;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.category_header)).setText(title);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryItem item = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.history_name)).setText(item.getName());
        ((TextView) holder.itemView.findViewById(R.id.history_detail)).setText(
                String.format(Locale.getDefault(), "%d min · %d Cal", item.getDuration() / 60, item.getCalories()));
    }
}
