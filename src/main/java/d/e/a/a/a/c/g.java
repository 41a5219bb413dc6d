package d.e.a.a.a.c;

import androidx.recyclerview.widget.RecyclerView;

import d.e.a.a.a.d.PassThroughAdapter;

/**
 * advrecyclerview's DraggableItemWrapperAdapter under its short name: the adapter's rows as they
 * are.
 */
public class g extends PassThroughAdapter {
    public final m manager;

    @SuppressWarnings("rawtypes")
    public g(m manager, RecyclerView.Adapter adapter) {
        super(adapter);
        this.manager = manager;
    }
}
