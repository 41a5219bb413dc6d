/*
 * Scales the shown day's sets by replacing each rep-counted TimedSet with a doubled or halved
 * copy, then refreshes the list and progress views. activity.session's days, dayIndex and actions
 * must be set before the box can change.
 */
package toggles;

import android.widget.CompoundButton;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

/**
 * The day preview's "x2 reps" box (kind 2): on, every set of the day counted in reps (its seconds,
 * which the rows show and the player counts) counts twice its reps; off, half again. Timed sets
 * are left to "x2 time".
 */
public final class ToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public ToggleListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        PreviewActivity activity = (PreviewActivity) target;
        SequencedSets day = activity.session.days.get(activity.session.dayIndex);
        for (int i = 0; i < day.sets.size(); i++) {
            TimedSet set = day.sets.get(i);
            // Writing "s".equals this way means a set whose unit is null counts as a rep set and
            // is scaled.
            if (!"s".equals(activity.session.actions.get(set.exerciseId).getUnit())) {
                // On, 12 becomes 24, and off, 24 becomes 12. An odd 5 halves to 2 and a 1 stays 1
                // through Math.max, so halving then doubling need not give back the starting
                // value.
                TimedSet scaled = new TimedSet(set.exerciseId, checked ? set.seconds * 2 : Math.max(1, set.seconds / 2));
                scaled.order = set.order;
                day.sets.set(i, scaled);
            }
        }
        activity.adapter.notifyDataSetChanged();
        activity.updateProgressViews();
    }
}
