package com.talnotec.gym.dumbbellworkout.adapter.expandable;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.CustomMyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.adapter.provider.PlanBuilder;
import com.talnotec.gym.dumbbellworkout.customui.DialogEditWorkout;
import com.talnotec.gym.dumbbellworkout.listener.ExerciseClickListener;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import java.util.List;

import d.e.a.a.a.d.h;

/**
 * The older plan editor's days and their exercises: a row per day ("Day n"; while editing, its
 * button adds exercises through listener), then a row per exercise (name and amount; while
 * editing, a tap opens the reps editor). The editor host is told which day gets the added
 * exercises (targetGroup) and which exercise is edited (editGroup, editItem).
 * mObservable.notifyChanged redraws; ids are stable.
 */
public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.Holder> {
    private static final int DAY = 0;
    private static final int EXERCISE = 1;

    public final Activity activity;
    public final PlanBuilder plan;
    public final h manager;
    public final List<ExerciseItem> exercises;
    public boolean editMode;
    public ExerciseClickListener listener;
    public final boolean mHasStableIds = true;
    public final Observable mObservable = new Observable();

    public PlanAdapter(Activity activity, PlanBuilder plan, h manager, List<ExerciseItem> exercises, boolean editMode) {
        this.activity = activity;
        this.plan = plan;
        this.manager = manager;
        this.exercises = exercises;
        this.editMode = editMode;
    }

    /** Tells the list that the plan changed. */
    public final class Observable {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }

    /** The day (group) and exercise (child, -1 for the day's own row) at a list position. */
    private int[] locate(int position) {
        int row = 0;
        for (int day = 0; day < plan.plans.size(); day++) {
            if (row == position) {
                return new int[]{day, -1};
            }
            row++;
            int count = plan.plans.get(day).exercises.size();
            if (position < row + count) {
                return new int[]{day, position - row};
            }
            row += count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    @Override
    public int getItemCount() {
        int count = plan.plans.size();
        for (WorkoutPlan day : plan.plans) {
            count += day.exercises.size();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? DAY : EXERCISE;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == DAY ? R.layout.item_plan_day : R.layout.item_plan_set;
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        int[] place = locate(position);
        if (place[1] < 0) {
            holder.name.setText(activity.getString(R.string.txt_day_num, place[0] + 1));
            holder.edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
            holder.edit.setOnClickListener(v -> {
                if (activity instanceof CustomMyWorkoutActivity) {
                    ((CustomMyWorkoutActivity) activity).targetGroup = place[0];
                }
                listener.onClick(v);
            });
            return;
        }
        WorkoutPlan.PlanExercise action = plan.plans.get(place[0]).exercises.get(place[1]);
        ExerciseItem exercise = exercises.get(action.exerciseId);
        holder.name.setText(exercise.name);
        holder.amount.setText(exercise.type.contains("s") ? action.getTimeText() : "x" + action.amount);
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                if (activity instanceof CustomMyWorkoutActivity) {
                    ((CustomMyWorkoutActivity) activity).editGroup = place[0];
                    ((CustomMyWorkoutActivity) activity).editItem = place[1];
                }
                DialogEditWorkout dialog = new DialogEditWorkout();
                Bundle args = new Bundle();
                args.putParcelable("ACTION", action);
                dialog.setArguments(args);
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ACTION_EDITOR");
            }
        });
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView amount;
        final View edit;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
            amount = view.findViewById(R.id.item_days);
            edit = view.findViewById(R.id.item_edit);
        }
    }
}
