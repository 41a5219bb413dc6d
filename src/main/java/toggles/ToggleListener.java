package toggles;

import android.widget.CompoundButton;

import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

/**
 * The day preview's "x2 reps" box (kind 2): on, every set of the day counts twice its planned reps;
 * off, its planned reps again.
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
        SequencedSets day = (SequencedSets) activity.session.days.get(activity.session.dayIndex);
        for (TimedSet set : day.sets) {
            set.reps = checked ? set.seconds * 2 : set.seconds;
        }
        activity.adapter.e();
        activity.updateProgressViews();
    }
}
