/*
 * A single-method interface, so callers can supply it as a lambda.
 */
package com.talnotec.gym.dumbbellworkout.ui;

import androidx.recyclerview.widget.RecyclerView;

/** The older day preview's list asks it to start dragging a row. */
public interface PreviewCallbacks {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
