/*
 * Holds shared helpers for the workout tests. They register the sounds, build the "Legs" plan
 * object, launch WorkoutActivity from an intent, press past the rest screen and read a view's text
 * from a fragment. Every helper that clicks or launches idles the main looper before returning, so
 * callers see the resulting screen.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** For the workout tests: the "Legs" plan's day (High Knees 30 s, then Goblet Squat x12, ... 8 sets) in the player. */
public final class WorkoutPlayer {
    /**
     * Only static helpers exist here, so no instance is made.
     */
    private WorkoutPlayer() {
    }

    /** The host's part: the sounds the player opens with MediaPlayer.create. */
    static void registerSounds() {
        Context context = RuntimeEnvironment.getApplication();
        for (int sound : new int[]{R.raw.song_1, R.raw.mrnet_bell_instructions, R.raw.command_fast_gav}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /**
     * A new object is returned on each call, so one test's changes do not reach another. Id 6
     * matches the 6 in the progress key that the preview test writes.
     */
    public static CategoryObject legs() {
        CategoryObject plan = new CategoryObject();
        plan.id = 6;
        plan.name = "Legs";
        plan.plan = "legs_1.json";
        plan.total = 1;
        plan.type = 2;
        plan.level = 1;
        return plan;
    }

    static WorkoutActivity play(Intent intent) {
        WorkoutActivity activity = Robolectric.buildActivity(WorkoutActivity.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Skips the rest screen: the set's ready screen comes up. */
    static Fragment skipRest(WorkoutActivity activity) {
        // Returns the fragment tagged "Ready", or null if no such fragment is shown after the
        // click.
        activity.getSupportFragmentManager().findFragmentByTag("Rest").requireView()
                .findViewById(R.id.startButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag("Ready");
    }

    static String text(Fragment fragment, int id) {
        // Throws ClassCastException if the view with the id is not a TextView, and
        // IllegalStateException if the fragment has no view.
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }
}
