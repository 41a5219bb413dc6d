// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/** Unit conversion and text measuring. */
public abstract class Utils {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    /**
     * Before init this falls back to the system display metrics, whereas MPAndroidChart logs an
     * error and returns dp unconverted.
     */
    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) { return dp * metrics().density; }

    /** Digits needed after the decimal point to tell apart values this far apart. */
    public static int getDecimals(float number) {
        if (number == 0 || Float.isInfinite(number) || Float.isNaN(number)) return 0;
        double rounded = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return (int) Math.ceil(-Math.log10(rounded)) + 2;
    }
}
