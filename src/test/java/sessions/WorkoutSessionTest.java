/*
 * Drives WorkoutSession's X2 mode on the first day of a bundled plan, filling its fields by hand.
 * enable doubles each set's time, and rebuild with edited set goes back to single times while
 * keeping sets removed in between.
 */
package sessions;

import static org.junit.Assert.assertEquals;

import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import data.AppContainer;

@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionTest {

    @Test
    public void x2TrainingDoublesTheDayAndTurnsBackKeepingEdits() {
        // as the preview opens a level plan at day 0
        WorkoutSession session = new WorkoutSession();
        session.dataStore = new AppContainer(RuntimeEnvironment.getApplication());
        session.days = session.dataStore.loadPlan("arms_1.json");
        session.dayIndex = 0;
        for (TimedSet set : session.days.get(0).sets) {
            // Clones, so later changes to the day's sets do not reach the originals that rebuild
            // goes back to.
            session.originalSets.add(set.clone());
        }
        int seconds = session.getTotalSeconds();

        session.enable();
        assertEquals(2 * seconds, session.getTotalSeconds());
        assertEquals(3, session.getAction(1).exerciseId);
        assertEquals(1, session.getAction(1).order);

        // a set removed while X2 is on stays removed when it is turned off
        ArrayList<TimedSet> sets = session.days.get(0).sets;
        // The removed set holds doubled time, so halving gives its normal length; a 30 s set
        // doubled to 60 counts 30 off.
        int removed = sets.remove(0).seconds / 2;
        session.edited = true;
        session.rebuild();
        assertEquals(seconds - removed, session.getTotalSeconds());
        // The count drops by one, so rebuild did not bring the removed set back.
        assertEquals(session.originalSets.size() - 1, session.getActionCount());
    }
}
