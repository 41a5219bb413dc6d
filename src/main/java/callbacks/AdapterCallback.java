/*
 * Carries actions from the custom plan editor's list to its screen. target is cast to
 * CustomMyWorkoutActivity in both methods whatever kind holds. Each method first stores the
 * positions on the activity, then starts the next screen or dialog, so the later result can be
 * written back to the right place.
 */
package callbacks;

import android.content.Intent;
import android.os.Bundle;

import app.dialog.ActionEditorDialog;

import com.talnotec.gym.dumbbellworkout.activity.SelectExerciseActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.CustomMyWorkoutActivity;

/**
 * What the custom plan editor's list asks of its screen (kind 13, CustomMyWorkoutActivity): add
 * exercises to a day (SelectExerciseActivity, request 1212, into targetGroup) or edit one set
 * (the set editor; the edited set comes back through onSetUpdated at editGroup, editItem).
 */
public final class AdapterCallback {
    public final Object target;
    public final int kind;

    public AdapterCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public void onAddExercises(int group) {
        // A target of any other type throws ClassCastException here.
        CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) target;
        // Stored before starting so the 1212 result can add the chosen exercises to this day.
        activity.targetGroup = group;
        Intent intent = new Intent(activity, SelectExerciseActivity.class);
        intent.putExtra("PARENT", 1);
        activity.startActivityForResult(intent, 1212);
    }

    public void onEditSet(int group, int child) {
        CustomMyWorkoutActivity activity = (CustomMyWorkoutActivity) target;
        // Both indices are stored so the edited set can replace this exact entry when the dialog
        // returns.
        activity.editGroup = group;
        activity.editItem = child;
        ActionEditorDialog dialog = new ActionEditorDialog();
        Bundle args = new Bundle();
        // group and child must be valid indices into groupList, or get throws
        // IndexOutOfBoundsException before the dialog opens.
        args.putParcelable("ACTION", activity.groupList.groups.get(group).sets.get(child));
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "ACTION_EDITOR");
    }
}
