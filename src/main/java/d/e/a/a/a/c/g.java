package d.e.a.a.a.c;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.adapter.SimpleWrapperAdapter;

/**
 * advrecyclerview's DraggableItemWrapperAdapter under its short name: the real wrapper of the drag
 * manager (m) around the adapter, which moves a dragged row and hands the move to the adapter.
 */
public class g extends SimpleWrapperAdapter<RecyclerView.ViewHolder> {
    public final m manager;

    @SuppressWarnings("unchecked")
    public g(m manager, RecyclerView.Adapter adapter) {
        super(manager.dragDropManager.createWrappedAdapter(adapter));
        this.manager = manager;
    }
}
