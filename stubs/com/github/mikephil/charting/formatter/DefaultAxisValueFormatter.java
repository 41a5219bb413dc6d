// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats axis labels with as many decimals as the label spacing needs. */
public class DefaultAxisValueFormatter extends ValueFormatter {
    protected DecimalFormat mFormat;
    protected int digits;

    public DefaultAxisValueFormatter(int digits) {
        this.digits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) b.append(".");
            b.append("#");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override public String getFormattedValue(float value) { return mFormat.format(value); }
}
