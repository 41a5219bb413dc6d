// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header and footer and a state (loaded, loading, failed, empty).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/** One section: its header, its items (or a loading, failed or empty view) and its footer. */
public abstract class Section {
    public enum State { LOADING, LOADED, FAILED, EMPTY }

    private State state = State.LOADED;
    private boolean visible = true;
    private boolean hasHeader;
    private boolean hasFooter;
    private final SectionParameters parameters;

    public Section(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
        this.hasHeader = sectionParameters.headerResourceId != null || sectionParameters.headerViewWillBeProvided;
        this.hasFooter = sectionParameters.footerResourceId != null || sectionParameters.footerViewWillBeProvided;
    }

    public final void setState(State state) {
        if (state == State.LOADING && parameters.loadingResourceId == null) throw new IllegalStateException("Missing 'loading state' resource id");
        if (state == State.FAILED && parameters.failedResourceId == null) throw new IllegalStateException("Missing 'failed state' resource id");
        if (state == State.EMPTY && parameters.emptyResourceId == null) throw new IllegalStateException("Missing 'empty state' resource id");
        this.state = state;
    }

    public final State getState() { return state; }

    public final boolean isVisible() { return visible; }

    public final void setVisible(boolean visible) { this.visible = visible; }

    public final boolean hasHeader() { return hasHeader; }

    public final void setHasHeader(boolean hasHeader) { this.hasHeader = hasHeader; }

    public final boolean hasFooter() { return hasFooter; }

    public final void setHasFooter(boolean hasFooter) { this.hasFooter = hasFooter; }

    public final Integer getItemResourceId() { return parameters.itemResourceId; }

    public final Integer getHeaderResourceId() { return parameters.headerResourceId; }

    public final Integer getFooterResourceId() { return parameters.footerResourceId; }

    public final Integer getLoadingResourceId() { return parameters.loadingResourceId; }

    public final Integer getFailedResourceId() { return parameters.failedResourceId; }

    public final Integer getEmptyResourceId() { return parameters.emptyResourceId; }

    public final boolean isItemViewWillBeProvided() { return parameters.itemViewWillBeProvided; }

    public final boolean isHeaderViewWillBeProvided() { return parameters.headerViewWillBeProvided; }

    public final boolean isFooterViewWillBeProvided() { return parameters.footerViewWillBeProvided; }

    /** Rows this section takes: header, footer, and its items (or one row for another state). */
    public final int getSectionItemsTotal() {
        int content = state == State.LOADED ? getContentItemsTotal() : 1;
        return content + (hasHeader ? 1 : 0) + (hasFooter ? 1 : 0);
    }

    public abstract int getContentItemsTotal();

    public View getItemView(ViewGroup parent) {
        throw new UnsupportedOperationException("You need to implement getItemView() if you set itemViewWillBeProvided");
    }

    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        throw new UnsupportedOperationException("You need to implement getItemViewHolder() if you set itemResourceId");
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        onBindItemViewHolder(holder, position);
    }

    public View getHeaderView(ViewGroup parent) {
        throw new UnsupportedOperationException("You need to implement getHeaderView() if you set headerViewWillBeProvided");
    }

    public RecyclerView.ViewHolder getHeaderViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {}

    public View getFooterView(ViewGroup parent) {
        throw new UnsupportedOperationException("You need to implement getFooterView() if you set footerViewWillBeProvided");
    }

    public RecyclerView.ViewHolder getFooterViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindFooterViewHolder(RecyclerView.ViewHolder holder) {}

    public RecyclerView.ViewHolder getLoadingViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindLoadingViewHolder(RecyclerView.ViewHolder holder) {}

    public RecyclerView.ViewHolder getFailedViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindFailedViewHolder(RecyclerView.ViewHolder holder) {}

    public RecyclerView.ViewHolder getEmptyViewHolder(View view) { return new SectionedRecyclerViewAdapter.EmptyViewHolder(view); }

    public void onBindEmptyViewHolder(RecyclerView.ViewHolder holder) {}
}
