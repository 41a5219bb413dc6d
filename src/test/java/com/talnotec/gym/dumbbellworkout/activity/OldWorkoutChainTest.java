/*
 * Robolectric tests that drive the older screens by real clicks, menu items, touches and
 * shadow-recorded intents, and build each next screen from the intent the previous one started.
 * Nothing runs on the main looper by itself: idle() runs what is due now, and idleFor moves the
 * clock on so posted timers fire. Each test starts from a fresh application with its databases
 * forgotten and the used raw sounds registered with ShadowMediaPlayer. The helpers share that
 * application. Among them, play opens the player at its get-ready screen, rotate turns it, laidOut
 * gives lists their view holders, and touch taps or drags a list row.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.customui.DialogDemoWorkout;
import com.talnotec.gym.dumbbellworkout.customui.DialogEditWorkout;
import com.talnotec.gym.dumbbellworkout.customui.DialogQuit;
import com.talnotec.gym.dumbbellworkout.customui.DialogSelectSpeed;
import com.talnotec.gym.dumbbellworkout.customui.DialogSound;
import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import com.talnotec.gym.dumbbellworkout.fragment.AnimationDemoFragment;
import com.talnotec.gym.dumbbellworkout.model.HistoryItem;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import butterknife.ButterKnife;
import prefs.AppPrefs;
import repository.HistoryRepository;
import testing.AppDatabases;
import testing.LiveDataAwait;
import viewmodel.WorkoutViewModel;

/**
 * The older version's workout chain through its own screens: a workout made in the old
 * MyWorkoutActivity opens its day in the old PreviewActivity, the old WorkoutActivity plays it to
 * the old DoneActivity, and the workout is saved in the history; days edited in the old
 * PreviewActivity and CustomMyWorkoutActivity are saved to their plans; the old exercise screen's
 * controls open their dialogs; unbinding the old Done screen and dialogs releases their views.
 */
@RunWith(RobolectricTestRunner.class)
public class OldWorkoutChainTest {
    /**
     * The application used to build every intent, pref, storage and repository; reassigned before
     * each test.
     */
    private Application app;

