/*
 * Lets an implementer take edited sets through onSetUpdated alone, because the inherited
 * updateExercise defaults to forwarding its set there unchanged.
 */
package dialog;

import com.talnotec.gym.dumbbellworkout.model.TimedSet;

/**
 * A plan editor that takes an edited set (onSetUpdated); as the set editor's listener, the edited
 * set goes there.
 */
public interface SetChangeListener extends app.dialog.SetChangeListener {
    void onSetUpdated(TimedSet timedSet);

    @Override
    default void updateExercise(TimedSet set) {
        onSetUpdated(set);
    }
}
