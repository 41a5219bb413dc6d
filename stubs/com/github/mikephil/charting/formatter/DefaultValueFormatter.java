// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/** Formats values with a fixed number of decimals. */
public class DefaultValueFormatter extends ValueFormatter {
    protected DecimalFormat mFormat;
    protected int mDecimalDigits;

    public DefaultValueFormatter(int digits) { setup(digits); }

    public void setup(int digits) {
        mDecimalDigits = digits;
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            if (i == 0) b.append(".");
            b.append("0");
        }
        mFormat = new DecimalFormat("###,###,###,##0" + b);
    }

    @Override public String getFormattedValue(float value) { return mFormat.format(value); }
}
