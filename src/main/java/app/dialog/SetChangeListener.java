/*
 * Lets a set editor report an edited TimedSet through onActionEdited, which by default passes it
 * straight to updateExercise.
 */
package app.dialog;

import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import dialog.SetEditListener;

/** The listener of the set editor (ActionEditorDialog): an edited set replaces the selected one. */
public interface SetChangeListener extends SetEditListener {
    /**
     * Implementers only need updateExercise; overriding this replaces that default.
     */
    default void onActionEdited(TimedSet set) {
        updateExercise(set);
    }
}
