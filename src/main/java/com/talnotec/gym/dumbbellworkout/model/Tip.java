/*
 * Makes a tip Parcelable so it can travel in an Intent or Bundle: writeToParcel writes title,
 * content and imageId, and the Parcel constructor, reached through CREATOR, reads them back in
 * that same order, so the two must change together.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

/** A tip, as the tip screen shows it: title, text and the number of its picture. */
public class Tip implements Parcelable {
    public String title;
    public String content;
    public int imageId;

    /**
     * Leaves title and content null and imageId 0, for callers that set the fields themselves.
     */
    public Tip() {
    }

    protected Tip(Parcel in) {
        title = in.readString();
        content = in.readString();
        imageId = in.readInt();
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            return new Tip(in);
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeInt(imageId);
    }
}
