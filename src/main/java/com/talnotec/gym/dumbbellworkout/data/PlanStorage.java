/*
 * Wraps an AppContainer. Plan files come from readPlanFile and are parsed into WorkoutPlan days,
 * and saves pass JSON text straight to the container. Exercises come from the container wrapped as
 * ExerciseItem, and foods are passed through. Several methods are aliases of loadPlans, savePlan
 * and getExercises. Voice phrases come from one asset, keyed by the first two letters of the TTS
 * language.
 */
package com.talnotec.gym.dumbbellworkout.data;

import android.content.Context;

import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.ExerciseItem;
import com.talnotec.gym.dumbbellworkout.model.FoodItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import data.AppContainer;

/**
 * The plans and exercises as the older workout screens read and save them: the built
 * AppContainer's plan files (the saved copy, else the asset) read as WorkoutPlan days, each
 * exercise with actionId, time and, where the file has them, mkg (the weight) and rest.
 */
public class PlanStorage {
    public final AppContainer container;

    public PlanStorage(Context context) {
        container = new AppContainer(context);
    }

    public PlanStorage(AppContainer container) {
        this.container = container;
    }

    /** The food list that the nutrition screens pick from (AppContainer.getFoods). */
    public ArrayList<FoodItem> getFoods() {
        return container.getFoods();
    }

    /** The days of a plan file; a file that cannot be read or parsed gives the days read before. */
    public List<WorkoutPlan> loadPlans(String file) {
        // Days are added only after all their exercises parse. A JSON error partway returns the
        // days already complete and drops the day it was on.
        ArrayList<WorkoutPlan> days = new ArrayList<>();
        String json = container.readPlanFile(file);
        try {
            JSONArray dayArray = new JSONArray(json);
            for (int i = 0; i < dayArray.length(); i++) {
                JSONObject dayObject = dayArray.getJSONObject(i);
                WorkoutPlan day = new WorkoutPlan();
                day.name = dayObject.optString("name");
                day.title = day.name;
                day.focus = dayObject.optString("focus");
                // Ids start at a multiple of 25 per day; for example, day index 2 gives ids 50, 51
                // and so on. They stay distinct across days while each day holds at most 25
                // exercises.
                day.nextId = i * 25;
                // A day without an exercises array throws and ends the parse. Name and focus are
                // optional.
                JSONArray exerciseArray = dayObject.getJSONArray("exercises");
                for (int k = 0; k < exerciseArray.length(); k++) {
                    JSONObject exerciseObject = exerciseArray.getJSONObject(k);
                    // actionId and time are required, and getInt throws without them; mkg and rest
                    // fall back to 0 through optInt.
                    WorkoutPlan.PlanExercise exercise = new WorkoutPlan.PlanExercise(exerciseObject.getInt("actionId"),
                            exerciseObject.getInt("time"), exerciseObject.optInt("mkg"), exerciseObject.optInt("rest"));
                    exercise.id = day.nextId++;
                    // Positions come from the day's own counter, in file order.
                    exercise.position = day.nextPosition++;
                    day.exercises.add(exercise);
                }
                days.add(day);
            }
        } catch (JSONException e) {
            // The error is printed, not thrown, so the caller cannot tell a partial read from a
            // full one.
            e.printStackTrace();
        }
        return days;
    }

    public List<WorkoutPlan> loadPlan(String file) {
        return loadPlans(file);
    }

    public List<WorkoutPlan> getPlan(String file) {
        return loadPlans(file);
    }

    public List<WorkoutPlan> getDays(String file) {
        return loadPlans(file);
    }

    public void savePlans(String file, String json) {
        // The text is handed over unchanged; nothing here checks that it parses.
        container.savePlan(file, json);
    }

    public void savePlan(String file, String json) {
        container.savePlan(file, json);
    }

    public String readAsset(String path) {
        return container.readAsset(path);
    }

    /** The exercise list; an exercise's index is its id. */
    public List<ExerciseItem> getExercises() {
        // A new list and new wrappers on every call, so index i is always the container's i-th
        // exercise.
        ArrayList<ExerciseItem> items = new ArrayList<>();
        for (Exercise exercise : container.getExercises()) {
            items.add(new ExerciseItem(exercise));
        }
        return items;
    }

    public List<ExerciseItem> loadExercises() {
        return getExercises();
    }

    /** The voice messages of the app's language (plan/v_en.json), English where it has none. */
    public List<String> getVoicePhrases() {
        ArrayList<String> phrases = new ArrayList<>();
        String language = container.settings.getTtsLanguage();
        // Cut to two letters so a code with a region, such as en_US, matches the key en; shorter
        // codes are used as they are.
        language = language.length() > 2 ? language.substring(0, 2) : language;
        try {
            JSONObject voices = new JSONObject(container.readAsset("plan/v_en.json"));
            // Falls back to the en array when the language has none. If en is missing too, the
            // exception below leaves the list empty.
            JSONArray array = voices.has(language) ? voices.getJSONArray(language) : voices.getJSONArray("en");
            for (int i = 0; i < array.length(); i++) {
                phrases.add(array.getString(i));
            }
        } catch (JSONException e) {
            // Any phrases added before the error are still returned.
            e.printStackTrace();
        }
        return phrases;
    }
}
