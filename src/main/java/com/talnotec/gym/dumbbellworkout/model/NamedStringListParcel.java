/*
 * Moves a title and a list of strings through a Parcel. The title is written first, so any reader
 * must read the string before the list.
 */
package com.talnotec.gym.dumbbellworkout.model;

public final class NamedStringListParcel implements android.os.Parcelable {
  public static final android.os.Parcelable.Creator<NamedStringListParcel> CREATOR = new ModelParcelCreator(2);
  public String title;
  public java.util.ArrayList<String> labels;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    out.writeString(title);
    out.writeStringList(labels);
  }
}
