/*
 * Checks FoodViewModel against the food database. Foods logged per meal add up to the day's energy
 * and protein, each meal lists its foods with their scales, and saving a meal without a food
 * lowers the day. A second test fills in the add-food form and reads the saved food back as one of
 * my foods. Writes run on FoodDatabase.executor, so drainWrites follows each one, and LiveData
 * values are read with await.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.LiveDataAwait.await;

import android.app.Application;
import android.os.Looper;
import android.widget.EditText;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.DayMeal;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FoodViewModelTest {
    private static final long DAY = 19800L;
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void closeDatabase() {
        FoodDatabase.getInstance(app).close();
        FoodDatabase.instance = null;
        app.deleteDatabase("food_database");
    }

    /**
     * Queues an empty task on the write executor and waits for it, then runs main-looper work so
     * observers see the finished writes.
     */
    private static void drainWrites() throws Exception {
        FoodDatabase.executor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds one 100 g serving; scale multiplies its calories and its protein in the totals.
     */
    private static Food food(String id, String name, double calories, double protein, float scale) {
        Serving serving = new Serving();
        serving.setServingDescription("100 g");
        serving.setMetricServingAmount(new BigDecimal("100"));
        serving.setCalories(BigDecimal.valueOf(calories));
        serving.setProtein(BigDecimal.valueOf(protein));
        Food food = new Food();
        food.setId(id);
        food.setName(name);
        food.setServings(Collections.singletonList(serving));
        food.scale = scale;
        return food;
    }

    @Test
    public void loggedFoodsGiveTheMealAndTheDayTotals() throws Exception {
        FoodViewModel viewModel = new FoodViewModel(app);
        // Before anything is logged the day has no row, so getByDay yields null.
        assertNull(await(viewModel.getByDay(DAY)));

        viewModel.addFoods(DAY, 0, Arrays.asList(food("food_apple", "Apple", 52, 0.3, 2f), food("off:123", "Oats", 380, 13, 0.5f)));
        // Meal 1 gets the rice, which the later save removes.
        viewModel.addFoods(DAY, 1, Collections.singletonList(food("food_rice", "Rice", 130, 2.7, 1.5f)));
        viewModel.addFoods(DAY + 1, 0, Collections.singletonList(food("food_egg", "Egg", 155, 13, 1f)));
        drainWrites();

        // 52 x 2 + 380 x 0.5 + 130 x 1.5 = 489; the next day's egg stays out
        DayMeal day = await(viewModel.getByDay(DAY));
        assertEquals(489f, day.getDay_energy(), 0.01f);
        // Protein comes to 0.3 × 2 + 13 × 0.5 + 2.7 × 1.5, which is 0.6 + 6.5 + 4.05 = 11.15.
        assertEquals(0.6f + 6.5f + 4.05f, day.getDay_protein(), 0.01f);

        List<Food> breakfast = await(viewModel.getMealFoods(DAY, 0));
        assertEquals(2, breakfast.size());
        // Foods keep the order in which they were logged within the meal, and each food keeps its
        // own scale.
        assertEquals("Oats", breakfast.get(1).getName());
        assertEquals(0.5f, breakfast.get(1).scale, 0f);
        assertEquals(1, await(viewModel.addedFoods).size());

        // a meal stored again without a food (removed in the log) lowers the day's total
        Meal lunch = await(viewModel.getMeal(DAY, 1));
        // The meal is changed in memory and saved whole; the stored day then drops the rice, 489 −
        // 130 × 1.5 = 294.
        lunch.foods.clear();
        lunch.setTime("12:30");
        viewModel.saveMeal(lunch);
        drainWrites();
        assertEquals(294f, await(viewModel.getByDay(DAY)).getDay_energy(), 0.01f);
        // The time set on the meal before saving is stored along with it.
        assertEquals("12:30", await(viewModel.getMeal(DAY, 1)).time);
    }

    @Test
    public void addFoodScreenStoresAMyFood() throws Exception {
        // Only the name, serving, calories and protein are filled in; the other fields stay empty.
        AddFoodActivity activity = Robolectric.buildActivity(AddFoodActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.food_name_edit)).setText("Protein shake");
        ((EditText) activity.findViewById(R.id.serving_edit)).setText("1 glass");
        ((EditText) activity.findViewById(R.id.calories_edit)).setText("210");
        ((EditText) activity.findViewById(R.id.protein_edit)).setText("30");
        activity.findViewById(R.id.save_food_button).performClick();
        drainWrites();

        // A fresh view model reads the same database, which shows the food was stored and not only
        // held by the screen.
        List<Food> myFoods = await(new FoodViewModel(app).getMyFoods());
        assertEquals(1, myFoods.size());
        Food shake = myFoods.get(0);
        assertEquals("Protein shake", shake.getName());
        assertEquals("1 glass", shake.getServings().get(0).getServingDescription());
        // The typed 210 and 30 come back as numbers on the food's single serving.
        assertEquals(210, shake.getServings().get(0).getCalories().intValue());
        assertEquals(30, shake.getServings().get(0).getProtein().intValue());
    }
}
