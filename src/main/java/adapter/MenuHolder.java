/*
 * A row holder that keeps its fragment and, once at creation, wires the whole row view to one
 * ActionClickListener with kind 8.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ActionClickListener;
import androidx.fragment.app.Fragment;

/** A menu row of a screen (fragment); a tap opens the workout history (ActionClickListener kind 8). */
public final class MenuHolder extends RecyclerView.ViewHolder {
    public final Fragment fragment;

    public MenuHolder(View itemView, Fragment fragment) {
        super(itemView);
        this.fragment = fragment;
        // Set at creation rather than on bind, so one listener serves the row for every item it
        // later shows.
        itemView.setOnClickListener(new ActionClickListener(this, 8));
    }
}
