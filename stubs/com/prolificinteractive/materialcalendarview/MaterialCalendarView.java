// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month calendar: a title row with previous and next arrows, the weekday names and six weeks of
 * days. Taps select one day at a time and change months; decorators mark days.
 */
public class MaterialCalendarView extends ViewGroup {
    private static final int ROWS = 8; // title, weekday names, six weeks
    /**
     * Selected days get a gray circle; the library's default selection color comes from the
     * theme's accent color.
     */
    private static final int SELECTION_COLOR = Color.GRAY;

    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    /**
     * The selection and the month shown live only in these fields, and the view saves no instance
     * state, unlike the library, which restores both after the activity is recreated.
     */
    private final Set<CalendarDay> selectedDates = new LinkedHashSet<>();
    private OnDateSelectedListener listener;
    private OnMonthChangedListener monthListener;
    private CalendarDay currentMonth;
    private final DayOfWeek firstDayOfWeek;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        firstDayOfWeek = WeekFields.of(Locale.getDefault()).getFirstDayOfWeek();
        LocalDate today = LocalDate.now();
        currentMonth = CalendarDay.from(today.getYear(), today.getMonthValue(), 1);
    }

    // ---- listeners and decorators ----

    public void setOnDateChangedListener(@Nullable OnDateSelectedListener listener) { this.listener = listener; }

    public void setOnMonthChangedListener(@Nullable OnMonthChangedListener listener) { this.monthListener = listener; }

    public void addDecorator(@Nullable DayViewDecorator decorator) {
        if (decorator == null) return;
        dayViewDecorators.add(decorator);
        invalidate();
    }

    public void addDecorators(@NonNull Collection<? extends DayViewDecorator> decorators) {
        dayViewDecorators.addAll(decorators);
        invalidate();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        dayViewDecorators.remove(decorator);
        invalidate();
    }

    public void removeDecorators() {
        dayViewDecorators.clear();
        invalidate();
    }

    // ---- month ----

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() { return currentMonth; }

    public void setCurrentDate(@Nullable CalendarDay day) {
        if (day == null) return;
        CalendarDay month = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        if (month.equals(currentMonth)) return;
        currentMonth = month;
        invalidate();
        if (monthListener != null) monthListener.onMonthChanged(this, currentMonth);
    }

    /** No range is set here, so there is no earliest day. */
    @Nullable public CalendarDay getMinimumDate() { return null; }

    // ---- layout and drawing ----

    private LocalDate firstCellDate() {
        LocalDate first = currentMonth.getDate();
        int shift = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        return first.minusDays(shift);
    }

    private float cellWidth() { return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f; }

    private float rowHeight() { return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) ROWS; }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = resolveSize((int) (7 * 44 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int cell = (width - getPaddingLeft() - getPaddingRight()) / 7;
        int height = resolveSize(cell * ROWS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {}

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = cellWidth(), rh = rowHeight();
        float left = getPaddingLeft(), top = getPaddingTop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(rh * 0.4f);
        Locale locale = Locale.getDefault();
        LocalDate month = currentMonth.getDate();
        String title = month.getMonth().getDisplayName(TextStyle.FULL, locale) + " " + month.getYear();
        canvas.drawText(title, left + cw * 3.5f, top + rh * 0.65f, textPaint);
        canvas.drawText("<", left + cw * 0.5f, top + rh * 0.65f, textPaint);
        canvas.drawText(">", left + cw * 6.5f, top + rh * 0.65f, textPaint);
        textPaint.setTextSize(rh * 0.3f);
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            String name = firstDayOfWeek.plus(i).getDisplayName(TextStyle.SHORT, locale);
            canvas.drawText(name, left + cw * (i + 0.5f), top + rh * 1.6f, textPaint);
        }
        textPaint.setTextSize(rh * 0.38f);
        LocalDate day = firstCellDate();
        Rect bounds = new Rect();
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++, day = day.plusDays(1)) {
                CalendarDay calendarDay = CalendarDay.from(day);
                boolean inMonth = day.getMonthValue() == month.getMonthValue();
                if (!inMonth) continue;
                int cellLeft = (int) (left + cw * col), cellTop = (int) (top + rh * (row + 2));
                int cellRight = (int) (cellLeft + cw), cellBottom = (int) (cellTop + rh);
                DayViewFacade facade = new DayViewFacade();
                // Decorators are asked again on every draw, so a change in their answer shows at
                // the next draw; the library asks them when decorators are added or when
                // invalidateDecorators is called.
                for (DayViewDecorator decorator : dayViewDecorators) {
                    if (decorator.shouldDecorate(calendarDay)) decorator.decorate(facade);
                }
                if (selectedDates.contains(calendarDay)) {
                    fillPaint.setColor(SELECTION_COLOR);
                    canvas.drawCircle((cellLeft + cellRight) / 2f, (cellTop + cellBottom) / 2f, Math.min(cw, rh) * 0.45f, fillPaint);
                }
                String label = String.valueOf(day.getDayOfMonth());
                textPaint.setColor(Color.BLACK);
                textPaint.getTextBounds(label, 0, label.length(), bounds);
                int baseline = (int) ((cellTop + cellBottom) / 2f + bounds.height() / 2f);
                canvas.drawText(label, (cellLeft + cellRight) / 2f, baseline, textPaint);
                int textLeft = (int) ((cellLeft + cellRight) / 2f - bounds.width() / 2f);
                // Only a LineBackgroundSpan is drawn; the library applies every span to the day
                // label, so a color or style span has no effect here.
                for (Object span : facade.getSpans()) {
                    if (span instanceof LineBackgroundSpan) {
                        ((LineBackgroundSpan) span).drawBackground(canvas, textPaint, textLeft, textLeft + bounds.width(),
                                baseline - bounds.height(), baseline, baseline + (int) textPaint.descent(), label, 0, label.length(), 0);
                    }
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap is judged by where the finger went down, so the finger may move before lifting and
        // the day under the down point still counts. There is no swipe between months, unlike the
        // library's pager; only the arrows change the month.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) return true;
        float cw = cellWidth(), rh = rowHeight();
        if (cw <= 0 || rh <= 0) return true;
        int col = (int) ((downX - getPaddingLeft()) / cw);
        int row = (int) ((downY - getPaddingTop()) / rh);
        if (col < 0 || col > 6 || row < 0 || row >= ROWS) return true;
        if (row == 0) {
            if (col == 0) setCurrentDate(CalendarDay.from(currentMonth.getDate().minusMonths(1)));
            else if (col == 6) setCurrentDate(CalendarDay.from(currentMonth.getDate().plusMonths(1)));
            return true;
        }
        if (row == 1) return true;
        LocalDate date = firstCellDate().plusDays((row - 2) * 7L + col);
        if (date.getMonthValue() != currentMonth.getMonth()) return true;
        onDateClicked(CalendarDay.from(date));
        performClick();
        return true;
    }

    @Override
    public boolean performClick() { return super.performClick(); }

    /** A tap on a day: selects it (alone), or unselects it if it was selected, and tells the listener. */
    private void onDateClicked(@NonNull CalendarDay date) {
        boolean nowSelected = !selectedDates.contains(date);
        selectedDates.clear();
        if (nowSelected) selectedDates.add(date);
        invalidate();
        if (listener != null) listener.onDateSelected(this, date, nowSelected);
    }
}
