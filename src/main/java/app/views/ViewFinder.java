/*
 * Looks up views by id for binding classes, either under root's children only or anywhere in root.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;

/** Finds the views of a layout for its binding classes. */
public final class ViewFinder {
    private ViewFinder() {}

    /** The first view with this id under one of root's children, or null. */
    public static View findChildViewById(View root, int id) {
        // A plain View has no children, so it yields null.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        // Children are tried in order, each searched with its whole subtree; a match on root
        // itself is never returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** The view with this id in root, root included, or null. */
    public static View findView(View root, int id) {
        return root.findViewById(id);
    }
}
