package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.WorkoutAdapter;

/** An exercise row of the day preview; state is its adapter, b() its position. */
public final class ExerciseRowHolder extends RecyclerView.ViewHolder {
    public final WorkoutAdapter state;

    public ExerciseRowHolder(View itemView, WorkoutAdapter state) {
        super(itemView);
        this.state = state;
    }

    public final int b() {
        return getAdapterPosition();
    }
}
