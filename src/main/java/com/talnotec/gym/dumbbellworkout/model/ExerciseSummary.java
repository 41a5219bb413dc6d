package com.talnotec.gym.dumbbellworkout.model;

/**
 * Holder for a label and three ints. The ints start at 0 and the label at null.
 */
public final class ExerciseSummary {
  public String label;
  public int first;
  public int second;
  public int third;
}
