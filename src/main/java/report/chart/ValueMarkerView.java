/*
 * Shows a popup over a highlighted chart point with its y value to one decimal. When that y equals
 * the public field x, label text and an icon also appear. The chart calls refreshContent before
 * drawing and uses getOffset to place the popup above the point.
 */
package report.chart;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnotec.gym.dumbbellworkout.R;

import java.text.DecimalFormat;

public final class ValueMarkerView extends MarkerView {
    public final TextView valueText;
    public final TextView labelText;
    public final ImageView iconView;
    /**
     * This value is compared with the entry's y, not its x, and the comparison is exact, so 100.0
     * matches but 99.99 does not.
     */
    public float x = 100.0f;
    public String label = "";

    public ValueMarkerView(Context context) {
        super(context, R.layout.marker_value);
        new DecimalFormat("####");
        this.valueText = this.findViewById(R.id.txt_marker_value);
        this.labelText = this.findViewById(R.id.txt_marker_label);
        this.iconView = this.findViewById(R.id.img_marker);
    }

    @Override
    public final void refreshContent(Entry entry, Highlight highlight) {
        // For example, 72.46 shows as "72.5".
        String string = String.format("%.1f", Float.valueOf(entry.getY()));
        this.valueText.setText(string);
        if (entry.getY() == this.x) {
            this.labelText.setText(this.label);
            // The label and the icon are shown together. Otherwise both are set to GONE, so they
            // take up no space.
            this.labelText.setVisibility(View.VISIBLE);
            this.iconView.setVisibility(View.VISIBLE);
        } else {
            this.labelText.setVisibility(View.GONE);
            this.iconView.setVisibility(View.GONE);
        }
        // The parent call comes last, so the measuring and layout it does use the updated text and
        // visibility.
        super.refreshContent(entry, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup on the point horizontally and rests its bottom edge on the point.
        return new MPPointF(-(this.getWidth() / 2), -this.getHeight());
    }
}
