/*
 * Declares the one callback that hands over an edited set.
 */
package dialog;

import com.talnotec.gym.dumbbellworkout.model.TimedSet;

/** A screen whose selected set can be replaced by an edited one. */
public interface SetEditListener {
    void updateExercise(TimedSet set);
}
