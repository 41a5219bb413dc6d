/*
 * Holds the state of one preview: the plan's days, the index of the day shown, and flags for edits
 * and X2 training. Reads and both X2 changes act only on the sets of the day at dayIndex,
 * replacing entries of that list in place.
 */
package sessions;

import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;

import data.AppContainer;

/**
 * A plan open in the preview: its days, the day shown (dayIndex) and the exercise list. X2 training
 * (customized) doubles the time of every set of the day; originalSets keeps the day's sets as they
 * were loaded, and edited marks that the list was changed since.
 */
public class WorkoutSession {
    public ArrayList<SequencedSets> days = new ArrayList<>();
    public int dayIndex;
    public ArrayList<TimedSet> originalSets = new ArrayList<>();
    public ArrayList<Exercise> actions = new ArrayList<>();
    public boolean edited;
    public boolean customized;
    public AppContainer dataStore;
    public int[] progressSteps;

    private ArrayList<TimedSet> sets() {
        // dayIndex must be within days; otherwise every method below throws
        // IndexOutOfBoundsException.
        return days.get(dayIndex).sets;
    }

    public int getSetCount() {
        return sets().size();
    }

    /** getSetCount, as the exercise rows name it. */
    public int getActionCount() {
        return getSetCount();
    }

    public TimedSet getAction(int position) {
        return sets().get(position);
    }

    /** The time of the day's sets together, in seconds. */
    public int getTotalSeconds() {
        int total = 0;
        for (TimedSet set : sets()) {
            // Sets of 30, 45 and 60 seconds give 135.
            total += set.seconds;
        }
        return total;
    }

    /** Turns X2 training on: every set of the day takes twice its time. */
    public void enable() {
        customized = true;
        ArrayList<TimedSet> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            // Each set is replaced by a scaled copy rather than changed, and keepOrder carries its
            // order across so the sequence stays as it was.
            sets.set(i, keepOrder(sets.get(i), sets.get(i).copyScaled(true)));
        }
    }

    /**
     * Undoes X2 training on a day edited while it was on: the day keeps its sets, each at half its
     * time, where restoring originalSets would drop the edits.
     */
    public void rebuild() {
        ArrayList<TimedSet> sets = sets();
        for (int i = 0; i < sets.size(); i++) {
            TimedSet set = sets.get(i);
            // Integer halving rounds down and never goes below 1: 90 seconds returns to 45, a
            // 45-second set added while X2 was on becomes 22, and 1 stays 1.
            sets.set(i, keepOrder(set, new TimedSet(set.exerciseId, Math.max(1, set.seconds / 2))));
        }
    }

    private static TimedSet keepOrder(TimedSet from, TimedSet to) {
        // The new set is built without an order, so it takes the one of the set it replaces.
        to.order = from.order;
        return to;
    }
}
