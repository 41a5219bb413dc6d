/*
 * Wraps FoodDao for the food screens: reads come back as LiveData from the DAO, some of them
 * mapped, and every write runs on FoodDatabase.executor. The writes that change a meal (addFoods,
 * saveMeal) then call updateDay, which rebuilds the day's DayMeal totals from all of that day's
 * meals. Totals therefore follow the stored meals and are never adjusted step by step. addedFoods
 * is posted from the executor, so observers hear it on the main thread after the meal is stored.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;

import com.talnotec.gym.dumbbellworkout.model.DayMeal;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The food log of the food screens and the home screen: a day's totals, a meal's foods, the
 * user's own foods, and the foods just added to a meal.
 */
public class FoodViewModel extends AndroidViewModel {
    public final FoodDao foodDao;
    /** The foods of the last addFoods call, once they are stored. */
    public final MutableLiveData<List<Food>> addedFoods = new MutableLiveData<>();
    /** The unit of the food detail screen: true for imperial (oz), false for metric (g). */
    public final MutableLiveData<Boolean> imperial = new MutableLiveData<>();

    public FoodViewModel(Application application) {
        super(application);
        this.foodDao = FoodDatabase.getInstance(application).foodDao();
    }

    /** The totals of the foods logged on a day (a UTC epoch day); null while nothing is logged. */
    public final MutableLiveData<DayMeal> getByDay(long epochDay) {
        // Each call makes a new SourceLiveData over the DAO's LiveData, which the caller can
        // observe like any MutableLiveData.
        return new SourceLiveData<>(foodDao.getDayMeal(epochDay));
    }

    /** The meal of a day and kind; null while none is logged. */
    public final LiveData<Meal> getMeal(long epochDay, int mealTime) {
        return foodDao.getMeal(epochDay, mealTime);
    }

    /** The foods of a meal; empty while none is logged. */
    public final LiveData<List<Food>> getMealFoods(long epochDay, int mealTime) {
        // Maps a null meal or a null food list to a new empty list, so observers never see null.
        return Transformations.map(foodDao.getMeal(epochDay, mealTime),
                meal -> meal == null || meal.foods == null ? new ArrayList<>() : meal.foods);
    }

    public final LiveData<List<Food>> getMyFoods() {
        // Turns each stored MyFood row into a Food every time the table changes; an empty table
        // gives an empty list.
        return Transformations.map(foodDao.getMyFoods(), myFoods -> {
            List<Food> foods = new ArrayList<>();
            for (MyFood myFood : myFoods) {
                foods.add(myFood.toFood());
            }
            return foods;
        });
    }

    /** Adds foods to the meal of a day and kind (made when missing), then posts them to addedFoods. */
    public final void addFoods(long epochDay, int mealTime, List<Food> foods) {
        // Copying on the calling thread fixes the foods before the caller can change its list.
        List<Food> copy = new ArrayList<>(foods);
        FoodDatabase.executor.execute(() -> {
            Meal meal = foodDao.findMeal(epochDay, mealTime);
            // There is no meal yet for this day and kind, so a new one is built; its id of 0
            // counts as unset for Room, which assigns an id on insert.
            if (meal == null) {
                meal = new Meal();
                meal.day = epochDay;
                meal.mealTime = mealTime;
            }
            if (meal.foods == null) {
                meal.foods = new ArrayList<>();
            }
            meal.foods.addAll(copy);
            foodDao.insertMeal(meal);
            updateDay(epochDay);
            // postValue, not setValue, because this runs off the main thread.
            addedFoods.postValue(copy);
        });
    }

    /** Stores a meal as it is (its time or its foods changed) and the totals of its day. */
    public final void saveMeal(Meal meal) {
        FoodDatabase.executor.execute(() -> {
            // Keeping the id that insertMeal returns means the next save of the same object uses
            // that id.
            meal.id = foodDao.insertMeal(meal);
            updateDay(meal.day);
        });
    }

    public final void addMyFood(MyFood myFood) {
        FoodDatabase.executor.execute(() -> foodDao.insertMyFood(myFood));
    }

    /** Sums the first serving of every food of the day's meals, times the food's scale. */
    private void updateDay(long epochDay) {
        // Starts from zero each time, so the day's totals are recomputed in full and never added
        // to.
        DayMeal dayMeal = new DayMeal();
        dayMeal.day = epochDay;
        for (Meal meal : foodDao.getMealsOfDay(epochDay)) {
            if (meal.foods == null) {
                continue;
            }
            for (Food food : meal.foods) {
                if (food == null || food.getServings() == null || food.getServings().isEmpty()) {
                    continue;
                }
                Serving serving = food.getServings().get(0);
                // Example: a first serving of 200 calories with scale 1.5 adds 300 to day_energy.
                // Only the first serving is used, and foods without servings add nothing.
                float scale = food.scale;
                dayMeal.day_energy += value(serving.getCalories()) * scale;
                dayMeal.day_protein += value(serving.getProtein()) * scale;
                dayMeal.day_fiber += value(serving.getFiber()) * scale;
                dayMeal.day_potassium += value(serving.getPotassium()) * scale;
                dayMeal.day_vitamin_a += value(serving.getVitaminA()) * scale;
                dayMeal.day_vitamin_c += value(serving.getVitaminC()) * scale;
                dayMeal.day_calcium += value(serving.getCalcium()) * scale;
                dayMeal.day_iron += value(serving.getIron()) * scale;
                dayMeal.day_saturated_fat += value(serving.getSaturatedFat()) * scale;
                dayMeal.day_sodium += value(serving.getSodium()) * scale;
            }
        }
        foodDao.insertDayMeal(dayMeal);
    }

    private static float value(BigDecimal number) {
        // A missing nutrient counts as 0.
        return number == null ? 0f : number.floatValue();
    }

    /** A MutableLiveData that repeats a source LiveData while it has observers. */
    static final class SourceLiveData<T> extends MutableLiveData<T> implements Observer<T> {
        private final LiveData<T> source;

        SourceLiveData(LiveData<T> source) {
            this.source = source;
        }

        @Override
        protected void onActive() {
            // Watches the source only while someone observes this object, so an unobserved result
            // keeps no link to the DAO's LiveData.
            source.observeForever(this);
        }

        @Override
        protected void onInactive() {
            source.removeObserver(this);
        }

        @Override
        public void onChanged(T value) {
            // LiveData delivers to observers on the main thread, so setValue is allowed here.
            setValue(value);
        }
    }
}
