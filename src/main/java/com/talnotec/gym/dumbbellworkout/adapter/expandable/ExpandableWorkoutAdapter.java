/*
 * Shows a WorkoutGroupList as days of TimedSet rows and forwards taps to itemCallback: the add
 * button passes the day index, and a set row passes the day and set indexes. Exercise names and
 * units come from exercises, indexed by each set's exerciseId. A move takes the set out of one
 * day's list and inserts it into another's, and the base class then redraws.
 */
package com.talnotec.gym.dumbbellworkout.adapter.expandable;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;
import java.util.List;

import dialog.SetChangeListener;

import callbacks.AdapterCallback;

import plan.WorkoutGroupList;

/**
 * The custom plan editor's list: a group a day (its title and an "Add" button), a child a set
 * (exercise name and time, a tap edits it through itemCallback). Sets can be dragged within and
 * between days unless isReorder is set.
 */
public final class ExpandableWorkoutAdapter extends ExpandableDayAdapter {

    public WorkoutGroupList groupList;
    public RecyclerViewExpandableItemManager expandableManager;
    public SetChangeListener setChangeListener;
    /**
     * Raw list of Exercise objects; a set's exerciseId is an index into it.
     */
    public ArrayList exercises;
    public boolean isReorder;
    public AdapterCallback itemCallback;

    private List<TimedSet> sets(int group) {
        return groupList.groups.get(group).sets;
    }

    @Override
    public int getGroupCount() {
        // No groupList yet means an empty list; the other methods assume it is set.
        return groupList == null ? 0 : groupList.groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return sets(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childId(sets(groupPosition).get(childPosition));
    }

    @Override
    public void onBindGroupViewHolder(@NonNull Holder holder, int groupPosition, int viewType) {
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(
                holder.itemView.getContext().getString(R.string.day) + " " + (groupPosition + 1)
                        + " (" + getChildCount(groupPosition) + ")");
        holder.itemView.findViewById(R.id.item_edit).setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onAddExercises(groupPosition);
            }
        });
    }

    @Override
    public void onBindChildViewHolder(@NonNull Holder holder, int groupPosition, int childPosition, int viewType) {
        TimedSet set = sets(groupPosition).get(childPosition);
        // An exerciseId past the end gives no exercise, so the row shows a blank name and a count
        // label.
        Exercise exercise = set.exerciseId < exercises.size() ? (Exercise) exercises.get(set.exerciseId) : null;
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(exercise != null ? exercise.name : "");
        // Exercises counted in seconds show set.formatTime(); others show the count, so seconds 12
        // gives "x12".
        String amount = exercise != null && "s".equals(exercise.getUnit()) ? set.formatTime() : "x" + set.seconds;
        ((TextView) holder.itemView.findViewById(R.id.item_days)).setText(amount);
        holder.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onEditSet(groupPosition, childPosition);
            }
        });
    }

    @Override
    public boolean onCheckChildCanStartDrag(@NonNull Holder holder, int groupPosition, int childPosition, int x, int y) {
        // Setting isReorder turns all set dragging off.
        return !isReorder;
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The same object moves, so childId keeps giving it the same id.
        TimedSet set = sets(fromGroupPosition).remove(fromChildPosition);
        sets(toGroupPosition).add(toChildPosition, set);
    }
}
