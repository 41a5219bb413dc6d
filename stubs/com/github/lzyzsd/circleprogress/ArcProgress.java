// Stand-in for CircleProgress's ArcProgress (not served): a view that keeps progress and max and
// draws an open arc, filled in proportion, with the progress and its suffix in the middle.
package com.github.lzyzsd.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

public class ArcProgress extends View {
    private static final int TEXT_COLOR = Color.WHITE;
    private static final int FINISHED_STROKE_COLOR = Color.WHITE;
    private static final int UNFINISHED_STROKE_COLOR = Color.rgb(72, 106, 176);
    private static final float ARC_ANGLE = 360 * 0.8f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private final float strokeWidth;
    private final float textSize;
    private final float suffixTextSize;
    private final float suffixTextPadding;
    private int progress = 0;
    private int max = 100;
    private String suffixText = "%";

    /**
     * Unlike CircleProgress, which reads its arc_ attributes (colours, stroke width, text sizes,
     * angle, bottom text) from attrs, this stub passes attrs only to View. Those values stay at
     * the fixed defaults set here, and there are no setters to change them.
     */
    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float dp = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * dp;
        textSize = 40 * sp;
        suffixTextSize = 15 * sp;
        suffixTextPadding = 4 * dp;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getProgress() { return progress; }

    /** Progress above max wraps around, as in the library. */
    public void setProgress(int progress) {
        this.progress = progress;
        if (this.progress > getMax()) this.progress %= getMax();
        invalidate();
    }

    public int getMax() { return max; }

    public void setMax(int max) {
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public String getSuffixText() { return suffixText; }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText;
        invalidate();
    }

    @Override
    protected int getSuggestedMinimumHeight() { return (int) (100 * getResources().getDisplayMetrics().density); }

    @Override
    protected int getSuggestedMinimumWidth() { return (int) (100 * getResources().getDisplayMetrics().density); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float size = Math.min(w, h);
        rect.set((w - size) / 2f + strokeWidth / 2f, (h - size) / 2f + strokeWidth / 2f,
                (w + size) / 2f - strokeWidth / 2f, (h + size) / 2f - strokeWidth / 2f);
        float startAngle = 270 - ARC_ANGLE / 2f;
        float finishedSweep = max > 0 ? progress / (float) max * ARC_ANGLE : 0f;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(UNFINISHED_STROKE_COLOR);
        canvas.drawArc(rect, startAngle, ARC_ANGLE, false, paint);
        paint.setColor(FINISHED_STROKE_COLOR);
        if (finishedSweep > 0f) canvas.drawArc(rect, startAngle, finishedSweep, false, paint);

        String text = String.valueOf(getProgress());
        textPaint.setColor(TEXT_COLOR);
        textPaint.setTextSize(textSize);
        float textHeight = textPaint.descent() + textPaint.ascent();
        float textWidth = textPaint.measureText(text);
        float baseline = (h - textHeight) / 2f;
        canvas.drawText(text, (w - textWidth) / 2f, baseline, textPaint);
        if (!TextUtils.isEmpty(suffixText)) {
            textPaint.setTextSize(suffixTextSize);
            float suffixHeight = textPaint.descent() + textPaint.ascent();
            canvas.drawText(suffixText, w / 2f + textWidth / 2f + suffixTextPadding,
                    baseline + textHeight - suffixHeight, textPaint);
        }
    }
}
