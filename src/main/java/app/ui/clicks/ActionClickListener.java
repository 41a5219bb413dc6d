/*
 * Turns one View click into one of many screen-specific behaviours, picked by an integer action
 * code fixed at construction, with the stored target cast to the type that code expects. Each
 * branch works on state that its target exposes, such as settings editors, adapters, plan data,
 * dialogs and activities. It then starts an activity, shows a dialog, writes a preference, logs an
 * analytics event or dismisses the target. The cast happens at click time, so a target of the
 * wrong type for its code is only caught then, as a ClassCastException. Every branch returns on
 * its own, so a click runs exactly one behaviour.
 */
package app.ui.clicks;

import adapter.CategoryHolder;
import adapter.ExerciseRowHolder;
import adapter.MenuHolder;
import adapter.WeekDayHolder;
import adapter.WeekGoalHolder;
import adapters.WorkoutAdapter;

import app.dialog.ActionEditorDialog;
import app.dialog.ExerciseVideoDialog;
import app.dialog.PauseDialogFragment;
import app.dialog.PreRatingDialog;
import app.dialog.RatingFeedbackDialog;
import app.dialog.SimpleInfoDialog;
import app.dialog.WeightInputDialog;

import app.callback.ClickHandler;
import app.callback.DeleteWorkoutClickListener;
import app.callback.DialogClickListener;
import app.callback.WorkoutDialogShowListener;

import app.workout.ready.ActionCallback;
import app.workout.ready.ExerciseTimerFragment;
import app.workout.ready.ExerciseVideoFragment;
import app.workout.ready.TimeSetListener;

import app.prefs.AppSettings;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;


import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.AddFoodActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.FoodListFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.history.HistoryActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.onboarding.BoardingActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.premium.PremiumActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;
import com.talnotec.gym.dumbbellworkout.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.DoneActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity;
import com.talnotec.gym.dumbbellworkout.admodule.CustomRatingBar;
import com.talnotec.gym.dumbbellworkout.customui.CustomPreference;
import com.talnotec.gym.dumbbellworkout.fragment.BMIFragment;
import com.talnotec.gym.dumbbellworkout.fragment.ReminderFragment;
import com.talnotec.gym.dumbbellworkout.model.CategoryObject;
import com.talnotec.gym.dumbbellworkout.model.Exercise;
import com.talnotec.gym.dumbbellworkout.model.TimedSet;
import com.talnotec.gym.dumbbellworkout.model.UserObject;
import com.talnotec.gym.dumbbellworkout.utils.UserDatabase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import androidx.preference.PreferenceManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import repository.WeightRepository;
import config.FeatureFlags;
import ads.AppOpenManager;
import ads.AdManager;
import actions.ActivityAction;
import sessions.WorkoutSession;
import preference.PreferenceAction;
import tasks.QueuedTask;

