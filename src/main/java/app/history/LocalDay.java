/*
 * Converts between instants and local day numbers using the device's default time zone, so both
 * directions agree on where a day starts.
 */
package app.history;

import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * Days as the workout history stores and looks them up: whole days since the epoch of the local
 * date, so a workout at 08:00 on the 16th in Tokyo (23:00 UTC on the 15th) is on the 16th.
 */
public final class LocalDay {
    private LocalDay() {
    }

    /** The local day of an instant. */
    public static long of(long millis) {
        // Adds the zone offset at that instant, daylight time included, before dividing into days.
        // In UTC+9, 82,800,000 ms + 32,400,000 ms = 115,200,000 ms, which is day 1.
        return TimeUnit.MILLISECONDS.toDays(millis + TimeZone.getDefault().getOffset(millis));
    }

    /** The instant the local day starts, for showing its date. */
    public static long startMillis(long day) {
        // Reverses of: in UTC+9, day 1 starts at 54,000,000 ms, which of maps back to day 1.
        return LocalDate.ofEpochDay(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
