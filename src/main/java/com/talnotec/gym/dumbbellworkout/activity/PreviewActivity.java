/*
 * Shows one day of a workout plan before it is started, and lets the user reorder, edit, add,
 * reset, double and save its exercises. onCreate reads the plan and day index from the intent and
 * loads the plan's days into a PlanEditor. The same PlanEditor object is shared with DemoAdapter,
 * so every handler changes planEditor.days for the current day and then notifies the adapter and
 * calls updateTotals. Locked plans show an UnlockDialog, which is dismissed by a rewarded video or
 * a premium result, or closes the screen. Saving writes the days back to PlanStorage in the same
 * JSON shape that reset reads from the asset.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import locale.LocaleContextWrapper;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.ads.PreviewAdListener;
import com.talnotec.gym.dumbbellworkout.common.adapter.DemoAdapter;
import com.talnotec.gym.dumbbellworkout.customui.CustomAppBarLayoutBehavior;
import com.talnotec.gym.dumbbellworkout.customui.DialogEditWorkout;
import prefs.AppPrefs;
import com.talnotec.gym.dumbbellworkout.data.PlanStorage;
import com.talnotec.gym.dumbbellworkout.model.MyWorkoutItem;
import com.talnotec.gym.dumbbellworkout.model.WorkoutPlan;
import com.talnotec.gym.dumbbellworkout.plan.editor.PlanEditor;
import com.talnotec.gym.dumbbellworkout.ui.DragAdapterWrapper;
import com.talnotec.gym.dumbbellworkout.ui.PreviewCallbacks;
import dialog.UnlockDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewActivity extends AppCompatActivity implements DemoAdapter.Listener, View.OnClickListener,
		RewardedVideoAdListener, UnlockDialog.Listener, PreviewCallbacks,
		DialogEditWorkout.Listener {

	/**
	 * Filled by ButterKnife.bind in onCreate, like the other annotated fields below.
	 */
	@BindView(R.id.rc_demo)
	public RecyclerView mDemoRc;
	@BindView(R.id.img_banner)
	public ImageView mBanner;
	@BindView(R.id.app_bar)
	public AppBarLayout mAppBarLayout;
	@BindView(R.id.adView)
	public AdView mAdBanner;

	@BindView(R.id.txt_exercise_count)
	public TextView mTotal;
	@BindView(R.id.txt_kcal)
	public TextView mKcal;
	@BindView(R.id.txt_time_execution)
	public TextView mExecutionTime;
	@BindView(R.id.txt_muscle_focus)
	public TextView mMuscleFocus;
	@BindView(R.id.txt_level)
	public TextView mPlanLevel;
	@BindView(R.id.cb_x2_workout)
	public CheckBox mX2Workout;

	/**
	 * Indexed by an exercise's actionId; a value of -1 means the exercise has no paired partner
	 * for the X2 workout.
	 */
	@BindArray(R.array.arr_exercise_link)
	public int[] links;

	public DemoAdapter demoAdapter;
	public AppPrefs settings;
	public Bundle extras;
	public MyWorkoutItem plan;
	/**
	 * Index of the shown day within planEditor.days, taken from the "DAY" extra.
	 */
	public int dayIndex;
	public PlanEditor planEditor;
	public PlanStorage planStorage;
	public Menu optionsMenu;

	public RewardedVideoAd rewardAd;

	public ItemTouchHelper touchHelper;
	/**
	 * True while the list is in edit mode; toggled by the save/edit menu item and mirrored into
	 * demoAdapter.isEditing.
	 */
	public boolean editing = false;
	/**
	 * Set by onEditClick before the edit dialog opens, so onExerciseEdited knows which row to
	 * replace.
	 */
	public int editPosition;

	@Override
	public void onExerciseEdited(WorkoutPlan.PlanExercise action) {
		// Replaces the element in place, so list size and adapter positions stay the same and only
		// one row needs refreshing.
		planEditor.days.get(planEditor.dayIndex).exercises.set(editPosition, action);
		demoAdapter.notifyItemChanged(editPosition);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 1010) {
				// 1010 is the request code used when SelectExerciseActivity is started from the
				// add menu item.
				ArrayList<Integer> toAdd = data.getExtras().getIntegerArrayList("ADD_ACTIONS");

				if (toAdd != null && toAdd.size() > 0) {
					// Captured before the loop, so it is the first inserted position: with 8
					// exercises and 3 ids added, rows 8 to 10 are announced as inserted.
					int startPos =  planEditor.getExerciseCount();
					for (int id : toAdd) {
						WorkoutPlan day = planEditor.days.get(planEditor.dayIndex);
						// Arguments follow the (actionId, time, weight, rest) order used when
						// parsing, so each new exercise gets time 12, weight 5 and rest 30.
						WorkoutPlan.PlanExercise exercise = new WorkoutPlan.PlanExercise(id, 12, 5, 30);
						// Takes the day's next id and advances it, so every exercise in the day
						// keeps a distinct id.
						exercise.id = day.nextId++;
						day.exercises.add(exercise);
					}
					demoAdapter.notifyItemRangeInserted(startPos, toAdd.size());
				}
			}

			// 1112 is the request code used for PremiumActivity in onPremiumClick.
			if (requestCode == 1112) {
				DialogFragment premiumDialog = (UnlockDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining");
				// The dialog is dismissed whether or not the premium flag is set
				data.getExtras().getBoolean("PREMIUM_MEMBER", false);
				premiumDialog.dismiss();
			}
		}
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.btn_goto) {
			// The current day is added to the bundle received from the intent, so WorkoutActivity
			// gets PLAN, DAY and PLAN_OBJECT together.
			extras.putParcelable("PLAN_OBJECT", planEditor.days.get(planEditor.dayIndex));
			Intent workoutIntent = new Intent(this, WorkoutActivity.class);
			workoutIntent.putExtras(extras);
			startActivity(workoutIntent);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preview);
		ButterKnife.bind(this);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		settings = new AppPrefs(this);

		findViewById(R.id.btn_goto).setOnClickListener(this);

		// All plan setup below runs only when the intent carries extras.
		extras = getIntent().getExtras();
		if (extras != null) {
			plan = extras.getParcelable("PLAN");
			dayIndex = extras.getInt("DAY");

			planStorage = FitnessApplication.getInstance(this).planStorage;

			String bannerPath = "file:///android_asset/demo/" + plan.image;
			Glide.with(this).load(Uri.parse(bannerPath))
					.into(mBanner);

			// Types 1 and 3 show a one-based day number (index 0 shows day 1); type 2 shows the
			// plan level instead.
			if (plan.type == 1 || plan.type == 3)
			{
				mPlanLevel.setText(String.format(getString(R.string.txt_day_num), (dayIndex+1)));
			} else if (plan.type == 2) {
				mPlanLevel.setText("Level " + plan.level);
			}

			setTitle(plan.name.toUpperCase());

			//Get plan information
			planEditor = new PlanEditor(planStorage, links);
			planEditor.days = planEditor.storage.getPlan(plan.plan);
			planEditor.dayIndex = dayIndex;
			// Clones of the day's exercises are kept as the base list for the X2 toggle, so
			// changes to the live list never alter that base.
			planEditor.originalExercises = new ArrayList<>();
			for (WorkoutPlan.PlanExercise exercise : planEditor.days.get(planEditor.dayIndex).exercises) {
				planEditor.originalExercises.add(exercise.clone());
			}
			mMuscleFocus.setText(planEditor.days.get(planEditor.dayIndex).focus);

			//Setup recycler view
			demoAdapter = new DemoAdapter(this,
					false,
					this,
					this,
					planEditor,
					settings.prefs.getInt("PUSH_UP_LEVEL", 10));

			// DragAdapterWrapper adapts DemoAdapter to ItemTouchHelper; drags are started from
			// onStartDrag.
			touchHelper = new ItemTouchHelper(new DragAdapterWrapper(demoAdapter));
			touchHelper.attachToRecyclerView(mDemoRc);

			RecyclerView.ItemDecoration itemTouchDecorator = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
			mDemoRc.addItemDecoration(itemTouchDecorator);

			LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			mDemoRc.setLayoutManager(new GridLayoutManager(this, 1));
			mDemoRc.setAdapter(demoAdapter);
			mDemoRc.setNestedScrollingEnabled(false);

			//Show premium dialog for locked training
			if (plan.lock == 2 && !settings.isPremium()) {
				UnlockDialog dialog = new UnlockDialog();
				dialog.show(getSupportFragmentManager(), "UnlockTraining");
			} else {
				settings.prefs.getBoolean("FIRST_REMIND", true);
			}

			updateTotals();

			// Each toggle rebuilds the live list from originalExercises, so toggling twice never
			// doubles an already doubled list.
			mX2Workout.setOnCheckedChangeListener((view, isChecked) -> {
				if (isChecked) {
					//Add paired in X2 training
					List<WorkoutPlan.PlanExercise> original = planEditor.originalExercises;
					planEditor.days.get(planEditor.dayIndex).exercises.clear();
					for (int i = 0; i < original.size(); i++) {
						WorkoutPlan.PlanExercise exercise = original.get(i);
						if (exercise.weight != 0) {
							// Only weighted exercises are looked up for a partner; exercises with
							// weight 0 fall through to a single copy.
							int pairedId = planEditor.links[exercise.actionId];
							if (pairedId != -1) {
								// A paired exercise at the end of the list has no partner, so it is done twice
								if (i >= original.size() - 1) {
									addExerciseCopy(exercise);
									addExerciseCopy(exercise);
									continue;
								}
								WorkoutPlan.PlanExercise next = original.get(i + 1);
								// A partner only counts when it is the very next exercise;
								// otherwise the exercise falls through and is added twice on its
								// own.
								if (pairedId == next.actionId) {
									addExerciseCopy(exercise);
									addExerciseCopy(next);
									addExerciseCopy(exercise);
									addExerciseCopy(next);
									// Skips the partner, which has already been added in this
									// pass.
									i++;
									continue;
								}
							}
							// Weighted exercises without a partner are done twice
							addExerciseCopy(exercise);
						}
						addExerciseCopy(exercise);
					}
				} else {
					//Add all day in X1 training
					planEditor.days.get(planEditor.dayIndex).exercises.clear();
					// X1 restores the day exactly as it was when the screen opened.
					planEditor.days.get(planEditor.dayIndex).exercises.addAll(planEditor.originalExercises);
				}

				demoAdapter.notifyDataSetChanged();
				updateTotals();
			});
		}

		//banner
		mAdBanner = findViewById(R.id.adView);
		mAdBanner.setVisibility(View.GONE);
		// The banner stays hidden unless both the banner and ad settings are on; PreviewAdListener
		// receives its events.
		if (settings.isBannerEnabled() && settings.isAdEnabled()) {
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdBanner.loadAd(adRequest);
			mAdBanner.setAdListener(new PreviewAdListener(this));
		}

		if (settings.isAdEnabled() && !settings.isPremium() && plan.lock == 2) {
			MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
		}
		// The rewarded ad instance and listener are always set up, because the lifecycle methods
		// below call it unconditionally; loading happens only under the conditions in
		// loadRewardedVideoAd.
		rewardAd = MobileAds.getRewardedVideoAdInstance(this);
		rewardAd.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}

	/**
	 * Appends a clone with a new id from the day's counter, so repeated copies of one exercise
	 * stay distinct rows.
	 */
	private void addExerciseCopy(WorkoutPlan.PlanExercise exercise) {
		WorkoutPlan day = planEditor.days.get(planEditor.dayIndex);
		WorkoutPlan.PlanExercise copy = exercise.clone();
		copy.id = day.nextId++;
		day.exercises.add(copy);
	}

	@Override
	public void onEditClick(int position, WorkoutPlan.PlanExercise action) {
		editPosition = position;
		DialogEditWorkout editWorkoutDialog = new DialogEditWorkout();
		Bundle bundle = new Bundle();
		bundle.putParcelable("ACTION", action);
		editWorkoutDialog.setArguments(bundle);
		editWorkoutDialog.show(getSupportFragmentManager(), "ACTION_EDITOR");
	}

	@Override
	public void onRewarded(RewardItem rewardItem) {
		((UnlockDialog) getSupportFragmentManager().findFragmentByTag("UnlockTraining")).dismiss();
	}

	@Override
	public void attachBaseContext(Context base) {
		// The language comes from default shared preferences because this runs before onCreate and
		// before the app's own settings object exists.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(base);
		String lang = prefs.getString("ST_LANGUAGE", "");
		// An empty or one-character setting falls back to the device language; longer values keep
		// only their first two letters, so "en_US" becomes "en".
		if (lang.isEmpty() || lang.length() < 2) {
			lang = Locale.getDefault().getLanguage();
		} else {
			lang = lang.substring(0, 2);
		}
		super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
	}

	@Override
	public void applyOverrideConfiguration(Configuration overrideConfiguration) {

		if (overrideConfiguration != null) {
			int uiMode = overrideConfiguration.uiMode;
			// Copies the base context's configuration, which carries the wrapped locale, while
			// keeping the uiMode that was requested.
			overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
			overrideConfiguration.uiMode = uiMode;
		}
		super.applyOverrideConfiguration(overrideConfiguration);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_preview, menu);
		// Kept so the edit toggle can show or hide the add and reset items later.
		optionsMenu = menu;
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
			case android.R.id.home:
				onBackPressed();
				return true;
			case R.id.action_add: {
				Intent intent = new Intent(this, SelectExerciseActivity.class);
				extras.putInt("PARENT", 0);
				intent.putExtras(extras);
				startActivityForResult(intent, 1010);
				return true;
			}
			case R.id.action_reset: {
				// Only plans of type 2 or lower are reloaded from their asset; otherwise the
				// totals and list are just refreshed.
				if (plan.type <= 2) {
					ArrayList<WorkoutPlan> days = new ArrayList<>();
					try {
						JSONArray dayArray = new JSONArray(planEditor.storage.readAsset("plan/" + plan.plan));
						for (int i = 0; i < dayArray.length(); i++) {
							JSONObject dayObject = dayArray.getJSONObject(i);
							WorkoutPlan day = new WorkoutPlan();
							day.name = dayObject.getString("name");
							day.focus = dayObject.getString("focus");
							// Each day's ids start at a multiple of 25, so day 0 uses 0, 1, 2 and
							// day 1 starts at 25.
							day.nextId = i * 25;
							JSONArray exerciseArray = dayObject.getJSONArray("exercises");
							for (int k = 0; k < exerciseArray.length(); k++) {
								JSONObject exerciseObject = exerciseArray.getJSONObject(k);
								int actionId = exerciseObject.getInt("actionId");
								int time = exerciseObject.getInt("time");
								int weight = exerciseObject.getInt("mkg");
								int rest = exerciseObject.getInt("rest");
								WorkoutPlan.PlanExercise exercise = new WorkoutPlan.PlanExercise(actionId, time, weight, rest);
								exercise.id = day.nextId++;
								day.exercises.add(exercise);
							}
							days.add(day);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					planEditor.days = days;
				}
				updateTotals();
				demoAdapter.notifyDataSetChanged();
				return true;
			}
			case R.id.action_save: {
				editing = !editing;
				// The adapter reads this flag when rows are rebound, so the data set is refreshed
				// right after it changes.
				demoAdapter.isEditing = editing;
				demoAdapter.notifyDataSetChanged();
				if (!editing) {
					item.setTitle(R.string.txt_edit);
					mAppBarLayout.setExpanded(true, true);
					((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).shouldScroll = true;
					mDemoRc.setNestedScrollingEnabled(false);
					optionsMenu.findItem(R.id.action_add).setVisible(false);
					optionsMenu.findItem(R.id.action_reset).setVisible(false);

					//Save edited plan
					JSONArray dayArray = new JSONArray();
					try {
						for (int i = 0; i < planEditor.days.size(); i++) {
							WorkoutPlan day = planEditor.days.get(i);
							JSONObject dayObject = new JSONObject();
							// Day names are rewritten from position, so the first day is saved as
							// "Day 1" whatever its name was.
							dayObject.put("name", "Day " + (i + 1));
							dayObject.put("focus", day.focus);
							JSONArray exerciseArray = new JSONArray();
							for (WorkoutPlan.PlanExercise exercise : day.exercises) {
								JSONObject exerciseObject = new JSONObject();
								exerciseObject.put("actionId", exercise.actionId);
								exerciseObject.put("time", exercise.time);
								// Keys match those the reset branch parses, so a saved plan and
								// the asset share one format; ids and nextId are not written.
								exerciseObject.put("mkg", exercise.weight);
								exerciseObject.put("rest", exercise.rest);
								exerciseArray.put(exerciseObject);
							}
							dayObject.put("exercises", exerciseArray);
							dayArray.put(dayObject);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					planStorage.savePlan(plan.plan, dayArray.toString());
					updateTotals();
					Toast.makeText(this, "Save!!!", Toast.LENGTH_SHORT).show();
				} else {
					mAppBarLayout.setExpanded(false, true);
					mDemoRc.setNestedScrollingEnabled(true);
					((CustomAppBarLayoutBehavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior()).shouldScroll = false;
					optionsMenu.findItem(R.id.action_add).setVisible(true);
					optionsMenu.findItem(R.id.action_reset).setVisible(true);
					item.setTitle(R.string.txt_save);
				}
				return true;
			}
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Recomputes the three header numbers from the current day each time the list changes.
	 */
	public final void updateTotals() {
		//Exercise count
		mTotal.setText("" + planEditor.getExerciseCount());

		//Time execution
		int exeExerciseSecond = planEditor.getTotalTime();
		// Rest is charged once per exercise: 600 s of work, 10 exercises and a 30 s rest setting
		// give 900 s, shown as "15:00".
		int restSecond = settings.getRestTime() * planEditor.getExerciseCount();
		int timeExec = (exeExerciseSecond + restSecond);
		int min = timeExec / 60;
		int sec = timeExec % 60;
		// "%2d" pads minutes to two places with a space, so 5 minutes shows as " 5:00".
		mExecutionTime.setText(String.format("%2d:%02d", min, sec));

		//Calo burn
		float mets = 800;
		float timesMet = planEditor.getTotalTime() / (60f * 60f);
		// Rest is not counted here: a weight of 65 and 3600 s of work give 1 × 800 = 800.
		int calo = (int) (settings.getWeight() / 65f * (timesMet * mets));
		mKcal.setText("" + calo);
	}

	@Override
	public void onWatchVideoClick() {
		// The video can only be shown once loadRewardedVideoAd has finished loading it.
		if (rewardAd.isLoaded()) {
			rewardAd.show();
		} else {
			Toast.makeText(this, "Can not load video", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onPremiumClick() {
		startActivityForResult(new Intent(this, PremiumActivity.class), 1112);
	}

	@Override
	public void onClose() {
		finish();
	}

	@Override
	public void onCancel() {
		finish();
	}

	@Override
	public void onDestroy() {
		// The rewarded ad is forwarded the activity lifecycle before the superclass handles it.
		rewardAd.destroy(this);
		super.onDestroy();
	}

	@Override
	public void onResume() {
		rewardAd.resume(this);
		super.onResume();
	}

	@Override
	public void onPause() {
		rewardAd.pause(this);
		super.onPause();
	}

	@Override
	public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
		// Called by DemoAdapter when a row's drag handle is pressed.
		touchHelper.startDrag(viewHolder);
	}

	@Override
	public void onRewardedVideoAdLoaded() {

	}

	@Override
	public void onRewardedVideoAdFailedToLoad(int errorCode) {
		Toast.makeText(this, "Can not load video, error: " + errorCode, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onRewardedVideoAdOpened() {

	}

	@Override
	public void onRewardedVideoStarted() {

	}

	@Override
	public void onRewardedVideoAdLeftApplication() {

	}

	@Override
	public void onRewardedVideoCompleted() {

	}

	@Override
	public void onRewardedVideoAdClosed() {

	}

	private void loadRewardedVideoAd() {
		// Matches the unlock dialog's condition (locked plan, not premium) and also requires ads
		// to be enabled.
		if (settings.isAdEnabled() && !settings.isPremium() && plan.lock == 2) {
			rewardAd.loadAd(getString(R.string.ad_video_reward_id), new AdRequest.Builder().build());
		}
	}
}