/**
 * Both fields are final, so what an instance does on click is settled when it is built and never
 * changes afterwards.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch of the switch in onClick. Codes 0 to 28 have their own branches, and any
     * other value falls to the default branch, which treats the target as a FoodListFragment.
     */
    public final int action;
    /**
     * Kept as Object and cast inside onClick. The caller must pass an object of the type the
     * chosen code casts to, for example a WeekDayHolder for code 11.
     */
    public final Object target;

    /**
     * The target comes first and the code second, which is the reverse of the field order above.
     */
    public ActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Set only by the day-grid branch, code 11. Every path through that branch's inner switch
        // assigns it before it is read.
        int position;
        switch (this.action) {
            case 0:
                ((InputForm) this.target).inputLayout.setError(null);
                return;
            case 1:
                LanguageFirstOpenActivity languageFirstOpenActivity = (LanguageFirstOpenActivity) this.target;
                // An empty selection means the user picked nothing. In that case the device
                // locale's language code is stored, and no analytics event is sent.
                if (languageFirstOpenActivity.languageAdapter.getSelectedLanguage().isEmpty()) {
                    AppSettings languageSettings = languageFirstOpenActivity.settings;
                    String language = Locale.getDefault().getLanguage();
                    SharedPreferences.Editor languageEditor = languageSettings.editor;
                    languageEditor.putString("ST_LANGUAGE", language);
                    // commit writes synchronously, so the stored language is already on disk when
                    // the onboarding screen starts below.
                    languageEditor.commit();
                } else {
                    AppSettings languageSettings = languageFirstOpenActivity.settings;
                    String selectedLanguage = languageFirstOpenActivity.languageAdapter.getSelectedLanguage();
                    SharedPreferences.Editor languageEditor = languageSettings.editor;
                    languageEditor.putString("ST_LANGUAGE", selectedLanguage);
                    languageEditor.commit();
                    // The chosen code is logged only for an explicit choice. It is read from the
                    // adapter again, which gives the same value that was just stored.
                    Bundle bundle = new Bundle();
                    bundle.putString("language_code", languageFirstOpenActivity.languageAdapter.getSelectedLanguage());
                    FirebaseAnalytics.getInstance(languageFirstOpenActivity).logEvent("click_choice_scr_language", bundle);
                }
                Intent intent = new Intent(languageFirstOpenActivity, BoardingActivity.class);
                // NEW_TASK together with CLEAR_TASK makes onboarding the root of a fresh task, so
                // the language screen and anything under it leave the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                languageFirstOpenActivity.startActivity(intent);
                int initialValue = FitnessApplication.initialValue;
                ((FitnessApplication) languageFirstOpenActivity.getApplicationContext()).sharedState.data.postValue(null);
                languageFirstOpenActivity.finish();
                return;
            case 2:
                ((PremiumActivity) this.target).onClick(view);
                return;
            case 3:
                SetGoalActivity setGoalActivity = (SetGoalActivity) this.target;
                SharedPreferences.Editor goalEditor = setGoalActivity.settings.editor;
                // Two separate commits, each synchronous, store the weekly goal and then the first
                // day of the week, taking both from the activity's current fields.
                goalEditor.putInt("GOAL_OF_WEEK", setGoalActivity.goal);
                goalEditor.commit();
                SharedPreferences.Editor firstDayEditor = setGoalActivity.settings.editor;
                firstDayEditor.putInt("FIRST_DAY_OF_WEEK", setGoalActivity.firstDayOfWeek);
                firstDayEditor.commit();
                Intent resultIntent = setGoalActivity.getIntent();
                // The caller gets RESULT_OK with a RESULT extra of false before the goal screen
                // closes.
                resultIntent.putExtra("RESULT", false);
                setGoalActivity.setResult(Activity.RESULT_OK, resultIntent);
                setGoalActivity.finish();
                return;
            case 4:
                int doneValue = DoneActivity.ZERO;
                Object obj = this.target;
                // Code 4 shares the app's store listing. The target is used both as a Context and
                // as a DoneActivity, so it must be a DoneActivity.
                FirebaseAnalytics.getInstance((Context) obj).logEvent("share_scr_done", new Bundle());
                // The app-open ad manager's skipNextAd flag is set before the app is left for the
                // chooser.
                AppOpenManager.getInstance().skipNextAd = true;
                try {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("text/plain");
                    // The shared text is the store listing address built from the running package
                    // name, so it follows the installed application id.
                    shareIntent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + ((Context) obj).getPackageName());
                    ((DoneActivity) obj).startActivity(Intent.createChooser(shareIntent, "Share via"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 5:
                // Code 5 builds the new-workout dialog from a layout holding a day picker and a
                // name field.
                int defaultMode = MyWorkoutActivity.DEFAULT_MODE;
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) this.target;
                myWorkoutActivity.getClass();
                AlertDialog.Builder createBuilder = new AlertDialog.Builder(myWorkoutActivity);
                View inflate = LayoutInflater.from(myWorkoutActivity).inflate(R.layout.dialog_new_workout, null);
                NumberPicker numberPicker = (NumberPicker) inflate.findViewById(R.id.picker_days);
                numberPicker.setSaveFromParentEnabled(false);
                numberPicker.setSaveEnabled(true);
                // The picker spans 1 to 60 days and starts at 28. Wrapping is on, so scrolling
                // past 60 comes back round to 1.
                numberPicker.setMinValue(1);
                numberPicker.setMaxValue(60);
                numberPicker.setValue(28);
                numberPicker.setDescendantFocusability(393216);
                numberPicker.setWrapSelectorWheel(true);
                EditText editText = (EditText) inflate.findViewById(R.id.edt_workout_name);
                createBuilder.setView(inflate);
                // The positive button gets a DialogClickListener with code 0. The workout is read
                // and created by the show listener below, which receives the name field, the
                // picker, the activity and the dialog.
                createBuilder.setPositiveButton(myWorkoutActivity.getString(R.string.ok), new DialogClickListener(0));
                createBuilder.setNegativeButton(myWorkoutActivity.getString(R.string.cancel), null);
                AlertDialog createDialog = createBuilder.create();
                // The show listener must be attached before show() is called, or it would not run
                // for this showing.
                createDialog.setOnShowListener(new WorkoutDialogShowListener(editText, numberPicker, myWorkoutActivity, createDialog));
                createDialog.show();
                return;
            case 6:
                PreviewActivity previewActivity = (PreviewActivity) this.target;
                previewActivity.getClass();
                // The start button resumes from the activity's progressCount and the reset text
                // restarts from 0. Any other id leaves the START extra as it already was.
                int id = view.getId();
                if (id != R.id.btn_start) {
                    if (id == R.id.txt_reset) {
                        previewActivity.extras.putInt("START", 0);
                    }
                } else {
                    previewActivity.extras.putInt("START", previewActivity.progressCount);
                }
                // The workout starts at once when settings disallow ads or the "inter_start" flag
                // is off. Otherwise the interstitial is shown, with an ActivityAction built on the
                // preview and code 1 passed to it, and startWorkout is not called here.
                if (!previewActivity.settings.shouldShowAds() || !FeatureFlags.getInstance().isEnabled("inter_start")) {
                    previewActivity.startWorkout();
                    return;
                } else {
                    AdManager adManager = AdManager.getInstance();
                    adManager.showInterstitial(previewActivity, new ActivityAction(previewActivity, 1));
                    return;
                }
            case 7:
                WeekActivity currentWeekActivity = (WeekActivity) this.target;
                // Code 7 opens the day the week screen holds as current.
                currentWeekActivity.openDay(currentWeekActivity.currentDay);
                return;
            case 8:
                Fragment historyHost = ((MenuHolder) this.target).fragment;
                historyHost.getClass();
                // Code 8 opens history from the menu holder's fragment. requireActivity throws if
                // that fragment is not attached.
                historyHost.startActivity(new Intent(historyHost.requireActivity(), HistoryActivity.class));
                return;
            case 9:
                ExerciseRowHolder exerciseRowHolder = (ExerciseRowHolder) this.target;
                int rowPosition = exerciseRowHolder.getAdapterPosition();
                // getAdapterPosition returns -1, RecyclerView's NO_POSITION, when the holder is no
                // longer bound, for example while it is being removed. Such clicks are ignored.
                if (rowPosition == -1) {
                    return;
                }
                int rowViewId = view.getId();
                WorkoutAdapter rowAdapter = exerciseRowHolder.adapter;
                switch (rowViewId) {
                    case R.id.item_content:
                        // Tapping a row's content only edits it in edit mode and only when the
                        // adapter has a preview activity to host the dialog.
                        if (!rowAdapter.editMode) {
                            return;
                        }
                        PreviewActivity editingPreview = rowAdapter.previewActivity;
                        if (editingPreview == null) {
                            return;
                        }
                        int selectedIndex = exerciseRowHolder.getAdapterPosition();
                        TimedSet timedSet = rowAdapter.planData.getAction(exerciseRowHolder.getAdapterPosition());
                        // Records on the preview which row is being edited, then hands the dialog
                        // that row's TimedSet under the "ACTION" key.
                        editingPreview.selectedIndex = selectedIndex;
                        ActionEditorDialog actionEditorDialog = new ActionEditorDialog();
                        Bundle editorArgs = new Bundle();
                        editorArgs.putParcelable("ACTION", timedSet);
                        actionEditorDialog.setArguments(editorArgs);
                        actionEditorDialog.show(editingPreview.getSupportFragmentManager(), "ACTION_EDITOR");
                        return;
                    case R.id.item_delete:
                        // Deletion needs more than one exercise in the current day. With 2
                        // exercises one is removed. With 1 exercise the toast is shown and nothing
                        // is removed.
                        if (rowAdapter.planData.getActionCount() > 1) {
                            WorkoutSession planData = rowAdapter.planData;
                            int removedIndex = exerciseRowHolder.getAdapterPosition();
                            // Removes straight from the set list of the plan's current day, found
                            // through dayIndex.
                            planData.days.get(planData.dayIndex).sets.remove(removedIndex);
                            // The holder still reports its old position because the adapter has
                            // not been notified yet. That index is the one just removed, and one
                            // item is reported from there.
                            int removedPosition = exerciseRowHolder.getAdapterPosition();
                            rowAdapter.notifyItemRangeRemoved(removedPosition, 1);
                            return;
                        }
                        Toast.makeText(rowAdapter.context, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
                        return;
                    case R.id.item_info:
                        TimedSet infoSet = rowAdapter.planData.getAction(exerciseRowHolder.getAdapterPosition());
                        WorkoutSession exercisePlan = rowAdapter.planData;
                        // The row's set refers to its exercise by exerciseId, which is looked up
                        // in the plan's actions map.
                        Exercise exercise = (Exercise) exercisePlan.actions.get(infoSet.exerciseId);
                        // Exercise details open only when a preview activity is present, although
                        // they are launched from the adapter's context.
                        if (rowAdapter.previewActivity == null) {
                            return;
                        }
                        Bundle detailExtras = new Bundle();
                        detailExtras.putParcelable("ExerciseObject", exercise);
                        Intent detailIntent = new Intent(rowAdapter.context, ExerciseDetailActivity.class);
                        detailIntent.putExtras(detailExtras);
                        rowAdapter.context.startActivity(detailIntent);
                        return;
                    default:
                        return;
                }
            case 10:
                CategoryHolder categoryHolder = (CategoryHolder) this.target;
                if (categoryHolder.getAdapterPosition() == -1) {
                    return;
                }
                WeekGoalHolder weekGoalHolder = categoryHolder.owner;
                // The tapped category is taken from the owning holder's items list at this
                // holder's position.
                CategoryObject categoryObject = (CategoryObject) weekGoalHolder.items.get(categoryHolder.getAdapterPosition());
                int planViewId = view.getId();
                // Content opens the plan, delete asks for confirmation, and edit opens the custom
                // workout editor. Any other id does nothing. Every path needs the owner's listener
                // to be a non-null MyWorkoutActivity.
                if (planViewId != R.id.item_content) {
                    if (planViewId != R.id.item_delete) {
                        if (planViewId == R.id.item_edit) {
                            MyWorkoutActivity myWorkoutActivity4 = (MyWorkoutActivity) weekGoalHolder.listener;
                            if (myWorkoutActivity4 != null) {
                                // needsRefresh is set before leaving, so the list screen knows the
                                // plan may change in the editor.
                                myWorkoutActivity4.needsRefresh = true;
                                Intent editIntent = new Intent(myWorkoutActivity4, CustomMyWorkoutActivity.class);
                                Bundle editExtras = new Bundle();
                                editExtras.putInt("CUSTOM_ID", categoryObject.id);
                                editIntent.putExtras(editExtras);
                                myWorkoutActivity4.startActivity(editIntent);
                            }
                        }
                        return;
                    }
                    MyWorkoutActivity myWorkoutActivity3 = (MyWorkoutActivity) weekGoalHolder.listener;
                    if (myWorkoutActivity3 != null) {
                        int workoutId = categoryObject.id;
                        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(myWorkoutActivity3);
                        String string = myWorkoutActivity3.getString(R.string.msg_confirm_delete);
                        deleteBuilder.setMessage(string);
                        deleteBuilder.setNegativeButton(myWorkoutActivity3.getString(android.R.string.cancel), null);
                        // Nothing is deleted here. Deletion happens only from the positive button,
                        // through DeleteWorkoutClickListener with the workout id and code 0.
                        deleteBuilder.setPositiveButton(myWorkoutActivity3.getString(android.R.string.ok), new DeleteWorkoutClickListener(myWorkoutActivity3, workoutId, 0));
                        deleteBuilder.show();
                    }
                    return;
                }
                MyWorkoutActivity myWorkoutActivity2 = (MyWorkoutActivity) weekGoalHolder.listener;
                if (myWorkoutActivity2 == null) {
                    return;
                }
                Bundle planExtras = new Bundle();
                planExtras.putParcelable("PLAN", categoryObject);
                // total chooses the screen. Any value above 1, such as 28, opens the week view. A
                // value of 1 opens a single day. A value of 0 or less does nothing.
                int total = categoryObject.total;
                if (total > 1) {
                    Intent weekIntent = new Intent(myWorkoutActivity2, WeekActivity.class);
                    weekIntent.putExtras(planExtras);
                    myWorkoutActivity2.startActivity(weekIntent);
                    return;
                }
                if (total == 1) {
                    // A single day without exercises is a rest day
                    if (myWorkoutActivity2.appConfig.getPlanDays(categoryObject.plan).get(0).sets.size() == 0) {
                        myWorkoutActivity2.needsRefresh = true;
                        // A rest day is opened with DAY_NUMBER 1, while the single exercise day
                        // below uses 0.
                        planExtras.putInt("DAY_NUMBER", 1);
                        Intent restIntent = new Intent(myWorkoutActivity2, RestTimeActivity.class);
                        restIntent.putExtras(planExtras);
                        myWorkoutActivity2.startActivity(restIntent);
                        return;
                    }
                    myWorkoutActivity2.needsRefresh = true;
                    Intent previewIntent = new Intent(myWorkoutActivity2, PreviewActivity.class);
                    planExtras.putInt("DAY_NUMBER", 0);
                    previewIntent.putExtras(planExtras);
                    myWorkoutActivity2.startActivity(previewIntent);
                    return;
                }
                return;
            case 11:
                WeekDayHolder weekDayHolder = (WeekDayHolder) this.target;
                int weekPosition = weekDayHolder.getAdapterPosition();
                if (weekPosition != -1) {
                    // Each row shows one week of seven days
                    int dayViewId = view.getId();
                    switch (dayViewId) {
                        case R.id.ic_step_1:
                            // Days are numbered across rows of seven. For a holder at position 2
                            // and the fourth step icon, the day is 2*7+3 = 17. An unknown id maps
                            // to day 0.
                            position = weekDayHolder.getAdapterPosition() * 7;
                            break;
                        case R.id.ic_step_2:
                            position = weekDayHolder.getAdapterPosition() * 7 + 1;
                            break;
                        case R.id.ic_step_3:
                            position = weekDayHolder.getAdapterPosition() * 7 + 2;
                            break;
                        case R.id.ic_step_4:
                            position = weekDayHolder.getAdapterPosition() * 7 + 3;
                            break;
                        case R.id.ic_step_5:
                            position = weekDayHolder.getAdapterPosition() * 7 + 4;
                            break;
                        case R.id.ic_step_6:
                            position = weekDayHolder.getAdapterPosition() * 7 + 5;
                            break;
                        case R.id.ic_step_7:
                            position = weekDayHolder.getAdapterPosition() * 7 + 6;
                            break;
                        default:
                            position = 0;
                            break;
                    }
                    WeekActivity weekActivity = weekDayHolder.weekAdapter.activity;
                    if (weekActivity == null) {
                        return;
                    }
                    int currentDay = weekActivity.currentDay;
                    // Days after the current day are locked. For currentDay 4 and a tap on day 6,
                    // the dialog opens with a button labelled "Go", then the day text, then 5,
                    // because days are zero-based here and shown one-based.
                    if (position > currentDay) {
                        try {
                            AlertDialog lockedDialog = new AlertDialog.Builder(weekActivity, R.style.LockedDayDialog).create();
                            // create() has already built the window, so getWindow is usable here.
                            // The transparent background lets the inflated layout supply the
                            // dialog's look.
                            lockedDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            View lockedView = LayoutInflater.from(weekActivity).inflate(R.layout.dialog_locked_day, null);
                            Button button = (Button) lockedView.findViewById(R.id.btn_go_day);
                            StringBuilder sb = new StringBuilder("Go ");
                            sb.append(weekActivity.getString(R.string.day));
                            sb.append(" ");
                            sb.append(currentDay + 1);
                            button.setText(sb.toString());
                            // The button's handler gets the activity, the dialog and the current
                            // day. Clicking it therefore acts on the unlocked day rather than the
                            // one tapped.
                            button.setOnClickListener(new ClickHandler(weekActivity, lockedDialog, currentDay));
                            lockedDialog.setView(lockedView);
                            lockedDialog.show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        // The current day and any earlier day open directly at the tapped
                        // position.
                        weekActivity.openDay(position);
                        return;
                    }
                }
                return;
            case 12:
                PreferenceAction clickAction = ((CustomPreference) this.target).clickAction;
                if (clickAction != null) {
                    SettingFragment settingFragment;
                    // Whatever the kind, openDestination runs only when destination is non-null. A
                    // null action or a null destination makes the click do nothing.
                    switch (clickAction.kind) {
                        case 0:
                            settingFragment = clickAction.fragment;
                            if (clickAction.destination != null) {
                                settingFragment.openDestination();
                                return;
                            }
                            break;
                        default:
                            settingFragment = clickAction.fragment;
                            if (clickAction.destination != null) {
                                settingFragment.openDestination();
                                return;
                            }
                            break;
                    }
                    settingFragment.getClass();
                }
                return;
            case 13:
                ActionEditorDialog editorDialog = (ActionEditorDialog) this.target;
                editorDialog.getClass();
                int editorButtonId = view.getId();
                // The dismiss button closes the editor without saving. Save closes it first and
                // then passes the edited item to the listener. Other ids are ignored.
                if (editorButtonId == R.id.btn_dismiss) {
                    editorDialog.dismiss();
                    return;
                } else if (editorButtonId != R.id.btn_save) {
                    return;
                } else {
                    editorDialog.dismiss();
                    editorDialog.listener.onActionEdited(editorDialog.item);
                    return;
                }
            case 14:
                PreRatingDialog preRatingDialog = (PreRatingDialog) this.target;
                preRatingDialog.getClass();
                int ratingButtonId = view.getId();
                if (ratingButtonId == R.id.btn_rate) {
                    Bundle rateParams = new Bundle();
                    // The chosen star rating is logged before the app decides where to send the
                    // user.
                    rateParams.putInt("Rate", preRatingDialog.rating);
                    FirebaseAnalytics.getInstance(preRatingDialog.requireContext()).logEvent("click_rate_scr_pre_rating", rateParams);
                    // Only a rating of 5 goes to the store. A rating of 4 or less opens the
                    // feedback dialog instead. Either way the pre-rating dialog is dismissed
                    // afterwards.
                    if (preRatingDialog.rating == 5) {
                        FragmentActivity ratingActivity = preRatingDialog.requireActivity();
                        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                        SharedPreferences.Editor ratedEditor = PreferenceManager.getDefaultSharedPreferences(ratingActivity).edit();
                        // IS_RATED goes to the default shared preferences, not to AppSettings'
                        // editor.
                        ratedEditor.putBoolean("IS_RATED", true);
                        ratedEditor.commit();
                        AppOpenManager.getInstance().skipNextAd = true;
                        Uri marketUri = Uri.parse("market://details?id=" + preRatingDialog.requireActivity().getPackageName());
                        Intent marketIntent = new Intent("android.intent.action.VIEW", marketUri);
                        // NO_HISTORY keeps the store page off the activity history once the user
                        // leaves it.
                        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            preRatingDialog.startActivity(marketIntent);
                        } catch (ActivityNotFoundException unused) {
                            preRatingDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + preRatingDialog.requireActivity().getPackageName())));
                        }
                    } else {
                        new RatingFeedbackDialog().show(preRatingDialog.requireActivity().getSupportFragmentManager(), "rating");
                    }
                    preRatingDialog.dismiss();
                    return;
                } else if (ratingButtonId != R.id.btn_close) {
                    return;
                } else {
                    FirebaseAnalytics.getInstance(preRatingDialog.requireContext()).logEvent("click_close_scr_pre_rating", new Bundle());
                    preRatingDialog.dismiss();
                    return;
                }
            case 15:
                RatingFeedbackDialog ratingFeedbackDialog = (RatingFeedbackDialog) this.target;
                ratingFeedbackDialog.getClass();
                Bundle feedbackParams = new Bundle();
                // The bar's stars are cast to int, so 3.5 stars is logged as 3. The typed feedback
                // text goes into the same event.
                feedbackParams.putInt("RATE", (int) ((CustomRatingBar) ratingFeedbackDialog.binding.ratingBar).getStars());
                feedbackParams.putString("Feedback", ((EditText) ratingFeedbackDialog.binding.feedbackInput).getText().toString());
                FirebaseAnalytics.getInstance(ratingFeedbackDialog.requireContext()).logEvent("click_submit_scr_rating_feedback", feedbackParams);
                ratingFeedbackDialog.dismiss();
                return;
            case 16:
                ExerciseVideoDialog exerciseVideoDialog = (ExerciseVideoDialog) this.target;
                exerciseVideoDialog.getClass();
                int speedButtonId = view.getId();
                if (speedButtonId == R.id.btn_dismiss) {
                    exerciseVideoDialog.dismiss();
                    return;
                } else if (speedButtonId != R.id.btn_save) {
                    return;
                } else {
                    AppSettings speedSettings = exerciseVideoDialog.preferences;
                    // The picker's value is an index into speedValues. Its range must stay inside
                    // that array's bounds, or the lookup throws.
                    int speedIndex = ((NumberPicker) exerciseVideoDialog.binding.speedPicker).getValue();
                    float speed = exerciseVideoDialog.speedValues[speedIndex];
                    SharedPreferences.Editor speedEditor = speedSettings.editor;
                    // The speed is stored and committed before the dialog closes. The picker's
                    // setting is not applied anywhere else here.
                    speedEditor.putFloat("EXERCISE_SPEED", speed);
                    speedEditor.commit();
                    exerciseVideoDialog.dismiss();
                    return;
                }
            case 17:
                SimpleInfoDialog simpleInfoDialog = (SimpleInfoDialog) this.target;
                simpleInfoDialog.getClass();
                if (view.getId() != R.id.btn_close) {
                    return;
                }
                simpleInfoDialog.dismiss();
                return;
            case 18:
                WeightInputDialog weightInputDialog = (WeightInputDialog) this.target;
                weightInputDialog.getClass();
                int weightViewId = view.getId();
                switch (weightViewId) {
                    case R.id.btn_cancel:
                        weightInputDialog.dismiss();
                        return;
                    case R.id.btn_ok:
                        // Breaking out of weightCheck skips to the invalid-weight toast, and
                        // breaking out of heightCheck skips to the invalid-height toast. Values
                        // are saved only when control reaches the end of heightCheck.
                        weightCheck:
                        {
                            try {
                                if (((EditText) weightInputDialog.binding.weightInput).getText().toString().isEmpty()) {
                                    break weightCheck;
                                }
                                float weightValue = Float.valueOf(((EditText) weightInputDialog.binding.weightInput).getText().toString());
                                if (!weightInputDialog.settings.isKgUnit()) {
                                    // Pounds are turned into kilograms before the check against
                                    // the range of 15 to 500 kg. For example, 100 lb becomes about
                                    // 45.4 kg and passes, while 20 lb becomes about 9.1 kg and
                                    // fails.
                                    weightValue = (float) (weightValue * 0.453592);
                                }
                                if (weightValue < 15.0f || weightValue > 500.0f) {
                                    break weightCheck;
                                }
                            } catch (NumberFormatException e) {
                                // Text that cannot be parsed counts as an invalid weight, just as
                                // empty text does.
                                break weightCheck;
                            }
                            heightCheck:
                            {
                                try {
                                    if (((EditText) weightInputDialog.binding.heightInput).getText().toString().isEmpty()) {
                                        break heightCheck;
                                    }
                                    float heightValue = Float.valueOf(((EditText) weightInputDialog.binding.heightInput).getText().toString());
                                    // Height is checked in centimetres: unit 1 is feet, unit 2 is inches
                                    if (weightInputDialog.settings.getHeightUnit() == 1) {
                                        // For example, 5.9 ft becomes about 179.8 cm, which falls
                                        // inside the allowed range of 80 to 250 cm.
                                        heightValue = (float) (heightValue * 30.48);
                                    } else if (weightInputDialog.settings.getHeightUnit() == 2) {
                                        heightValue = (float) (heightValue * 2.54);
                                    }
                                    if (heightValue < 80.0f || heightValue > 250.0f) {
                                        break heightCheck;
                                    }
                                } catch (NumberFormatException e) {
                                    break heightCheck;
                                }
                                AppSettings appSettings = weightInputDialog.settings;
                                // The weight is parsed again after both checks have passed, and it
                                // is stored in kilograms.
                                float parseFloat = Float.parseFloat(((EditText) weightInputDialog.binding.weightInput).getText().toString());
                                if (!appSettings.isKgUnit()) {
                                    parseFloat *= 0.45359236f;
                                }
                                SharedPreferences.Editor weightEditor = appSettings.editor;
                                weightEditor.putFloat("CURRENT_WEIGHT", parseFloat);
                                weightEditor.commit();
                                // The height is converted to centimetres as in the check above.
                                int heightUnit = weightInputDialog.settings.getHeightUnit();
                                // The same unit factor as in the check is applied, so
                                // setCurrentHeight receives centimetres.
                                weightInputDialog.settings.setCurrentHeight(Float.valueOf(((EditText) weightInputDialog.binding.heightInput).getText().toString()) * (heightUnit == 1 ? 30.48f : heightUnit == 2 ? 2.54f : 1f));
                                // The visible BMI screen is refreshed from the newly stored values
                                // before the dialog closes.
                                BMIFragment.shown(weightInputDialog.requireActivity()).refreshViews();
                                UserObject userObject = new UserObject();
                                // The date is a whole number of days since the epoch. The
                                // conversion from milliseconds truncates, so any time within a day
                                // gives the same value.
                                userObject.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                                userObject.setWeight(weightInputDialog.settings.getStoredWeight());
                                // Height is read back from the store with 175 as the default.
                                // Weight comes from getStoredWeight, so the record holds exactly
                                // what settings now contain.
                                userObject.setHeight(weightInputDialog.settings.store.getFloat("CURRENT_HEIGHT", 175.0f));
                                WeightRepository weightRepository = weightInputDialog.database.weightRepository;
                                weightRepository.getClass();
                                // The record is handed to the database's executor, so the write is
                                // done off the click thread.
                                UserDatabase.executor.execute(new QueuedTask(25, weightRepository, userObject));
                                ActionCallback callback = weightInputDialog.callback;
                                if (callback != null) {
                                    // The callback is optional and runs only after the values have
                                    // been saved.
                                    callback.onDone();
                                }
                                weightInputDialog.dismiss();
                                return;
                            }
                            Toast.makeText(weightInputDialog.requireActivity(), "Invalid height", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(weightInputDialog.requireActivity(), "Invalid weight", Toast.LENGTH_SHORT).show();
                        return;
                    case R.id.txt_cm:
                        // Each unit choice is saved first, and then the dialog's unit display is
                        // refreshed.
                        weightInputDialog.settings.setHeightUnit(0);
                        weightInputDialog.refreshUnits();
                        return;
                    case R.id.txt_ft:
                        weightInputDialog.settings.setHeightUnit(1);
                        weightInputDialog.refreshUnits();
                        return;
                    case R.id.txt_in:
                        weightInputDialog.settings.setHeightUnit(2);
                        weightInputDialog.refreshUnits();
                        return;
                    case R.id.txt_kg:
                        weightInputDialog.settings.setKgUnit(true);
                        weightInputDialog.refreshUnits();
                        return;
                    case R.id.txt_lb:
                        weightInputDialog.settings.setKgUnit(false);
                        weightInputDialog.refreshUnits();
                        return;
                    default:
                        return;
                }
            case 19:
                PauseDialogFragment pauseDialogFragment = (PauseDialogFragment) this.target;
                pauseDialogFragment.dismiss();
                // The pause state is set to false after dismissing, so its observers see that the
                // pause has ended.
                pauseDialogFragment.pauseState.setValue(Boolean.FALSE);
                return;
            case 20:
                BMIFragment bMIFragment = (BMIFragment) this.target;
                bMIFragment.getClass();
                switch (view.getId()) {
                    case R.id.bmi_card:
                    case R.id.bmi_edit:
                    case R.id.txt_weight_value:
                        // The card, the edit button and the weight value all open the same weight
                        // entry dialog.
                        new WeightInputDialog().show(bMIFragment.requireActivity().getSupportFragmentManager(), "enter_weight");
                        return;
                    case R.id.txt_cm:
                        bMIFragment.settings.setHeightUnit(0);
                        bMIFragment.refreshViews();
                        return;
                    case R.id.txt_ft:
                        bMIFragment.settings.setHeightUnit(1);
                        bMIFragment.refreshViews();
                        return;
                    case R.id.txt_in:
                        bMIFragment.settings.setHeightUnit(2);
                        bMIFragment.refreshViews();
                        return;
                    case R.id.txt_kg:
                        bMIFragment.settings.setKgUnit(true);
                        // Changing the weight unit also calls the optional callback, while
                        // changing the height unit only refreshes the views.
                        ActionCallback callback3 = bMIFragment.callback;
                        if (callback3 != null) {
                            callback3.onDone();
                        }
                        bMIFragment.refreshViews();
                        return;
                    case R.id.txt_lb:
                        bMIFragment.settings.setKgUnit(false);
                        ActionCallback callback2 = bMIFragment.callback;
                        if (callback2 != null) {
                            callback2.onDone();
                        }
                        bMIFragment.refreshViews();
                        return;
                    default:
                        return;
                }
            case 21:
                ReminderFragment reminderFragment = (ReminderFragment) this.target;
                reminderFragment.getClass();
                // The picker starts at the current time taken from two separate Calendar reads.
                // Its last argument, true, selects 24-hour display.
                new TimePickerDialog(reminderFragment.requireActivity(), new TimeSetListener(reminderFragment, 0), Calendar.getInstance().get(11), Calendar.getInstance().get(12), true).show();
                return;
            case 22:
                ((ExerciseTimerFragment) this.target).onClick(view);
                return;
            case 23:
                ExerciseVideoFragment exerciseVideoFragment = (ExerciseVideoFragment) this.target;
                // An empty video id makes the click do nothing.
                if (exerciseVideoFragment.videoId.isEmpty()) {
                    return;
                }
                // The app link is tried first. If no app handles it, the web link is opened
                // instead.
                Intent appIntent = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + exerciseVideoFragment.videoId));
                Intent webIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + exerciseVideoFragment.videoId));
                try {
                    exerciseVideoFragment.startActivity(appIntent);
                    return;
                } catch (ActivityNotFoundException unused2) {
                    exerciseVideoFragment.startActivity(webIntent);
                    return;
                }
            case 24:
                TextInputLayout clearDelegate = (TextInputLayout) this.target;
                EditText editText2 = clearDelegate.getEditText();
                if (editText2 != null) {
                    Editable text = editText2.getText();
                    if (text != null) {
                        // getText may return null, so the text is cleared only when it exists. The
                        // end icon is refreshed even when there was no text.
                        text.clear();
                    }
                    clearDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 25:
                ((AutoCompleteTextView) this.target).showDropDown();
                return;
            case 26:
                TextInputLayout toggleDelegate = (TextInputLayout) this.target;
                TextView textView = toggleDelegate.getEditText();
                if (textView != null) {
                    // The selection end is saved before the swap and put back afterwards if it is
                    // not negative, so the cursor stays where it was.
                    int selectionEnd = textView.getSelectionEnd();
                    // Plain text becomes masked and masked text becomes plain, so each click flips
                    // the visibility.
                    if (!(textView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        textView.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        toggleDelegate.getEditText().setSelection(selectionEnd);
                    }
                    toggleDelegate.refreshEndIconDrawableState();
                    return;
                }
                return;
            case 27:
                ((androidx.fragment.app.DialogFragment) this.target).dismiss();
                return;
            case 28:
                FoodActivity foodActivity = (FoodActivity) this.target;
                foodActivity.getClass();
                FirebaseAnalytics.getInstance(foodActivity).logEvent("click_learn_more_scr_food", new Bundle());
                Intent learnMoreIntent = new Intent(foodActivity, LearnMoreActivity.class);
                // The food screen's date is passed on so the learn-more screen opens for the same
                // day.
                learnMoreIntent.putExtra("DATE", foodActivity.date);
                foodActivity.startActivity(learnMoreIntent);
                return;
            default:
                // Every code not listed above ends up here, so a target of any other type fails
                // the cast on click.
                Fragment foodFragment = (FoodListFragment) this.target;
                foodFragment.getClass();
                foodFragment.startActivity(new Intent(foodFragment.requireActivity(), AddFoodActivity.class));
                return;
        }
    }
}
