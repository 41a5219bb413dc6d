/*
 * Pushes each emitted value into one of many screens by updating that screen's views, lists and
 * charts. Each instance is built with a target UI object and an integer kind. onChanged switches
 * on the kind, casts the target and the value to the types that branch expects, and writes
 * straight into the target's public fields, bindings and adapters. The branches cover native ad
 * containers, exercise record charts, food and meal lists with macro totals, workout history
 * sections with calendar highlights, and the home calorie text. Chart series and running maxima
 * live on the target, so the record branches add to whatever earlier emissions left there.
 */
package app.ui.clicks;

import ads.AdManager;
import app.workout.ready.ReminderListAdapter;
import app.workout.ready.ExerciseTimerFragment;
import app.callback.RecordExerciseMapper;
import config.FeatureFlags;
import event.InputEvent;
import report.chart.ValueMarkerView;
import section.HistorySection;
import section.RecordDateSection;
import section.RecordExerciseSection;
import ui.setup.DumbbellSetupFragment;
import app.history.HistoryHighlightDecorator;
import app.history.LocalDay;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.arcm.scalenumberpicker.ScaleNumberPicker;
import com.google.android.gms.ads.nativead.NativeAd;
import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.snackbar.Snackbar;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.UserFirstSetupActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodDetailActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodSearchActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.LogMealActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.MyFoodActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.MyFoodAdapter;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.home.HomeFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordExerciseActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RecordFragment;
import com.talnotec.gym.dumbbellworkout.model.DayMeal;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.RecordExercise;
import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * Implements the raw Observer interface, so onChanged receives a plain Object and every branch
 * must cast it. The kind field is the only thing that ties a value type to a target type.
 */
public final class UiUpdateObserver implements Observer {
    /**
     * Set once at construction and never changed. Values 0 to 15 select a named branch, and any
     * other value falls through to the HomeFragment branch.
     */
    public final int kind;
    /**
     * The screen, fragment or adapter that the chosen branch writes into. The observer holds this
     * reference for its whole lifetime.
     */
    public final Object target;

    /**
     * targetKind must match the class of state, or onChanged throws ClassCastException on its first
     * emission.
     */
    public UiUpdateObserver(Object state, int targetKind) {
        this.kind = targetKind;
        this.target = state;
    }

