package U1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

/** The views of the custom plan editor: its root, the banner (first) and the list (second). */
public final class PointPair {
    public final View root;
    public final AdView first;
    public final RecyclerView second;

    public PointPair(View root, AdView first, RecyclerView second) {
        this.root = root;
        this.first = first;
        this.second = second;
    }
}
