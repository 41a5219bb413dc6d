package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ActionClickListener;
import y0.t_2;

/** A menu row of a screen (fragment); a tap opens the workout history (ActionClickListener kind 8). */
public final class MenuHolder extends RecyclerView.ViewHolder {
    public final t_2 fragment;

    public MenuHolder(View itemView, t_2 fragment) {
        super(itemView);
        this.fragment = fragment;
        itemView.setOnClickListener(new ActionClickListener(this, 8));
    }
}
