/*
 * Moves a string and an untyped list of entries through a Parcel, writing the text before the
 * list.
 */
package com.talnotec.gym.dumbbellworkout.model;

import java.util.ArrayList;

public final class TypedListParcel implements android.os.Parcelable {
  public static final android.os.Parcelable.Creator<TypedListParcel> CREATOR = new android.support.v4.media.a_2(29);
  public String text;
  public ArrayList entries;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    out.writeString(text);
    // writeTypedList calls writeToParcel on each element, so every entry must implement
    // Parcelable.
    out.writeTypedList(entries);
  }
}
