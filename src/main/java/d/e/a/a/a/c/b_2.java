package d.e.a.a.a.c;

import android.widget.EdgeEffect;

import androidx.recyclerview.widget.RecyclerView;

/**
 * advrecyclerview's edge effect decoration under its short name: a = the list, d = whether it is
 * added, e and f = the two edges' effects (a(0), a(1)). It draws nothing: the real drag manager
 * that m attaches draws the edges' glow.
 */
public abstract class b_2 extends RecyclerView.ItemDecoration {
    public final RecyclerView a;
    public boolean d;
    public EdgeEffect e;
    public EdgeEffect f;

    public b_2(RecyclerView recyclerView) {
        a = recyclerView;
    }

    /** The effect of one edge (0: start, 1: end). */
    public EdgeEffect a(int edge) {
        return new EdgeEffect(a.getContext());
    }
}
