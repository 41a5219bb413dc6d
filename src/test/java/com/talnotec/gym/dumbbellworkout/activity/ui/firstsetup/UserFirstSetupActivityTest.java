/*
 * Walks the first-setup flow to the dumbbell weight page with imperial units chosen and drags the
 * weight picker. It checks that the pounds shown are stored as kilograms and that the unit
 * settings read back as pounds and feet.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.arcm.scalenumberpicker.ScaleNumberPicker;
import com.talnotec.gym.dumbbellworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import app.prefs.AppSettings;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserFirstSetupActivityTest {

    @Test
    public void dumbbellWeightPickedInLbIsStoredInKg() {
        UserFirstSetupActivity activity = Robolectric.buildActivity(UserFirstSetupActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        next(activity); // gender
        next(activity); // age
        // The unit is chosen on the third page, height and weight, and the next click leaves that
        // page.
        activity.findViewById(R.id.radio_imperial).performClick();
        next(activity);
        next(activity); // push-up level

        ScaleNumberPicker picker = activity.findViewById(R.id.scaleNumberPicker);
        // The picker has no real parent layout in this test, so it is measured at 600 px wide and
        // laid out by hand; this lets touch positions map onto it.
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, 600, picker.getMeasuredHeight());
        long now = SystemClock.uptimeMillis();
        // A press at x 300 followed by a move to x 100 drags 200 px to the left; the test then
        // reads whatever value the drag leaves.
        picker.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        picker.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 10, 0));

        AppSettings settings = AppSettings.getInstance(activity);
        float pickedLb = picker.getValue();
        // The stored value is the picked pounds divided by 2.2046225 pounds per kilogram, so 20 lb
        // gives about 9.072 kg; the 0.001 tolerance absorbs float rounding.
        assertEquals(pickedLb / 2.2046225f, settings.store.getFloat("CURRENT_DUMBBELL", 0f), 0.001f);
        // the units the other screens read: lb and ft
        assertFalse(settings.isKgUnit());
        assertEquals(1, settings.getHeightUnit());
    }

    /**
     * Taps the shared next button, then idles the paused looper so the next page's fragment
     * transaction has run before the test touches it.
     */
    private static void next(UserFirstSetupActivity activity) {
        activity.findViewById(R.id.setup_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
