/*
 * Plays day 0 of the "Legs" plan through WorkoutActivity via WorkoutPlayer. The tests check set
 * counting, the timed get-ready flow, the spoken cue, rotation of the rest, ready and speed
 * screens, and fragment views that are rebuilt or left behind. Each test builds an intent with
 * legsFrom, where START is the zero-based set to begin at. It moves between the "Rest" and "Ready"
 * fragments by tag and idles the main looper after each click so posted screen changes land.
 * Sounds are registered before every test because the player opens them when it starts.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.media.ItemQueue;
import app.prefs.AppSettings;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    @Before
    public void registerSounds() {
        WorkoutPlayer.registerSounds();
    }

    /**
     * START is zero-based: a start of 1 opens on the second set, shown as 2/8. PLAN_OBJECT is the
     * first entry loaded from legs_1.json.
     */
    private static Intent legsFrom(int start) {
        FitnessApplication app = (FitnessApplication) RuntimeEnvironment.getApplication();
        return new Intent(app, WorkoutActivity.class)
                .putExtra("PLAN", WorkoutPlayer.legs())
                .putExtra("DAY_NUMBER", 0)
                .putExtra("START", start)
                .putExtra("PLAN_OBJECT", app.dataManager.loadPlan("legs_1.json").get(0));
    }

    private static WorkoutActivity playLegs(int start) {
        return WorkoutPlayer.play(legsFrom(start));
    }

    @Test
    public void previousShowsThePreviousSetsNumber() {
        WorkoutActivity activity = playLegs(1);
        TextView counter = activity.findViewById(R.id.counterText);
        assertEquals("2/8", counter.getText().toString());

        // Previous is pressed on the ready screen of set 2 and is expected to go back to set 1.
        WorkoutPlayer.skipRest(activity).requireView().findViewById(R.id.previous_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("1/8", counter.getText().toString());
        Fragment rest = activity.getSupportFragmentManager().findFragmentByTag("Rest");
        // The rest screen's label is the set_ string followed by " 1/8".
        assertEquals(activity.getString(R.string.set_) + " 1/8", WorkoutPlayer.text(rest, R.id.countLabel));
    }

    @Test
    public void aPauseRightAfterTheCountKeepsTheTime() {
        WorkoutActivity activity = playLegs(0);
        Fragment ready = WorkoutPlayer.skipRest(activity);
        // Start 0 is the High Knees 30 s timed set, so the ready screen begins at 00:30.
        assertEquals("00:30", WorkoutPlayer.text(ready, R.id.count_text));

        // The 3-2-1 count runs out; the exercise timer would start 2.5 s later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        ready.requireView().findViewById(R.id.pause_button).performClick();
        // The fake clock then moves 10 s more. The time still reading 00:30 shows that the paused
        // timer never ticked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));

        assertEquals("00:30", WorkoutPlayer.text(ready, R.id.count_text));
    }

    @Test
    public void turningTheRestScreenKeepsWhatItShows() {
        ActivityController<WorkoutActivity> controller =
                Robolectric.buildActivity(WorkoutActivity.class, legsFrom(1)).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment rest = controller.get().getSupportFragmentManager().findFragmentByTag("Rest");
        String weight = WorkoutPlayer.text(rest, R.id.progressText);
        assertNotEquals("", weight);

        // Adding the land qualifier and calling configurationChange turns the screen. The test
        // keeps the fragment reference taken before the turn and reads through it afterwards.
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(controller.get().getString(R.string.set_) + " 2/8", WorkoutPlayer.text(rest, R.id.countLabel));
        // The rest screen before set 2 shows Goblet Squat's 12 reps.
        assertEquals("12", WorkoutPlayer.text(rest, R.id.timeText));
        assertEquals(weight, WorkoutPlayer.text(rest, R.id.progressText));
        assertEquals(controller.get().getString(R.string.break_time), WorkoutPlayer.text(rest, R.id.restText));
    }

    @Test
    public void turningTheReadyScreenOfATimedSetKeepsTheRepsBoxHidden() {
        ActivityController<WorkoutActivity> controller =
                Robolectric.buildActivity(WorkoutActivity.class, legsFrom(0)).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment ready = WorkoutPlayer.skipRest(controller.get());
        // A timed set's ready screen has no reps-done button, and it must stay hidden after the
        // turn.
        assertEquals(View.GONE, ready.requireView().findViewById(R.id.reps_done_button).getVisibility());

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.GONE, ready.requireView().findViewById(R.id.reps_done_button).getVisibility());
    }

    @Test
    public void theGetReadyCountEndsSayingWhatToDo() {
        WorkoutActivity activity = playLegs(0);
        WorkoutPlayer.skipRest(activity);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));

        ItemQueue speaker = activity.getSpeaker();
        // If the speaker is still speaking, the text comes from the shadow TTS; otherwise it is
        // the last queued item. Both paths must give the same phrase.
        String said = speaker.isSpeaking ? ((ShadowTextToSpeech) shadowOf(speaker.tts)).getLastSpokenText()
                : String.valueOf(speaker.items.get(speaker.items.size() - 1));
        // The "30 seconds" comes from High Knees' 30 s duration.
        assertEquals("Begin! High Knees in 30 seconds", said);
    }

    /** The fragment's view is destroyed and made again while the fragment stays on the screen. */
    private static void remakeView(FragmentManager manager, Fragment fragment) {
        // Detach then attach, each committed synchronously, removes and recreates the view while
        // the fragment stays added to the manager.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
    }

    @Test
    public void screensWhoseViewIsMadeAgainStillMoveOn() {
        WorkoutActivity activity = playLegs(0);
        FragmentManager manager = activity.getSupportFragmentManager();
        // The rest view is rebuilt before skipping, so the start button pressed is on the new
        // view.
        remakeView(manager, manager.findFragmentByTag("Rest"));
        Fragment ready = WorkoutPlayer.skipRest(activity);
        assertNotNull(ready);

        remakeView(manager, ready);
        ready.requireView().findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Next on set 1's rebuilt ready screen must still advance the counter to 2/8.
        assertEquals("2/8", ((TextView) activity.findViewById(R.id.counterText)).getText().toString());
    }

    @Test
    public void screensLeftBehindHearNoMoreWeightChanges() {
        WorkoutActivity activity = playLegs(0);
        // The rest view is captured before moving on; after next, both captured views belong to
        // screens that were left behind.
        TextView restWeight = activity.getSupportFragmentManager().findFragmentByTag("Rest").requireView()
                .findViewById(R.id.progressText);
        Fragment ready = WorkoutPlayer.skipRest(activity);
        TextView readyWeight = ready.requireView().findViewById(R.id.weight_text);
        ready.requireView().findViewById(R.id.next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String restShown = restWeight.getText().toString();
        String readyShown = readyWeight.getText().toString();

        // A weight picked on the next rest screen, as its weight dialog sets it.
        activity.getViewModel().dumbbellWeight.setValue(7.5f);

        assertEquals(restShown, restWeight.getText().toString());
        assertEquals(readyShown, readyWeight.getText().toString());
    }

    @Test
    public void theSpeedDialogTurnedWithTheScreenStillSaves() {
        ActivityController<WorkoutActivity> controller =
                Robolectric.buildActivity(WorkoutActivity.class, legsFrom(0)).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the speed text opens a dialog fragment tagged "speed", which is found before the
        // turn and reused after it.
        WorkoutPlayer.skipRest(controller.get()).requireView().findViewById(R.id.speed_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment dialog = controller.get().getSupportFragmentManager().findFragmentByTag("speed");

        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange();
        shadowOf(Looper.getMainLooper()).idle();

        NumberPicker picker = dialog.requireView().findViewById(R.id.picker_speed);
        // The displayed label at the picker's current index must read 1.0x.
        assertEquals("1.0x", picker.getDisplayedValues()[picker.getValue()]);
        picker.setValue(6);
        dialog.requireView().findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The test expects index 6 to be stored as speed 1.2, and the dialog to be dismissed after
        // save.
        assertEquals(1.2f, AppSettings.getInstance(controller.get()).getExerciseSpeed(), 0f);
        assertNull(controller.get().getSupportFragmentManager().findFragmentByTag("speed"));
    }
}
