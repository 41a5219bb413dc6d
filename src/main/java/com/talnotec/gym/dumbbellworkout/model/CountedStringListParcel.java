/*
 * Carries a count and a list of strings through an Android Parcel, with CREATOR supplied by
 * ModelParcelCreator.
 */
package com.talnotec.gym.dumbbellworkout.model;

public final class CountedStringListParcel implements android.os.Parcelable {
  public static final android.os.Parcelable.Creator<CountedStringListParcel> CREATOR = new ModelParcelCreator(5);
  public int count;
  public java.util.ArrayList<String> labels;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    // The int is written before the string list, so a reader has to take them in that order.
    out.writeInt(this.count);
    out.writeStringList(this.labels);
  }
}
