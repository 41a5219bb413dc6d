/*
 * Pairs one DayMeal with an untyped list of related items.
 */
package com.talnotec.gym.dumbbellworkout.model;

import java.util.ArrayList;

public final class DayMealBundle {
  public DayMeal meal;
  public ArrayList items;
}
