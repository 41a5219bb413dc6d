package d.e.a.a.a.d;

import androidx.recyclerview.widget.RecyclerView;

/**
 * advrecyclerview's ExpandableRecyclerViewWrapperAdapter under its short name: the adapter's rows
 * as they are (r and s, the group expand and collapse listeners, are kept).
 */
public class f_2 extends PassThroughAdapter {
    public final h manager;
    public final long[] expandedIds;
    public Object r;
    public Object s;

    @SuppressWarnings("rawtypes")
    public f_2(h manager, RecyclerView.Adapter adapter, long[] expandedIds) {
        super(adapter);
        this.manager = manager;
        this.expandedIds = expandedIds;
    }
}
