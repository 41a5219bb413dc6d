/*
 * A Room entity that is also Parcelable, so a session row can be put straight into an Intent.
 * Every field is private, so Room reads and fills it through the getters and setters, and assigns
 * id on insert. duration grows through addDurationTime while the workout runs, while
 * getRealDuration derives wall-clock seconds from the two timestamps. The two can differ, since
 * duration counts only exercise time. writeToParcel and CREATOR keep the same order of eleven
 * values, with passed sent as one byte.
 */
package com.talnotec.gym.dumbbellworkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One workout session of the history (table HistoryItem). date is the day of the start as whole
 * days since the epoch, stored in column dateId; duration is the exercise time in seconds the
 * workout screen adds up set by set, while getRealDuration is the time from start to end.
 */
@Entity
public class HistoryItem implements Parcelable {
    /**
     * With autoGenerate, an id of 0 counts as unset, so Room picks the next id on insert; rows
     * built in code should leave it at 0.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name = "";
    /**
     * startTime and endTime are epoch milliseconds; getRealDuration divides their difference by
     * 1000.
     */
    private long startTime;
    private long endTime;
    /**
     * The column is named dateId although the field is date, so queries must use the column name.
     */
    @ColumnInfo(name = "dateId")
    private long date;
    /** The start as text, "dd/MM/yyyy HH:mm". */
    private String start = "";
    private int programId;
    private int dayIndex;
    private int duration;
    private int calories;
    /** True when every set was done, false for a workout left before its end. */
    private boolean passed;

    public static final Creator<HistoryItem> CREATOR = new Creator<HistoryItem>() {
        @Override
        public HistoryItem createFromParcel(Parcel in) {
            HistoryItem item = new HistoryItem();
            item.id = in.readInt();
            item.name = in.readString();
            item.startTime = in.readLong();
            item.endTime = in.readLong();
            item.date = in.readLong();
            item.start = in.readString();
            item.programId = in.readInt();
            item.dayIndex = in.readInt();
            item.duration = in.readInt();
            item.calories = in.readInt();
            // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
            item.passed = in.readByte() != 0;
            return item;
        }

        @Override
        public HistoryItem[] newArray(int size) {
            return new HistoryItem[size];
        }
    };

    /**
     * Called once per set, so sets of 30 and then 45 seconds leave 75.
     */
    public void addDurationTime(int seconds) {
        duration += seconds;
    }

    /** Seconds from start to end; 0 while the workout has no end yet. */
    public int getRealDuration() {
        // For example, a start of 1,000 and an end of 61,500 give 60,500 ms, which truncates to 60
        // s. An end at or before the start, including an unset end of 0, gives 0 rather than a
        // negative time.
        return endTime > startTime ? (int) ((endTime - startTime) / 1000) : 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCalories() {
        return calories;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(name);
        out.writeLong(startTime);
        out.writeLong(endTime);
        out.writeLong(date);
        out.writeString(start);
        out.writeInt(programId);
        out.writeInt(dayIndex);
        out.writeInt(duration);
        out.writeInt(calories);
        out.writeByte((byte) (passed ? 1 : 0));
    }
}
