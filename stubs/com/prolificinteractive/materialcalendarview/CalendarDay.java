// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.LocalDate;

/** A day: year, month (1 to 12) and day of month. */
public final class CalendarDay implements Parcelable {
    @NonNull private final LocalDate date;

    private CalendarDay(int year, int month, int day) { date = LocalDate.of(year, month, day); }

    private CalendarDay(@NonNull LocalDate date) { this.date = date; }

    @NonNull public static CalendarDay today() { return from(LocalDate.now()); }

    /** Month is 1 to 12. */
    @NonNull public static CalendarDay from(int year, int month, int day) { return new CalendarDay(year, month, day); }

    public static CalendarDay from(@Nullable LocalDate date) { return date == null ? null : new CalendarDay(date); }

    /**
     * Unlike material-calendarview's CalendarDay, this stub has no isBefore, isAfter or isInRange,
     * so two days can be ordered here only through the LocalDate this returns.
     */
    @NonNull public LocalDate getDate() { return date; }

    public int getYear() { return date.getYear(); }

    public int getMonth() { return date.getMonthValue(); }

    public int getDay() { return date.getDayOfMonth(); }

    @Override public boolean equals(Object o) { return o instanceof CalendarDay && date.equals(((CalendarDay) o).date); }

    @Override public int hashCode() { return getYear() * 10000 + getMonth() * 100 + getDay(); }

    @NonNull @Override public String toString() { return "CalendarDay{" + getYear() + "-" + getMonth() + "-" + getDay() + "}"; }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getYear());
        dest.writeInt(getMonth());
        dest.writeInt(getDay());
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override public CalendarDay createFromParcel(Parcel in) { return new CalendarDay(in.readInt(), in.readInt(), in.readInt()); }

        @Override public CalendarDay[] newArray(int size) { return new CalendarDay[size]; }
    };
}
