package chart;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;


import com.talnotec.gym.dumbbellworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulerAttributesTest {

    @Test
    public void rulerReadsItsAttributesAndDrawsLabelsInSteps() {
        Context context = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snp_min_value, "2")
                .addAttribute(R.attr.snp_max_value, "40")
                .addAttribute(R.attr.snp_value, "10")
                .addAttribute(R.attr.snp_tick_value, "0.5")
                .addAttribute(R.attr.snp_unit_label, "kg")
                .addAttribute(R.attr.snp_orientation, "vertical_right")
                .build();
        RulerAttributes config = new RulerAttributes(context, attrs, R.styleable.ScaleNumberPicker);

        assertEquals(2f, config.startValue, 0f);
        assertEquals(40f, config.endValue, 0f);
        assertEquals("kg", config.label);
        assertEquals(2, config.scaleMode);
        AxisRenderer renderer = new AxisRenderer(config, config.scaleMode);
        assertEquals(10f, renderer.currentValue, 0f);
        assertEquals("2.5", renderer.formatLabel(2.3f));

        renderer.width = renderer.measureWidth();
        renderer.height = 600;
        renderer.layout();
        renderer.draw(new Canvas(Bitmap.createBitmap(renderer.width, renderer.height, Bitmap.Config.ARGB_8888)));
    }
}
