/*
 * A collapsible day group of the records list: collapsed, it reports no rows, so the adapter draws
 * the heading alone; expanded, it reports one row per item.
 */
package section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.ArrayList;
import java.util.List;

/** A day's heading in the exercise records list (title, the date); its items are shown when expanded. */
public final class RecordDateSection extends Section {
    public boolean expanded;
    public List items = new ArrayList();
    public String title = "";

    public RecordDateSection(SectionParameters parameters) {
        super(parameters);
    }

    @Override
    public int getContentItemsTotal() {
        // Starts collapsed, as expanded defaults to false; toggling it changes only this count, so
        // the adapter has to be notified before the rows appear or go.
        return expanded ? items.size() : 0;
    }

    /**
     * Each item is shown through String.valueOf, so any object shows its toString text and a null
     * item shows "null".
     */
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_body)).setText(String.valueOf(items.get(position)));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        ((TextView) holder.itemView.findViewById(R.id.txt_section_header)).setText(title);
    }
}
