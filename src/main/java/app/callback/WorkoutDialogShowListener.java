/*
 * Wires the new-workout dialog's positive button once the dialog is shown, handing the name field,
 * picker, activity and dialog to a CustomWorkoutClickListener.
 */
package app.callback;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;

public final class WorkoutDialogShowListener implements DialogInterface.OnShowListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker picker;
    public final androidx.appcompat.app.AlertDialog holder;
    public final EditText nameField;

    public WorkoutDialogShowListener(EditText nameField, NumberPicker picker, MyWorkoutActivity activity, androidx.appcompat.app.AlertDialog holder) {
        this.activity = activity;
        this.holder = holder;
        this.picker = picker;
        this.nameField = nameField;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = MyWorkoutActivity.DEFAULT_MODE;
        MyWorkoutActivity activity = this.activity;
        // getButton only returns the button once the dialog is shown, and a listener set directly
        // on the button replaces the default one, so the dialog stays open until the click handler
        // dismisses it.
        this.holder.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new CustomWorkoutClickListener(this.nameField, this.picker, activity, this.holder));
    }
}