    /**
     * Runs before each test so cached databases from a former test are not read, and so
     * ShadowMediaPlayer knows the three raw sounds; it rejects a data source it has no entry for.
     */
    @Before
    public void registerSounds() {
        app = RuntimeEnvironment.getApplication();
        AppDatabases.forgetAll(app);
        // The player's music, its round sound and the Done screen's cheer (the host's part).
        for (int sound : new int[]{R.raw.l2, R.raw.start_round, R.raw.cheer}) {
            // Keyed by the same android.resource URI built from the package name and raw id;
            // MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay.
            ShadowMediaPlayer.addMediaInfo(
                    DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    /**
     * Walks the whole chain for one created workout: each screen is built from the intent the last
     * one started, so the asserts also prove the extras carry the day through.
     */
    @Test
    public void aNewWorkoutIsPlayedFromItsDayToDoneAndSavedInTheHistory() throws Exception {
        MyWorkoutActivity myWorkouts = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        // Creating the workout starts the plan editor, which this test only checks for and never
        // opens.
        createWorkout(myWorkouts, "Morning");
        assertEquals(CustomMyWorkoutActivity.class.getName(),
                shadowOf(myWorkouts).getNextStartedActivity().getComponent().getClassName());

        // Without a measure and layout Robolectric leaves the list empty of view holders, and
        // findViewHolderForAdapterPosition would return null.
        RecyclerView list = laidOut(myWorkouts.findViewById(R.id.rc_my_workout));
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent dayIntent = shadowOf(myWorkouts).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), dayIntent.getComponent().getClassName());

        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, dayIntent).setup().get();
        // The created day has 19 exercises, which is why the loop below runs 19 times.
        assertEquals("19", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        preview.findViewById(R.id.btn_goto).performClick();
        Intent playIntent = shadowOf(preview).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), playIntent.getComponent().getClassName());

        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, playIntent).setup().get();
        // Each round skips the rest and presses next on the get-ready screen; the idle before each
        // click lets the fragment swap commit so the tag can be found. After the 19th next the
        // player finishes.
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
        // The title and the count come from the extras the player passed on to the Done screen.
        assertEquals("Custom Completed", ((TextView) done.findViewById(R.id.txt_completed)).getText().toString());
        assertEquals("19", ((TextView) done.findViewById(R.id.txt_exercise_count)).getText().toString());
        assertNotNull(done.getSupportFragmentManager().findFragmentByTag("BMI_FRAGMENT"));

        // The player writes the history row off the main thread, so the rows are polled rather
        // than read once.
        List<HistoryItem> history = savedHistory("Morning");
        assertEquals(1, history.size());
        // The saved row must end no earlier than it starts.
        assertTrue(history.get(0).getEndTime() >= history.get(0).getStartTime());
    }

    /**
     * Day 0 of the starter plan file shows 8 exercises; adding actions 5 and 6 must make it 10 in
     * both the view and the stored plan.
     */
    @Test
    public void exercisesAddedToADayInThePreviewAreSavedToItsPlan() {
        MyWorkoutItem plan = new MyWorkoutItem();
        plan.name = "Starter";
        plan.plan = "full_body_starter.json";
        plan.type = 1;
        plan.total = 7;
        Intent dayIntent = new Intent(app, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY", 0);
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, dayIntent).setup().get();
        idle();
        assertEquals("8", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());

        // The save item is clicked once before the add and once after it; the stored plan is read
        // only after the second click.
        shadowOf(preview).clickMenuItem(R.id.action_save);
        shadowOf(preview).clickMenuItem(R.id.action_add);
        // Robolectric records the request, so receiveResult can hand back picked ids as if the
        // picker had answered.
        Intent pick = shadowOf(preview).getNextStartedActivityForResult().intent;
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        // ADD_ACTIONS is the same extra the picker returns, as the other test class checks.
        Intent picked = new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(5, 6)));
        shadowOf(preview).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(preview).clickMenuItem(R.id.action_save);

        assertEquals("10", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        // Index 0 of the loaded plans is day 0; action 6 at index 9 shows that the picked
        // exercises are appended after the existing 8 in pick order.
        List<WorkoutPlan.PlanExercise> saved = new PlanStorage(app).loadPlans("full_body_starter.json").get(0).exercises;
        assertEquals(10, saved.size());
        assertEquals(6, saved.get(9).actionId);
    }

    /**
     * The same add as above, but made from the plan editor's day row; the stored day must grow
     * from 8 to 9.
     */
    @Test
    public void exercisesAddedToADayInThePlanEditorAreSavedToItsPlan() {
        CustomMyWorkoutActivity editor = openStarterPlanInTheEditor();
        RecyclerView list = laidOut(editor.findViewById(R.id.rc_custom_workout));
        // a row per day (7) and per exercise (36)
        assertEquals(43, list.getAdapter().getItemCount());

        shadowOf(editor).clickMenuItem(R.id.action_save);
        idle();
        // Row 0 is day 0's row, and its edit icon opens the exercise picker.
        laidOut(list).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_edit).performClick();
        Intent pick = shadowOf(editor).getNextStartedActivityForResult().intent;
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());
        Intent picked = new Intent().putIntegerArrayListExtra("ADD_ACTIONS", new ArrayList<>(Arrays.asList(5)));
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, picked);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        // Save is clicked twice after the result, as well as once before the edit.
        shadowOf(editor).clickMenuItem(R.id.action_save);

        List<WorkoutPlan.PlanExercise> saved = new PlanStorage(app).loadPlans("full_body_starter.json").get(0).exercises;
        assertEquals(9, saved.size());
        assertEquals(5, saved.get(8).actionId);
        // The added exercise is stored with an amount of 12, which the test expects for a newly
        // added one.
        assertEquals(12, saved.get(8).amount);
    }

    /**
     * The day is built in memory and passed as PLAN_OBJECT, so no plan file is read; every control
     * on the get-ready screen must open its own dialog and leave the player paused.
     */
    @Test
    public void theExerciseScreensControlsOpenTheirDialogsOverThePausedPlayer() {
        WorkoutPlan day = new WorkoutPlan();
        day.name = "Day 1";
        day.exercises.add(new WorkoutPlan.PlanExercise(15, 12, 5, 30));
        MyWorkoutItem plan = new MyWorkoutItem();
        plan.name = "Starter";
        plan.type = 1;
        Intent playIntent = new Intent(app, WorkoutActivity.class).putExtra("PLAN", plan).putExtra("PLAN_OBJECT", day);
        WorkoutActivity player = Robolectric.buildActivity(WorkoutActivity.class, playIntent).setup().get();
        idle();
        player.getSupportFragmentManager().findFragmentByTag("Rest").requireView()
                .findViewById(R.id.txt_skip).performClick();
        idle();
        View ready = player.getSupportFragmentManager().findFragmentByTag("Ready").requireView();
        // The player is the owner, so the provider gives back the instance the player already
        // holds, and pauseState is the player's own.
        WorkoutViewModel model = new ViewModelProvider(player).get(WorkoutViewModel.class);
        int[] controls = {R.id.img_pause, R.id.txt_speed, R.id.img_setting, R.id.lnReps, R.id.txt_exercise_name};
        String[] tags = {"Pause", "speed", "sound_settings", "weight_dialog", "demo"};
        // controls[i] pairs with tags[i]; each dialog is dismissed and the looper idled before the
        // next click, so only one dialog is ever open.
        for (int i = 0; i < controls.length; i++) {
            ready.findViewById(controls[i]).performClick();
            idle();
            androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                    player.getSupportFragmentManager().findFragmentByTag(tags[i]);
            assertNotNull(tags[i], dialog);
            assertTrue(tags[i], dialog.getDialog().isShowing());
            assertEquals(tags[i], Boolean.TRUE, model.pauseState.getValue());
            dialog.dismiss();
            idle();
        }
    }

    /**
     * idleFor moves the looper clock on, so the player's posted countdown ticks run as if that
     * time had passed.
     */
    @Test
    public void aTimedExerciseCountsItsSecondsOnlyAfterTheGetReadyCountdown() {
        WorkoutActivity player = play(new WorkoutPlan.PlanExercise(24, 20, 0, 30),
                new WorkoutPlan.PlanExercise(15, 12, 5, 30)).get();
        Object ready = player.getSupportFragmentManager().findFragmentByTag("Ready");
        // 5 s of get-ready, then 20 s of plank: still on it after 21 s, on the next rest after 26 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        // The same Ready fragment instance after 21 s shows the player has not moved on.
        assertEquals(ready, player.getSupportFragmentManager().findFragmentByTag("Ready"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNotNull(player.getSupportFragmentManager().findFragmentByTag("Rest"));
    }

    /**
     * Tapping the exercise name opens the demo dialog, which must show the animation page first
     * and keep its tip text through a turn.
     */
    @Test
    public void theDemoShowsTheAnimationUnderItsTabAndKeepsItsTipsWhenTurned() {
        ActivityController<WorkoutActivity> controller = play(new WorkoutPlan.PlanExercise(15, 12, 5, 30));
        WorkoutActivity player = controller.get();
        player.getSupportFragmentManager().findFragmentByTag("Ready").requireView()
                .findViewById(R.id.txt_exercise_name).performClick();
        idle();
        DialogDemoWorkout demo = (DialogDemoWorkout) player.getSupportFragmentManager().findFragmentByTag("demo");
        assertEquals("Animation", demo.mTabLayout.getTabAt(0).getText().toString());
        // A FragmentPagerAdapter tags its pages "android:switcher:<pager id>:<position>", so this
        // finds page 0 in the dialog's child manager.
        assertTrue(demo.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":0") instanceof AnimationDemoFragment);

        rotate(controller);
        // rotate asserts the activity is not recreated, so the same dialog instance is read after
        // the turn.
        assertEquals("Push your knees out over your toes.", demo.mExerciseTips.getText().toString());
    }

    /**
     * ButterKnife.bind returns an Unbinder; binding again and then unbinding must null the bound
     * fields and remove the click listeners the binding set, for the Done screen and three
     * dialogs.
     */
    @Test
    public void unbindingTheDoneScreenAndTheDialogsReleasesTheirViewsAndClicks() {
        DoneActivity done = Robolectric.buildActivity(DoneActivity.class).setup().get();
        // The button is looked up before unbinding, because the asserts look at the view and not
        // at a bound field.
        View home = done.findViewById(R.id.btn_home);
        ButterKnife.bind(done).unbind();
        assertNull(done.txtCompleted);
        assertFalse(home.hasOnClickListeners());

        androidx.fragment.app.FragmentManager dialogs =
                play(new WorkoutPlan.PlanExercise(15, 12, 5, 30)).get().getSupportFragmentManager();
        View ready = dialogs.findFragmentByTag("Ready").requireView();
        ready.findViewById(R.id.img_setting).performClick();
        idle();
        DialogSound sound = (DialogSound) dialogs.findFragmentByTag("sound_settings");
        ButterKnife.bind(sound, sound.requireView()).unbind();
        assertFalse(sound.requireView().findViewById(R.id.btn_close).hasOnClickListeners());
        // The sound dialog is closed before the demo dialog opens, so each lookup by tag finds a
        // single shown dialog.
        sound.dismiss();
        idle();
        ready.findViewById(R.id.txt_exercise_name).performClick();
        idle();
        DialogDemoWorkout demo = (DialogDemoWorkout) dialogs.findFragmentByTag("demo");
        ButterKnife.bind(demo, demo.requireView()).unbind();
        assertNull(demo.mExerciseTips);
        assertFalse(demo.requireView().findViewById(R.id.img_record).hasOnClickListeners());

        MyWorkoutItem plan = new MyWorkoutItem();
        plan.plan = "full_body_starter.json";
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("PLAN", plan).putExtra("DAY", 0)).setup().get();
        // As in the add test, save is clicked before a row is tapped; the first row then opens the
        // exercise editor dialog.
        shadowOf(preview).clickMenuItem(R.id.action_save);
        laidOut(preview.findViewById(R.id.rc_demo)).getChildAt(0).performClick();
        idle();
        DialogEditWorkout edit = (DialogEditWorkout) preview.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        ButterKnife.bind(edit, edit.requireView()).unbind();
        assertNull(edit.numberPicker);
        assertFalse(edit.requireView().findViewById(R.id.btn_ok).hasOnClickListeners());
    }

    /**
     * The speed is picked before the turn and confirmed after it; the picker value 6 must be
     * stored as 1.2, compared exactly.
     */
    @Test
    public void theSpeedPickedBeforeTheScreenTurnsIsSaved() {
        ActivityController<WorkoutActivity> controller = play(new WorkoutPlan.PlanExercise(15, 12, 5, 30));
        controller.get().getSupportFragmentManager().findFragmentByTag("Ready").requireView()
                .findViewById(R.id.txt_speed).performClick();
        idle();
        DialogSelectSpeed speed = (DialogSelectSpeed) controller.get().getSupportFragmentManager().findFragmentByTag("speed");
        ((NumberPicker) speed.getDialog().findViewById(R.id.npk_speed)).setValue(6);
        // The activity is not recreated by rotate, so the same dialog and its picked value survive
        // to the OK click.
        rotate(controller);
        speed.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        assertEquals(1.2f, AppPrefs.getInstance(app).getExerciseSpeed(), 0f);
    }

    /**
     * No-quit runs first so the player is still alive for the quit round; both buttons must remove
     * the dialog, and only quit finishes the player.
     */
    @Test
    public void theQuitDialogsQuitEndsTheWorkoutAndItsNoQuitClosesIt() {
        WorkoutActivity player = play(new WorkoutPlan.PlanExercise(15, 12, 5, 30)).get();
        for (int button : new int[]{R.id.btn_no_quit, R.id.btn_quit}) {
            // A new dialog is shown each round, because the former one is dismissed by its button.
            DialogQuit quit = new DialogQuit();
            quit.show(player.getSupportFragmentManager(), "quit");
            idle();
            quit.requireView().findViewById(button).performClick();
            idle();
            assertNull(player.getSupportFragmentManager().findFragmentByTag("quit"));
            assertEquals(button == R.id.btn_quit, player.isFinishing());
        }
    }

    /**
     * A 3-rep exercise followed by a second one: auto-next switched on after a turn must count 1/3
     * to 3/3 on video completions and then go to the rest, not on to a fourth rep.
     */
    @Test
    public void anAutoNextRepExerciseSwitchedOnAfterATurnEndsAtItsTargetRep() throws Exception {
        ActivityController<WorkoutActivity> controller = play(new WorkoutPlan.PlanExercise(15, 3, 5, 30),
                new WorkoutPlan.PlanExercise(16, 12, 5, 30));
        WorkoutActivity player = controller.get();
        // Six seconds moves past the get-ready countdown into the exercise itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        rotate(controller);
        View ready = player.getSupportFragmentManager().findFragmentByTag("Ready").requireView();
        ready.findViewById(R.id.auto_next).performClick();
        // The toggle is checked in the stored prefs, which a new AppPrefs reads.
        assertTrue(new AppPrefs(app).prefs.getBoolean("IS_AUTO_NEXT", false));

        rotate(controller);
        TextView count = ready.findViewById(R.id.txt_time);
        assertEquals("1/3", count.getText().toString());
        MediaPlayer video = startedVideo();
        // Each completion plus its pause moves the count by one; the third completion after 3/3
        // ends the exercise.
        for (String shown : new String[]{"2/3", "3/3"}) {
            playedThrough(ready, video);
            assertEquals(shown, count.getText().toString());
        }
        playedThrough(ready, video);
        assertNotNull(player.getSupportFragmentManager().findFragmentByTag("Rest"));
    }

    /**
     * Auto-next is stored before the player opens, so it is on from the start; one completion
     * starts the pause between reps, and the screen is then quit and torn down during it.
     */
    @Test
    public void leavingDuringTheRestBetweenRepsDoesNotReplayTheVideo() throws Exception {
        new AppPrefs(app).editor.putBoolean("IS_AUTO_NEXT", true).commit();
        ActivityController<WorkoutActivity> controller = play(new WorkoutPlan.PlanExercise(15, 3, 5, 30));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        rotate(controller);
        View ready = controller.get().getSupportFragmentManager().findFragmentByTag("Ready").requireView();
        MediaPlayer video = startedVideo();
        ShadowVideoView shadowVideo = shadowOf((VideoView) ready.findViewById(R.id.videoView));
        // The completion is fired by hand with this player, so its state is the one the asserts
        // read.
        shadowVideo.getOnCompletionListener().onCompletion(video);

        controller.get().onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_quit).performClick();
        controller.pause().stop().destroy();
        // Two seconds covers the pause between reps, the same wait playedThrough uses; the video
        // must stay paused rather than start again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(video).getState());
    }

    /**
     * The player opened on a day of these exercises, past the first rest, at the get-ready
     * countdown; with the music off, as ShadowMediaPlayer's looping track piles up its events.
     */
    private ActivityController<WorkoutActivity> play(WorkoutPlan.PlanExercise... exercises) {
        // The pref is committed before the activity is built so the player reads it at setup; it
        // stays set for the rest of the test.
        new AppPrefs(app).editor.putBoolean("MUSIC_ON", false).commit();
        WorkoutPlan day = new WorkoutPlan();
        day.name = "Day 1";
        day.exercises.addAll(Arrays.asList(exercises));
        MyWorkoutItem plan = new MyWorkoutItem();
        plan.name = "Starter";
        plan.type = 1;
        Intent playIntent = new Intent(app, WorkoutActivity.class).putExtra("PLAN", plan).putExtra("PLAN_OBJECT", day);
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, playIntent).setup();
        // The first rest fragment must be committed before it can be found and skipped; the second
        // idle commits the get-ready screen the caller then finds.
        idle();
        controller.get().getSupportFragmentManager().findFragmentByTag("Rest").requireView()
                .findViewById(R.id.txt_skip).performClick();
        idle();
        return controller;
    }

    /** The screen turned to landscape; the player handles the change itself. */
    private static void rotate(ActivityController<WorkoutActivity> controller) {
        // The qualifier is the opposite of the current orientation, so a second call turns the
        // screen back.
        int orientation = controller.get().getResources().getConfiguration().orientation;
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+port" : "+land");
        WorkoutActivity player = controller.get();
        // Robolectric calls onConfigurationChanged when the activity handles the change and
        // recreates it otherwise; the assert below requires the same instance, so a player that
        // recreates itself fails here.
        controller.configurationChange();
        assertEquals(player, controller.get());
        idle();
    }

    /**
     * A player of the exercise video, playing, with its playback params (ShadowMediaPlayer has none
     * until set; the video view's own player is the host's part).
     */
    private MediaPlayer startedVideo() throws Exception {
        // The override returns fresh params whenever the player's code reads them, so setting the
        // speed on this player has params to work from.
        MediaPlayer video = new MediaPlayer() {
            @Override
            public PlaybackParams getPlaybackParams() {
                return new PlaybackParams();
            }
        };
        // The data source is the music sound registered before each test; without that entry
        // prepare could not succeed.
        video.setDataSource(app, Uri.parse("android.resource://" + app.getPackageName() + "/" + R.raw.l2));
        // prepare then start leaves the shadow player STARTED, the state the leaving test expects
        // to see changed to PAUSED.
        video.prepare();
        video.start();
        return video;
    }

    /** The video played to its end once, and the pause between reps passed. */
    private static void playedThrough(View ready, MediaPlayer video) {
        // Calls the listener the video view has registered, with this player, as if the video had
        // ended.
        shadowOf((VideoView) ready.findViewById(R.id.videoView)).getOnCompletionListener().onCompletion(video);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The created workout is the last row; deleting it must shrink the list now and in a freshly
     * opened screen, which reads the stored list again.
     */
    @Test
    public void deletingAWorkoutRemovesItsRowAndItsRecord() {
        MyWorkoutActivity myWorkouts = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        createWorkout(myWorkouts, "Evening");
        RecyclerView list = laidOut(myWorkouts.findViewById(R.id.rc_my_workout));
        int rows = list.getAdapter().getItemCount();
        View last = list.findViewHolderForAdapterPosition(rows - 1).itemView;
        assertEquals("Evening", ((TextView) last.findViewById(R.id.item_name)).getText().toString());

        last.findViewById(R.id.item_delete).performClick();
        // The list is laid out again so the adapter count is read after the delete has been
        // applied.
        assertEquals(rows - 1, laidOut(list).getAdapter().getItemCount());
        MyWorkoutActivity reopened = Robolectric.buildActivity(MyWorkoutActivity.class).setup().get();
        // The item count needs no layout, so the reopened list is read as built.
        assertEquals(rows - 1, ((RecyclerView) reopened.findViewById(R.id.rc_my_workout)).getAdapter().getItemCount());
    }

    /**
     * The day is loaded before any change so its first two exercises can be compared with the
     * saved order.
     */
    @Test
    public void thePlanEditorFoldsAndUnfoldsADayAndSavesAMovedRowInItsNewPlace() {
        CustomMyWorkoutActivity editor = openStarterPlanInTheEditor();
        RecyclerView list = laidOut(editor.findViewById(R.id.rc_custom_workout));
        List<WorkoutPlan.PlanExercise> day = new PlanStorage(app).loadPlans("full_body_starter.json").get(1).exercises;
        // Day 1 (8 exercises) folds and unfolds at a tap on its row.
        touch(list, 0, 0);
        // 43 rows minus day 1's 8 exercise rows leaves 35 while it is folded.
        assertEquals(35, laidOut(list).getAdapter().getItemCount());
        touch(list, 0, 0);
        assertEquals(43, laidOut(list).getAdapter().getItemCount());

        // Day 2's first exercise (position 10) dragged one row down, then saved.
        touch(laidOut(list), 10, list.findViewHolderForAdapterPosition(11).itemView.getHeight());
        shadowOf(editor).clickMenuItem(R.id.action_save);
        List<WorkoutPlan.PlanExercise> saved = new PlanStorage(app).loadPlans("full_body_starter.json").get(1).exercises;
        assertEquals(day.get(1).actionId, saved.get(0).actionId);
        assertEquals(day.get(0).actionId, saved.get(1).actionId);
    }

    /**
     * A finger put on the list's row at position, moved down by distance pixels in steps (the drag
     * starts past the touch slop and the row is moved as it passes the next one), then lifted: a
     * tap when distance is 0. The looper runs only after the lift: while a row is dragged the drag
     * manager's scroll runnable posts itself on every frame.
     */
    private static void touch(RecyclerView list, int position, int distance) {
        // The finger lands 4 px from the row's left edge, halfway down its height.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + 4, y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves go 10 px at a time, each 20 ms after the last, while below distance; with distance
        // 0 there are none and the up follows the down.
        for (int moved = 10; moved < distance; moved += 10) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time += 20, MotionEvent.ACTION_MOVE, x, y + moved, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_UP, x, y + distance, 0));
        // Two seconds lets the posted work that follows the lift run, such as the drag's settling
        // and the adapter's updates.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Opens the starter plan file in the editor with CUSTOM_ID 0 and settles its first posts; the
     * result has 7 days and 36 exercises.
     */
    private CustomMyWorkoutActivity openStarterPlanInTheEditor() {
        MyWorkoutItem plan = new MyWorkoutItem();
        plan.name = "Starter";
        plan.plan = "full_body_starter.json";
        Intent editIntent = new Intent(app, CustomMyWorkoutActivity.class).putExtra("PLAN", plan).putExtra("CUSTOM_ID", 0);
        // Unlike the other builds this one is made visible, which the touch and drag tests use.
        CustomMyWorkoutActivity editor = Robolectric.buildActivity(CustomMyWorkoutActivity.class, editIntent).setup().visible().get();
        idle();
        return editor;
    }

    private static void createWorkout(MyWorkoutActivity myWorkouts, String name) {
        myWorkouts.findViewById(R.id.img_add_new_workout).performClick();
        // The add button shows an alert dialog, which Robolectric reports as the latest dialog.
        AlertDialog create = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(R.id.edt_my_workout_name)).setText(name);
        ((NumberPicker) create.findViewById(R.id.npk_reps_number)).setValue(1);
        // The positive button creates the workout and starts the plan editor; idle runs the list
        // update it posts.
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /**
     * Measures and lays out the list exactly at 1080 by 1920 so its rows get view holders; it is
     * called again after each change so the holders match the adapter.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Runs only tasks already due; delayed timer posts stay pending, which is why the timed tests
     * use idleFor.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The history rows of the workout name once the player's save (off the main thread) has
     * landed; a row that an earlier test class saved may still be seen beside them (its cause is not
     * found: some holder of that test's database outlives AppDatabases.forgetAll).
     */
    private List<HistoryItem> savedHistory(String name) throws InterruptedException {
        // Polls up to 50 times, 20 ms apart, and stops at the first pass that finds a row with the
        // name; it returns an empty list if none lands within about a second.
        HistoryRepository repository = new HistoryRepository(app);
        List<HistoryItem> named = new ArrayList<>();
        for (int i = 0; i < 50 && named.isEmpty(); i++) {
            Thread.sleep(20);
            // Each pass waits for the repository's LiveData to give a value before filtering it by
            // name.
            for (HistoryItem item : LiveDataAwait.await(repository.getAll())) {
                if (name.equals(item.getName())) {
                    named.add(item);
                }
            }
        }
        return named;
    }
}
