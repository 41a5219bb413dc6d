/*
 * Checks that DayAxisFormatter, given day numbers as chart x values, labels the first of a month
 * with day and month name and other days with the day alone. Zone and locale are set to UTC and
 * English around the test and restored in finally, since the labels follow the defaults and other
 * tests in the run share them.
 */
package report.chart;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;

public class DayAxisFormatterTest {

    @Test
    public void onlyTheFirstOfAMonthShowsTheMonth() {
        TimeZone zone = TimeZone.getDefault();
        Locale locale = Locale.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Locale.setDefault(Locale.ENGLISH);
        try {
            DayAxisFormatter formatter = new DayAxisFormatter(0);
            // day 0 is 1 January 1970; day 31 is 1 February
            assertEquals("01/Jan", formatter.getFormattedValue(0f));
            assertEquals("02", formatter.getFormattedValue(1f));
            assertEquals("01/Feb", formatter.getFormattedValue(31f));
        } finally {
            TimeZone.setDefault(zone);
            Locale.setDefault(locale);
        }
    }
}
