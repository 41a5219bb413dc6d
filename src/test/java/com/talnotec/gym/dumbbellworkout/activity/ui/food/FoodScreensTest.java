/*
 * Exercises the food screens against the app's FoodDatabase. It covers logging a meal and editing
 * one of its foods through the detail screen, and picking a search result and adding it to a meal.
 * It also covers the day view with its links to the meal log, the nutrient details, my foods and
 * the food tab. Writes run on FoodDatabase.executor and results return through main-looper
 * callbacks, so every data change is followed by settle. After each test the database is closed,
 * its static instance cleared and its file deleted, so the next test starts empty.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.platform.model.CompactFood;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.workout.ready.TimeSetListener;

@RunWith(RobolectricTestRunner.class)
public class FoodScreensTest {
    /**
     * This day value is passed as the DATE extra and to the view model as the day that foods are
     * logged on.
     */
    static final long DAY = 19800L;
    final Application app = RuntimeEnvironment.getApplication();

    @After
    public void close() {
        // The static instance is cleared after closing so the next test does not reuse this closed
        // database, and deleting the file keeps its rows from carrying over.
        FoodDatabase.getInstance(app).close();
        FoodDatabase.instance = null;
        app.deleteDatabase("food_database");
    }

    /**
     * Gives chained background and main-thread work time to finish. Each of the 30 rounds waits
     * for an empty task on the database executor, sleeps 20 ms and runs pending main-looper work.
     * Work that hops several times between threads therefore still completes, within about 0.6 s
     * of sleeping in all.
     */
    static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            FoodDatabase.executor.submit(() -> { }).get();
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Builds a food with a single 100 g serving; scale is the multiplier the meal applies to that
     * serving, so scale 2 on 52 cal counts as 104.
     */
    static Food food(String id, String name, double cal, double carbs, double fat, double protein, float scale) {
        Serving s = new Serving();
        s.setServingDescription("100 g");
        s.setMetricServingAmount(new BigDecimal("100"));
        s.setMetricServingUnit("g");
        s.setCalories(BigDecimal.valueOf(cal));
        s.setCarbohydrate(BigDecimal.valueOf(carbs));
        s.setFat(BigDecimal.valueOf(fat));
        s.setProtein(BigDecimal.valueOf(protein));
        Food f = new Food();
        f.setId(id);
        f.setName(name);
        f.setServings(Collections.singletonList(s));
        f.scale = scale;
        return f;
    }

    @Test
    public void logMealShowsTotalsTimeAndEditsAFood() throws Exception {
        // Breakfast is meal 0, and every total below is serving × scale. Calories are 52 × 2 + 380
        // × 0.5 = 294, carbs are 14 × 2 + 66 × 0.5 = 61.0, fat is 0.2 × 2 + 7 × 0.5 = 3.9, and
        // protein is 0.3 × 2 + 13 × 0.5 = 7.1.
        new FoodViewModel(app).addFoods(DAY, 0, Arrays.asList(food("a", "Apple", 52, 14, 0.2, 0.3, 2f), food("b", "Oats", 380, 66, 7, 13, 0.5f)));
        settle();
        Intent intent = new Intent(app, LogMealActivity.class).putExtra("DATE", DAY).putExtra("MEAL", 0);
        ActivityController<LogMealActivity> c = Robolectric.buildActivity(LogMealActivity.class, intent).setup();
        LogMealActivity a = c.get();
        // Settles again after setup, so the screen's load from the database has reached the
        // adapter and the text views.
        settle();
        assertEquals("Breakfast", a.binding.titleText.getText().toString());
        assertEquals(2, a.adapter.getItemCount());
        assertEquals("Total : 294 Cal", a.binding.caloriesText.getText().toString());
        assertEquals("Carb: 61.0g | Fat: 3.9g | Protein: 7.1g", a.binding.macrosText.getText().toString());

        // Hour 7 and minute 5 are shown zero-padded as 07:05.
        new TimeSetListener(a, 1).onTimeSet(null, 7, 5);
        assertEquals("07:05", a.binding.timeText.getText().toString());
        // The pause and resume cycle runs before the end of the test, where the time is read back
        // from the database, so the stored meal must hold 07:05 by then.
        c.pause();
        settle();
        c.resume();

        RecyclerView list = a.binding.foodList;
        // A zero MeasureSpec is UNSPECIFIED; the explicit 1000 × 2000 layout lets the RecyclerView
        // bind its rows, so the view holders exist to be clicked.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping the second row, Oats, starts the detail screen for a result with request code
        // 1111 and OPTION 3, and the log remembers position 1.
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(FoodDetailActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1111, started.requestCode);
        assertEquals(3, started.intent.getIntExtra("OPTION", 0));
        assertEquals(1, a.selectedPosition);

        // detail screen: change the quantity, toggle the unit, save
        FoodDetailActivity d = Robolectric.buildActivity(FoodDetailActivity.class, started.intent).setup().get();
        assertEquals("Oats", d.binding.nameText.getText().toString());
        // The toggle switches the serving text to imperial, shown in ounces.
        d.binding.toggleButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(d.isImperial);
        assertTrue(d.binding.servingText.getText().toString().contains("oz"));
        // A quantity of 1 replaces the Oats scale of 0.5; the result carries the food as Gson JSON
        // under FOOD_ITEM.
        d.binding.quantityEdit.setText("1");
        d.binding.actionButton.performClick();
        assertTrue(d.isFinishing());
        Intent result = shadowOf(d).getResultIntent();
        assertEquals(1f, new Gson().fromJson(result.getStringExtra("FOOD_ITEM"), Food.class).scale, 0f);

        // Hands the detail result back to the log screen; with Oats now at scale 1, the total
        // becomes 52 × 2 + 380 = 484.
        shadowOf(a).receiveResult(started.intent, Activity.RESULT_OK, result);
        settle();
        assertEquals("Total : 484 Cal", a.binding.caloriesText.getText().toString());
        FoodDao dao = new FoodViewModel(app).foodDao;
        // The DAO call runs as a task on the database executor, and get waits for it to finish.
        assertEquals("07:05", FoodDatabase.executor.submit(() -> dao.findMeal(DAY, 0)).get().time);
    }

    @Test
    public void searchPicksAFoodAndAddsItToTheMeal() throws Exception {
        // Fills the measure cache for food_apple with 52 kcal and 0.3 g protein; picking the
        // result then yields these nutrients, and the calories are checked as 52 below.
        java.util.Map<String, com.talnotec.gym.dumbbellworkout.platform.food.EdamamNutrient> n = new java.util.HashMap<>();
        n.put("ENERC_KCAL", new com.talnotec.gym.dumbbellworkout.platform.food.EdamamNutrient("Energy", 52.0, "kcal"));
        n.put("PROCNT", new com.talnotec.gym.dumbbellworkout.platform.food.EdamamNutrient("Protein", 0.3, "g"));
        com.talnotec.gym.dumbbellworkout.platform.food.EdamamMeasureCache.INSTANCE.put("food_apple",
                new com.talnotec.gym.dumbbellworkout.platform.food.EdamamFood("food_apple", "Apple", null, "Generic foods", "food", null, n),
                Collections.emptyList());
        Intent intent = new Intent(app, FoodSearchActivity.class).putExtra("DATE", DAY).putExtra("MEAL", 2);
        FoodSearchActivity a = Robolectric.buildActivity(FoodSearchActivity.class, intent).setup().get();
        FoodPickerFragment picker = a.picker;
        CompactFood hit = new CompactFood();
        hit.setId("food_apple");
        hit.setName("Apple");
        hit.setType("food");
        // A result is placed straight into the adapter, and selected is resized to match the
        // items, with one flag per row.
        picker.adapter.items.add(hit);
        picker.adapter.selected = new boolean[1];
        picker.adapter.notifyDataSetChanged();
        assertEquals("1 food", ((TextView) a.findViewById(R.id.search_status_text)).getText().toString());
        RecyclerView list = a.findViewById(R.id.search_results_list);
        list.measure(0, 0); list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(picker.adapter.selected[0]);
        // The picked food arrives later, so this polls for up to 100 rounds of a 10 ms sleep and
        // an idle.
        for (int i = 0; i < 100 && picker.selectedFoods.isEmpty(); i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals(1, picker.selectedFoods.size());
        assertEquals(52, picker.selectedFoods.get(0).getServings().get(0).getCalories().intValue());
        // Adding writes the selected foods to meal 2, shows the notifier and clears the selection.
        a.findViewById(R.id.add_selected_button).performClick();
        settle();
        assertTrue(a.notifier.isShownOrQueued());
        assertEquals(0, picker.selectedFoods.size());
        FoodDao dao = new FoodViewModel(app).foodDao;
        assertEquals("Apple", FoodDatabase.executor.submit(() -> dao.findMeal(DAY, 2)).get().foods.get(0).getName());

        // the info link opens the food's nutrition
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.food_detail_button).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(FoodDetailActivity.class.getName(), detail.getComponent().getClassName());
        FoodDetailActivity d = Robolectric.buildActivity(FoodDetailActivity.class, detail).setup().get();
        // The detail screen fills its food later, so this polls until the food is set.
        for (int i = 0; i < 100 && d.food == null; i++) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle(); }
        assertEquals("Apple", d.binding.nameText.getText().toString());
        d.binding.quantityEdit.setText("3");
        d.binding.actionButton.performClick();
        settle();
        // Sums serving calories × scale over meal 2 and expects 52 × 4 = 208; the quantity of 3
        // entered here accounts for 52 × 3 of that.
        assertEquals(52f * 4, new FoodViewModel(app).foodDao == null ? 0 : FoodDatabase.executor.submit(() -> {
            float sum = 0; for (Food f : dao.findMeal(DAY, 2).foods) sum += f.getServings().get(0).getCalories().floatValue() * f.scale; return sum; }).get(), 0.01f);
    }

    @Test
    public void dayLogLearnMoreMyFoodsAndTheFoodTab() throws Exception {
        // The rice goes into meal 1, the one the lunch button opens; at scale 2 it gives 130 × 2 =
        // 260 cal, which is the figure the energy text starts with.
        new FoodViewModel(app).addFoods(DAY, 1, Collections.singletonList(food("r", "Rice", 130, 28, 0.3, 2.7, 2f)));
        settle();
        FoodActivity f = Robolectric.buildActivity(FoodActivity.class, new Intent(app, FoodActivity.class).putExtra("DATE", DAY)).setup().get();
        settle();
        assertTrue(((TextView) f.findViewById(R.id.food_energy_text)).getText().toString().startsWith("260/"));
        f.findViewById(R.id.lunch_button).performClick();
        Intent meal = shadowOf(f).getNextStartedActivity();
        assertEquals(LogMealActivity.class.getName(), meal.getComponent().getClassName());
        assertEquals(1, meal.getIntExtra("MEAL", -1));
        f.findViewById(R.id.learn_more_button).performClick();
        Intent learn = shadowOf(f).getNextStartedActivity();
        assertEquals(LearnMoreActivity.class.getName(), learn.getComponent().getClassName());
        assertEquals(DAY, learn.getLongExtra("DATE", 0));

        LearnMoreActivity l = Robolectric.buildActivity(LearnMoreActivity.class, learn).setup().get();
        settle();
        // The expected 5.4 equals the rice's 2.7 g of protein at scale 2, and it is the first
        // value in the nutrient adapter.
        assertEquals(5.4f, l.nutrientAdapter.values[0], 0.01f);

        MyFood my = new MyFood();
        my.id = "my:1";
        my.name = "Shake";
        my.servings = food("x", "Shake", 200, 5, 3, 30, 1f).getServings();
        // A saved food takes the same serving shape as a logged one, borrowed from the food
        // helper.
        new FoodViewModel(app).addMyFood(my);
        settle();
        MyFoodActivity m = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        settle();
        assertEquals(1, m.adapter.getItemCount());

        f.findViewById(R.id.my_foods_button).performClick();
        assertEquals(MyFoodActivity.class.getName(), shadowOf(f).getNextStartedActivity().getComponent().getClassName());

        // The food tab is hosted in a bare FragmentActivity, and commitNow attaches it
        // synchronously before settle runs.
        FoodListFragment tab = new FoodListFragment();
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        settle();
        assertEquals(1, tab.adapter.getItemCount());
        tab.getView().findViewById(R.id.add_my_food_button).performClick();
        assertEquals(AddFoodActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // The listener is called directly with a null view; with 6 as its second argument, the
        // click opens FoodActivity.
        new FoodClickListener(tab, 6).onClick(null);
        assertEquals(FoodActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
