/*
 * One creator class serves four model types, chosen by the kind given at construction: 2 gives
 * NamedStringListParcel, 3 SequencedSets, 4 TimedSet, and any other value CountedStringListParcel.
 * createFromParcel and newArray switch on the same kind, so a creator built with one kind reads
 * and allocates only that type.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The Parcelable creator of the model classes: kind picks the class, and each read mirrors that
 * class's writeToParcel.
 */
public final class ModelParcelCreator implements Parcelable.Creator {
    /**
     * Fixed at construction; an unknown value falls to the default branch rather than failing.
     */
    private final int kind;

    public ModelParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 2:
                NamedStringListParcel named = new NamedStringListParcel();
                named.title = in.readString();
                named.labels = in.createStringArrayList();
                return named;
            case 3:
                SequencedSets sets = new SequencedSets(0);
                // createTypedArrayList reads a count and then that many TimedSets through
                // TimedSet.CREATOR. The list is read before title, note and counter, and this
                // order must match the writer's.
                sets.sets = in.createTypedArrayList(TimedSet.CREATOR);
                sets.title = in.readString();
                sets.note = in.readString();
                sets.counter = in.readInt();
                return sets;
            case 4:
                TimedSet set = new TimedSet(0);
                set.exerciseId = in.readInt();
                set.seconds = in.readInt();
                set.order = in.readInt();
                // done is sent as one byte; any nonzero value reads as true.
                set.done = in.readByte() != 0;
                return set;
            default:
                CountedStringListParcel counted = new CountedStringListParcel();
                counted.count = in.readInt();
                counted.labels = in.createStringArrayList();
                return counted;
        }
    }

    @Override
    public Object[] newArray(int size) {
        // Returns an array of the same class that createFromParcel builds, so typed array reads
        // get the right element type.
        switch (kind) {
            case 2:
                return new NamedStringListParcel[size];
            case 3:
                return new SequencedSets[size];
            case 4:
                return new TimedSet[size];
            default:
                return new CountedStringListParcel[size];
        }
    }
}
