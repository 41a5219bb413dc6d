/*
 * An ItemTouchHelper callback that allows vertical dragging only while the adapter is editing.
 * Swiping is never enabled, and long-press dragging is off, so a drag begins only when the helper
 * is told to start one.
 */
package com.talnotec.gym.dumbbellworkout.ui;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.common.adapter.DemoAdapter;

/**
 * Dragging in the older day preview: rows move up and down while the preview is editing.
 */
public class DragAdapterWrapper extends ItemTouchHelper.Callback {
    private final DemoAdapter adapter;

    public DragAdapterWrapper(DemoAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // isEditing is read whenever the helper asks for flags, so leaving edit mode stops new
        // drags; the swipe flags are always 0.
        return makeMovementFlags(adapter.isEditing ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0, 0);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
                          @NonNull RecyclerView.ViewHolder to) {
        // Returning true makes ItemTouchHelper treat the row as moved to the target position.
        adapter.moveItem(from.getAdapterPosition(), to.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
