package d.e.a.a.a.d;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;

/**
 * advrecyclerview's ExpandableRecyclerViewWrapperAdapter under its short name: the real wrapper of
 * the manager (h) around the adapter, a day row per group and, when unfolded, a row per child
 * (r and s, the group expand and collapse listeners, are kept). The list that takes it gets the
 * manager attached.
 */
public class f_2 extends SimpleWrapperAdapter<RecyclerView.ViewHolder> {
    public final h manager;
    public final long[] expandedIds;
    public final boolean mHasStableIds;
    public Object r;
    public Object s;
    private boolean attached;

    @SuppressWarnings("unchecked")
    public f_2(h manager, RecyclerView.Adapter adapter, long[] expandedIds) {
        super(manager.createWrappedAdapter(adapter));
        this.manager = manager;
        this.expandedIds = expandedIds;
        mHasStableIds = hasStableIds();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (!attached) {
            attached = true;
            manager.expandableItemManager.attachRecyclerView(recyclerView);
        }
    }
}
