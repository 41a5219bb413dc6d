package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds the views of a layout for its binding classes. The files import it from several packages
 * (app.views, binding, views, Z2, app.support, app.util, viewbinding): this is the one class.
 */
public final class ViewFinder {
    private ViewFinder() {}

    /** The first view with this id under one of root's children, or null. */
    public static View findChildViewById(View root, int id) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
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

    public static View findById(View root, int id) {
        return root.findViewById(id);
    }

    /** The view with this id; throws, naming who wanted it, when the layout lacks it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + source.getResources().getResourceEntryName(id)
                    + "' with ID " + id + " for " + who + " was not found.");
        }
        return view;
    }

    public static <T> T castView(View view, int id, String who, Class<T> type) {
        try {
            return type.cast(view);
        } catch (ClassCastException e) {
            throw new IllegalStateException("View '" + view.getResources().getResourceEntryName(id) + "' with ID "
                    + id + " for " + who + " was of the wrong type.", e);
        }
    }
}
