package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import repository.HistoryRepository;
import testing.LiveDataAwait;

/**
 * The older version's workout chain through its own screens: a workout made in the old
 * MyWorkoutActivity opens its day in the old PreviewActivity, the old WorkoutActivity plays it to
 * the old DoneActivity, and the workout is saved in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWorkoutChainTest {
    private Application app;

    @Before
    public void registerSounds() {
        app = RuntimeEnvironment.getApplication();
        // The player's music, its round sound and the Done screen's cheer (the host's part).
        for (int sound : new int[]{R.raw.l2, R.raw.start_round, R.raw.cheer}) {
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    @Test
    public void aNewWorkoutIsPlayedFromItsDayToDoneAndSavedInTheHistory() throws Exception {
        MyWorkoutActivity myWorkouts = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        myWorkouts.findViewById(R.id.img_add_new_workout).performClick();
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edt_my_workout_name)).setText("Morning");
        ((NumberPicker) create.findViewById(R.id.npk_reps_number)).setValue(1);
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(CustomMyWorkoutActivity.class.getName(),
                shadowOf(myWorkouts).getNextStartedActivity().getComponent().getClassName());

        RecyclerView list = myWorkouts.findViewById(R.id.rc_my_workout);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dayIntent = shadowOf(myWorkouts).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), dayIntent.getComponent().getClassName());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, dayIntent).setup().get();
        assertEquals("19", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        preview.findViewById(R.id.btn_goto).performClick();
        Intent playIntent = shadowOf(preview).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), playIntent.getComponent().getClassName());

        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, playIntent).setup().get();
        for (int i = 0; i < 19; i++) {
            idle();
            player.getSupportFragmentManager().findFragmentByTag("Rest").requireView()
                    .findViewById(R.id.txt_skip).performClick();
            idle();
            player.getSupportFragmentManager().findFragmentByTag("Ready").requireView()
                    .findViewById(R.id.img_next).performClick();
        }
        idle();
        assertTrue(player.isFinishing());
        Intent doneIntent = shadowOf(player).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), doneIntent.getComponent().getClassName());

        DoneActivity done = Robolectric.buildActivity(DoneActivity.class, doneIntent).setup().get();
        assertEquals("Custom Completed", ((TextView) done.findViewById(R.id.txt_completed)).getText().toString());
        assertEquals("19", ((TextView) done.findViewById(R.id.txt_exercise_count)).getText().toString());

        List<HistoryItem> history = savedHistory();
        assertEquals(1, history.size());
        assertEquals("Morning", history.get(0).getName());
        assertTrue(history.get(0).getEndTime() >= history.get(0).getStartTime());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The history once the player's save (off the main thread) has landed. */
    private List<HistoryItem> savedHistory() throws InterruptedException {
        HistoryRepository repository = new HistoryRepository(app);
        List<HistoryItem> history = null;
        for (int i = 0; i < 50 && (history == null || history.isEmpty()); i++) {
            Thread.sleep(20);
            history = LiveDataAwait.await(repository.getAll());
        }
        assertNotNull(history);
        return history;
    }
}
