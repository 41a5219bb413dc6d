// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header and footer and a state (loaded, loading, failed, empty).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import androidx.annotation.LayoutRes;

/** The layouts of a section's parts. */
public final class SectionParameters {
    @LayoutRes public final Integer itemResourceId;
    @LayoutRes public final Integer headerResourceId;
    @LayoutRes public final Integer footerResourceId;
    @LayoutRes public final Integer loadingResourceId;
    @LayoutRes public final Integer failedResourceId;
    @LayoutRes public final Integer emptyResourceId;
    public final boolean itemViewWillBeProvided;
    public final boolean headerViewWillBeProvided;
    public final boolean footerViewWillBeProvided;

    private SectionParameters(Builder b) {
        itemResourceId = b.itemResourceId;
        headerResourceId = b.headerResourceId;
        footerResourceId = b.footerResourceId;
        loadingResourceId = b.loadingResourceId;
        failedResourceId = b.failedResourceId;
        emptyResourceId = b.emptyResourceId;
        itemViewWillBeProvided = b.itemViewWillBeProvided;
        headerViewWillBeProvided = b.headerViewWillBeProvided;
        footerViewWillBeProvided = b.footerViewWillBeProvided;
        if (itemResourceId != null && itemViewWillBeProvided) {
            throw new IllegalArgumentException("itemResourceId and itemViewWillBeProvided cannot both be set");
        }
        if (itemResourceId == null && !itemViewWillBeProvided) {
            throw new IllegalArgumentException("Either itemResourceId or itemViewWillBeProvided must be set");
        }
    }

    public static Builder builder() { return new Builder(); }

    public static final class Builder {
        private Integer itemResourceId, headerResourceId, footerResourceId, loadingResourceId, failedResourceId, emptyResourceId;
        private boolean itemViewWillBeProvided, headerViewWillBeProvided, footerViewWillBeProvided;

        private Builder() {}

        public Builder itemResourceId(@LayoutRes int id) { itemResourceId = id; return this; }

        public Builder itemViewWillBeProvided() { itemViewWillBeProvided = true; return this; }

        public Builder headerResourceId(@LayoutRes int id) { headerResourceId = id; return this; }

        public Builder headerViewWillBeProvided() { headerViewWillBeProvided = true; return this; }

        public Builder footerResourceId(@LayoutRes int id) { footerResourceId = id; return this; }

        public Builder footerViewWillBeProvided() { footerViewWillBeProvided = true; return this; }

        public Builder loadingResourceId(@LayoutRes int id) { loadingResourceId = id; return this; }

        public Builder failedResourceId(@LayoutRes int id) { failedResourceId = id; return this; }

        public Builder emptyResourceId(@LayoutRes int id) { emptyResourceId = id; return this; }

        public SectionParameters build() { return new SectionParameters(this); }
    }
}
