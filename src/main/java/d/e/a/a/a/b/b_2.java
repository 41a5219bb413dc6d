package d.e.a.a.a.b;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * advrecyclerview's item animator under the short name some files use: RecyclerView's default
 * animations.
 */
public class b_2 extends DefaultItemAnimator {
}
