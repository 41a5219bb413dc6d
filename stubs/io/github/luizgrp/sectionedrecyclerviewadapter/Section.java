// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header above its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** One section: its header (when it has a header layout) and its items. */
public abstract class Section {
    final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
    }

    final boolean hasHeader() { return parameters.headerResourceId != null; }

    /** Rows this section takes: its header and its items. */
    final int getSectionItemsTotal() {
        // This counts only the header and items; the library's Section also counts a footer and a
        // row for its loading, failed or empty state.
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        throw new UnsupportedOperationException("You need to implement getItemViewHolder() if you set itemResourceId");
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {}
}
