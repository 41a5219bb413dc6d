/*
 * Collects a plan's days as SequencedSets while it is built and turns them into the JSON array of
 * days that the plan store reads.
 */
package plan;

import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The days of a plan being built or edited, and their plan JSON (the form AppContainer reads). */
public class WorkoutGroupList {
    /**
     * List order is day order: index 0 becomes "Day 1", so reordering the list renames the days in
     * the output.
     */
    public List<SequencedSets> groups = new ArrayList<>();

    /** The argument is not used. */
    public WorkoutGroupList(int unused) {
    }

    /**
     * The days as plan JSON. Each day is named from its position, "Day 1" onward, as the preview
     * names them when it saves; a day's note is its focus.
     */
    public String serialize() {
        JSONArray days = new JSONArray();
        try {
            for (int i = 0; i < groups.size(); i++) {
                SequencedSets day = groups.get(i);
                // Each set becomes an object of its exercise id as "actionId" and its seconds as
                // "time"; a day of three sets gives three such objects.
                JSONArray sets = new JSONArray();
                for (TimedSet set : day.sets) {
                    sets.put(new JSONObject().put("actionId", set.exerciseId).put("time", set.seconds));
                }
                // org.json drops a key put with a null value, so a day whose note is null has no
                // "focus" entry.
                days.put(new JSONObject().put("name", "Day " + (i + 1)).put("focus", day.note).put("exercises", sets));
            }
        } catch (JSONException e) {
            // put throws only for a non-finite number, and every value here is an int or a string
            throw new IllegalStateException(e);
        }
        // One day holding one 30-second set of exercise 4 gives an array of one object with name
        // "Day 1", its focus, and exercises holding actionId 4 and time 30; an empty list gives
        // "[]".
        return days.toString();
    }
}
