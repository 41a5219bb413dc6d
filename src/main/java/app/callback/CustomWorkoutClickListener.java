/*
 * Handles the positive button of the new-workout dialog. It builds a plan with as many groups as
 * the picker shows, filling only the first two with fixed timed sets. If a name was typed, it
 * saves a my_workout row, writes the plan under a file name that includes the new row id, and
 * opens CustomMyWorkoutActivity for it. The row is written twice because its id is only known
 * after the insert, and an empty name keeps the dialog open with an error.
 */
package app.callback;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;
import java.util.Calendar;

import database.ReminderDatabase;
import plan.WorkoutGroupList;

public final class CustomWorkoutClickListener implements View.OnClickListener {
    public final MyWorkoutActivity activity;
    public final NumberPicker picker;
    public final androidx.appcompat.app.AlertDialog holder;
    public final EditText nameField;

    public CustomWorkoutClickListener(EditText nameField, NumberPicker picker, MyWorkoutActivity activity, androidx.appcompat.app.AlertDialog holder) {
        this.activity = activity;
        this.picker = picker;
        this.nameField = nameField;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        MyWorkoutActivity activity = this.activity;
        WorkoutGroupList groupList = activity.groupList;
        NumberPicker picker = this.picker;
        int count = picker.getValue();
        // Every click starts from a fresh list, so pressing the button again after an error does
        // not add groups to the ones built the last time.
        groupList.groups = new ArrayList();
        for (int i = 0; i < count; i++) {
            SequencedSets sets = new SequencedSets();
            sets.note = "Custom";
            groupList.groups.add(sets);
        }
        // The guards keep get(0) and get(1) in range: with a picker value of 1 only the first
        // group gets sets, and with 0 no sets are added and the plan has no groups.
        if (count > 0) {
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(18, 30));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(17, 30));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(5, 15));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(6, 10));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(30, 15));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(23, 30));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(22, 30));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(3, 15));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(8, 10));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(7, 10));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(27, 15));
            ((SequencedSets)groupList.groups.get(0)).addSet(new TimedSet(28, 15));
        }
        if (count > 1) {
            ((SequencedSets)groupList.groups.get(1)).addSet(new TimedSet(43, 30));
            ((SequencedSets)groupList.groups.get(1)).addSet(new TimedSet(46, 12));
        }
        EditText nameField = this.nameField;
        // An empty name only sets an error; nothing is written, and groupList keeps the groups built
        // above.
        if (nameField.getText().toString().isEmpty()) {
            nameField.setError(activity.getString(R.string.enter_name));
        } else {
            CategoryObject workout = new CategoryObject();
            workout.name = nameField.getText().toString();
            // The same millisecond string is written by both the insert and the update below.
            workout.time = String.valueOf(Calendar.getInstance().getTimeInMillis());
            // Placeholder plan name; the real one needs the row id that the insert returns.
            workout.plan = "custom_plan_1.json";
            workout.total = picker.getValue();
            workout.image = "custom_workout.jpg";
            ReminderDatabase repo = activity.workoutRepository;
            ContentValues values = new ContentValues();
            values.put("time", workout.time);
            values.put("name", workout.name);
            values.put("plan", workout.plan);
            values.put("total", Integer.valueOf(workout.total));
            values.put("image", workout.image);
            values.put("type", Integer.valueOf(3));
            values.put("level", Integer.valueOf(0));
            // SQLiteDatabase.insert returns the new row id, or -1 if the row could not be written;
            // the value is cast to int and used as is.
            int id = (int) ((SQLiteDatabase)repo.db).insert("my_workout", null, values);

            // For id 7 the plan becomes custom_plan_7.json, and the filter below reads id = 7.
            workout.plan = "custom_plan_"+id+".json";
            workout.id = id;
            ContentValues values2 = new ContentValues();
            values2.put("time", workout.time);
            values2.put("plan", workout.plan);
            String filter = "id = "+workout.id;
            ((SQLiteDatabase)repo.db).update("my_workout", values2, filter, null);
            // The plan is saved under the same name that the update just stored in the row, so the
            // row and the saved plan agree.
            activity.appConfig.savePlan(workout.plan, groupList.serialize());
            activity.needsRefresh = true;

            Intent intent = new Intent(activity, CustomMyWorkoutActivity.class);
            // Progress for the new id is set to 0 before CustomMyWorkoutActivity is started with
            // that id under CUSTOM_ID.
            activity.adSettings.setProgress(id, 0);
            Bundle bundle = new Bundle();
            bundle.putInt("CUSTOM_ID", id);
            intent.putExtras(bundle);
            activity.startActivity(intent);
            // The dialog is dismissed here because this listener replaces the button's default
            // handler, which would otherwise close it.
            activity.setupWorkoutList();
            holder.dismiss();
        }
    }
}
