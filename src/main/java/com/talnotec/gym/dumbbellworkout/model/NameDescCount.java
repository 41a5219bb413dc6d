/*
 * Immutable holder of a name, a description and a count, all fixed at construction.
 */
package com.talnotec.gym.dumbbellworkout.model;

public final class NameDescCount {
  public final String name;
  public final String description;
  public final int count;

  /**
   * Count comes first here, unlike the field order.
   */
  public NameDescCount(int count, String name, String description) {
    this.name = name;
    this.description = description;
    this.count = count;
  }
}
