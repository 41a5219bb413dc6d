/*
 * Routes clicks from three screens through one listener. The kind field picks the branch, and
 * context, payload and position are cast back to the types that branch expects. Kind 0 closes a
 * day-choice dialog and opens that day in the week screen. Kind 1 toggles a food row's selection
 * in a picker list. Any other kind opens a food's detail screen from a meal log. If kind and the
 * objects passed in don't match, the click fails with a ClassCastException.
 */
package app.callback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.workout.ready.ReminderListAdapter;
import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodListAdapter;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodPickerFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.LogMealActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickHandler implements View.OnClickListener {
    // 0 = WeekActivity day click, 1 = FoodListAdapter item click,
    // other = ReminderList meal log click
    public final int kind;
    public final Object context;
    public final Object payload;
    public final int position;

    // WeekActivity day click
    public ClickHandler(WeekActivity context, AlertDialog dialog, int position) {
        this.kind = 0;
        this.context = context;
        this.payload = dialog;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                int i = WeekActivity.ZERO;
                WeekActivity activity = (WeekActivity) context;
                AlertDialog dialog = (AlertDialog) payload;
                int item = position;
                activity.getClass();
                dialog.dismiss();
                activity.openDay(item);
                break;
            }
            case 1: {
                FoodListAdapter holder = (FoodListAdapter) context;
                int pos = position;
                Food item = (Food) payload;
                // toggles the item's selection
                if (!holder.selected[pos]) {
                    // pos indexes the adapter's selected array, so it must be within that array's
                    // length. The flag and the fragment's food list change together so they stay
                    // in step.
                    holder.selected[pos] = true;
                    ((FoodPickerFragment) holder.fragment).addFood(item);
                } else {
                    holder.selected[pos] = false;
                    ((FoodPickerFragment) holder.fragment).removeFood(item);
                }
                // Only this row is rebound, so its view can show the new selected flag.
                holder.notifyItemChanged(pos);
                break;
            }
            default: {
                // context is the ReminderListAdapter; its owner is the activity
                LogMealActivity activity = (LogMealActivity) ((ReminderListAdapter) context).owner;
                Food item = (Food) payload;
                // For this kind, position is the food's row in the meal. It is stored on the
                // activity before the detail screen starts, and the result returns under request
                // code 1111.
                int gTime = position;
                activity.getClass();
                Intent intent = new Intent(activity, FoodDetailActivity.class);
                Bundle bundle = new Bundle();
                // The Food is sent as a Gson JSON string, so the detail screen gets a serialized
                // copy and not this object.
                bundle.putString("FOOD_ITEM", new Gson().toJson(item));
                activity.selectedPosition = gTime;
                bundle.putInt("OPTION", 3);
                intent.putExtras(bundle);
                activity.startActivityForResult(intent, 1111);
                break;
            }
        }
    }

    /**
     * The caller chooses kind here. With 1 the adapter must be a FoodListAdapter. With any value
     * other than 0 and 1 it must be a ReminderListAdapter whose owner is a LogMealActivity.
     */
    public ClickHandler(RecyclerView.Adapter adapter, int position, Food food, int kind) {
        this.kind = kind;
        this.context = adapter;
        this.position = position;
        this.payload = food;
    }
}
