/*
 * Shows a PlanBuilder's days with their PlanExercise rows, looking each exercise up in exercises
 * by its exerciseId. In edit mode the day button records the day on a CustomMyWorkoutActivity host
 * and calls listener. A row tap then records the day and row there and opens a DialogEditWorkout
 * carrying the exercise as "ACTION". Outside edit mode, rows can instead be dragged within or
 * between days.
 */
package com.talnotec.gym.dumbbellworkout.adapter.expandable;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.CustomMyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.adapter.provider.PlanBuilder;
import com.talnotec.gym.dumbbellworkout.customui.DialogEditWorkout;
import com.talnotec.gym.dumbbellworkout.listener.ExerciseClickListener;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import java.util.List;


/**
 * The older plan editor's days and their exercises: a group per day ("Day n"; while editing, its
 * button adds exercises through listener; a tap elsewhere folds or unfolds it), a child per
 * exercise (name and amount; while editing, a tap opens the reps editor). The editor host is told
 * which day gets the added exercises (targetGroup) and which exercise is edited (editGroup,
 * editItem). Exercises can be dragged within and between days unless editMode is set, as in the
 * newer editor. notifyDataSetChanged redraws; ids are stable.
 */
public class PlanAdapter extends ExpandableDayAdapter {
    public final Activity activity;
    public final PlanBuilder plan;
    public final RecyclerViewExpandableItemManager manager;
    public final List<ExerciseItem> exercises;
    public boolean editMode;
    public ExerciseClickListener listener;

    public PlanAdapter(Activity activity, PlanBuilder plan, RecyclerViewExpandableItemManager manager, List<ExerciseItem> exercises, boolean editMode) {
        this.activity = activity;
        this.plan = plan;
        this.manager = manager;
        this.exercises = exercises;
        this.editMode = editMode;
        // Stable ids let the list track rows across a move; exercise ids come from childId, so a
        // moved exercise keeps its id.
        setHasStableIds(true);
    }

    private List<WorkoutPlan.PlanExercise> day(int group) {
        return plan.plans.get(group).exercises;
    }

    @Override
    public int getGroupCount() {
        // plan must be non-null; an empty plans list gives an empty view.
        return plan.plans.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        return day(groupPosition).size();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childId(day(groupPosition).get(childPosition));
    }

    @Override
    public void onBindGroupViewHolder(@NonNull Holder holder, int groupPosition, int viewType) {
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(activity.getString(R.string.txt_day_num, groupPosition + 1));
        View edit = holder.itemView.findViewById(R.id.item_edit);
        // Hiding the button outside edit mode also lets a tap anywhere on the day fold it.
        edit.setVisibility(editMode ? View.VISIBLE : View.GONE);
        edit.setOnClickListener(v -> {
            // The day is stored before listener runs, so a CustomMyWorkoutActivity host knows
            // where added exercises go; other hosts get only the click.
            if (activity instanceof CustomMyWorkoutActivity) {
                ((CustomMyWorkoutActivity) activity).targetGroup = groupPosition;
            }
            // listener must be set before the button is tapped in edit mode.
            listener.onClick(v);
        });
    }

    @Override
    public void onBindChildViewHolder(@NonNull Holder holder, int groupPosition, int childPosition, int viewType) {
        WorkoutPlan.PlanExercise action = day(groupPosition).get(childPosition);
        // exerciseId must be a valid index into exercises.
        ExerciseItem exercise = exercises.get(action.exerciseId);
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(exercise.name);
        ((TextView) holder.itemView.findViewById(R.id.item_days)).setText(
                exercise.type.contains("s") ? action.getTimeText() : "x" + action.amount);
        holder.itemView.setOnClickListener(v -> {
            if (editMode) {
                // editGroup and editItem are set before the dialog opens, naming the row being
                // edited.
                if (activity instanceof CustomMyWorkoutActivity) {
                    ((CustomMyWorkoutActivity) activity).editGroup = groupPosition;
                    ((CustomMyWorkoutActivity) activity).editItem = childPosition;
                }
                DialogEditWorkout dialog = new DialogEditWorkout();
                Bundle args = new Bundle();
                args.putParcelable("ACTION", action);
                dialog.setArguments(args);
                // activity must be a FragmentActivity for this cast.
                dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), "ACTION_EDITOR");
            }
        });
    }

    @Override
    public boolean onCheckChildCanStartDrag(@NonNull Holder holder, int groupPosition, int childPosition, int x, int y) {
        // Dragging is allowed only outside edit mode.
        return !editMode;
    }

    @Override
    public void onMoveChildItem(int fromGroupPosition, int fromChildPosition, int toGroupPosition, int toChildPosition) {
        // The remove runs as an argument before add does, so the exercise leaves its old day
        // first; the same object moves and keeps its childId.
        day(toGroupPosition).add(toChildPosition, day(fromGroupPosition).remove(fromChildPosition));
    }
}
