package d.e.a.a.a.d;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

/**
 * advrecyclerview's RecyclerViewExpandableItemManager as the older plan editor sets it up by hand
 * (its short name and fields): a = the saved state (d_2, b = the expanded group ids), c = the
 * wrapped adapter, d = its touch listener, b_4 = the list, e and f = the group expand and collapse
 * listeners, h = the touch slop, k = whether the days start unfolded. The work is done by the
 * real manager (expandableItemManager): it wraps the adapter (f_2) and is attached to the list
 * when the list takes that wrapper; a tap on a day folds or unfolds it.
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
    public final RecyclerViewExpandableItemManager expandableItemManager = new RecyclerViewExpandableItemManager(null);

    public h(d_2 savedState) {
        a = savedState;
    }

    /** The real manager's wrapper of the adapter, its days unfolded or not as k says. */
    @SuppressWarnings("rawtypes")
    RecyclerView.Adapter createWrappedAdapter(RecyclerView.Adapter adapter) {
        expandableItemManager.setDefaultGroupsExpandedState(k);
        return expandableItemManager.createWrappedAdapter(adapter);
    }

    /** The saved state: b = the expanded group ids. */
    public static class d_2 {
        public long[] b;
    }
}
