/*
 * Binds the plan editor's exercises for the day to rows. Each row's catalogue entry is found by
 * its exerciseId in the storage's exercise list, which is read once when the adapter is built. Row
 * clicks and image touches act only while isEditing is true: clicks go to the listener's editor,
 * and touches go to the callbacks' drag helper. Moves then reach moveItem, which reorders the
 * editor's own list in place.
 */
package com.talnotec.gym.dumbbellworkout.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import com.talnotec.gym.dumbbellworkout.plan.editor.PlanEditor;
import com.talnotec.gym.dumbbellworkout.ui.PreviewCallbacks;

import java.util.Collections;
import java.util.List;

/**
 * The older day preview's exercises: name and amount ("00:30" for a timed exercise, "x12" for
 * reps). While editing, a row opens its editor (Listener.onEditClick) and its image starts a drag
 * (PreviewCallbacks.onStartDrag); moveItem reorders the day.
 */
public class DemoAdapter extends RecyclerView.Adapter<DemoAdapter.Holder> {
    public final PlanEditor planEditor;
    public final Listener listener;
    public final PreviewCallbacks callbacks;
    public final int pushUpLevel;
    public boolean isEditing;
    private final List<ExerciseItem> exercises;

    public interface Listener {
        void onEditClick(int position, WorkoutPlan.PlanExercise action);
    }

    public DemoAdapter(Context context, boolean isEditing, Listener listener, PreviewCallbacks callbacks,
                       PlanEditor planEditor, int pushUpLevel) {
        this.isEditing = isEditing;
        this.listener = listener;
        this.callbacks = callbacks;
        this.planEditor = planEditor;
        this.pushUpLevel = pushUpLevel;
        // Fetched once and indexed by action.exerciseId, so the list's order must match the
        // exercise ids.
        exercises = planEditor.storage.getExercises();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise, parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        WorkoutPlan.PlanExercise action = planEditor.exercises().get(position);
        ExerciseItem exercise = exercises.get(action.exerciseId);
        holder.name.setText(exercise.name);
        // Any type string containing the letter s counts as timed, not only an exact match.
        holder.amount.setText(exercise.type.contains("s") ? action.getTimeText() : "x" + action.amount);
        holder.itemView.setOnClickListener(v -> {
            if (isEditing) {
                // The position is read at click time rather than captured at bind, so a row moved
                // by dragging reports where it now sits.
                listener.onEditClick(holder.getAdapterPosition(), planEditor.exercises().get(holder.getAdapterPosition()));
            }
        });
        holder.image.setOnTouchListener((v, event) -> {
            // Only the finger-down event starts a drag. Returning false leaves the event
            // unconsumed, so it can still reach other handlers.
            if (isEditing && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                callbacks.onStartDrag(holder);
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from the editor's day, not from the exercise catalogue held in
        // exercises.
        return planEditor.getExerciseCount();
    }

    public void moveItem(int from, int to) {
        // Swaps the two entries in the editor's own list, so the editor keeps the new order. With
        // adjacent positions a swap is the same as a one-place move; for example, 2 to 3 exchanges
        // items 2 and 3.
        Collections.swap(planEditor.exercises(), from, to);
        notifyItemMoved(from, to);
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final View image;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            amount = view.findViewById(R.id.item_days);
            image = view.findViewById(R.id.item_image);
        }
    }
}
