/*
 * Base for sections with a text header over a list: it sets the layout ids, counts rows from the
 * list, binds the header title and hands out plain view holders, leaving row binding to
 * subclasses.
 */
package section;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

/**
 * A titled group of a sectioned list: the title on a header_category header, then one row per
 * item in the given item layout. HistorySection and sections.CategorySection bind the rows.
 */
public abstract class TitledSection<T> extends Section {
    public final String title;
    /**
     * Kept by reference, so changes to the caller's list alter the row count the next time the
     * adapter asks.
     */
    public final List<T> items;

    protected TitledSection(String title, List<T> items, int itemLayout) {
        super(SectionParameters.builder().itemResourceId(itemLayout).headerResourceId(R.layout.header_category).build());
        this.title = title;
        this.items = items;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        // Anonymous subclasses because RecyclerView.ViewHolder is abstract; views are found by id
        // at bind time, not held in the holder.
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
}
