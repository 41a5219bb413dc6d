/*
 * Draws one grid row for every seven plan days and sets each day cell's number and icon from
 * completedDays. stepIds and stepIconIds, the cell and icon ids in column order, must be set
 * before the first row is created, and both need seven entries for the day numbers to line up
 * across rows.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.WeekDayHolder;

import app.ui.clicks.ActionClickListener;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;

/**
 * The week view's grid: one row a week, seven day cells a row (stepIds, with the status icons
 * stepIconIds). Days before completedDays are done, the next one is current, later ones are still
 * to come; cells past totalDays are hidden. A tap goes to ActionClickListener case 11.
 */
public final class ProgressStepAdapter extends RecyclerView.Adapter<WeekDayHolder> {
    public int[] stepIds;
    public int[] stepIconIds;
    public int totalDays;
    public int completedDays;
    public WeekActivity activity;

    @NonNull
    @Override
    public WeekDayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_week_progress, parent, false);
        WeekDayHolder holder = new WeekDayHolder(view, this);
        for (int id : stepIds) {
            view.findViewById(id).setOnClickListener(new ActionClickListener(holder, 11));
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull WeekDayHolder holder, int position) {
        for (int i = 0; i < stepIds.length; i++) {
            // Days count from 0 across rows: row 2, cell 3 is day 17, labelled 18.
            int day = position * 7 + i;
            TextView step = holder.itemView.findViewById(stepIds[i]);
            ImageView icon = holder.itemView.findViewById(stepIconIds[i]);
            // INVISIBLE rather than GONE keeps the empty cells' space, so the last row stays
            // aligned.
            if (day >= totalDays) {
                step.setVisibility(View.INVISIBLE);
                icon.setVisibility(View.INVISIBLE);
                continue;
            }
            step.setVisibility(View.VISIBLE);
            icon.setVisibility(View.VISIBLE);
            step.setText(String.valueOf(day + 1));
            // With completedDays 3, days 0 to 2 are done, day 3 is current and days from 4 on are
            // locked.
            if (day < completedDays) {
                icon.setImageResource(R.drawable.step_done);
            } else if (day == completedDays) {
                icon.setImageResource(R.drawable.step_current);
            } else {
                icon.setImageResource(R.drawable.step_locked);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Rounds up: totalDays 30 gives (30 + 6) / 7 = 5 rows, the last showing days labelled 29
        // and 30; totalDays 0 gives no rows.
        return (totalDays + 6) / 7;
    }
}
