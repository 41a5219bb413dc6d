/*
 * A week-grid row holder that keeps its ProgressStepAdapter, so a day cell's click handler, given
 * only the holder, can reach the adapter's days and screen.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ProgressStepAdapter;

/** A week row of the week view's grid; its adapter position is the week index. */
public final class WeekDayHolder extends RecyclerView.ViewHolder {
    public final ProgressStepAdapter weekAdapter;

    public WeekDayHolder(View itemView, ProgressStepAdapter weekAdapter) {
        super(itemView);
        this.weekAdapter = weekAdapter;
    }
}
