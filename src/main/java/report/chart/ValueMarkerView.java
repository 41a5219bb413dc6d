package report.chart;

import O3.g;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

public final class ValueMarkerView extends g {
    public final TextView valueText;
    public final TextView labelText;
    public final ImageView iconView;
    /**
     * The label and icon appear only on an entry whose value equals x exactly, compared as floats.
     */
    public float x = 100.0f;
    public String label = "";

    public ValueMarkerView(Context context) {
        super(context, 2131558495);
        new DecimalFormat("####");
        this.valueText = (TextView)this.findViewById(2131362934);
        this.labelText = (TextView)this.findViewById(2131362933);
        this.iconView = (ImageView)this.findViewById(2131362249);
    }

    @Override
    public final void a(P3.g entry, R3.c_2 highlight) {
        // The value is always shown with one decimal, e.g. 72.5.
        String string = String.format("%.1f", Float.valueOf(entry.a()));
        this.valueText.setText(string);
        if (entry.a() == this.x) {
            this.labelText.setText(this.label);
            this.labelText.setVisibility(0);
            this.iconView.setVisibility(0);
        } else {
            this.labelText.setVisibility(8);
            this.iconView.setVisibility(8);
        }
        super.a(entry, highlight);
    }

    @Override
    public X3.c_2 getOffset() {
        // The marker is centred horizontally and sits fully above the touched point.
        return new X3.c_2(-(this.getWidth() / 2), -this.getHeight());
    }
}
