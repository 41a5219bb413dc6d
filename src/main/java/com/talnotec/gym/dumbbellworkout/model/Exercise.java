/*
 * Describes an exercise and passes it between screens as a Parcelable. The getters return the same
 * few fields under the names the various screens call them by. writeToParcel and CREATOR must move
 * the fields in one order, id through recordPath.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One exercise of the exercise list. Its id is its position in that list, which is how the sets of
 * a plan name it (TimedSet.exerciseId). type holds "s" for an exercise done for a time, and is empty for
 * one counted in reps; video and image name its demo media, recordPath a video the user recorded.
 * The Kotlin screens read some of these under other names, through the getters below.
 */
public class Exercise implements Parcelable {
    public int id;
    public String name = "";
    public String description = "";
    public String tips = "";
    public String image = "";
    public String video = "";
    /**
     * A timed exercise has type "s", for example a 30-second hold; a rep-counted one has "". That
     * empty string is also the default, so a new Exercise counts reps until type is set.
     */
    public String type = "";
    public String recordPath = "";
    /** The older demo dialog's names: its demo video and the user's own recording. */
    public String videoDemo = "";
    public String recordedVideo = "";

    public static final Creator<Exercise> CREATOR = new Creator<Exercise>() {
        @Override
        public Exercise createFromParcel(Parcel in) {
            Exercise exercise = new Exercise();
            // Reads in exactly the order writeToParcel writes, so the two methods must change
            // together.
            exercise.id = in.readInt();
            exercise.name = in.readString();
            exercise.description = in.readString();
            exercise.tips = in.readString();
            exercise.image = in.readString();
            exercise.video = in.readString();
            exercise.type = in.readString();
            exercise.recordPath = in.readString();
            return exercise;
        }

        @Override
        public Exercise[] newArray(int size) {
            return new Exercise[size];
        }
    };

    /** The id, as the exercise records name it. */
    public int getActionId() {
        return id;
    }

    /** The type, as the ready screen reads it. */
    public String getUnit() {
        // getUnit and getVoiceTags both return type, so both see "s" or "" rather than a separate
        // unit or tag value.
        return type;
    }

    /** The type, as the workout screen reads it. */
    public String getVoiceTags() {
        return type;
    }

    /** The demo video's name, as the ready screen reads it. */
    public String getVideoResource() {
        // getVideoResource and getVideoName return the same field, so changing video changes both.
        return video;
    }

    /** The demo video's name, as the timer screen reads it. */
    public String getVideoName() {
        return video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeString(description);
        out.writeString(tips);
        out.writeString(image);
        out.writeString(video);
        out.writeString(type);
        out.writeString(recordPath);
    }
}
