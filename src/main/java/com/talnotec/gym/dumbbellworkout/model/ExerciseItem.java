/*
 * Turns an Exercise into an ExerciseItem by copying its ten fields. It keeps Exercise's parcel
 * format, so both classes read back the same fields from a parcel.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;

/**
 * An exercise as the older player and plan editor name it: the built Exercise (its index in the
 * exercise list is its id), copied from the list the app container reads.
 */
public class ExerciseItem extends Exercise {
    public static final Creator<ExerciseItem> CREATOR = new Creator<ExerciseItem>() {
        @Override
        public ExerciseItem createFromParcel(Parcel in) {
            // Exercise's creator builds a plain Exercise, which the constructor then copies into
            // the subclass.
            return new ExerciseItem(Exercise.CREATOR.createFromParcel(in));
        }

        @Override
        public ExerciseItem[] newArray(int size) {
            return new ExerciseItem[size];
        }
    };

    /**
     * Copies field by field; the copy shares the same string objects, which cannot change.
     */
    public ExerciseItem(Exercise exercise) {
        id = exercise.id;
        name = exercise.name;
        description = exercise.description;
        tips = exercise.tips;
        image = exercise.image;
        video = exercise.video;
        type = exercise.type;
        recordPath = exercise.recordPath;
        videoDemo = exercise.videoDemo;
        recordedVideo = exercise.recordedVideo;
    }
}
