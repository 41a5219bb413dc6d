// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header above its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/** The layouts of a section's parts. */
public final class SectionParameters {
    @LayoutRes final Integer itemResourceId;
    @LayoutRes final Integer headerResourceId;

    private SectionParameters(Builder b) {
        itemResourceId = b.itemResourceId;
        headerResourceId = b.headerResourceId;
        // The item layout is always required here; the library's builder can instead leave it
        // unset and mark the item view as provided by the section.
        if (itemResourceId == null) {
            throw new IllegalArgumentException("itemResourceId must be set");
        }
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Integer itemResourceId, headerResourceId;

        private Builder() {}

        public Builder itemResourceId(@LayoutRes int id) { itemResourceId = id; return this; }

        public Builder headerResourceId(@LayoutRes int id) { headerResourceId = id; return this; }

        public SectionParameters build() { return new SectionParameters(this); }
    }
}
