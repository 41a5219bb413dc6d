/*
 * Extends CategoryObject with progress and status and lays the parcel out in two parts: the nine
 * CategoryObject values first, then the two ints.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;

/**
 * A workout (a plan with its days) as the older workout screens name it: the built
 * CategoryObject (name, plan file, total days, image, type, level, lock), with the progress and
 * status those screens keep beside it.
 */
public class MyWorkoutItem extends CategoryObject {
    public int progress;
    public int status;

    public static final Creator<MyWorkoutItem> CREATOR = new Creator<MyWorkoutItem>() {
        @Override
        public MyWorkoutItem createFromParcel(Parcel in) {
            // CategoryObject's creator reads the shared part but builds the parent type, so its
            // fields are copied over one by one. Reading then continues from the same position
            // with progress and status.
            CategoryObject category = CategoryObject.CREATOR.createFromParcel(in);
            MyWorkoutItem item = new MyWorkoutItem();
            item.id = category.id;
            item.name = category.name;
            item.time = category.time;
            item.plan = category.plan;
            item.total = category.total;
            item.image = category.image;
            item.type = category.type;
            item.level = category.level;
            item.lock = category.lock;
            item.progress = in.readInt();
            item.status = in.readInt();
            return item;
        }

        @Override
        public MyWorkoutItem[] newArray(int size) {
            return new MyWorkoutItem[size];
        }
    };

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The parent writes first, matching the creator, which reads the parent part before
        // progress and status.
        super.writeToParcel(out, flags);
        out.writeInt(progress);
        out.writeInt(status);
    }
}
