/*
 * Shows a popup over a highlighted calorie bar that gives the bar's day, formatted by the shared
 * DayAxisFormatter, and its calorie total. The chart calls refreshContent for each highlight and
 * then places the view using getOffset.
 */
package report.chart;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;

import java.text.DecimalFormat;


public final class CaloriesMarkerView extends MarkerView {
    public final DayAxisFormatter dateFormatter;
    public final TextView burnedText;
    public final DecimalFormat calorieFormat;

    public CaloriesMarkerView(ReportActivity reportActivity, DayAxisFormatter dayAxisFormatter) {
        super(reportActivity, R.layout.marker_calories);
        // The pattern "####" prints a whole number with no grouping or decimals, so 150.6 shows as
        // 151.
        this.calorieFormat = new DecimalFormat("####");
        this.dateFormatter = dayAxisFormatter;
        this.burnedText = this.findViewById(R.id.txt_burned);
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        float x = entry.getX();
        String string = this.dateFormatter.getFormattedValue(x);
        // The text reads like "<day> - burned: 151 calories", where the day part follows the axis
        // rule of showing the month name only on the first of a month.
        string = string + " - burned: " + this.calorieFormat.format(entry.getY()) + " calories";
        this.burnedText.setText(string);
        // The parent call comes after the text is set, because it measures and lays out the view,
        // and it has to measure the new text.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // This offset centres the popup horizontally and puts its bottom edge on the touched
        // point, so a view 200 wide and 80 high is shifted by (-100, -80).
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }
}
