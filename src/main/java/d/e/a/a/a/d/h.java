package d.e.a.a.a.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * advrecyclerview's RecyclerViewExpandableItemManager as the older plan editor sets it up by hand
 * (its short name and fields): a = the saved state (d_2, b = the expanded group ids), c = the
 * wrapped adapter, d = its touch listener, b_4 = the list, e and f = the group expand and collapse
 * listeners, h = the touch slop, k = whether a tap expands. The rows show as the adapter gives
 * them; a tap on a group expands nothing here.
 */
public class h {
    public d_2 a;
    public f_2 c;
    public final RecyclerView.OnItemTouchListener d = new RecyclerView.SimpleOnItemTouchListener();
    public RecyclerView b_4;
    public Object e;
    public Object f;
    public int h;
    public boolean k;

    public h(d_2 savedState) {
        a = savedState;
    }

    /** The saved state: b = the expanded group ids. */
    public static class d_2 {
        public long[] b;
    }
}
