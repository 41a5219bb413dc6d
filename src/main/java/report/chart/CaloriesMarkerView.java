package report.chart;

import O3.g;

import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity;

import java.text.DecimalFormat;

import util.StringUtils;

/**
 * This marker shows the day of the selected bar and the calories burned on it.
 */
public final class CaloriesMarkerView extends g {
    public final DayAxisFormatter dateFormatter;
    public final TextView burnedText;
    public final DecimalFormat calorieFormat;

    public CaloriesMarkerView(ReportActivity reportActivity, DayAxisFormatter dayAxisFormatter) {
        super(reportActivity, 2131558490);
        // "####" drops decimals and grouping. For example, 1234.6 prints as "1235".
        this.calorieFormat = new DecimalFormat("####");
        this.dateFormatter = dayAxisFormatter;
        this.burnedText = (TextView)this.findViewById(2131362838);
    }

    @Override
    public final void a(P3.g entry, R3.c_2 highlight) {
        float x = entry.c;
        DayAxisFormatter dayAxisFormatter = this.dateFormatter;
        DecimalFormat decimalFormat = this.calorieFormat;
        String string = dayAxisFormatter.a(x);
        string = StringUtils.concat(string, " - burned: ", decimalFormat.format(entry.a()), " calories");
        this.burnedText.setText(string);
        super.a(entry, highlight);
    }

    @Override
    public X3.c_2 getOffset() {
        // This centres the marker above the point. For example, a width of 200 and a height of 80
        // give (-100, -80).
        return new X3.c_2(-(this.getWidth() / 2), -this.getHeight());
    }
}
