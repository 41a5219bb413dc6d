package L8;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableDraggableItemAdapter;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractDraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import P8.SetChangeListener;

import h2.AdapterCallback;

import plan.WorkoutGroupList;

/**
 * The custom plan editor's list: a group a day (its title and an "Add" button), a child a set
 * (exercise name and time, a tap edits it through itemCallback). Sets can be dragged within and
 * between days unless isReorder is set.
 */
public final class ExpandableWorkoutAdapter
        extends AbstractExpandableItemAdapter<ExpandableWorkoutAdapter.Holder, ExpandableWorkoutAdapter.Holder>
        implements ExpandableDraggableItemAdapter<ExpandableWorkoutAdapter.Holder, ExpandableWorkoutAdapter.Holder> {

    public WorkoutGroupList groupList;
    public RecyclerViewExpandableItemManager expandableManager;
    public SetChangeListener setChangeListener;
    public ArrayList exercises;
    public boolean isReorder;
    public AdapterCallback itemCallback;

    /** A number per set, given the first time the set is shown and kept while it moves. */
    private final Map<TimedSet, Long> childIds = new IdentityHashMap<>();

    /** A row: a day or a set. */
    public static final class Holder extends AbstractDraggableItemViewHolder implements ExpandableItemViewHolder {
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

    private List<TimedSet> sets(int group) {
        return ((SequencedSets) groupList.groups.get(group)).sets;
    }

    /** notifyDataSetChanged under its short name. */
    public final void e() {
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groupList == null ? 0 : groupList.groups.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return sets(groupPosition).size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // advrecyclerview takes child ids of 28 bits at most: small counted ids stay in range.
        return childIds.computeIfAbsent(sets(groupPosition).get(childPosition), set -> (long) childIds.size());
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
        Exercise exercise = set.count < exercises.size() ? (Exercise) exercises.get(set.count) : null;
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(exercise != null ? exercise.name : "");
        String amount = exercise != null && "s".equals(exercise.getUnit()) ? set.formatTime() : "x" + set.seconds;
        ((TextView) holder.itemView.findViewById(R.id.item_days)).setText(amount);
        holder.itemView.setOnClickListener(v -> {
            if (itemCallback != null) {
                itemCallback.onEditSet(groupPosition, childPosition);
            }
        });
    }

    @Override
    public boolean onCheckCanExpandOrCollapseGroup(@NonNull Holder holder, int groupPosition, int x, int y, boolean expand) {
        // Only a tap outside the "Add" button folds or unfolds a day.
        View add = holder.itemView.findViewById(R.id.item_edit);
        return !(x >= add.getLeft() && x < add.getRight() && y >= add.getTop() && y < add.getBottom());
    }

    @Override
    public boolean onCheckGroupCanStartDrag(@NonNull Holder holder, int groupPosition, int x, int y) {
        return false;
    }

    @Override
    public boolean onCheckChildCanStartDrag(@NonNull Holder holder, int groupPosition, int childPosition, int x, int y) {
        return !isReorder;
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
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        TimedSet set = sets(fromGroupPosition).remove(fromChildPosition);
        sets(toGroupPosition).add(toChildPosition, set);
    }

    @Override
    public boolean onCheckGroupCanDrop(int draggingGroupPosition, int dropGroupPosition) {
        return false;
    }

    @Override
    public boolean onCheckChildCanDrop(int draggingGroupPosition, int draggingChildPosition, int dropGroupPosition,
            int dropChildPosition) {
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
        notifyDataSetChanged();
    }
}
