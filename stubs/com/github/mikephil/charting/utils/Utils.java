// Stand-in for MPAndroidChart (not served): charts keep their data and draw it plainly (bars, lines,
// axes, labels, legend, marker) with Canvas.
package com.github.mikephil.charting.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.DisplayMetrics;

/** Unit conversion and text measuring. */
public abstract class Utils {
    private static DisplayMetrics metrics;

    public static void init(Context context) {
        metrics = context.getResources().getDisplayMetrics();
    }

    private static DisplayMetrics metrics() {
        return metrics != null ? metrics : Resources.getSystem().getDisplayMetrics();
    }

    public static float convertDpToPixel(float dp) { return dp * metrics().density; }

    public static float convertPixelsToDp(float px) { return px / metrics().density; }

    public static int calcTextWidth(Paint paint, String demoText) { return (int) paint.measureText(demoText); }

    public static int calcTextHeight(Paint paint, String demoText) {
        android.graphics.Rect r = new android.graphics.Rect();
        paint.getTextBounds(demoText, 0, demoText.length(), r);
        return r.height();
    }

    /** Digits needed after the decimal point to tell apart values this far apart. */
    public static int getDecimals(float number) {
        if (number == 0 || Float.isInfinite(number) || Float.isNaN(number)) return 0;
        double rounded = Math.pow(10, Math.floor(Math.log10(Math.abs(number))));
        return (int) Math.ceil(-Math.log10(rounded)) + 2;
    }
}
