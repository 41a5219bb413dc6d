package d.e.a.a.a.c;

import androidx.recyclerview.widget.RecyclerView;

/** The edge effect decoration of a vertical list (its short name). */
public class o extends b_2 {
    public o(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
