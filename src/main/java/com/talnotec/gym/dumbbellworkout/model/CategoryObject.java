/*
 * Holds a plan's list fields and carries them between screens as a Parcelable. writeToParcel and
 * CREATOR must handle the nine values, id through lock, in the same order. A field added to one
 * and not the other shifts every later read.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A workout plan as the lists show it and the screens pass it on (extra "PLAN"). type 1 is a
 * multi-day program (opens the week view), 2 a single-day program of one level, 3 a custom plan (a
 * row of the my_workout table). plan names the plan's JSON file, total its number of days; lock 1
 * keeps it for premium users.
 */
public class CategoryObject implements Parcelable {
    public int id;
    public String name = "";
    /** Creation time of a custom plan, in epoch milliseconds as text. */
    public String time = "";
    public String plan = "";
    public int total;
    public String image = "";
    public int type;
    public int level;
    public int lock;

    /**
     * Subclasses such as MyWorkoutItem call this creator to read the shared part first, then read
     * their own fields after it.
     */
    public static final Creator<CategoryObject> CREATOR = new Creator<CategoryObject>() {
        @Override
        public CategoryObject createFromParcel(Parcel in) {
            CategoryObject category = new CategoryObject();
            category.id = in.readInt();
            category.name = in.readString();
            category.time = in.readString();
            category.plan = in.readString();
            category.total = in.readInt();
            category.image = in.readString();
            category.type = in.readInt();
            category.level = in.readInt();
            category.lock = in.readInt();
            return category;
        }

        @Override
        public CategoryObject[] newArray(int size) {
            return new CategoryObject[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(time);
        out.writeString(plan);
        out.writeInt(total);
        out.writeString(image);
        out.writeInt(type);
        out.writeInt(level);
        out.writeInt(lock);
    }
}
