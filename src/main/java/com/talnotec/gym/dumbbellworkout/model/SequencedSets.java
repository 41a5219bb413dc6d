/*
 * Ordered list of TimedSet entries with a title and a note, passed as a Parcelable. counter hands
 * out order numbers as sets are added through addSet.
 */
package com.talnotec.gym.dumbbellworkout.model;

import java.util.ArrayList;

public final class SequencedSets implements android.os.Parcelable, Cloneable {
  public static final android.os.Parcelable.Creator<SequencedSets> CREATOR = new ModelParcelCreator(3);
  public ArrayList<TimedSet> sets;
  public String title;
  public String note;
  public int counter;

  public SequencedSets() {
    this.sets = new ArrayList<>();
    this.title = "";
    this.counter = 0;
    this.note = "";
  }

  /**
   * Leaves sets, title and note null and counter 0, unlike the no-argument constructor.
   */
  public SequencedSets(int i) {}

  // Assigns the next sequence number to the set before adding it
  public void addSet(TimedSet set) {
    // With counter 0, the first set gets order 0 and the second gets 1. counter never goes down
    // here, so removing sets leaves gaps in the order numbers.
    set.order = this.counter;
    this.counter++;
    this.sets.add(set);
  }

  @Override
  public final Object clone() throws CloneNotSupportedException {
    // Object.clone is shallow, so the copy shares the same sets list and TimedSet objects.
    return super.clone();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    out.writeTypedList(this.sets);
    out.writeString(this.title);
    out.writeString(this.note);
    out.writeInt(this.counter);
  }
}
