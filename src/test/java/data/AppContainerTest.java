/*
 * Checks AppContainer, which reads the plan catalogue, the exercise list and per-day plans from
 * the bundled assets, and lets a plan be saved to app storage in an asset's place. A plan file is
 * a JSON array of days, each with a name, a focus and a list of exercises given by actionId and
 * time, and parsing turns it into SequencedSets of TimedSets. A saved file of the same name takes
 * over from the asset in loadPlan until it is deleted. The last test walks every catalogue entry,
 * so a plan naming a missing exercise or with the wrong day count fails there.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plan.WorkoutGroupList;

@RunWith(RobolectricTestRunner.class)
public class AppContainerTest {
    /**
     * JUnit builds a new instance per test, so each test gets a fresh AppContainer on the
     * Robolectric application.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final AppContainer container = new AppContainer(context);

    @Test
    public void parsesAPlansDaysFromTheAssets() {
        // Catalogue entry 1; its plan field names the asset file and total its day count.
        CategoryObject program = container.getCategoryMap().get(1);
        ArrayList<SequencedSets> days = container.getWorkouts(program.plan);

        // The number of parsed days must equal the total the catalogue gives.
        assertEquals(program.total, days.size());
        SequencedSets first = days.get(0);
        assertEquals("Day 1", first.title);
        assertEquals("Full body", first.note);
        // exerciseId is the key into the exercise list.
        assertEquals("Jumping Jacks", container.getExercises().get(first.sets.get(0).exerciseId).name);
        assertEquals(30, first.sets.get(0).seconds);
        // a rest day has no sets, and the sets of day i are numbered from i * 25
        assertTrue(days.get(3).sets.isEmpty());
        assertEquals(25, days.get(1).sets.get(0).order);
    }

    @Test
    public void savesACustomPlanAndReadsItBack() {
        // the days the create-workout dialog builds: two days, the first with sets
        WorkoutGroupList groupList = new WorkoutGroupList(2);
        // Titles are never set here, yet the second day reads back as "Day 2", so days are named
        // by position when the plan is written or read.
        for (int i = 0; i < 2; i++) {
            SequencedSets day = new SequencedSets();
            day.note = "Custom";
            groupList.groups.add(day);
        }
        groupList.groups.get(0).addSet(new TimedSet(18, 30));
        groupList.groups.get(0).addSet(new TimedSet(46, 12));

        // serialize gives the JSON text savePlan stores under that file name; parsePlan reads the
        // same file back.
        container.savePlan("custom_plan_7.json", groupList.serialize());
        List<SequencedSets> days = container.parsePlan("custom_plan_7.json");

        assertEquals(2, days.size());
        assertEquals("Day 2", days.get(1).title);
        assertEquals("Custom", days.get(0).note);
        assertEquals(46, days.get(0).sets.get(1).exerciseId);
        assertEquals(12, days.get(0).sets.get(1).seconds);
        // An empty day stays empty through save and read.
        assertTrue(days.get(1).sets.isEmpty());
    }

    @Test
    public void aSavedPlanReplacesTheAssetUntilItIsDeleted() {
        try {
            // Saving under an asset's name: loadPlan then reads the one saved set instead of the
            // asset's.
            container.savePlan("legs_1.json", "[{\"name\":\"Day 1\",\"focus\":\"Legs\",\"exercises\":[{\"actionId\":15,\"time\":20}]}]");
            assertEquals(1, container.loadPlan("legs_1.json").get(0).sets.size());
            // the asset itself stays as shipped, for the preview's "set default"
            assertTrue(container.readText("plan/legs_1.json").contains("\"actionId\": 44"));
        } finally {
            // deleteFile removes the saved copy from app storage, so the checks below and other
            // tests see the asset again.
            context.deleteFile("legs_1.json");
        }
        // With the copy gone, the asset's first day has eight sets again.
        assertEquals(8, container.loadPlan("legs_1.json").get(0).sets.size());
        // A plan that is neither saved nor shipped gives an empty list, not null.
        assertTrue(container.loadPlan("no_such_plan.json").isEmpty());
    }

    @Test
    public void everyPlanNamesExercisesOfTheList() {
        ArrayList<Exercise> exercises = container.getAllExercises();
        for (int i = 0; i < exercises.size(); i++) {
            // Ids run 0, 1, 2 in list order, so an exerciseId can index the list.
            assertEquals(i, exercises.get(i).id);
        }
        boolean multiDay = false;
        boolean level = false;
        for (CategoryObject category : container.getCategoryMap().values()) {
            multiDay |= category.type == 1;
            level |= category.type == 2;
            ArrayList<SequencedSets> days = container.loadPlan(category.plan);
            // The plan name is the assertion message, so a failure names the file.
            assertEquals(category.plan, category.total, days.size());
            for (SequencedSets day : days) {
                for (TimedSet set : day.sets) {
                    // An id at or past the list size would not resolve to an exercise.
                    assertTrue(category.plan + " names " + set.exerciseId, set.exerciseId < exercises.size());
                }
            }
        }
        // The catalogue must hold at least one type 1 and one type 2 entry.
        assertTrue(multiDay && level);
        // the new custom workout's default sets name exercises up to 46
        assertTrue(exercises.size() > 46);
    }
}
