/*
 * Checks that the workout and label models survive being written to a Parcel and read back through
 * their CREATORs, that food lists survive a JSON round trip through JsonListCodec, and that the
 * one-rep-max and weight helpers convert between kilograms and pounds. Every Parcel test goes
 * through roundTrip, which writes, rewinds and reads with one Parcel, so each assertion compares a
 * field of the rebuilt copy with what was set on the original. Robolectric supplies the Parcel
 * implementation that a plain JVM lacks.
 */
package com.talnotec.gym.dumbbellworkout.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.talnotec.gym.dumbbellworkout.platform.model.Food;
import com.talnotec.gym.dumbbellworkout.platform.model.Serving;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    /**
     * Writes value, rewinds and rebuilds it with creator, so any field the write and the read
     * disagree on shows up as a wrong value in the returned copy.
     */
    private static <T> T roundTrip(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Writing leaves the position at the end of the data; without rewinding, createFromParcel
        // would read past it.
        parcel.setDataPosition(0);
        T read = creator.createFromParcel(parcel);
        // The Parcel goes back to the pool here, so nothing touches it after the read.
        parcel.recycle();
        return read;
    }

    @Test
    public void workoutDayReadsBackWhatItWrites() {
        SequencedSets day = new SequencedSets();
        day.title = "Day 1";
        day.note = "arms";
        day.addSet(new TimedSet(18, 30));
        TimedSet done = new TimedSet(3, 45);
        done.done = true;
        day.addSet(done);

        SequencedSets read = roundTrip(day, SequencedSets.CREATOR);

        assertEquals("Day 1", read.title);
        assertEquals("arms", read.note);
        // counter is 2 after the two addSet calls and must come back alongside the sets
        // themselves.
        assertEquals(2, read.counter);
        assertEquals(2, read.sets.size());
        TimedSet second = read.sets.get(1);
        assertEquals(3, second.exerciseId);
        assertEquals(45, second.seconds);
        assertEquals(1, second.order);
        assertTrue(second.done);
        // 45 seconds formats as minutes and seconds, "00:45"; copyScaled(true) doubles the length,
        // 45 to 90.
        assertEquals("00:45", second.formatTime());
        assertEquals(90, second.copyScaled(true).seconds);
    }

    @Test
    public void labelListsReadBackWhatTheyWrite() {
        NamedStringListParcel named = new NamedStringListParcel();
        named.title = "Equipment";
        named.labels = new ArrayList<>(Arrays.asList("dumbbell", "bench"));
        NamedStringListParcel namedRead = roundTrip(named, NamedStringListParcel.CREATOR);
        assertEquals("Equipment", namedRead.title);
        // List equals compares element by element in order, so the labels must come back in the
        // order written.
        assertEquals(named.labels, namedRead.labels);

        CountedStringListParcel counted = new CountedStringListParcel();
        counted.count = 7;
        counted.labels = new ArrayList<>(Arrays.asList("a", "b"));
        CountedStringListParcel countedRead = roundTrip(counted, CountedStringListParcel.CREATOR);
        assertEquals(7, countedRead.count);
        assertEquals(counted.labels, countedRead.labels);
    }

    @Test
    public void foodListsRoundTripThroughJson() {
        Serving serving = new Serving();
        serving.setServingDescription("100 g");
        serving.setCalories(new BigDecimal("52.00"));
        Food food = new Food();
        food.setId("off:123");
        food.setName("Apple");
        // scale is a public field set beside the getters, and it is checked to survive the JSON as
        // well.
        food.scale = 2f;
        food.setServings(List.of(serving));

        // The list is turned into JSON text and parsed back, so this checks both directions of the
        // codec at once.
        List<Food> read = JsonListCodec.parseFoodList(JsonListCodec.toFoodJson(List.of(food)));

        assertEquals(1, read.size());
        assertEquals("off:123", read.get(0).getId());
        assertEquals(2f, read.get(0).scale, 0f);
        // BigDecimal equals compares scale too, so "52.00" must come back with two decimals, not
        // as 52 or 52.0.
        assertEquals(new BigDecimal("52.00"), read.get(0).getServings().get(0).getCalories());
        List<Serving> servings = JsonListCodec.parseServingList(JsonListCodec.toServingJson(List.of(serving)));
        assertEquals("100 g", servings.get(0).getServingDescription());
        // Empty text gives null rather than an empty list, so callers must check for null.
        assertNull(JsonListCodec.parseFoodList(""));
    }

    @Test
    public void oneRepMaxAndWeightsConvertBetweenUnits() {
        // The weight is 100, which getWeightChart(false) below turns into 220.46 pounds.
        RecordExercise record = new RecordExercise(1, "Curl", 100f, 10, "Plan", 2, 0, 20000L, 0L);
        // true gives the kilogram value, 133; false gives the same 133 in pounds, 133 × 2.2046 ≈
        // 293.21.
        assertEquals(133f, record.get1Rm(true), 0.01f);
        assertEquals(293.21f, record.get1Rm(false), 0.01f);
        assertEquals(220.46f, record.getWeightChart(false), 0.01f);
        // 65 in pounds: 65 × 2.2046 ≈ 143.30, with 0.01 tolerance for float rounding.
        assertEquals(143.30f, new UserObject(20000L, 65f, 175f).getLbs(), 0.01f);
    }
}
