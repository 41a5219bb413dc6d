/*
 * Keeps one RecyclerView reference, fixed at construction, for the screen to reach later.
 */
package app.binding;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the list found inside the week view's scroll container. */
public final class RecyclerHolder {
    public final RecyclerView recyclerView;

    public RecyclerHolder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
