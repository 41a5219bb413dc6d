/*
 * Lists plan rows from items, inflating one item_my_workout layout for each and filling in name,
 * day count and picture on bind. The kind fixed at construction decides the rest: with 0, the
 * content, delete and edit views share one ActionClickListener made once per holder; with other
 * kinds, delete and edit are removed and a new ItemClickListener carrying the bound plan is
 * attached on every bind. listener and host are left for the click handlers to read.
 */
package adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.clicks.ActionClickListener;
import app.workout.ready.ItemClickListener;

import com.bumptech.glide.Glide;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;

import java.util.ArrayList;

/**
 * A list of plans (items, CategoryObject). kind 0 is the "my workouts" list: each row opens the
 * plan, edits or deletes it through ActionClickListener case 10 and the listener screen; other
 * kinds list the plans of host, a row tap going to ItemClickListener with that kind.
 */
public class WeekGoalHolder extends RecyclerView.Adapter<CategoryHolder> {
    public final int kind;
    /**
     * A raw list; onBindViewHolder casts each entry to CategoryObject, so it must hold only those.
     */
    public ArrayList items = new ArrayList();
    public Object listener;
    public Object host;

    public WeekGoalHolder(int kind) {
        this.kind = kind;
    }

    @NonNull
    @Override
    public CategoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_workout, parent, false);
        CategoryHolder holder = new CategoryHolder(view, this);
        if (kind == 0) {
            ActionClickListener click = new ActionClickListener(holder, 10);
            view.findViewById(R.id.item_content).setOnClickListener(click);
            view.findViewById(R.id.item_delete).setOnClickListener(click);
            view.findViewById(R.id.item_edit).setOnClickListener(click);
        } else {
            view.findViewById(R.id.item_delete).setVisibility(View.GONE);
            view.findViewById(R.id.item_edit).setVisibility(View.GONE);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryHolder holder, int position) {
        CategoryObject plan = (CategoryObject) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(plan.name);
        ((TextView) holder.itemView.findViewById(R.id.item_days)).setText(
                plan.total + " " + holder.itemView.getContext().getString(R.string.days));
        // A null or empty image name skips loading; otherwise the picture is read by that name
        // from the assets folder demo.
        if (plan.image != null && !plan.image.isEmpty()) {
            Glide.with(holder.itemView.getContext())
                    .load(Uri.parse("file:///android_asset/demo/" + plan.image))
                    .into((ImageView) holder.itemView.findViewById(R.id.item_image));
        }
        // Attached on bind, not at creation, because a recycled holder shows a different plan and
        // this listener carries the plan itself.
        if (kind != 0) {
            holder.itemView.findViewById(R.id.item_content).setOnClickListener(new ItemClickListener(this, plan, kind));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
