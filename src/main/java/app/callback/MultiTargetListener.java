/*
 * Page change listener whose action on page selection depends on kind. It toggles the native ad
 * frame of ExerciseDetailActivity, moves a MaterialCalendarView to the month that matches the
 * page, or saves the selected page of ShoppingListActivity to preferences. Scroll and scroll-state
 * events are ignored for every kind.
 */
package app.callback;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.talnotec.gym.dumbbellworkout.activity.ShoppingListActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.ExerciseDetailActivity;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import config.FeatureFlags;
import androidx.viewpager.widget.ViewPager;
import com.prolificinteractive.materialcalendarview.CalendarDay;

// Page change listener shared by several targets; 'kind' selects the target.
@SuppressWarnings({"unused", "EmptyMethod"})
public final class MultiTargetListener implements ViewPager.OnPageChangeListener {

    // 0 = ExerciseDetailActivity, 1 = MaterialCalendarView, otherwise ShoppingListActivity
    public final int kind;

    // Typed as KeyEvent.Callback because both Activity and View implement it, so one field can
    // hold either an activity or the calendar view.
    public final KeyEvent.Callback target;

    public MultiTargetListener(KeyEvent.Callback activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    private void exerciseDetailStateChanged(int unusedInt) {}
    private void calendarStateChanged(int unusedInt) {}
    private void shoppingListStateChanged(int unusedInt) {}

    @Override
    public final void onPageSelected(final int pos) {
        // Arrow cases do not fall through, so the return inside case 0 only ends this call.
        switch (this.kind) {
            case 0 -> {
                ExerciseDetailActivity activity = (ExerciseDetailActivity) target;
                if (pos == 1) {
                    ((FrameLayout) activity.binding.adFrame).setVisibility(View.GONE);
                } else {
                    // With ads off or the native_exercise_detail flag false, the method returns
                    // without touching the frame, so the frame keeps whatever visibility it had,
                    // for example gone after leaving page 1.
                    if (!activity.settings.shouldShowAds() || !FeatureFlags.getInstance().getBoolean("native_exercise_detail")) return;
                    ((FrameLayout) activity.binding.adFrame).setVisibility(View.VISIBLE);
                }
            }
            case 1 -> {
                MaterialCalendarView view = (MaterialCalendarView) target;
                // The page at pos shows the month pos months after the calendar's first month;
                // setCurrentDate tells the month listener, when one is set.
                CalendarDay first = view.getMinimumDate() != null ? view.getMinimumDate() : view.getCurrentDate();
                // If the first month is January, selecting page 3 shows April.
                view.setCurrentDate(CalendarDay.from(first.getDate().plusMonths(pos)));
            }
            default -> {
                ShoppingListActivity activity = (ShoppingListActivity) target;
                SharedPreferences.Editor editor = activity.prefs.editor;
                editor.putInt("PAGER_SAVED", pos);
                // commit writes the value synchronously on the calling thread, so the saved page
                // is stored by the time this returns.
                editor.commit();
            }
        }
    }

    @Override
    public final void onPageScrollStateChanged(int unusedInt) {
        switch (this.kind) {
            default -> { }
        }
    }

    private void exerciseDetailScrolled(float unusedFloat, int unusedInt) {}
    private void calendarScrolled(float unusedFloat, int unusedInt) {}
    private void shoppingListScrolled(float unusedFloat, int unusedInt) {}

    @Override
    public final void onPageScrolled(int position, float unusedFloat, int unusedInt) {
        switch (this.kind) {
            default -> { }
        }
    }
}
