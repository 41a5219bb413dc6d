package d.e.a.a.a.b;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;

/**
 * advrecyclerview's item animator under the short name some files use: its DraggableItemAnimator.
 */
public class b_2 extends DraggableItemAnimator {
}
