/*
 * Plugs into ItemTouchHelper and edits the adapter's current day in place. The flags come from the
 * adapter's edit mode and the day's set count. Each move or swipe changes the same list the
 * adapter shows and then notifies the adapter so the rows animate. The list is looked up through
 * planData on every call, so changing the adapter's day index sends later gestures to the new day.
 */
package dialog;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import adapters.WorkoutAdapter;

import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.Collections;
import java.util.List;

/**
 * Drag and swipe of the day preview's list, in edit mode only: dragging a row moves its set in the
 * day, swiping it away removes the set while the day keeps at least one.
 */
public final class SwipeCallback extends ItemTouchHelper.Callback {
    public final WorkoutAdapter adapter;

    public SwipeCallback(WorkoutAdapter adapter) {
        this.adapter = adapter;
    }

    private List<TimedSet> sets() {
        return adapter.planData.days.get(adapter.planData.dayIndex).sets;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        if (!adapter.editMode) {
            return 0;
        }
        // With one set left, the row can still be dragged but not swiped, so a day never becomes
        // empty; outside edit mode, 0 flags turn both off.
        int swipe = sets().size() > 1 ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, swipe);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder from,
            @NonNull RecyclerView.ViewHolder to) {
        int fromPosition = from.getAdapterPosition();
        int toPosition = to.getAdapterPosition();
        // A holder that is mid-change reports NO_POSITION (-1); refusing the move keeps the list
        // and the adapter in step.
        if (fromPosition < 0 || toPosition < 0) {
            return false;
        }
        // The model list changes before the notify, so the adapter reads the new order when it
        // rebinds.
        Collections.swap(sets(), fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        // Checked again because the count may have dropped since the flags were given;
        // notifyDataSetChanged rebinds all rows, which brings the swiped row back.
        if (position < 0 || sets().size() <= 1) {
            adapter.notifyDataSetChanged();
            return;
        }
        sets().remove(position);
        // For a day of two sets, swiping one leaves one, and the next getMovementFlags call offers
        // no swipe.
        adapter.notifyItemRemoved(position);
    }
}
