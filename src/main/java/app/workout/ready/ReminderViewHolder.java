/*
 * Holds one reminder row's views. The constructor only passes the row view up, so the five fields
 * stay null until they are assigned.
 */
package app.workout.ready;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ReminderViewHolder extends RecyclerView.ViewHolder {
    public TextView daysView;
    public Switch enabledSwitch;
    public ImageView iconView;
    public TextView timeView;
    public TextView titleView;

    public ReminderViewHolder(View view) {
        super(view);
    }
}
