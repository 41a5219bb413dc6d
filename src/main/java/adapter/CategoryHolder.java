/*
 * A row holder that keeps the adapter that made it, so click handlers given only the holder can
 * reach that adapter's state.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A plan row of WeekGoalHolder (owner). */
public final class CategoryHolder extends RecyclerView.ViewHolder {
    public final WeekGoalHolder owner;

    public CategoryHolder(View itemView, WeekGoalHolder owner) {
        super(itemView);
        this.owner = owner;
    }
}
