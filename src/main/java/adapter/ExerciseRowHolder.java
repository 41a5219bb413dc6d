package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WorkoutAdapter;

/** An exercise row of the day preview; state is its adapter. */
public final class ExerciseRowHolder extends RecyclerView.ViewHolder {
    public final WorkoutAdapter state;

    public ExerciseRowHolder(View itemView, WorkoutAdapter state) {
        super(itemView);
        this.state = state;
    }
}
