/*
 * Base for two expandable, draggable lists built on advrecyclerview. One holder type serves both
 * day rows and exercise rows. Subclasses supply counts, binding, the drag check and the move; this
 * class makes group ids positions, keeps days from dragging or taking drops, and lets an exercise
 * drop anywhere. childId numbers each exercise object by identity in order of first request (0, 1,
 * 2 and on), so equal but distinct objects get separate ids and a moved object keeps its own.
 * After a child drag every row is rebound.
 */
package com.talnotec.gym.dumbbellworkout.adapter.expandable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.talnotec.gym.dumbbellworkout.R;

import java.util.IdentityHashMap;
import java.util.Map;

/**
 * What both plan editors' lists share: a group a day (item_plan_day), whose row holds an "Add"
 * button (item_edit) and folds or unfolds at a tap elsewhere, and a child a day's exercise
 * (item_plan_set); days stay in place, an
 * exercise can be dropped within or between days (the subclass moves it and says when a drag may
 * start), and the list is redrawn after a drag.
 */
public abstract class ExpandableDayAdapter
        extends AbstractExpandableItemAdapter<ExpandableDayAdapter.Holder, ExpandableDayAdapter.Holder>
        implements ExpandableDraggableItemAdapter<ExpandableDayAdapter.Holder, ExpandableDayAdapter.Holder> {

    /** A number per exercise, given the first time it is shown and kept while it moves. */
    private final Map<Object, Long> childIds = new IdentityHashMap<>();

    /** A row: a day or an exercise. */
    public static final class Holder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
        /**
         * Holds the flags the library sets and reads through the three methods below.
         */
        private final ExpandableItemState expandState = new ExpandableItemState();

        public Holder(View itemView) {
            super(itemView);
        }

        @Override
        public void setExpandStateFlags(int flags) {
            expandState.setFlags(flags);
        }

        @Override
        public int getExpandStateFlags() {
            return expandState.getFlags();
        }

        @NonNull
        @Override
        public ExpandableItemState getExpandState() {
            return expandState;
        }
    }

    /** The stable child id of an exercise. */
    protected long childId(Object exercise) {
        // advrecyclerview takes child ids of 28 bits at most: small counted ids stay in range.
        return childIds.computeIfAbsent(exercise, item -> (long) childIds.size());
    }

    @NonNull
    @Override
    public Holder onCreateGroupViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_day, parent, false));
    }

    @NonNull
    @Override
    public Holder onCreateChildViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_set, parent, false));
    }

    /**
     * Days never move, since group drags and drops are refused, so a day's position stays a stable
     * id.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull Holder holder, int groupPosition, int x, int y, boolean expand) {
        // Only a tap outside the shown "Add" button folds or unfolds a day.
        View add = holder.itemView.findViewById(R.id.item_edit);
        // Coordinates are within the row: with the button spanning x 600 to 700, a tap at x 650
        // inside its height is refused, while a tap at x 300 folds. A hidden or gone button lets
        // any tap fold.
        return add.getVisibility() != View.VISIBLE
                || !(x >= add.getLeft() && x < add.getRight() && y >= add.getTop() && y < add.getBottom());
    }

    @Override
    public boolean onCheckGroupCanStartDrag(@NonNull Holder holder, int groupPosition, int x, int y) {
        // Days are fixed in place.
        return false;
    }

    @Override
    public ItemDraggableRange onGetGroupItemDraggableRange(@NonNull Holder holder, int groupPosition) {
        return null;
    }

    @Override
    public ItemDraggableRange onGetChildItemDraggableRange(@NonNull Holder holder, int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void onMoveGroupItem(int fromGroupPosition, int toGroupPosition) {
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition,
            int dropChildPosition) {
        // Any exercise may land at any position of any day, including a different day.
        return true;
    }

    @Override
    public void onGroupDragStarted(int groupPosition) {
    }

    @Override
    public void onChildDragStarted(int groupPosition, int childPosition) {
    }

    @Override
    public void onGroupDragFinished(int fromGroupPosition, int toGroupPosition, boolean result) {
    }

    @Override
    public void onChildDragFinished(int fromGroupPosition, int fromChildPosition, int toGroupPosition,
            int toChildPosition, boolean result) {
        // Rebinds every row, since click listeners and day titles captured positions and counts at
        // bind time, and the move changed them.
        notifyDataSetChanged();
    }
}
