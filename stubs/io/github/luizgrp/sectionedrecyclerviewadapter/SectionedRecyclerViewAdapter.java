// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header and footer and a state (loaded, loading, failed, empty).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** A RecyclerView adapter whose rows come from its sections, in the order they were added. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_FOOTER = 1;
    public static final int VIEW_TYPE_ITEM_LOADED = 2;
    public static final int VIEW_TYPE_LOADING = 3;
    public static final int VIEW_TYPE_FAILED = 4;
    public static final int VIEW_TYPE_EMPTY = 5;
    private static final int VIEW_TYPE_QTY = 6;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final HashMap<String, Integer> sectionViewTypeNumbers = new HashMap<>();
    private int viewTypeCount = 0;

    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        addSection(tag, section);
        return tag;
    }

    public void addSection(String tag, Section section) {
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
    }

    public Section getSection(String tag) { return sections.get(tag); }

    public void removeSection(String tag) {
        sections.remove(tag);
        sectionViewTypeNumbers.remove(tag);
    }

    public void removeSection(Section section) {
        String tag = null;
        for (Map.Entry<String, Section> e : sections.entrySet()) if (e.getValue() == section) tag = e.getKey();
        if (tag != null) removeSection(tag);
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypeNumbers.clear();
    }

    @NonNull public Map<String, Section> getCopyOfSectionsMap() { return new LinkedHashMap<>(sections); }

    public int getSectionCount() { return sections.size(); }

    @Override public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) if (s.isVisible()) count += s.getSectionItemsTotal();
        return count;
    }

    /** The section showing the row at this adapter position. */
    @NonNull public Section getSectionForPosition(int position) {
        int current = 0;
        for (Section s : sections.values()) {
            if (!s.isVisible()) continue;
            int size = s.getSectionItemsTotal();
            if (position >= current && position < current + size) return s;
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /** The row's place among its section's items (header and footer not counted). */
    public int getPositionInSection(int position) {
        int current = 0;
        for (Section s : sections.values()) {
            if (!s.isVisible()) continue;
            int size = s.getSectionItemsTotal();
            if (position >= current && position < current + size) return position - current - (s.hasHeader() ? 1 : 0);
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /** The first adapter position of a section. */
    public int getSectionPosition(Section section) {
        int current = 0;
        for (Section s : sections.values()) {
            if (!s.isVisible()) continue;
            if (s == section) return current;
            current += s.getSectionItemsTotal();
        }
        throw new IllegalArgumentException("Invalid section");
    }

    /** Which part of its section a row is: one of the VIEW_TYPE_ constants. */
    public int getSectionItemViewType(int position) { return getItemViewType(position) % VIEW_TYPE_QTY; }

    @Override public int getItemViewType(int position) {
        int current = 0;
        for (Map.Entry<String, Section> e : sections.entrySet()) {
            Section s = e.getValue();
            if (!s.isVisible()) continue;
            int size = s.getSectionItemsTotal();
            if (position >= current && position < current + size) {
                int base = sectionViewTypeNumbers.get(e.getKey());
                if (s.hasHeader() && position == current) return base + VIEW_TYPE_HEADER;
                if (s.hasFooter() && position == current + size - 1) return base + VIEW_TYPE_FOOTER;
                switch (s.getState()) {
                    case LOADING: return base + VIEW_TYPE_LOADING;
                    case FAILED: return base + VIEW_TYPE_FAILED;
                    case EMPTY: return base + VIEW_TYPE_EMPTY;
                    default: return base + VIEW_TYPE_ITEM_LOADED;
                }
            }
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    private Section sectionForViewType(int viewType) {
        int base = viewType - viewType % VIEW_TYPE_QTY;
        for (Map.Entry<String, Integer> e : sectionViewTypeNumbers.entrySet()) {
            if (e.getValue() == base) return sections.get(e.getKey());
        }
        throw new IllegalStateException("No section for view type " + viewType);
    }

    private static View inflate(int layout, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section s = sectionForViewType(viewType);
        switch (viewType % VIEW_TYPE_QTY) {
            case VIEW_TYPE_HEADER:
                return s.getHeaderViewHolder(s.isHeaderViewWillBeProvided() ? s.getHeaderView(parent) : inflate(s.getHeaderResourceId(), parent));
            case VIEW_TYPE_FOOTER:
                return s.getFooterViewHolder(s.isFooterViewWillBeProvided() ? s.getFooterView(parent) : inflate(s.getFooterResourceId(), parent));
            case VIEW_TYPE_LOADING:
                return s.getLoadingViewHolder(inflate(s.getLoadingResourceId(), parent));
            case VIEW_TYPE_FAILED:
                return s.getFailedViewHolder(inflate(s.getFailedResourceId(), parent));
            case VIEW_TYPE_EMPTY:
                return s.getEmptyViewHolder(inflate(s.getEmptyResourceId(), parent));
            default:
                return s.getItemViewHolder(s.isItemViewWillBeProvided() ? s.getItemView(parent) : inflate(s.getItemResourceId(), parent));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        Section s = getSectionForPosition(position);
        switch (getSectionItemViewType(position)) {
            case VIEW_TYPE_HEADER: s.onBindHeaderViewHolder(holder); break;
            case VIEW_TYPE_FOOTER: s.onBindFooterViewHolder(holder); break;
            case VIEW_TYPE_LOADING: s.onBindLoadingViewHolder(holder); break;
            case VIEW_TYPE_FAILED: s.onBindFailedViewHolder(holder); break;
            case VIEW_TYPE_EMPTY: s.onBindEmptyViewHolder(holder); break;
            default: s.onBindItemViewHolder(holder, getPositionInSection(position), payloads);
        }
    }

    /** A holder for header and footer rows that bind nothing. */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) { super(itemView); }
    }
}
