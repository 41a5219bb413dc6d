/*
 * Writes the list of days as JSON array text: one object per day with its name, focus and an array
 * of exercise objects, in the order of plans. An empty plans list gives "[]".
 */
package com.talnotec.gym.dumbbellworkout.adapter.provider;

import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The days of a plan being built or edited, and their plan file text (build): per day its name
 * (title when it has no name), focus and exercises (actionId, time = the reps or seconds, mkg =
 * the weight, which the plan editor calls sets, and rest), the format the plan store reads.
 */
public class PlanBuilder {
    public List<WorkoutPlan> plans = new ArrayList<>();

    public String build() {
        JSONArray dayArray = new JSONArray();
        try {
            for (WorkoutPlan day : plans) {
                JSONObject dayObject = new JSONObject();
                // A day whose name is empty is written with its title instead.
                dayObject.put("name", day.name.isEmpty() ? day.title : day.name);
                dayObject.put("focus", day.focus);
                JSONArray exerciseArray = new JSONArray();
                for (WorkoutPlan.PlanExercise exercise : day.exercises) {
                    JSONObject exerciseObject = new JSONObject();
                    exerciseObject.put("actionId", exercise.exerciseId);
                    exerciseObject.put("time", exercise.reps);
                    exerciseObject.put("mkg", exercise.sets);
                    exerciseObject.put("rest", exercise.rest);
                    exerciseArray.put(exerciseObject);
                }
                dayObject.put("exercises", exerciseArray);
                dayArray.put(dayObject);
            }
        } catch (JSONException e) {
            // After a JSONException, the text of the days completed so far is returned;
            // JSONObject.put throws for NaN or infinite numbers.
            e.printStackTrace();
        }
        return dayArray.toString();
    }
}
