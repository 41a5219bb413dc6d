/*
 * Hand-written view binding: bind looks up each view of the inflated root once by id and keeps it
 * in a final field. A missing id leaves that field null rather than failing at bind.
 */
package com.talnotec.gym.dumbbellworkout.databinding;

import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView;

/**
 * The views of the rest countdown (ExerciseTimerFragment, layout fragment_exercise); its listeners
 * read the arc as timerProgress and its number as progressText.
 */
public final class FragmentExerciseBinding {
    public final View root;
    public final CustomVideoView videoView;
    public final TextView nameText;
    public final TextView countLabel;
    public final TextView weightUnitText;
    public final TextView unitLabel;
    public final TextView timeText;
    public final TextView extraText;
    public final TextView restText;
    public final AdView adView;
    public final TextView startButton;
    public final TextView actionButton;
    public final ArcProgress progress;
    public final ArcProgress timerProgress;
    public final TextView progressText;

    private FragmentExerciseBinding(View root) {
        this.root = root;
        videoView = root.findViewById(R.id.videoView);
        nameText = root.findViewById(R.id.nameText);
        countLabel = root.findViewById(R.id.countLabel);
        weightUnitText = root.findViewById(R.id.weightUnitText);
        unitLabel = root.findViewById(R.id.unitLabel);
        timeText = root.findViewById(R.id.timeText);
        extraText = root.findViewById(R.id.extraText);
        restText = root.findViewById(R.id.restText);
        adView = root.findViewById(R.id.adView);
        startButton = root.findViewById(R.id.startButton);
        actionButton = root.findViewById(R.id.actionButton);
        progress = root.findViewById(R.id.progress);
        // An alias, not a second view: both fields hold the R.id.progress arc, so a change through
        // either shows through both.
        timerProgress = progress;
        progressText = root.findViewById(R.id.progressText);
    }

    /**
     * Runs every lookup again on each call, so a caller should bind once per inflated root and
     * keep the result.
     */
    public static FragmentExerciseBinding bind(View root) {
        return new FragmentExerciseBinding(root);
    }
}
