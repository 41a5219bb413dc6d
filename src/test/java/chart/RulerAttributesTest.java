/*
 * Builds RulerAttributes from attribute sets written as layout XML would give them, feeds the
 * result to an AxisRenderer, and checks the values read, the label format, and that measure,
 * layout and draw complete. The second test checks that layout keeps text clear of paddings on a
 * horizontal ruler and on a right-ticked vertical one. The renderer's size is set by hand from its
 * own measure calls before layout.
 */
package chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.GraphicsMode;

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
        // "vertical_right" reaches the config as 2, and the renderer is then built with that
        // value.
        assertEquals(2, config.orientation);
        AxisRenderer renderer = new AxisRenderer(config, config.orientation);
        assertEquals(10f, renderer.currentValue, 0f);
        // With a 0.5 tick, 2.3 is shown as "2.5", a multiple of the tick, not as the raw value.
        assertEquals("2.5", renderer.formatLabel(2.3f));

        // The width comes from the renderer's own measureWidth while the height is fixed at 600,
        // and layout must follow both before draw.
        renderer.width = renderer.measureWidth();
        renderer.height = 600;
        renderer.layout();
        // The bitmap matches the renderer's size; all that is required here is that draw does not
        // throw.
        renderer.draw(new Canvas(Bitmap.createBitmap(renderer.width, renderer.height, Bitmap.Config.ARGB_8888)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rulersKeepTheirTextInsideTheirPaddings() {
        Context context = RuntimeEnvironment.getApplication();
        // a horizontal ruler given just the height it asks for, with a bottom padding: nothing moves down
        RulerAttributes horizontal = new RulerAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snp_orientation, "horizontal").build(), R.styleable.ScaleNumberPicker);
        AxisRenderer ruler = new AxisRenderer(horizontal, horizontal.orientation);
        ruler.paddingBottom = 40;
        ruler.width = 600;
        ruler.height = ruler.measureHeight();
        ruler.layout();
        assertEquals(0, ruler.paddingTop);

        // a ruler with ticks on the right and a unit label wider than the value: the label starts inside the padding
        RulerAttributes right = new RulerAttributes(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.snp_orientation, "vertical_right")
                .addAttribute(R.attr.snp_unit_label, "kilograms per hand")
                .addAttribute(R.attr.snp_unit_label_text_size, "40px")
                .addAttribute(R.attr.snp_value_text_size, "20px").build(), R.styleable.ScaleNumberPicker);
        AxisRenderer vertical = new AxisRenderer(right, right.orientation);
        vertical.paddingLeft = 10;
        vertical.width = vertical.measureWidth();
        vertical.height = 600;
        vertical.layout();
        // The message prints both widths if the label turns out not to be the wider one, the case
        // the next check relies on.
        assertTrue(vertical.unitLabelWidth + " " + vertical.valueTextWidth, vertical.unitLabelWidth > vertical.valueTextWidth);
        // unitLabelPoint.x is treated as the label's centre, so its left edge is x minus half the
        // width and must not fall left of paddingLeft 10.
        assertTrue(vertical.unitLabelPoint.x - vertical.unitLabelWidth / 2 >= vertical.paddingLeft);
    }
}
