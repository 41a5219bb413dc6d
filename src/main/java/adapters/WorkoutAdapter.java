/*
 * Feeds the day preview's exercise rows from a WorkoutSession: the row count and each row's set
 * come from the session, and the set's exerciseId picks the Exercise shown. Each holder gets one
 * ActionClickListener on its content, delete and info views at creation. On bind, editMode decides
 * whether delete or info is visible, so a change to editMode shows only after the rows are
 * rebound.
 */
package adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ExerciseRowHolder;

import app.dialog.SetChangeListener;
import app.ui.clicks.ActionClickListener;

import com.bumptech.glide.Glide;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;

import dialog.SetEditListener;

import sessions.WorkoutSession;

/**
 * The day preview's exercise list over the session's current day (planData): a row shows the
 * exercise's picture, name and time or reps; its buttons go to ActionClickListener case 9 (edit in
 * edit mode, delete, info). The rows' handler reads the adapter's state (editMode, previewActivity,
 * planData, context) through the holder.
 */
public final class WorkoutAdapter extends RecyclerView.Adapter<ExerciseRowHolder> {
    public final Context context;
    public final SetEditListener editListener;
    public final SetChangeListener changeListener;
    public final WorkoutSession planData;
    public final PreviewActivity previewActivity;
    public boolean editMode;

    public WorkoutAdapter(Context context, SetEditListener editListener, SetChangeListener changeListener,
            WorkoutSession planData) {
        this.context = context;
        this.editListener = editListener;
        this.changeListener = changeListener;
        this.planData = planData;
        // previewActivity is null when the adapter runs under any other Context, so code that
        // reads it must allow for that.
        this.previewActivity = context instanceof PreviewActivity ? (PreviewActivity) context : null;
    }

    @NonNull
    @Override
    public ExerciseRowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exercise, parent, false);
        ExerciseRowHolder holder = new ExerciseRowHolder(view, this);
        ActionClickListener click = new ActionClickListener(holder, 9);
        view.findViewById(R.id.item_content).setOnClickListener(click);
        view.findViewById(R.id.item_delete).setOnClickListener(click);
        view.findViewById(R.id.item_info).setOnClickListener(click);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ExerciseRowHolder holder, int position) {
        // Takes the set at this row's position, then finds its Exercise in planData.actions by
        // exerciseId.
        TimedSet set = planData.getAction(position);
        Exercise exercise = planData.actions.get(set.exerciseId);
        ((TextView) holder.itemView.findViewById(R.id.item_name)).setText(exercise.name);
        // A unit of "s" shows the set as formatted by formatTime; any other unit shows the seconds
        // value as a count, e.g. seconds 12 gives x12.
        String amount = "s".equals(exercise.getUnit()) ? set.formatTime() : "x" + set.seconds;
        ((TextView) holder.itemView.findViewById(R.id.item_days)).setText(amount);
        Glide.with(context)
                .load(Uri.parse("file:///android_asset/demo/" + exercise.image))
                .into((ImageView) holder.itemView.findViewById(R.id.item_image));
        // Exactly one of delete and info is shown: delete in edit mode, info otherwise.
        holder.itemView.findViewById(R.id.item_delete).setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.itemView.findViewById(R.id.item_info).setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // With no days the list is empty, and getSetCount is not called at all.
        return planData.days.isEmpty() ? 0 : planData.getSetCount();
    }
}