    // target is cast to the concrete class named in each case; value to the payload type
    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object value) {
        // Kinds outside 0 to 15 reach the default branch, which expects a DayMeal value and a
        // HomeFragment target.
        switch (kind) {
            // Clears the input once the event reaches status 2
            case 0:
                InputEvent event = (InputEvent) value;
                InputFragment inputFragment = (InputFragment) target;
                // Any status other than 2 leaves the typed text as it is, so the field is emptied
                // only on that one status.
                if (event.status == 2) {
                    inputFragment.inputText.setText("");
                }
                break;
            // LanguageFirstOpenActivity (native ad)
            case 1:
                NativeAd maxNativeAd1 = (NativeAd) value;
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity) target;
                // A null ad hides the container. A loaded ad is passed to AdManager.showNativeAd
                // together with the small native layout and the container. Unlike the
                // BoardingActivity branch, this branch never sets the container back to VISIBLE.
                if (maxNativeAd1 != null) {
                    AdManager adManager = AdManager.getInstance();
                    FrameLayout frameLayout = languageFirstOpenActivity.adContainer;
                    adManager.showNativeAd(languageFirstOpenActivity, maxNativeAd1, R.layout.ad_native_small, frameLayout);
                } else {
                    languageFirstOpenActivity.adContainer.setVisibility(View.GONE);
                }
                break;
            // BoardingActivity (native ad)
            case 2:
                NativeAd maxNativeAd2 = (NativeAd) value;
                BoardingActivity boardingActivity = (BoardingActivity) target;
                // The container is made visible before the ad is shown, so a container hidden by
                // an earlier null emission appears again when a later ad arrives.
                if (maxNativeAd2 != null) {
                    ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(View.VISIBLE);
                    AdManager adManager = AdManager.getInstance();
                    FrameLayout frameLayout = (FrameLayout) boardingActivity.binding.adContainer;
                    adManager.showNativeAd(boardingActivity, maxNativeAd2, R.layout.ad_native_small, frameLayout);
                } else {
                    ((FrameLayout) boardingActivity.binding.adContainer).setVisibility(View.GONE);
                }
                break;
            // RecordExerciseActivity (records of the last 30 days → sections and chart)
            case 3:
                List<RecordExercise> records = (List<RecordExercise>) value;
                RecordExerciseActivity recordActivity = (RecordExerciseActivity) target;
                // Only a non-null empty list switches to the empty state: content and ad container
                // hidden, empty text shown. Any other value shows the content and hides the empty
                // text. The ad container is shown only when both the native ads preference and the
                // native_record feature flag are true; otherwise it keeps its current visibility.
                if (records != null && records.isEmpty()) {
                    ((NestedScrollView) recordActivity.binding.contentScroll).setVisibility(View.GONE);
                    ((FrameLayout) recordActivity.binding.adContainer).setVisibility(View.GONE);
                    ((TextView) recordActivity.binding.emptyText).setVisibility(View.VISIBLE);
                } else {
                    // Both conditions are checked on every emission, so turning the flag off later
                    // stops the container from being re-shown here. It does not hide a container
                    // that is already visible.
                    if (recordActivity.preferences.isShowNativeAds() && FeatureFlags.getInstance().getBoolean("native_record")) {
                        ((FrameLayout) recordActivity.binding.adContainer).setVisibility(View.VISIBLE);
                    }
                    ((NestedScrollView) recordActivity.binding.contentScroll).setVisibility(View.VISIBLE);
                    ((TextView) recordActivity.binding.emptyText).setVisibility(View.GONE);
                }
                // The grouping below uses java.util.stream, which needs API level 24. Below that
                // level, only the visibility changes above take effect and nothing is charted.
                if (Build.VERSION.SDK_INT >= 24) {
                    // Groups the records by the Long key that RecordExerciseMapper(0) produces.
                    // The loop below looks these keys up as day numbers counted from the epoch.
                    Map<Long, List<RecordExercise>> recordByDate = (Map) records.stream().collect(Collectors.groupingBy(new RecordExerciseMapper(0)));
                    // Counts whole UTC days since the epoch, since toDays truncates. The loop
                    // covers the 30 days before today plus today, 31 keys in all, and skips any
                    // day that has no group.
                    long currentDays = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis());
                    for (long day = currentDays - 30; day < currentDays + 1; day++) {
                        List<RecordExercise> recordByDay = recordByDate.get(day);
                        if (recordByDay != null) {
                            // Splits one day's records again by the String key from
                            // RecordExerciseMapper(1), and each group becomes its own section
                            // under the day header. groupingBy builds a HashMap here, so the order
                            // of these sections within a day is not defined.
                            Map<String, List<RecordExercise>> recordByType = (Map) recordByDay.stream().collect(Collectors.groupingBy(new RecordExerciseMapper(1)));
                            float maxWeight = 0.0f;
                            float maxVolumne = 0.0f;
                            float best1Rm = 0.0f;
                            // One pass produces three figures per day. maxVolumne ends as the
                            // largest get1Rm, best1Rm as the sum of getWeightChart over the day,
                            // and maxWeight as the largest getWeightChart. Example: two records
                            // with chart weights 20 and 25 and 1RM values 24 and 30 give
                            // maxVolumne 30, best1Rm 45 and maxWeight 25.
                            for (RecordExercise item : recordByDay) {
                                // All three getters take the activity's isMetric flag, so every
                                // figure, and the Kg or Lbs suffix on the radio labels, follows
                                // the same unit choice.
                                float rm = item.get1Rm(recordActivity.isMetric);
                                best1Rm = best1Rm + item.getWeightChart(recordActivity.isMetric);
                                if (maxVolumne < rm) {
                                    maxVolumne = rm;
                                }
                                if (maxWeight < item.getWeightChart(recordActivity.isMetric)) {
                                    maxWeight = item.getWeightChart(recordActivity.isMetric);
                                }
                            }
                            // These activity fields are only ever raised here, never lowered.
                            // sumValue keeps the largest daily 1RM, minValue the largest daily
                            // weight, and maxValue the largest daily weight sum. With the day
                            // above they become 30, 25 and 45, and the radio labels read Best 1 RM
                            // 30.0, Max. Weight 25.0 and Max. Volume 45.0.
                            if (recordActivity.sumValue < maxVolumne) {
                                recordActivity.sumValue = maxVolumne;
                            }
                            if (recordActivity.minValue < maxWeight) {
                                recordActivity.minValue = maxWeight;
                            }
                            if (recordActivity.maxValue < best1Rm) {
                                recordActivity.maxValue = best1Rm;
                            }
                            // Turns the day number back into UTC midnight in millis, which
                            // dateFormat then renders as the header title.
                            long millis = TimeUnit.DAYS.toMillis(day);
                            // Each series gets one bar per day, with x equal to the day number.
                            // entries holds the daily 1RM, values the daily weight sum and labels
                            // the daily max weight.
                            if (recordByDay.size() > 0) {
                                recordActivity.entries.add(new BarEntry((float) day, maxVolumne));
                                recordActivity.values.add(new BarEntry((float) day, best1Rm));
                                recordActivity.labels.add(new BarEntry((float) day, maxWeight));
                            }
                            SectionedRecyclerViewAdapter uiClickListener = recordActivity.adapter;
                            String format = recordActivity.dateFormat.format(Long.valueOf(millis));
                            // The date header section has an empty item list and is expanded, so
                            // it shows only its title; the exercise sections added after it carry
                            // the rows. Days are added oldest first because the loop counts
                            // upward.
                            ArrayList arrayList = new ArrayList();
                            SectionParameters.Builder parametersBuilder = SectionParameters.builder();
                            parametersBuilder.itemResourceId(R.layout.section_body_layout);
                            parametersBuilder.headerResourceId(R.layout.record_header_layout);
                            RecordDateSection dateSection = new RecordDateSection(parametersBuilder.build());
                            dateSection.expanded = true;
                            dateSection.items = arrayList;
                            dateSection.title = format;
                            uiClickListener.addSection(dateSection);
                            // Each exercise section receives the records for one key together with
                            // the metric flag, so it can format weights in the same unit as the
                            // chart.
                            for (Map.Entry<String, List<RecordExercise>> entry : recordByType.entrySet()) {
                                recordActivity.adapter.addSection(new RecordExerciseSection(entry.getKey(), entry.getValue(), recordActivity.isMetric));
                            }
                        }
                        ((RecyclerView) recordActivity.binding.recordList).setAdapter(recordActivity.adapter);
                    }
                    // displayMode picks which series is charted: 1 shows the 1RM series, 2 the max
                    // weight series, and any other value the weight-sum series labelled Volume.
                    // The marker view gets the matching running maximum as x and the matching
                    // localized label, so the marker and the bars describe the same figure.
                    BarDataSet dataSet;
                    switch (recordActivity.displayMode) {
                        case 1:
                            dataSet = new BarDataSet((List) recordActivity.entries, "1 Rm");
                            ValueMarkerView marker = recordActivity.marker;
                            float maxValue = recordActivity.sumValue;
                            String string = recordActivity.getString(R.string.one_rm);
                            marker.x = maxValue;
                            marker.label = string;
                            break;
                        case 2:
                            dataSet = new BarDataSet((List) recordActivity.labels, "Weight");
                            ValueMarkerView marker2 = recordActivity.marker;
                            float minValue = recordActivity.minValue;
                            String string2 = recordActivity.getString(R.string.weight);
                            marker2.x = minValue;
                            marker2.label = string2;
                            break;
                        default:
                            dataSet = new BarDataSet((List) recordActivity.values, "Volume");
                            ValueMarkerView marker3 = recordActivity.marker;
                            float maxValue2 = recordActivity.maxValue;
                            String string3 = recordActivity.getString(R.string.volume);
                            marker3.x = maxValue2;
                            marker3.label = string3;
                            break;
                    }
                    BarDataSet[] dataSets = {dataSet};
                    // The BarData holds the one chosen set, and its getYMax feeds the axis limit.
                    // The chart then shows at most 10 x units at a time, which here is ten days,
                    // and scrolls to the largest x so the newest days are in view.
                    BarData barData = new BarData(dataSets);
                    // This leaves 10 units of headroom above barData.getYMax(). Both axes receive the same
                    // value so their scales match.
                    float yChartMax = barData.getYMax() + 10.0f;
                    ((BarChart) recordActivity.binding.chart).getAxisLeft().setAxisMaximum(yChartMax);
                    ((BarChart) recordActivity.binding.chart).getAxisRight().setAxisMaximum(yChartMax);
                    ((RadioButton) recordActivity.binding.oneRmRadio).setText(String.format("Best 1 RM\n%.1f", recordActivity.sumValue));
                    ((RadioButton) recordActivity.binding.weightRadio).setText(String.format("Max. Weight\n%.1f %s", recordActivity.minValue, recordActivity.isMetric ? "Kg" : "Lbs"));
                    ((RadioButton) recordActivity.binding.volumeRadio).setText(String.format("Max. Volume\n%.1f %s", recordActivity.maxValue, recordActivity.isMetric ? "Kg" : "Lbs"));
                    ((BarChart) recordActivity.binding.chart).setData(barData);
                    ((BarChart) recordActivity.binding.chart).setVisibleXRangeMaximum(10.0f);
                    ((BarChart) recordActivity.binding.chart).moveViewToX(((BarChart) recordActivity.binding.chart).getXChartMax());
                }
                break;
            // RecordFragment (record list → chart)
            case 4:
                // Computes the same three per-group figures as the activity branch, but stores
                // them in the fragment's own series, running maxima and marker.
                List<RecordExercise> recordsFragment = (List<RecordExercise>) value;
                RecordFragment recordFragment = (RecordFragment) target;
                if (Build.VERSION.SDK_INT >= 24) {
                    // Unlike case 3 there is no day window: every group becomes a bar. Bars are
                    // added by date, as the chart expects its entries sorted by x.
                    Map<Long, List<RecordExercise>> recordByDate = (Map) recordsFragment.stream().collect(Collectors.groupingBy(new RecordExerciseMapper(2), TreeMap::new, Collectors.toList()));
                    for (Map.Entry<Long, List<RecordExercise>> entry2 : recordByDate.entrySet()) {
                        List<RecordExercise> recordByDay = entry2.getValue();
                        // The bar's x comes from getDate of the group's first record, not from the
                        // grouping key, so all three series for a group share that one x value.
                        long xDate = 12121;
                        if (recordByDay.size() > 0) {
                            xDate = recordByDay.get(0).getDate();
                        }
                        float maxWeight = 0.0f;
                        float maxVolumne = 0.0f;
                        float best1Rm = 0.0f;
                        // One pass gives the largest get1Rm, the sum of getWeightChart and the
                        // largest getWeightChart, all in the unit that the fragment's isMetric
                        // flag selects.
                        for (RecordExercise record : recordByDay) {
                            float e1Rm = record.get1Rm(recordFragment.isMetric);
                            best1Rm = best1Rm + record.getWeightChart(recordFragment.isMetric);
                            if (maxVolumne < e1Rm) {
                                maxVolumne = e1Rm;
                            }
                            if (maxWeight < record.getWeightChart(recordFragment.isMetric)) {
                                maxWeight = record.getWeightChart(recordFragment.isMetric);
                            }
                        }
                        // These running maxima on the fragment are only raised here, so they end
                        // as the highest daily values over every group charted so far.
                        if (recordFragment.sumValue < maxVolumne) {
                            recordFragment.sumValue = maxVolumne;
                        }
                        if (recordFragment.minValue < maxWeight) {
                            recordFragment.minValue = maxWeight;
                        }
                        if (recordFragment.maxValue < best1Rm) {
                            recordFragment.maxValue = best1Rm;
                        }
                        // The three series grow in the TreeMap's ascending key order, one bar per
                        // group.
                        if (recordByDay.size() > 0) {
                            recordFragment.entries.add(new BarEntry((float) xDate, maxVolumne));
                            recordFragment.values.add(new BarEntry((float) xDate, best1Rm));
                            recordFragment.labels.add(new BarEntry((float) xDate, maxWeight));
                        }
                    }
                    // Follows the same mapping as the activity: 1 charts the 1RM series, 2 the max
                    // weight series, and any other value the weight-sum series, with the marker
                    // set to the matching maximum.
                    BarDataSet dataSet;
                    switch (recordFragment.displayMode) {
                        case 1:
                            dataSet = new BarDataSet((List) recordFragment.entries, "1 Rm");
                            ValueMarkerView marker4 = recordFragment.marker;
                            float maxValue3 = recordFragment.sumValue;
                            String string4 = recordFragment.getString(R.string.one_rm);
                            marker4.x = maxValue3;
                            marker4.label = string4;
                            break;
                        case 2:
                            dataSet = new BarDataSet((List) recordFragment.labels, "Weight");
                            ValueMarkerView marker5 = recordFragment.marker;
                            float minValue2 = recordFragment.minValue;
                            String string5 = recordFragment.getString(R.string.weight);
                            marker5.x = minValue2;
                            marker5.label = string5;
                            break;
                        default:
                            dataSet = new BarDataSet((List) recordFragment.values, "Volume");
                            ValueMarkerView marker6 = recordFragment.marker;
                            float maxValue4 = recordFragment.maxValue;
                            String string6 = recordFragment.getString(R.string.volume);
                            marker6.x = maxValue4;
                            marker6.label = string6;
                            break;
                    }
                    BarDataSet[] dataSets = {dataSet};
                    BarData barData = new BarData(dataSets);
                    // Adds the same 10 units of headroom as the activity branch: a tallest bar of
                    // 45 gives an axis maximum of 55 on both sides.
                    float yChartMax = barData.getYMax() + 10.0f;
                    ((BarChart) recordFragment.binding.chart).getAxisLeft().setAxisMaximum(yChartMax);
                    ((BarChart) recordFragment.binding.chart).getAxisRight().setAxisMaximum(yChartMax);
                    ((RadioButton) recordFragment.binding.oneRmRadio).setText(String.format("Best 1 RM\n%.1f", recordFragment.sumValue));
                    ((RadioButton) recordFragment.binding.weightRadio).setText(String.format("Max Weight\n%.1f %s", recordFragment.minValue, recordFragment.isMetric ? "Kg" : "Lbs"));
                    ((RadioButton) recordFragment.binding.volumeRadio).setText(String.format("Max. Volume\n%.1f %s", recordFragment.maxValue, recordFragment.isMetric ? "Kg" : "Lbs"));
                    ((BarChart) recordFragment.binding.chart).setData(barData);
                    ((BarChart) recordFragment.binding.chart).setVisibleXRangeMaximum(10.0f);
                    ((BarChart) recordFragment.binding.chart).moveViewToX(((BarChart) recordFragment.binding.chart).getXChartMax());
                }
                break;
            // ExerciseTimerFragment
            case 5:
                // Formats the value with one decimal in the default locale, so 12.34 shows as 12.3
                // and the decimal separator follows the device language.
                Float progress = (Float) value;
                TextView textView = (TextView) ((ExerciseTimerFragment) target).binding.progressText;
                textView.setText(String.format("%.1f", progress));
                break;
            // FoodDetailActivity (toggle state → button image)
            case 6:
                // A null Boolean is ignored, leaving both the flag and the icon as they were.
                // Otherwise the activity's isImperial field and the toggle image are kept in step.
                Boolean isImperial = (Boolean) value;
                FoodDetailActivity foodDetailActivity = (FoodDetailActivity) target;
                if (isImperial != null) {
                    if (isImperial) {
                        foodDetailActivity.isImperial = true;
                        foodDetailActivity.binding.toggleButton.setImageResource(R.drawable.ic_unit_imperial);
                    } else {
                        foodDetailActivity.isImperial = false;
                        foodDetailActivity.binding.toggleButton.setImageResource(R.drawable.ic_unit_metric);
                    }
                }
                break;
            // FoodSearchActivity (added foods → message)
            case 7:
                List<Food> foodList = (List<Food>) value;
                // The message is shown only when the activity has already created its Snackbar.
                // The count is the size of the whole emitted list, so three foods give Added 3
                // items.
                Snackbar notifier = ((FoodSearchActivity) target).notifier;
                if (notifier != null) {
                    notifier.setText("Added " + foodList.size() + " items").show();
                }
                break;
            // LearnMoreActivity (today's meal → nutrient bars)
            case 8:
                DayMeal dayMeal = (DayMeal) value;
                LearnMoreActivity learnMoreActivity = (LearnMoreActivity) target;
                // A null DayMeal leaves the bars as they were. Each nutrient goes to a fixed slot
                // from 0 to 8 in the adapter, and the order of these calls must match the
                // adapter's rows.
                if (dayMeal != null) {
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_protein(), 0);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_fiber(), 1);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_potassium(), 2);
                    // Vitamin A, vitamin C, calcium and iron are multiplied by fixed factors
                    // before they reach the adapter, while the other nutrients pass through
                    // unchanged.
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_vitamin_a() * 9.0f, 3);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_vitamin_c() * 0.9f, 4);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_calcium() * 0.13f, 5);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_iron() * 0.18f, 6);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_saturated_fat(), 7);
                    learnMoreActivity.nutrientAdapter.updateNutrient(dayMeal.getDay_sodium(), 8);
                    Log.d("HAHA", "Sodium =" + dayMeal.getDay_sodium());
                }
                break;
            // LogMealActivity (logged foods → list + macro totals)
            case 9:
                List<Food> foods = (List<Food>) value;
                LogMealActivity logMealActivity = (LogMealActivity) target;
                // The adapter's item list is cast to ArrayList, cleared and refilled with the
                // emitted foods, so the screen shows exactly the latest emission.
                // notifyDataSetChanged then redraws every row.
                ReminderListAdapter adapter = logMealActivity.adapter;
                ArrayList items = (ArrayList) adapter.items;
                items.clear();
                items.addAll(foods);
                adapter.notifyDataSetChanged();
                // The four totals are set to zero before the loop, so each emission recomputes
                // them from scratch instead of adding to the last one.
                logMealActivity.calories = 0.0f;
                logMealActivity.fat = 0.0f;
                logMealActivity.protein = 0.0f;
                logMealActivity.carbs = 0.0f;
                // Only the first serving of each food counts, scaled by that food's scale field: a
                // serving with 10 g carbohydrate and scale 1.5 adds 15 g. Each nutrient that is
                // null is skipped on its own. After the loop, calories are shown rounded to whole
                // numbers and the three macros with one decimal.
                for (int i3 = 0; i3 < foods.size(); i3++) {
                    // An exception for one food, such as a food with no servings, is printed. That
                    // food is left out of the totals and the loop moves on to the next food.
                    try {
                        float quantity = foods.get(i3).scale;
                        Food food = foods.get(i3);
                        if (food != null) {
                            Serving serving = food.getServings().get(0);
                            if (serving.getCarbohydrate() != null) {
                                logMealActivity.carbs += serving.getCarbohydrate().floatValue() * quantity;
                            }
                            if (serving.getProtein() != null) {
                                logMealActivity.protein += serving.getProtein().floatValue() * quantity;
                            }
                            if (serving.getFat() != null) {
                                logMealActivity.fat += serving.getFat().floatValue() * quantity;
                            }
                            if (serving.getCalories() != null) {
                                logMealActivity.calories += serving.getCalories().floatValue() * quantity;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ((TextView) logMealActivity.binding.caloriesText).setText(logMealActivity.getText(R.string.total_calories) + " : " + String.format("%.0f Cal", logMealActivity.calories));
                ((TextView) logMealActivity.binding.macrosText).setText(String.format("Carb: %.1fg | Fat: %.1fg | Protein: %.1fg", logMealActivity.carbs, logMealActivity.fat, logMealActivity.protein));
                break;
            // MyFoodActivity (my food list)
            case 10:
                List<Food> myFoods = (List<Food>) value;
                MyFoodAdapter myFoodAdapter = ((MyFoodActivity) target).adapter;
                // Uses the same replace-all pattern as the meal list: the adapter's items become
                // exactly the emitted list, followed by a full redraw.
                myFoodAdapter.items.clear();
                myFoodAdapter.items.addAll(myFoods);
                myFoodAdapter.notifyDataSetChanged();
                break;
            // MyFoodAdapter (my food list)
            case 11:
                List<Food> myFoodsFragment = (List<Food>) value;
                // Here the adapter itself is the target, so this kind can be observed without
                // going through an activity.
                MyFoodAdapter myFoodAdapter2 = (MyFoodAdapter) target;
                myFoodAdapter2.items.clear();
                myFoodAdapter2.items.addAll(myFoodsFragment);
                myFoodAdapter2.notifyDataSetChanged();
                break;
            // UserFirstSetupActivity (native ad)
            case 12:
                NativeAd maxNativeAd3 = (NativeAd) value;
                UserFirstSetupActivity userFirstSetupActivity = (UserFirstSetupActivity) target;
                // Follows the same flow as the language screen: a null ad hides the container, and
                // a loaded ad goes to AdManager with the small layout. This branch never makes the
                // container visible.
                if (maxNativeAd3 != null) {
                    Log.d("UserFirstSetupActivity", "loadAds native setup onNativeAdLoaded");
                    AdManager adManager2 = AdManager.getInstance();
                    FrameLayout frameLayout2 = (FrameLayout) userFirstSetupActivity.binding.adContainer;
                    adManager2.showNativeAd(userFirstSetupActivity, maxNativeAd3, R.layout.ad_native_small, frameLayout2);
                } else {
                    ((FrameLayout) userFirstSetupActivity.binding.adContainer).setVisibility(View.GONE);
                }
                break;
            // DumbbellSetupFragment (unit flag → picker)
            case 13:
                Boolean flag = (Boolean) value;
                DumbbellSetupFragment dumbbellSetupFragment = (DumbbellSetupFragment) target;
                // The flag is unboxed, with true meaning kilograms. The picker is reset to 5 for
                // KG and to 10 for Lbs on every emission, so a value picked before the unit
                // changes is replaced.
                if (flag) {
                    Log.d("HAHA", "unit Kg");
                    ((TextView) dumbbellSetupFragment.binding.label).setText("KG");
                    ((ScaleNumberPicker) dumbbellSetupFragment.binding.picker).setValue(5.0f);
                } else {
                    Log.d("HAHA", "unit= lbs");
                    ((ScaleNumberPicker) dumbbellSetupFragment.binding.picker).setValue(10.0f);
                    ((TextView) dumbbellSetupFragment.binding.label).setText("Lbs");
                }
                break;
            // HistoryActivity (workout history → sections and calendar)
            case 14:
                List<HistoryItem> workoutHistory = (List<HistoryItem>) value;
                HistoryActivity historyActivity = (HistoryActivity) target;
                ((ProgressBar) historyActivity.binding.progress).setVisibility(View.GONE);
                // The progress bar is hidden before the size check, so loading ends whether or not
                // any history came back.
                if (workoutHistory.size() > 0) {
                    ((TextView) historyActivity.binding.emptyText).setVisibility(View.GONE);
                    // All sections are removed first, so each emission rebuilds the list instead
                    // of appending to it.
                    historyActivity.adapter.removeAllSections();
                    // Keys are kept in ascending order. Example: items dated 100, 101 and 100 give
                    // key 100 with two items and key 101 with one item.
                    Map hashMap = new TreeMap();
                    // Items are grouped by their exact getDate value. getDate is treated as a day
                    // count, as the LocalDay.startMillis call below shows, whatever the variable
                    // name says.
                    for (HistoryItem item2 : workoutHistory) {
                        long timeInMillis = item2.getDate();
                        if (!hashMap.containsKey(Long.valueOf(timeInMillis))) {
                            hashMap.put(Long.valueOf(timeInMillis), new ArrayList());
                        }
                        List list = (List) hashMap.get(Long.valueOf(timeInMillis));
                        list.add(item2);
                    }
                    // The TreeMap's values come by ascending day, so reversed the newest day comes
                    // first.
                    ArrayList<List<HistoryItem>> arrayList2 = new ArrayList<>(hashMap.values());
                    Collections.reverse(arrayList2);
                    ArrayList arrayList3 = new ArrayList();
                    // For each day, the start millis from LocalDay.startMillis feeds both the
                    // section header text and a CalendarDay. Calendar fields 1, 2 and 5 are YEAR,
                    // MONTH and DAY_OF_MONTH. MONTH is zero-based, so adding 1 gives 1 for January
                    // through 12 for December.
                    for (List loop : arrayList2) {
                        long currentTime = Calendar.getInstance().getTimeInMillis();
                        if (loop.size() > 0) {
                            currentTime = LocalDay.startMillis(((HistoryItem) loop.get(0)).getDate());
                        }
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(currentTime);
                        arrayList3.add(CalendarDay.from(calendar.get(1), calendar.get(2) + 1, calendar.get(5)));
                        // Sections are added in the reversed order, so the list runs newest day
                        // first, one section per day, each holding that day's items.
                        historyActivity.adapter.addSection(new HistorySection(historyActivity.dateFormat.format(Long.valueOf(currentTime)), loop));
                    }
                    // One decorator receives every day that has history, and the calendar
                    // highlights all of them at once.
                    HistoryHighlightDecorator historyHighlightDecorator = new HistoryHighlightDecorator(historyActivity, arrayList3);
                    MaterialCalendarView materialCalendarView = (MaterialCalendarView) historyActivity.binding.calendar;
                    // The days of the last list are marked no more.
                    materialCalendarView.removeDecorator(historyActivity.highlight);
                    // The new decorator is stored so that the next emission can remove exactly
                    // this one before it adds its replacement.
                    historyActivity.highlight = historyHighlightDecorator;
                    materialCalendarView.addDecorator(historyHighlightDecorator);
                    // Runs after all sections are added, so the list redraws once with the full
                    // set of days.
                    historyActivity.adapter.notifyDataSetChanged();
                } else {
                    // An empty list removes every decorator on the calendar, not only the history
                    // highlight. The sections are also cleared before the empty text appears.
                    MaterialCalendarView materialCalendarView2 = (MaterialCalendarView) historyActivity.binding.calendar;
                    materialCalendarView2.removeDecorators();
                    historyActivity.adapter.removeAllSections();
                    historyActivity.adapter.notifyDataSetChanged();
                    ((TextView) historyActivity.binding.emptyText).setVisibility(View.VISIBLE);
                }
                break;
            // HistoryFragment (workout history → sections and calendar)
            case 15:
                // Repeats the HistoryActivity steps, but against the fragment's binding, adapter,
                // date format and highlight field.
                List<HistoryItem> workoutHistoryFragment = (List<HistoryItem>) value;
                HistoryFragment historyFragment = (HistoryFragment) target;
                ((ProgressBar) historyFragment.binding.progress).setVisibility(View.GONE);
                if (workoutHistoryFragment.size() > 0) {
                    ((TextView) historyFragment.binding.emptyText).setVisibility(View.GONE);
                    historyFragment.adapter.removeAllSections();
                    // Groups items by the exact getDate value, and the ascending keys are then
                    // reversed so the newest day comes first.
                    Map hashMap2 = new TreeMap();
                    for (HistoryItem item3 : workoutHistoryFragment) {
                        long timeInMillis2 = item3.getDate();
                        if (!hashMap2.containsKey(Long.valueOf(timeInMillis2))) {
                            hashMap2.put(Long.valueOf(timeInMillis2), new ArrayList());
                        }
                        List list2 = (List) hashMap2.get(Long.valueOf(timeInMillis2));
                        list2.add(item3);
                    }
                    ArrayList<List<HistoryItem>> arrayList6 = new ArrayList<>(hashMap2.values());
                    Collections.reverse(arrayList6);
                    ArrayList arrayList7 = new ArrayList();
                    // Each day yields a header from the fragment's dateFormat and a CalendarDay
                    // from the same start millis, so the list and the calendar mark the same days.
                    for (List loop2 : arrayList6) {
                        long currentTime2 = Calendar.getInstance().getTimeInMillis();
                        if (loop2.size() > 0) {
                            currentTime2 = LocalDay.startMillis(((HistoryItem) loop2.get(0)).getDate());
                        }
                        Calendar calendar2 = Calendar.getInstance();
                        calendar2.setTimeInMillis(currentTime2);
                        arrayList7.add(CalendarDay.from(calendar2.get(1), calendar2.get(2) + 1, calendar2.get(5)));
                        historyFragment.adapter.addSection(new HistorySection(historyFragment.dateFormat.format(Long.valueOf(currentTime2)), loop2));
                    }
                    HistoryHighlightDecorator historyHighlightDecorator2 = new HistoryHighlightDecorator(historyFragment, arrayList7);
                    MaterialCalendarView materialCalendarView3 = (MaterialCalendarView) historyFragment.binding.calendar;
                    // Removing the previous decorator before adding the new one keeps days from
                    // earlier emissions from staying highlighted.
                    materialCalendarView3.removeDecorator(historyFragment.highlight);
                    historyFragment.highlight = historyHighlightDecorator2;
                    materialCalendarView3.addDecorator(historyHighlightDecorator2);
                    historyFragment.adapter.notifyDataSetChanged();
                } else {
                    MaterialCalendarView materialCalendarView4 = (MaterialCalendarView) historyFragment.binding.calendar;
                    // The empty case removes all decorators and sections, then shows the empty
                    // text.
                    materialCalendarView4.removeDecorators();
                    historyFragment.adapter.removeAllSections();
                    historyFragment.adapter.notifyDataSetChanged();
                    ((TextView) historyFragment.binding.emptyText).setVisibility(View.VISIBLE);
                }
                break;
            // HomeFragment (today's energy against the calorie goal)
            default:
                // Handles kind 16 and any other unmatched kind. Energy is rounded to a whole
                // number and shown against the integer goal: 1234.6 and a goal of 2000 give
                // 1235/2000 Cal. A null DayMeal shows 0 over the goal.
                DayMeal dayMelFrag = (DayMeal) value;
                HomeFragment homeFragment = (HomeFragment) target;
                if (dayMelFrag != null) {
                    ((TextView) homeFragment.binding.textView).setText(String.format("%.0f/%d Cal", dayMelFrag.getDay_energy(), Integer.valueOf(homeFragment.settings.getCalorieGoal())));
                } else {
                    ((TextView) homeFragment.binding.textView).setText(String.format("0/%d Cal", Integer.valueOf(homeFragment.settings.getCalorieGoal())));
                }
                break;
        }
    }
}
