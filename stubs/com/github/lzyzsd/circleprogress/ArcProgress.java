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
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private float strokeWidth;
    private float suffixTextSize;
    private String bottomText;
    private float textSize;
    private int textColor = Color.WHITE;
    private int progress = 0;
    private int max = 100;
    private int finishedStrokeColor = Color.WHITE;
    private int unfinishedStrokeColor = Color.rgb(72, 106, 176);
    private float arcAngle = 360 * 0.8f;
    private String suffixText = "%";
    private float suffixTextPadding;
    private float bottomTextSize;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float sp = getResources().getDisplayMetrics().scaledDensity;
        float dp = getResources().getDisplayMetrics().density;
        strokeWidth = 4 * dp;
        textSize = 40 * sp;
        suffixTextSize = 15 * sp;
        suffixTextPadding = 4 * dp;
        bottomTextSize = 10 * sp;
        if (attrs != null) {
            // The layout's arc_* attributes, read by name.
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                String value = attrs.getAttributeValue(i);
                try {
                    switch (name) {
                        case "arc_progress": progress = Integer.parseInt(value); break;
                        case "arc_max": max = Integer.parseInt(value); break;
                        case "arc_suffix_text": suffixText = value; break;
                        case "arc_bottom_text": bottomText = value; break;
                        case "arc_angle": arcAngle = Float.parseFloat(value); break;
                        default: break;
                    }
                } catch (NumberFormatException ignored) {
                    // A reference or dimension value: the default stays.
                }
            }
        }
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

    public String getBottomText() { return bottomText; }

    public void setBottomText(String bottomText) {
        this.bottomText = bottomText;
        invalidate();
    }

    public float getStrokeWidth() { return strokeWidth; }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        invalidate();
    }

    public float getTextSize() { return textSize; }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public float getSuffixTextSize() { return suffixTextSize; }

    public void setSuffixTextSize(float suffixTextSize) {
        this.suffixTextSize = suffixTextSize;
        invalidate();
    }

    public float getBottomTextSize() { return bottomTextSize; }

    public void setBottomTextSize(float bottomTextSize) {
        this.bottomTextSize = bottomTextSize;
        invalidate();
    }

    public int getTextColor() { return textColor; }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public int getFinishedStrokeColor() { return finishedStrokeColor; }

    public void setFinishedStrokeColor(int color) {
        this.finishedStrokeColor = color;
        invalidate();
    }

    public int getUnfinishedStrokeColor() { return unfinishedStrokeColor; }

    public void setUnfinishedStrokeColor(int color) {
        this.unfinishedStrokeColor = color;
        invalidate();
    }

    public float getArcAngle() { return arcAngle; }

    public void setArcAngle(float arcAngle) {
        this.arcAngle = arcAngle;
        invalidate();
    }

    public float getSuffixTextPadding() { return suffixTextPadding; }

    public void setSuffixTextPadding(float padding) {
        this.suffixTextPadding = padding;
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
        float startAngle = 270 - arcAngle / 2f;
        float finishedSweep = max > 0 ? progress / (float) max * arcAngle : 0f;
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(unfinishedStrokeColor);
        canvas.drawArc(rect, startAngle, arcAngle, false, paint);
        paint.setColor(finishedStrokeColor);
        if (finishedSweep > 0f) canvas.drawArc(rect, startAngle, finishedSweep, false, paint);

        String text = String.valueOf(getProgress());
        textPaint.setColor(textColor);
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
        if (!TextUtils.isEmpty(bottomText)) {
            textPaint.setTextSize(bottomTextSize);
            float bottomWidth = textPaint.measureText(bottomText);
            canvas.drawText(bottomText, (w - bottomWidth) / 2f, rect.bottom - bottomTextSize, textPaint);
        }
    }
}
