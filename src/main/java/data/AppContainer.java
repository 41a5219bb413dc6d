/*
 * Loads the app's asset data on demand. Categories, exercises and foods are parsed once under the
 * object's lock and cached, so every caller shares the same collections. Plans are not cached:
 * loadPlan reads through readPlanFile, which prefers a copy saved by savePlan over the asset, and
 * parses it with org.json. readStream does all the byte reading for both assets and saved files.
 */
package data;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.FoodItem;
import com.talnotec.gym.dumbbellworkout.model.SequencedSets;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

import app.prefs.AppSettings;

/**
 * The app's data: the categories (assets category.json), the exercise list (assets exercise.json;
 * an exercise's id is its index) and the plans. A plan is a JSON array of days,
 * [{"name", "focus", "exercises": [{"actionId", "time"}]}]; the default plans are assets under
 * plan/, and a plan saved by name (a custom plan custom_plan_<id>.json, or an edited default plan)
 * goes to the app's files, where it is read in place of the asset. The nutrition diary's food list
 * is assets food.json (a food's id is its index). The screens name the same
 * calls differently; those other names are at the end.
 */
public class AppContainer {
    private static final String TAG = "AppContainer";

    public final AppSettings settings;
    /** The same settings under the older screens' name. */
    public final prefs.AppPrefs appPrefs;
    private final Context context;
    private HashMap<Integer, CategoryObject> categories;
    private ArrayList<Exercise> exercises;
    private ArrayList<FoodItem> foods;

    public AppContainer(Context context) {
        // The application context is kept, so the container can outlive the Activity that created
        // it without holding that Activity.
        this.context = context.getApplicationContext();
        settings = AppSettings.getInstance(this.context);
        appPrefs = new prefs.AppPrefs(this.context);
    }

    /** The categories by id. */
    public synchronized HashMap<Integer, CategoryObject> getCategoryMap() {
        if (categories == null) {
            ArrayList<CategoryObject> list = new Gson().fromJson(readAsset("category.json"),
                    TypeToken.getParameterized(ArrayList.class, CategoryObject.class).getType());
            categories = new HashMap<>();
            // An unreadable asset reads as an empty string, which Gson turns into null, so the map
            // is left empty; malformed JSON is not caught here and throws.
            if (list != null) {
                for (CategoryObject category : list) {
                    // A later category whose id was already seen replaces the earlier one.
                    categories.put(category.id, category);
                }
            }
        }
        // The cached map itself is returned, so one caller's change is seen by every later caller.
        return categories;
    }

    public synchronized ArrayList<Exercise> getExercises() {
        if (exercises == null) {
            ArrayList<Exercise> list = new Gson().fromJson(readAsset("exercise.json"),
                    TypeToken.getParameterized(ArrayList.class, Exercise.class).getType());
            // An empty list is cached like a loaded one, so an unreadable asset is not read again
            // during the object's life.
            exercises = list != null ? list : new ArrayList<>();
        }
        return exercises;
    }

    public synchronized ArrayList<FoodItem> getFoods() {
        if (foods == null) {
            ArrayList<FoodItem> list = new Gson().fromJson(readAsset("food.json"),
                    TypeToken.getParameterized(ArrayList.class, FoodItem.class).getType());
            foods = list != null ? list : new ArrayList<>();
            for (int i = 0; i < foods.size(); i++) {
                // Ids come from position and overwrite any id in the JSON: the third food gets id
                // 2.
                foods.get(i).id = i;
            }
        }
        return foods;
    }

    /**
     * The days of the plan in file plan: the saved copy when there is one, else the asset. A plan
     * that cannot be read or parsed gives the days read before the fault.
     */
    public ArrayList<SequencedSets> loadPlan(String plan) {
        // No cache: every call reads and parses the plan again, so the next call sees a savePlan
        // at once.
        ArrayList<SequencedSets> days = new ArrayList<>();
        String json = readPlanFile(plan);
        try {
            // An empty text from readPlanFile fails here at once and yields an empty list.
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject dayObject = array.getJSONObject(i);
                SequencedSets day = new SequencedSets();
                day.title = dayObject.optString("name");
                day.note = dayObject.optString("focus");
                // The sets of day i are numbered from i * 25, as the preview numbers them when it
                // restores a default plan.
                day.counter = i * 25;
                // A missing name or focus gives an empty string, but exercises, actionId and time
                // are required: a missing one throws and ends the parse. Example: days 0 and 1
                // parse, day 2 lacks time, so only days 0 and 1 are returned.
                JSONArray sets = dayObject.getJSONArray("exercises");
                for (int j = 0; j < sets.length(); j++) {
                    JSONObject set = sets.getJSONObject(j);
                    day.addSet(new TimedSet(set.getInt("actionId"), set.getInt("time")));
                }
                days.add(day);
            }
        } catch (JSONException e) {
            Log.e(TAG, "cannot parse plan " + plan, e);
        }
        return days;
    }

    /** The text of plan file plan: the saved copy when there is one, else the asset ("" when unreadable). */
    public String readPlanFile(String plan) {
        // The saved file and the asset share the name plan, so once a plan is saved under that
        // name this method no longer reads its asset.
        File saved = new File(context.getFilesDir(), plan);
        try {
            return saved.exists() ? readStream(new FileInputStream(saved)) : readAsset("plan/" + plan);
        } catch (IOException e) {
            Log.e(TAG, "cannot read plan " + plan, e);
            return "";
        }
    }

    /** Saves the plan JSON under the plan's file name; loadPlan reads it from then on. */
    public void savePlan(String plan, String json) {
        // MODE_PRIVATE replaces any earlier content of the file; a failure is only logged, and the
        // caller is not told.
        try (OutputStream out = context.openFileOutput(plan, Context.MODE_PRIVATE)) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            Log.e(TAG, "cannot save plan " + plan, e);
        }
    }

    /** The text of an asset file, or "" when it cannot be read. */
    public String readAsset(String path) {
        try {
            return readStream(context.getAssets().open(path));
        } catch (IOException e) {
            Log.e(TAG, "cannot read asset " + path, e);
            return "";
        }
    }

    private static String readStream(InputStream stream) throws IOException {
        // try-with-resources closes the stream whether the reading succeeds or throws.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Bytes are gathered first and decoded once at the end, so a multi-byte UTF-8
            // character that is split across two 8192-byte reads is not garbled.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    // The same calls under the names other screens use.

    /** getExercises, as the preview names it. */
    public ArrayList<Exercise> getActions() {
        return getExercises();
    }

    /** getExercises, as the workout screen names it. */
    public ArrayList<Exercise> getAllExercises() {
        return getExercises();
    }

    /** loadPlan, as the custom plan editor names it. */
    public ArrayList<SequencedSets> parsePlan(String plan) {
        // Like loadPlan, each of these aliases reads the file again rather than sharing an earlier
        // result.
        return loadPlan(plan);
    }

    /** loadPlan, as the week view names it. */
    public ArrayList<SequencedSets> getWorkouts(String plan) {
        return loadPlan(plan);
    }

    /** loadPlan, as the custom plan list names it. */
    public ArrayList<SequencedSets> getPlanDays(String plan) {
        return loadPlan(plan);
    }

    /** savePlan, as the custom plan editor names it. */
    public void updatePlan(String plan, String json) {
        savePlan(plan, json);
    }

    /** readAsset, as the preview names it. */
    public String readText(String path) {
        return readAsset(path);
    }
}
