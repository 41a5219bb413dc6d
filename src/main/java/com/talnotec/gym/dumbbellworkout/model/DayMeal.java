/*
 * A Room entity with one row per day, since the day number is the primary key. Each column is
 * named after its field, and the getters return the fields unchanged.
 */
package com.talnotec.gym.dumbbellworkout.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One day's nutrient totals of the logged meals.
 */
@Entity(tableName = "day_meal")
public class DayMeal {
    /** The day, as a UTC epoch day. */
    @PrimaryKey
    public long day;
    /**
     * Each day_ column holds one nutrient's total for the day; nothing here converts units, so
     * they are whatever the stored values use.
     */
    public float day_energy;
    public float day_protein;
    public float day_fiber;
    public float day_potassium;
    public float day_vitamin_a;
    public float day_vitamin_c;
    public float day_calcium;
    public float day_iron;
    public float day_saturated_fat;
    public float day_sodium;

    public float getDay_energy() {
        return day_energy;
    }

    public float getDay_protein() {
        return day_protein;
    }

    public float getDay_fiber() {
        return day_fiber;
    }

    public float getDay_potassium() {
        return day_potassium;
    }

    public float getDay_vitamin_a() {
        return day_vitamin_a;
    }

    public float getDay_vitamin_c() {
        return day_vitamin_c;
    }

    public float getDay_calcium() {
        return day_calcium;
    }

    public float getDay_iron() {
        return day_iron;
    }

    public float getDay_saturated_fat() {
        return day_saturated_fat;
    }

    public float getDay_sodium() {
        return day_sodium;
    }
}
