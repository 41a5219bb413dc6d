// Stand-in for material-calendarview 2.x (only 1.4.3, a support-library build with another API, is
// served): a month grid that keeps the selection, runs the decorators and tells its listeners.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * A month calendar: a title row with previous and next arrows, the weekday names and six weeks of
 * days. Taps select days (single selection by default) and change months; decorators mark days.
 */
public class MaterialCalendarView extends ViewGroup {
    public static final int SELECTION_MODE_NONE = 0;
    public static final int SELECTION_MODE_SINGLE = 1;
    public static final int SELECTION_MODE_MULTIPLE = 2;
    public static final int SELECTION_MODE_RANGE = 3;

    private static final int ROWS = 8; // title, weekday names, six weeks

    private final List<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    private final Set<CalendarDay> selectedDates = new LinkedHashSet<>();
    private OnDateSelectedListener listener;
    private OnMonthChangedListener monthListener;
    private CalendarDay currentMonth;
    private int selectionMode = SELECTION_MODE_SINGLE;
    private int selectionColor = Color.GRAY;
    private DayOfWeek firstDayOfWeek;
    private CalendarDay minDate, maxDate;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;

    public MaterialCalendarView(Context context) { this(context, null); }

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
        invalidateDecorators();
    }

    public void addDecorators(@NonNull Collection<? extends DayViewDecorator> decorators) {
        dayViewDecorators.addAll(decorators);
        invalidateDecorators();
    }

    public void addDecorators(DayViewDecorator... decorators) { addDecorators(Arrays.asList(decorators)); }

    public void removeDecorator(DayViewDecorator decorator) {
        dayViewDecorators.remove(decorator);
        invalidateDecorators();
    }

    public void removeDecorators() {
        dayViewDecorators.clear();
        invalidateDecorators();
    }

    /** Runs the decorators again, e.g. after the data they read changed. */
    public void invalidateDecorators() { invalidate(); }

    // ---- selection and month ----

    public void setSelectionMode(int mode) {
        selectionMode = mode;
        if (mode == SELECTION_MODE_NONE) selectedDates.clear();
        else if (mode == SELECTION_MODE_SINGLE && selectedDates.size() > 1) {
            CalendarDay last = getSelectedDate();
            selectedDates.clear();
            selectedDates.add(last);
        }
        invalidate();
    }

    public int getSelectionMode() { return selectionMode; }

    public void setSelectionColor(int color) {
        selectionColor = color;
        invalidate();
    }

    public int getSelectionColor() { return selectionColor; }

    @Nullable public CalendarDay getSelectedDate() {
        CalendarDay last = null;
        for (CalendarDay d : selectedDates) last = d;
        return last;
    }

    @NonNull public List<CalendarDay> getSelectedDates() { return Collections.unmodifiableList(new ArrayList<>(selectedDates)); }

    public void clearSelection() {
        selectedDates.clear();
        invalidate();
    }

    public void setSelectedDate(@Nullable LocalDate date) { setSelectedDate(CalendarDay.from(date)); }

    public void setSelectedDate(@Nullable CalendarDay date) {
        clearSelection();
        if (date != null) setDateSelected(date, true);
    }

    public void setDateSelected(@Nullable CalendarDay day, boolean selected) {
        if (day == null) return;
        if (selected) {
            if (selectionMode == SELECTION_MODE_NONE) return;
            if (selectionMode == SELECTION_MODE_SINGLE) selectedDates.clear();
            selectedDates.add(day);
        } else {
            selectedDates.remove(day);
        }
        invalidate();
    }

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

    public void setCurrentDate(@Nullable LocalDate date) { setCurrentDate(CalendarDay.from(date)); }

    public void goToPrevious() {
        LocalDate d = currentMonth.getDate().minusMonths(1);
        if (canShow(d)) setCurrentDate(CalendarDay.from(d));
    }

    public void goToNext() {
        LocalDate d = currentMonth.getDate().plusMonths(1);
        if (canShow(d)) setCurrentDate(CalendarDay.from(d));
    }

    public boolean canGoBack() { return canShow(currentMonth.getDate().minusMonths(1)); }

    public boolean canGoForward() { return canShow(currentMonth.getDate().plusMonths(1)); }

    private boolean canShow(LocalDate firstOfMonth) {
        LocalDate last = firstOfMonth.plusMonths(1).minusDays(1);
        return !(minDate != null && last.isBefore(minDate.getDate())) && !(maxDate != null && firstOfMonth.isAfter(maxDate.getDate()));
    }

    public void setFirstDayOfWeek(DayOfWeek day) {
        firstDayOfWeek = day;
        invalidate();
    }

    /** Sets the earliest and latest days that can be shown and selected. */
    public void setRange(@Nullable CalendarDay min, @Nullable CalendarDay max) {
        minDate = min;
        maxDate = max;
        invalidate();
    }

    public CalendarDay getMinimumDate() { return minDate; }

    public CalendarDay getMaximumDate() { return maxDate; }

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
        if (canGoBack()) canvas.drawText("<", left + cw * 0.5f, top + rh * 0.65f, textPaint);
        if (canGoForward()) canvas.drawText(">", left + cw * 6.5f, top + rh * 0.65f, textPaint);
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
                for (DayViewDecorator decorator : dayViewDecorators) {
                    if (decorator.shouldDecorate(calendarDay)) decorator.decorate(facade);
                }
                Drawable background = facade.getBackgroundDrawable();
                if (background != null) {
                    background.setBounds(cellLeft, cellTop, cellRight, cellBottom);
                    background.draw(canvas);
                }
                boolean enabled = !facade.areDaysDisabled() && calendarDay.isInRange(minDate, maxDate);
                if (selectedDates.contains(calendarDay)) {
                    Drawable selection = facade.getSelectionDrawable();
                    if (selection != null) {
                        selection.setBounds(cellLeft, cellTop, cellRight, cellBottom);
                        selection.draw(canvas);
                    } else {
                        fillPaint.setColor(selectionColor);
                        canvas.drawCircle((cellLeft + cellRight) / 2f, (cellTop + cellBottom) / 2f, Math.min(cw, rh) * 0.45f, fillPaint);
                    }
                }
                String label = String.valueOf(day.getDayOfMonth());
                textPaint.setColor(enabled ? Color.BLACK : Color.LTGRAY);
                textPaint.getTextBounds(label, 0, label.length(), bounds);
                int baseline = (int) ((cellTop + cellBottom) / 2f + bounds.height() / 2f);
                canvas.drawText(label, (cellLeft + cellRight) / 2f, baseline, textPaint);
                int textLeft = (int) ((cellLeft + cellRight) / 2f - bounds.width() / 2f);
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
            if (col == 0) goToPrevious();
            else if (col == 6) goToNext();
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

    /** A tap on a day: selects it, or unselects it if it was selected, and tells the listener. */
    protected void onDateClicked(@NonNull CalendarDay date) {
        if (selectionMode == SELECTION_MODE_NONE || !date.isInRange(minDate, maxDate)) return;
        boolean nowSelected = !selectedDates.contains(date);
        if (selectionMode == SELECTION_MODE_SINGLE) selectedDates.clear();
        setDateSelected(date, nowSelected);
        if (listener != null) listener.onDateSelected(this, date, nowSelected);
    }
}
