/*
 * A plain holder with no logic: whoever reads the food list sets every field, and id stays 0 until
 * then.
 */
package com.talnotec.gym.dumbbellworkout.model;

/**
 * A food of the nutrition diary's food list (assets food.json; a food's index in that list is its
 * id, which a day's plan stores). type: 1 calcium, 2 protein, 3 vitamin, 4 other; group is the
 * meal it belongs to and order its place there, by which a day's foods are listed.
 */
public class FoodItem {
    /** The food's index in the food list, set when the list is read. */
    public int id;
    public String name;
    public int type;
    public int group;
    public int order;
}
