package d.e.a.a.a.c;

import androidx.recyclerview.widget.RecyclerView;

import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

/**
 * advrecyclerview's RecyclerViewDragDropManager as the older plan editor sets it up by hand (its
 * short name and fields): w = the wrapped adapter, d_4 and e = its touch and scroll listeners,
 * a_5 = the list, g_3 = the display density, h and i = the touch slop and the drag start slop,
 * S = its scroll handler (e_2), f = the edge effect decoration. The work is done by the real
 * manager (dragDropManager): it wraps the adapter (g) and is attached to the list a_5 when the
 * scroll handler is made, as the real attach does.
 */
public class m {
    public final RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
    public g w;
    public final RecyclerView.OnItemTouchListener d_4 = new RecyclerView.SimpleOnItemTouchListener();
    public final RecyclerView.OnScrollListener e = new RecyclerView.OnScrollListener() {
    };
    public RecyclerView a_5;
    public float g_3;
    public int h;
    public int i;
    public e_2 S;
    public b_2 f;

    /** The drag scroll handler of a manager; making it attaches the real manager to the list. */
    public static class e_2 {
        public final m manager;

        public e_2(m manager) {
            this.manager = manager;
            manager.dragDropManager.attachRecyclerView(manager.a_5);
        }
    }
}
