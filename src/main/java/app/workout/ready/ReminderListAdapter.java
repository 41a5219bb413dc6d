/*
 * Runs in reminder mode when fragment is set and in meal mode when it is null; both creating and
 * binding rows branch on that. Reminder rows turn a weekday bitmask into names, reset the switch
 * listener before setting its state, and attach click and long-press handlers. Food rows show the
 * first serving's calories scaled by the food's scale.
 */
package app.workout.ready;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.Reminder;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.callback.ClickHandler;

/**
 * A list adapter serving two screens: the reminder list of ReminderFragment (fragment) and the
 * foods of a meal in LogMealActivity (owner). A reminder row shows the time, the weekdays and an
 * on/off switch; a tap edits the days, a long press asks to delete. A meal row shows the food and
 * its calories, and a click opens it (ClickHandler, default kind).
 */
public class ReminderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** ReminderFragment, for the reminder list. */
    public Object fragment;
    /** LogMealActivity, for the meal log. */
    public Object owner;
    /**
     * Raw list holding Reminder objects in reminder mode and Food objects in meal mode; a mismatch
     * throws ClassCastException on bind.
     */
    public List items = new ArrayList();

    /**
     * Only owner is set, so the adapter starts in meal mode. fragment must be set before the first
     * rows are created to get reminder rows.
     */
    public ReminderListAdapter(Object owner) {
        this.owner = owner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Meal rows keep no stored views, so an empty anonymous holder is enough.
        if (fragment == null) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_meal_food, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reminder, parent, false);
        ReminderViewHolder holder = new ReminderViewHolder(view);
        holder.timeView = view.findViewById(R.id.reminder_time);
        holder.titleView = view.findViewById(R.id.reminder_title);
        holder.daysView = view.findViewById(R.id.reminder_days);
        holder.enabledSwitch = view.findViewById(R.id.reminder_switch);
        holder.iconView = view.findViewById(R.id.reminder_icon);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (fragment == null) {
            bindFood(viewHolder, position);
            return;
        }
        ReminderViewHolder holder = (ReminderViewHolder) viewHolder;
        Reminder reminder = (Reminder) items.get(position);
        String[] days = ((ReminderFragment) fragment).weekSimple;
        StringBuilder text = new StringBuilder();
        for (int day = 0; day < 7; day++) {
            // Bit n stands for weekSimple[n]. days = 5 has bits 0 and 2 set, giving weekSimple[0]
            // and weekSimple[2] joined by ", ".
            if ((reminder.days & (1 << day)) != 0) {
                if (text.length() > 0) text.append(", ");
                text.append(days[day]);
            }
        }
        holder.timeView.setText(reminder.time);
        holder.daysView.setText(text);
        // Removing the listener first keeps setChecked on a recycled row from firing the previous
        // reminder's listener.
        holder.enabledSwitch.setOnCheckedChangeListener(null);
        holder.enabledSwitch.setChecked(reminder.status == 1);
        holder.enabledSwitch.setOnCheckedChangeListener(new ReminderSwitchListener(this, reminder));
        holder.itemView.setOnClickListener(new ItemClickListener(this, reminder, 0));
        // Returning true consumes the long press, so no click follows it.
        holder.itemView.setOnLongClickListener(v -> {
            new ItemClickListener(this, reminder, 1).onClick(v);
            return true;
        });
    }

    void bindFood(RecyclerView.ViewHolder holder, int position) {
        Food food = (Food) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.food_name_text)).setText(food.getName());
        float calories = 0f;
        // A food with no servings, or a first serving with no calories, shows 0.
        if (food.getServings() != null && !food.getServings().isEmpty()) {
            Serving serving = food.getServings().get(0);
            if (serving.getCalories() != null) {
                // Example: 150 with scale 1.5 gives "x1.50  225 Cal".
                calories = serving.getCalories().floatValue() * food.scale;
            }
        }
        ((TextView) holder.itemView.findViewById(R.id.food_info_text)).setText(String.format(Locale.US, "x%.2f  %.0f Cal", food.scale, calories));
        // The row's position and food go to ClickHandler with kind 2.
        holder.itemView.setOnClickListener(new ClickHandler(this, position, food, 2));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
