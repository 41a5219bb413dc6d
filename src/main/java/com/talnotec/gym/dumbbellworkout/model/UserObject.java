/*
 * Room entity holding body weight and height for a date. getLbs derives pounds from the stored
 * weight.
 */
package com.talnotec.gym.dumbbellworkout.model;

import androidx.room.Entity;
import androidx.room.Ignore;

/** One weight record a day: a second record of the same day replaces the first. */
@Entity(primaryKeys = "date")
public class UserObject{
   
    
    private float weight;
    private float height;
   
    private long date;
    
    /**
     * Room builds rows through this constructor and the setters. New objects start at weight 65
     * and height 175.
     */
    public UserObject(){
    	this.weight = 65f;
    	this.height = 175f;
    }

	public long getDate() {
		return date;
	}

	public float getHeight() {
		return height;
	}

	/**
	 * For example 65 × 2.20462 ≈ 143.30.
	 */
	public float getLbs() {
		return weight * 2.20462f;
	}

	public float getWeight() {
		return weight;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public void setWeight(float weight) {
		this.weight = weight;
	}
	@Ignore
	public UserObject(long date, float weight, float height) {
        this.date = date;
        this.weight = weight;
        this.height = height;
    }
}
