package report.chart;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public final class DayAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final int formatMode;
    public final SimpleDateFormat monthDayFormat;
    public final SimpleDateFormat dayFormat;

    public DayAxisFormatter(int formatMode) {
        this.monthDayFormat = new SimpleDateFormat("dd/MMM", Locale.getDefault());
        this.dayFormat = new SimpleDateFormat("dd", Locale.getDefault());
        this.formatMode = formatMode;
        // A day count names a date, which its midnight UTC shows in every zone.
        this.monthDayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        this.dayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public final String getFormattedValue(float value) {
        // The axis value is a day count since the epoch. For example, 1 becomes 86400000 ms.
        long millis = TimeUnit.DAYS.toMillis((long)value);
        Date date = new Date(millis);
        // Formatting is in UTC, so the shown day is the day counted.
        String string = this.monthDayFormat.format(date);
        // only the first day of a month shows the month name
        if (!string.contains("01")) {
            string = this.dayFormat.format(date);
        }
        return string;
    }
}
