/*
 * Handles row clicks for two kinds of list adapter, chosen by kind. Kind 0 opens the reminder
 * editor for the clicked Reminder, and kind 1 asks for confirmation before deleting it. Any other
 * kind opens a plan screen for a CategoryObject. The holder's runtime class must match the kind,
 * because each branch casts it to ReminderListAdapter or to WeekGoalHolder.
 */
package app.workout.ready;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;
import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Reminder;

import adapter.WeekGoalHolder;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import androidx.fragment.app.Fragment;

public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter holder;
    public final Object item;

    /**
     * item is cast by kind: it must be a Reminder for kinds 0 and 1 and a CategoryObject for the
     * others.
     */
    public ItemClickListener(RecyclerView.Adapter adapterHolder, Object obj, int kind) {
        this.holder = adapterHolder;
        this.item = obj;
        this.kind = kind;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((ReminderFragment) ((ReminderListAdapter) this.holder).fragment).showReminderDialog((Reminder) this.item);
                return;
            case 1:
                ReminderFragment reminderFragment = (ReminderFragment) ((ReminderListAdapter) this.holder).fragment;
                // The dialog is built on requireContext(), which throws if the fragment is not
                // attached when the row is clicked.
                MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(reminderFragment.requireContext());
                alertDialogBuilder.setMessage(reminderFragment.getString(R.string.msg_confirm_delete));
                alertDialogBuilder.setNegativeButton(reminderFragment.getString(android.R.string.cancel), null);
                // Only OK deletes: the positive button hands the reminder to a
                // ReminderDialogClickListener of kind 0, while cancel has no listener and only
                // dismisses.
                alertDialogBuilder.setPositiveButton(reminderFragment.getString(android.R.string.ok), new ReminderDialogClickListener(reminderFragment, (Reminder) this.item, 0));
                alertDialogBuilder.show();
                return;
            default:
                Fragment fragment = (WeekGoalFragment) ((WeekGoalHolder) this.holder).host;
                // A null host leaves the click with no effect.
                if (fragment != null) {
                    CategoryObject categoryObject = (CategoryObject) this.item;
                    int type = categoryObject.type;
                    // Type 1 plans open WeekActivity with the plan in the PLAN extra, type 2 plans
                    // open PreviewActivity with DAY_NUMBER 0 as well, and any other type does
                    // nothing.
                    if (type == 1) {
                        Intent intent = new Intent(fragment.requireActivity(), WeekActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PLAN", categoryObject);
                        intent.putExtras(bundle);
                        fragment.startActivity(intent);
                        return;
                    }
                    if (type == 2) {
                        Intent intent = new Intent(fragment.requireActivity(), PreviewActivity.class);
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("PLAN", categoryObject);
                        bundle2.putInt("DAY_NUMBER", 0);
                        intent.putExtras(bundle2);
                        fragment.startActivity(intent);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
