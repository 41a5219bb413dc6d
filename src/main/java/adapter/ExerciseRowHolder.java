/*
 * Ties a row view to the WorkoutAdapter that created it; the row's ActionClickListener gets only
 * the holder and reaches the adapter's edit mode, session and screen through adapter.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WorkoutAdapter;

/** An exercise row of the day preview and its adapter. */
public final class ExerciseRowHolder extends RecyclerView.ViewHolder {
    public final WorkoutAdapter adapter;

    public ExerciseRowHolder(View itemView, WorkoutAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }
}
