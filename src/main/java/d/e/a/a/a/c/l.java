package d.e.a.a.a.c;

import androidx.recyclerview.widget.RecyclerView;

/** The edge effect decoration of a horizontal list (its short name). */
public class l extends b_2 {
    public l(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
