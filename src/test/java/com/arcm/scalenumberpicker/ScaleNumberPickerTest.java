/*
 * Inflates the dumbbell setup page, pulls out its ScaleNumberPicker, and measures and lays it out
 * at 600 px wide. It then checks the starting value, clamping to the layout's range, that drawing
 * succeeds, and that a drag changes the value and reports the old and new values to the listener.
 */
package com.arcm.scalenumberpicker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.talnotec.gym.dumbbellworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScaleNumberPickerTest {
    private ScaleNumberPicker inflatePicker() {
        // Inflating with a null root leaves the page without a parent, so the picker is measured
        // and laid out by hand below.
        View page = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_dumbbell_setup, null, false);
        ScaleNumberPicker picker = page.findViewById(R.id.scaleNumberPicker);
        // The width is exactly 600 px and the height unspecified, so the picker chooses its own
        // height, which layout then uses.
        picker.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        picker.layout(0, 0, 600, picker.getMeasuredHeight());
        return picker;
    }

    @Test
    public void startsAtTheLayoutValueAndKeepsToItsRange() {
        ScaleNumberPicker picker = inflatePicker();
        // the dumbbell page's picker: 1 to 50, starting at 5
        assertEquals(5f, picker.getValue(), 0f);
        picker.setValue(80f);
        assertEquals(50f, picker.getValue(), 0f);
        picker.setValue(-3f);
        assertEquals(1f, picker.getValue(), 0f);
        // it draws without failing
        Bitmap bitmap = Bitmap.createBitmap(600, Math.max(1, picker.getHeight()), Bitmap.Config.ARGB_8888);
        picker.draw(new Canvas(bitmap));
    }

    @Test
    public void draggingTowardsTheStartRaisesTheValueAndTellsTheListener() {
        ScaleNumberPicker picker = inflatePicker();
        float[] told = new float[2];
        picker.setOnValueChangedListener((oldValue, newValue) -> {
            told[0] = oldValue;
            told[1] = newValue;
        });
        long now = SystemClock.uptimeMillis();
        // A down at x 300 and a move to x 100 ten ms later, both at y 10, make a 200 px drag to
        // the left.
        picker.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 10, 0));
        picker.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 100, 10, 0));
        // the finger moved left by 200 px: the ruler moves on, to a higher value
        assertNotEquals(5f, picker.getValue(), 0f);
        assertEquals(5f, told[0], 0f);
        assertEquals(picker.getValue(), told[1], 0f);
    }
}
