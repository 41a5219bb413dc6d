// Stand-in for SectionedRecyclerViewAdapter (not served): a RecyclerView adapter made of sections,
// each with an optional header above its items.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/** A RecyclerView adapter whose rows come from its sections, in the order they were added. */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;
    /**
     * Each section gets two view types here, header and item; the library reserves six per
     * section, adding footer, loading, failed and empty.
     */
    private static final int VIEW_TYPE_QTY = 2;

    private final LinkedHashMap<String, Section> sections = new LinkedHashMap<>();
    private final HashMap<String, Integer> sectionViewTypeNumbers = new HashMap<>();
    private int viewTypeCount = 0;

    /** Adds a section under a new unique tag, which it returns. */
    public String addSection(Section section) {
        String tag = UUID.randomUUID().toString();
        sections.put(tag, section);
        sectionViewTypeNumbers.put(tag, viewTypeCount);
        viewTypeCount += VIEW_TYPE_QTY;
        return tag;
    }

    public void removeAllSections() {
        sections.clear();
        sectionViewTypeNumbers.clear();
    }

    @Override public int getItemCount() {
        int count = 0;
        for (Section s : sections.values()) count += s.getSectionItemsTotal();
        return count;
    }

    /** The view type of a row: its section's own number (never reused), plus header or item. */
    @Override public int getItemViewType(int position) {
        int current = 0;
        for (Map.Entry<String, Section> e : sections.entrySet()) {
            Section s = e.getValue();
            int size = s.getSectionItemsTotal();
            if (position >= current && position < current + size) {
                boolean header = s.hasHeader() && position == current;
                return sectionViewTypeNumbers.get(e.getKey()) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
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
        if (viewType % VIEW_TYPE_QTY == VIEW_TYPE_HEADER) {
            return s.getHeaderViewHolder(inflate(s.parameters.headerResourceId, parent));
        }
        return s.getItemViewHolder(inflate(s.parameters.itemResourceId, parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int current = 0;
        for (Section s : sections.values()) {
            int size = s.getSectionItemsTotal();
            if (position >= current && position < current + size) {
                if (s.hasHeader() && position == current) s.onBindHeaderViewHolder(holder);
                else s.onBindItemViewHolder(holder, position - current - (s.hasHeader() ? 1 : 0));
                return;
            }
            current += size;
        }
        throw new IndexOutOfBoundsException("Invalid position");
    }

    /** A holder for header rows that bind nothing. */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(View itemView) { super(itemView); }
    }
}
