/*
 * Runs one workout session on screen: it walks an ordered list of timed sets, swapping a
 * rest-countdown fragment and a ready fragment into one container, announcing each step through a
 * queued text-to-speech helper and playing background music and bell sounds. A single cursor,
 * currentIndex, drives the current exercise and set, the counter text and the progress line, and
 * fragments move it forward or back through the callback methods. The launching Intent must carry
 * the set list and the plan, since later steps dereference both. A HistoryItem built in onCreate
 * collects set durations and is written on quit or completion, and steps requested while paused
 * are deferred through pendingAction until onResume.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout

import com.google.android.gms.ads.interstitial.InterstitialAd
import tasks.DelayedTask
import app.util.PendingCallback
import locale.LocaleContextWrapper
import app.callback.AdLoadCallback
import app.callback.DismissHandler
import app.callback.HistoryObserver
import app.history.LocalDay
import app.callback.SettingsViewModel
import app.callback.WorkoutActionHandler
import app.callback.WorkoutObserver
import config.FeatureFlags
import ads.AdManager
import app.workout.ready.ActivityHost
import app.workout.ready.ExerciseTimerFragment
import app.workout.ready.ReadyFragment
import app.workout.ready.WorkoutCallbacks
import app.prefs.AppSettings
import database.ReminderDatabase
import app.media.ItemQueue
import app.media.TtsInitListener
import app.views.ViewFinder
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.FitnessApplication
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity
import com.talnotec.gym.dumbbellworkout.activity.ui.report.ReportActivity
import com.talnotec.gym.dumbbellworkout.customui.ProgressLineView
import com.talnotec.gym.dumbbellworkout.model.CategoryObject
import com.talnotec.gym.dumbbellworkout.model.Exercise
import com.talnotec.gym.dumbbellworkout.model.HistoryItem
import com.talnotec.gym.dumbbellworkout.model.RecordExercise
import com.talnotec.gym.dumbbellworkout.model.SequencedSets
import com.talnotec.gym.dumbbellworkout.model.TimedSet
import com.talnotec.gym.dumbbellworkout.utils.HistoryDatabase
import com.talnotec.gym.dumbbellworkout.utils.RecordExerciseDatabase
import callbacks.AdCallback
import com.google.android.gms.ads.AdRequest
import bindings.RecordFragmentBinding
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Fragments drive the session through the ActivityHost and WorkoutCallbacks methods below, and one
 * click listener handles the exit button and both quit-dialog buttons.
 */
class WorkoutActivity : AppCompatActivity(), ActivityHost, WorkoutCallbacks,
    View.OnClickListener {
    /**
     * Assigned by hand in onCreate only when every required view is found; if it stays unassigned,
     * onCreate throws.
     */
    lateinit var binding: RecordFragmentBinding
    /**
     * Set list read from the "PLAN_OBJECT" extra; its size is totalSteps and currentIndex indexes
     * its sets.
     */
    lateinit var workoutSets: SequencedSets
    /**
     * Full exercise catalog from the application's data manager; sets point into it by
     * exerciseIndex, not by their position in the plan.
     */
    lateinit var exercises: ArrayList<Exercise>
    /**
     * Plan read from the "PLAN" extra; it supplies the history name, program id and progress keys
     * and is dereferenced with !!, so it must be present.
     */
    var category: CategoryObject? = null
    /**
     * Kept so that the last set can add "HISTORY" and forward every original extra to
     * DoneActivity.
     */
    var extras: Bundle? = null
    var totalSteps = 0
    var lastTime: Long = 0
    /**
     * Stamped by startReady when a set begins; finishSet subtracts it from the current time to get
     * the set's length.
     */
    var startedTime: Long = 0
    /**
     * Milliseconds spent paused during the current set, subtracted in finishSet; startReady and
     * finishSet both reset it to 0.
     */
    @JvmField
    var pausedTime: Long = 0
    /**
     * Looping background music, recreated on each onResume and released in onPause and onDestroy.
     */
    @JvmField
    var mediaPlayer: MediaPlayer? = null
    /**
     * One-shot bell sound; the previous player is released before each new sound is created.
     */
    var ringPlayer: MediaPlayer? = null
    lateinit var settings: AppSettings
    /**
     * History row for this session, built in onCreate, which collects each set's duration and is
     * written on quit or at the end.
     */
    var historyItem: HistoryItem? = null
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    /**
     * Text-to-speech queue assembled in onCreate and torn down in onDestroy.
     */
    var speaker: ItemQueue? = null
    var startTimeMillis: Long = 0

    @JvmField
    var interstitialAd: InterstitialAd? = null
    /**
     * Built in onCreate and shown by onBackPressed; its stop and continue buttons route back to
     * onClick.
     */
    var quitDialog: Dialog? = null

    val maxSteps = 10
    /**
     * Starts from the "START" extra; finishSet advances it only while it is below totalSteps - 1,
     * and goToPrevious moves it back.
     */
    var currentIndex: Int = 0
    /**
     * Recomputed on every read, so it follows currentIndex; if sets[2].exerciseIndex is 14 and
     * currentIndex is 2, it returns exercises[14].
     */
    val currentExercise: Exercise get() = exercises[workoutSets.sets[currentIndex].exerciseIndex]
    val currentSet: TimedSet get() = workoutSets.sets[currentIndex]

    lateinit var viewModel: SettingsViewModel
    /**
     * Zero-based day of the plan, shown as dayNumber + 1 in names and stored that way as plan
     * progress.
     */
    var dayNumber = 0

    // action deferred until the activity is resumed: 1 previous set, 2 finish set, 3 close
    var pendingAction = 0
    /**
     * True while a set is running (startReady, speakCount) and false at creation and after
     * finishSet.
     */
    var isActive = false

    /**
     * Wraps the base context in the chosen language before any resource is resolved, so every
     * string and layout this activity loads uses the app's language.
     */
    override fun attachBaseContext(newBase: Context) {

        // Lấy preference
        val prefs = AppSettings.getDefaultSharedPreferences(newBase)

        // A missing key gives the empty default, which takes the device-language branch below.
        val langCode = prefs.getString("ST_LANGUAGE", "")

        // Only a stored value of two characters or more is used, cut to its first two letters
        // ("es-ES" becomes "es"); a missing, empty or shorter value falls back to the device
        // language.
        val lang = if (!langCode.isNullOrEmpty() && langCode.length >= 2) {
            langCode.substring(0, 2) // nếu lưu dạng "es-ES" thì cắt còn "es"
        } else {
            Locale.getDefault().language
        }

        val context = LocaleContextWrapper.wrap(newBase, lang)
        super.attachBaseContext(context)
    }

    /**
     * Copies the base context's configuration, which carries the wrapped locale, into the override
     * while keeping the incoming uiMode, so night mode is kept and the locale is not reset.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.getResources().getConfiguration())
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * The order matters: views are bound first, settings and extras are read before anything
     * touches currentSet, the speech queue exists before the first announcement, and startRunnable
     * is posted last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.record_fragment, null, false)
        // id of the first required view that is missing from the layout
        var missingId = R.id.container
        // Each lookup sets missingId before trying, so an early return leaves it naming the view
        // that failed; if only progressView is absent, missingId ends as R.id.progressView.
        run bind@{
            val videoLayout = ViewFinder.findChildViewById(view, R.id.container) as FrameLayout?
                ?: return@bind
            missingId = R.id.exitButton
            ViewFinder.findChildViewById(view, R.id.exitButton) as ImageView? ?: return@bind
            missingId = R.id.imageView
            val imageView = ViewFinder.findChildViewById(view, R.id.imageView) as ImageView?
                ?: return@bind
            missingId = R.id.progressLayout
            ViewFinder.findChildViewById(view, R.id.progressLayout) as LinearLayout? ?: return@bind
            missingId = R.id.counterText
            val counterText = ViewFinder.findChildViewById(view, R.id.counterText) as TextView?
                ?: return@bind
            missingId = R.id.txt_title
            val titleText = ViewFinder.findChildViewById(view, R.id.txt_title) as TextView?
                ?: return@bind
            missingId = R.id.progressView
            val progressView = ViewFinder.findChildViewById(view, R.id.progressView) as ProgressLineView?
                ?: return@bind
            // Reached only when all six child views and the root frame are found.
            binding = RecordFragmentBinding(
                view as FrameLayout, videoLayout, imageView, counterText, titleText, progressView
            )
        }
        if (!::binding.isInitialized) {
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(missingId)
            )
        }
        setContentView(view)
        window.apply {
            // The screen stays on for the whole session, because timed sets run without touch
            // input.
            addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        startTimeMillis = System.currentTimeMillis()
        // The same settings object is also stored in the appSettings field for callers that read
        // that field.
        settings = AppSettings(this).also { appSettings = it }
        viewModel = ViewModelProvider(this).get(SettingsViewModel::class.java)
        viewModel.historyRepository.getAllHistory().observe(this, HistoryObserver(0))

        extras = intent.extras
        if (extras != null) {
            // The !! throws if "PLAN_OBJECT" is absent; without any extras, workoutSets stays
            // unassigned and the next line throws.
            workoutSets = extras!!.getParcelable("PLAN_OBJECT")!!
            category = extras!!.getParcelable<CategoryObject>("PLAN")
            // "START" lets a day resume mid-plan; START 4 begins with the fifth set and shows
            // "5/N".
            currentIndex = extras!!.getInt("START", 0)
            dayNumber = extras!!.getInt("DAY_NUMBER", 0)
            val app = applicationContext as FitnessApplication
            exercises = app.dataManager.getAllExercises()
            viewModel.category = category
            viewModel.position = dayNumber
        }
        totalSteps = workoutSets.sets.size

        val glide = Glide.with(applicationContext)
        glide.load(R.drawable.age_pyramdi).into(binding.imageView)

        requireViewById<View>(R.id.exitButton).setOnClickListener(this)
        binding.progressView.setMax(totalSteps)
        binding.progressView.setProgress(currentIndex)
        isActive = false
        binding.counterText.text = "${currentIndex + 1}/${totalSteps}"
        // Label passed to the rest fragment; with currentIndex 2 of 12 sets it ends in "3/12".
        var tag = "${getString(R.string.set_)} ${currentIndex + 1}/${totalSteps}"
        val langVoice = settings.ttsLanguage
        // Every field of the queue is filled in before the TextToSpeech init listener can use it,
        // and the queue's runnable is first posted after 500 ms on this main-thread handler.
        val itemQueue = ItemQueue()
        itemQueue.isSpeaking = false
        val queueRunnable = DelayedTask(itemQueue, 12)
        itemQueue.runnable = queueRunnable
        val ttsHandler = Handler()
        itemQueue.handler = ttsHandler
        itemQueue.context = this
        itemQueue.items = ArrayList()
        itemQueue.mediaPlayer = MediaPlayer()
        itemQueue.index = 0
        // TextToSpeech initialises asynchronously; the listener receives the queue and the stored
        // voice language.
        itemQueue.tts = TextToSpeech(this, TtsInitListener(itemQueue, langVoice))
        itemQueue.locale = Locale(langVoice)
        ttsHandler.postDelayed(queueRunnable, 500L)
        speaker = itemQueue
        // The announcement runs in this order: the rest phrase, the set's seconds, "per side" when
        // voiceTags contains "s", then the exercise name.
        if (settings.sharedPrefs.getBoolean("VOICE_ON", true)) {
            speaker!!.speak(getString(R.string.take_a_rest))
            speaker!!.addToQueue("${currentSet.seconds}")
            if (currentExercise.voiceTags.contains("s")) {
                speaker!!.addToQueue(getString(R.string.per_side))
            }
            speaker!!.addToQueue(currentExercise.name)
        }
        supportFragmentManager.beginTransaction().apply {
            // The "Rest" tag is how the continue button finds this fragment later; here the third
            // argument is a literal, while finishSet and goToPrevious pass the REST_TIME
            // preference.
            replace(
                R.id.container, ExerciseTimerFragment.newInstance(
                    exercises[currentSet.exerciseIndex], workoutSets.sets[currentIndex],
                    123,
                    tag
                ), "Rest"
            )
            // commitAllowingStateLoss does not throw if state was already saved, but the swap can
            // then be lost on restore.
            commitAllowingStateLoss()
        }
        viewModel.loadingLiveData.observe(this, WorkoutObserver(this, 0))
        viewModel.doneLiveData.observe(this, WorkoutObserver(this, 1))
        viewModel.pausedLiveData.observe(this, WorkoutObserver(this, 2))
        viewModel.resumedLiveData.observe(this, WorkoutObserver(this, 3))
        viewModel.loadingStateLiveData.observe(this, HistoryObserver(1))
        historyItem = HistoryItem()
        // Multi-day plans are named by day (dayNumber 2 ends in "3"); single-day plans are named
        // by level.
        if (category!!.total > 1) {
            historyItem!!.setName(category!!.name + " - " + getString(R.string.day_) + " " + (dayNumber + 1))
        } else {
            historyItem!!.setName(category!!.name + " - " + "Level " + category!!.level)
        }
        historyItem!!.setStartTime(Calendar.getInstance().timeInMillis)
        // Date is stored as whole days since the epoch, so all sessions from one local day share a
        // value.
        historyItem!!.setDate(LocalDay.of(Calendar.getInstance().timeInMillis))
        historyItem!!.setStart(dateFormat.format(Calendar.getInstance().timeInMillis))
        historyItem!!.setProgramId(category!!.id)
        historyItem!!.setDayIndex(dayNumber)

        // The dialog's buttons use the activity as listener, so stop and continue arrive in
        // onClick with their ids.
        quitDialog = Dialog(this).apply {
            val contentView = LayoutInflater.from(this@WorkoutActivity)
                .inflate(R.layout.exit_dialog, null, false)
            contentView.requireViewById<View>(R.id.stopBtn).setOnClickListener(this@WorkoutActivity)
            contentView.requireViewById<View>(R.id.continueBtn).setOnClickListener(this@WorkoutActivity)
            setContentView(contentView)
            setOnDismissListener(DismissHandler(this@WorkoutActivity, 0))
        }
        // The quit interstitial loads only when the user is not premium, ads are allowed and the
        // remote flag is on.
        if (!settings.isPremium() && settings.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_quit")) {
            AdManager.getInstance().loadInterstitialAds(
                this,
                "YOUR_INTER_QUIT_AD_UNIT_ID_1",
                "YOUR_INTER_QUIT_AD_UNIT_ID_2",
                "YOUR_INTER_QUIT_AD_UNIT_ID_3",
                AdCallback(7)
            )
        }
        // The shared native-ad LiveData is cleared before a new result ad is requested.
        if (!settings.isPremium() && settings.shouldShowAds() && FeatureFlags.getInstance().isEnabled("native_result")) {
            ((applicationContext as FitnessApplication).sharedState.liveData as MutableLiveData<Any?>).value = null
            AdManager.getInstance().loadNativeAd(
                this,
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_1",
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_2",
                "YOUR_NATIVE_RESULT_AD_UNIT_ID_3",
                WorkoutActionHandler(this, 0)
            )
        }
        loadInterstitial()

        //save history from reminder
        try {
            // Each pending reminder record becomes a HistoryItem: label goes to programId, month
            // to duration, year to calories and note to name. Each item is queued on the history
            // write executor, then the workout table is emptied so no record is imported twice.
            val db = ReminderDatabase.getInstance(this)
            val list = db.getHistoryRecords()
            if (list.isNotEmpty()) {
                for (record in list) {
                    val historyItem = HistoryItem()
                    historyItem.setStartTime(record.startTime)
                    historyItem.setDate(LocalDay.of(record.startTime))
                    historyItem.setProgramId(record.label)
                    historyItem.setDayIndex(0)
                    historyItem.setEndTime(record.endTime)
                    historyItem.setDuration(record.month)
                    historyItem.setCalories(record.year)
                    historyItem.setName(record.note)
                    HistoryDatabase.databaseWriteExecutor.execute(
                        PendingCallback(23, viewModel.historyRepository, historyItem)
                    )
                }
                // The delete runs right after queuing, whether or not the background writes have
                // finished.
                db.db.execSQL("DELETE FROM workout")
            }
        } catch (e: Exception) {
            // Any failure in the import is printed and the session still starts.
            e.printStackTrace()
        }

        // A zero delay still defers startRunnable until after onCreate returns and the main looper
        // is free.
        handler.postDelayed(startRunnable, 0L)
    }

    /**
     * Re-syncs the counter and progress line when a configuration change is handled without
     * recreating the activity.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        binding.counterText.text = "${currentIndex + 1}/$totalSteps"
        binding.progressView.setProgress(currentIndex)

    }

    override fun onClick(view: View?) {
        // The !! throws on a null view.
        when (view!!.id) {
            R.id.exitButton -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("back_scr_workout", Bundle())
                onBackPressed()
            }
            R.id.stopBtn -> {
                FirebaseAnalytics.getInstance(this)
                    .logEvent("quit_ok_scr_workout", Bundle())
                quitDialog?.dismiss()
                val preferences = settings
                val dayIndex = category!!.id
                val dayNumber = dayNumber
                val i = currentIndex
                // With category id 5 and dayNumber 2 the key is "CURRENT_PROGRESS_5DAY_2", storing
                // the set that was in progress so the day can resume there; commit writes
                // synchronously.
                val key = "CURRENT_PROGRESS_" + dayIndex + "DAY_" + dayNumber
                val editor = preferences.editor
                editor.putInt(key, i)
                editor.commit()
                viewModel.setLoading(false)
                historyItem!!.setEndTime(Calendar.getInstance().timeInMillis)
                historyItem!!.setPassed(false)
                // Duration is in seconds: 1800 s is 0.5 h, giving 400 kcal at 800 per hour, then
                // scaled by weight against 65 kg, so 78 kg gives 480.
                val totalWorkout = historyItem!!.duration / 3600f
                val caloriesBurned = 800 * totalWorkout
                val caloriesBurnedByKg = settings.weightKg() / 65f * caloriesBurned
                historyItem!!.setCalories(caloriesBurnedByKg.toInt())
                HistoryDatabase.databaseWriteExecutor.execute(
                    PendingCallback(23, viewModel.historyRepository, historyItem!!)
                )
                // Whatever follows the quit is handled by the WorkoutActionHandler passed here.
                AdManager.getInstance()
                    .showInterstitial(this, WorkoutActionHandler(this, 1))
            }
            R.id.continueBtn -> {
                // Resumes whichever screen is present, found by its fragment tag; a failed cast is
                // printed and ignored.
                quitDialog?.dismiss()
                viewModel.setLoading(false)
                try {
                    var fragment: Fragment? = supportFragmentManager.findFragmentByTag("Rest")
                    if (fragment != null) (fragment as ExerciseTimerFragment).restartExercise()
                    fragment = supportFragmentManager.findFragmentByTag("Ready")
                    if (fragment != null) (fragment as ReadyFragment).refreshUi()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Sticky immersive full screen is re-applied each time focus returns, because the system bars
     * can reappear when focus is lost.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val decorView = window.decorView
            decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_IMMERSIVE
                        or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }

    /**
     * A deferred action is cleared before it runs, so it runs exactly once even if onResume comes
     * again.
     */
    override fun onResume() {
        super.onResume()
        when (pendingAction) {
            1 -> {
                pendingAction = 0
                goToPrevious()
            }
            2 -> {
                pendingAction = 0
                finishSet()
            }
            3 -> {
                pendingAction = 0
                finish()
            }
        }

        //start music

        if (settings.sharedPrefs.getBoolean("MUSIC_ON", true)) {
            // The previous player is released first so two music tracks never overlap.
            mediaPlayer?.release()
            val songs = settings.sharedPrefs.getString("BACK_GROUND_MUSIC", "song_1")
            // The track is chosen by raw resource name from BACK_GROUND_MUSIC, with "song_1" as
            // the default.
            val musicResId = resources.getIdentifier(songs, "raw", packageName)
            mediaPlayer = MediaPlayer.create(this, musicResId)
            mediaPlayer!!.isLooping = true
            mediaPlayer!!.setVolume(settings.musicVolume(), settings.musicVolume())
            mediaPlayer!!.start()
        }

        // Clears the pause state only while sets remain; onPause sets it while sets remain.
        if (currentIndex < totalSteps) viewModel.setLoading(false)
    }

    override fun onPause() {
        super.onPause()
        mediaPlayer?.release()
        ringPlayer?.release()
        if (currentIndex < totalSteps) {
            viewModel.setLoading(true)
        }
    }

    /**
     * Starts a set: resets the pause time, stamps the start, rings, announces the set and swaps in
     * a ReadyFragment tagged "Ready" with the exercise, the set, the position and the total as
     * arguments.
     */
    fun startReady() {
        isActive = true
        pausedTime = 0
        startedTime = Calendar.getInstance().timeInMillis
        if (settings.sharedPrefs.getBoolean("RING_ON", true)) {
            ringPlayer?.release()
            ringPlayer = MediaPlayer.create(this, R.raw.mrnet_bell_instructions)
            ringPlayer!!.setVolume(0.5f, 0.5f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }
        if (settings.sharedPrefs.getBoolean("VOICE_ON", true)) {
            speaker!!.speak(getString(R.string.prepare))
            speaker!!.addToQueue(currentSet.seconds.toString())
            if (currentExercise.voiceTags.contains("s")) {
                speaker!!.addToQueue(getString(R.string.per_side))
            }
            speaker!!.addToQueue(currentExercise.name)
        }
        val exercise = currentExercise
        val fragment: Fragment = ReadyFragment()
        val bundle = Bundle()
        bundle.putParcelable("exercise_object", exercise)
        bundle.putParcelable("action_object", workoutSets.sets[currentIndex])
        bundle.putInt("progress", currentIndex)
        bundle.putInt("total", totalSteps)
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment, "Ready")
            commitAllowingStateLoss()
        }
    }

    /**
     * Ends the current set: adds its length to the history, plays the end sound, stores a weight
     * record for untagged exercises, then either shows the next rest or saves and closes the whole
     * session.
     */
    override fun finishSet() {
        ringPlayer?.release()
        // Started at t, finished at t + 95000 ms with 15000 ms paused, this adds 80 seconds.
        val durationWorkout = abs(
            (Calendar.getInstance().timeInMillis - startedTime - pausedTime) / 1000
        ).toInt()
        historyItem!!.addDurationTime(durationWorkout)
        pausedTime = 0L
        isActive = false

        if (settings.sharedPrefs.getBoolean("RING_ON", true)) {
            ringPlayer?.release()
            ringPlayer = MediaPlayer.create(this, R.raw.command_fast_gav)
            ringPlayer!!.setVolume(0.6f, 0.6f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }

        // Only exercises without voice tags log weight and reps; the values come from the view
        // model's LiveData and are dereferenced with !!.
        if (currentExercise.voiceTags.isEmpty()) {
            val repository = viewModel.recordRepository
            val exerciseIndex = currentSet.exerciseIndex
            val name = currentExercise.name
            val timestamm = System.currentTimeMillis()
            // Whole days since the epoch by integer division of UTC milliseconds.
            val datee = TimeUnit.MILLISECONDS.toDays(timestamm)
            val repetitions = viewModel.repsLiveData.value!!
            val weight = viewModel.weightLiveData.value!!
            val unitt = viewModel.category!!.name
            val categoryId = viewModel.category!!.id
            val position = viewModel.position
            // Metric weights are stored as entered; otherwise they are converted so the record
            // holds kilograms, e.g. 50 lb becomes about 22.68 kg.
            if (viewModel.metric) {
                val record = RecordExercise(
                    exerciseIndex, name, weight, repetitions,
                    unitt, categoryId, position, datee, timestamm
                )
                RecordExerciseDatabase.databaseWriteExecutor.execute(PendingCallback(24, repository, record))
            } else {
                // pounds to kilograms
                val value = weight * 0.45359236f
                val record = RecordExercise(
                    exerciseIndex, name, value, repetitions,
                    unitt, categoryId, position, datee, timestamm
                )
                RecordExerciseDatabase.databaseWriteExecutor.execute(PendingCallback(24, repository, record))
            }
        }

        // With 12 sets, index 10 moves to 11 and shows a rest; at index 11 the else branch
        // finishes the day.
        if (currentIndex < totalSteps - 1) {
            currentIndex += 1
            binding.progressView.setProgress(currentIndex)
            val exercise = exercises[workoutSets.sets[currentIndex].exerciseIndex]
            binding.counterText.text = "${currentIndex + 1}/$totalSteps"
            val tag = "${getString(R.string.set_)} ${currentIndex + 1}/${totalSteps}"

            // REST_TIME is stored as a string; the default is "20".
            val time = Integer.parseInt(settings.sharedPrefs.getString("REST_TIME", "20"))
            if (settings.sharedPrefs.getBoolean("VOICE_ON", true)) {
                // currentIndex has already advanced, so currentSet and currentExercise here
                // describe the next set.
                speaker!!.speak(getString(R.string.than_focus))
                speaker!!.addToQueue("${currentSet.seconds}")
                if (currentExercise.voiceTags.contains("s")) {
                    speaker!!.addToQueue(getString(R.string.per_side))
                }
                speaker!!.addToQueue(currentExercise.name)
            }
            supportFragmentManager.beginTransaction().apply {
                replace(
                    R.id.container, ExerciseTimerFragment.newInstance(
                        exercise, workoutSets.sets[currentIndex],
                        time,
                        tag
                    ), "Rest"
                )
                commitAllowingStateLoss()
            }
        } else {
            // Calories use the same formula as a quit, over the accumulated duration, and the item
            // is marked passed.
            historyItem!!.setEndTime(Calendar.getInstance().timeInMillis)
            val totalWorkout = historyItem!!.duration / 3600f
            val caloriesBurned = 800 * totalWorkout
            val caloriesBurnedByKg = settings.weightKg() / 65f * caloriesBurned
            historyItem!!.setCalories(caloriesBurnedByKg.toInt())
            historyItem!!.setPassed(true)
            HistoryDatabase.databaseWriteExecutor.execute(
                PendingCallback(23, viewModel.historyRepository, historyItem!!)
            )
            // Plan progress only moves forward: with 5 stored, finishing dayNumber 2 stores
            // nothing.
            if (dayNumber + 1 > settings.getPlanProgress(category!!.id)) {
                settings.setPlanProgress(category!!.id, dayNumber + 1)
            }
            // Three screens are started in this order with the finished history attached to the
            // last, then this activity finishes.
            startActivity(Intent(this, FitnessActivity::class.java))
            val intent = Intent(this, ReportActivity::class.java)
            intent.putExtra("request_ads", 1)
            startActivity(intent)
            val doneIntent = Intent(this, DoneActivity::class.java)
            extras!!.putParcelable("HISTORY", historyItem)
            doneIntent.putExtras(extras!!)
            startActivity(doneIntent)
            finish()
        }
    }

    /**
     * Does not check the lower bound; previousStep calls it only when currentIndex > 0.
     */
    override fun goToPrevious() {
        currentIndex -= 1
        binding.progressView.setProgress(currentIndex)
        binding.counterText.text = "${currentIndex + 1}/$totalSteps"
        val tag = "${getString(R.string.set_)} ${currentIndex + 1}/${totalSteps}"
        val time = Integer.parseInt(settings.sharedPrefs.getString("REST_TIME", "20"))
        supportFragmentManager.beginTransaction().apply {
            replace(
                R.id.container, ExerciseTimerFragment.newInstance(
                    currentExercise, currentSet,
                    time,
                    tag
                ), "Rest"
            )
            commitAllowingStateLoss()
        }
    }

    /**
     * Back never leaves directly: it pauses through setLoading(true) and asks with the quit
     * dialog.
     */
    override fun onBackPressed() {
        viewModel.setLoading(true)
        quitDialog!!.show()
    }

    /**
     * Stops and shuts down the speech engine, removes the queue's pending runnable and releases
     * the queue's player and the music player.
     */
    override fun onDestroy() {
        speaker?.let {
            it.tts?.let {
                it.stop()
                it.shutdown()
            }
            it.handler?.removeCallbacks(it.runnable)
            it.mediaPlayer?.release()
        }
        mediaPlayer?.release()
        super.onDestroy()
    }

    /**
     * Created with the activity, so it posts to the main looper.
     */
    val handler = Handler()
    val startRunnable = DelayedTask(this, 4)

    /**
     * Untagged exercises speak every count. Tagged ones speak the half-time phrase at seconds / 2,
     * multiples of 10 and the last three; for a 30-second set that is 30, 20, the half-time phrase
     * at 15, 10, 3, 2 and 1.
     */
    override fun speakCount(text: Int) {
        isActive = true
        if (settings.sharedPrefs.getBoolean("VOICE_ON", true)) {
            if (currentExercise.voiceTags.isEmpty()) {
                speaker!!.addToQueue("${text}")
            } else {
                if (text == currentSet.seconds / 2) speaker!!.addToQueue(getString(R.string.half_time))
                if (text % 10 == 0 && text > 0) {
                    speaker!!.addToQueue("${text}")
                }
                if (text < 4 && text > 0) {
                    speaker!!.addToQueue("${text}")
                }
            }
        }
    }

    /**
     * The fraction is added to the whole set index, so 0.5 into set 3 draws 3.5.
     */
    override fun updateProgress(progress: Float) {
        binding.progressView.setProgress(currentIndex + progress)
    }

    /**
     * Same gate as the other ads: not premium, ads allowed and the remote flag must all be true.
     */
    override fun loadInterstitial() {
        // Same gate as the other ads: not premium, shouldShowAds and the remote flag must all be true.
        if (!settings.isPremium() && settings.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_next_exercise")) {
            InterstitialAd.load(
                this,
                "YOUR_INTER_NEXT_EXERCISE_AD_UNIT_ID",
                AdRequest.Builder().build(),
                AdLoadCallback(this, 2)
            )
        }
    }



    // What the fragments and listeners call on the player, by their names.

    @JvmField
    var appSettings: AppSettings? = null
    @JvmField
    var pauseStartTime: Long = 0
    @JvmField
    var waiting = false
    /** Sets done so far; every adInterval-th "next" may show the held interstitial. */
    val exerciseCount: Int get() = currentIndex
    val adInterval = 3

    /** The first rest countdown is on screen: the workout runs (not paused). */
    fun continueWorkout() {
        viewModel.setLoading(false)
    }

    /** The rest is skipped from the rest screen: the set starts. */
    fun finishWorkout() {
        startReady()
    }

    /** The rest countdown ran out: the set starts. */
    fun onRestComplete() {
        startReady()
    }

    /** The set's time or reps are done. */
    fun onExerciseComplete() {
        finishSet()
    }

    /**
     * Each countdown tick is passed to speakCount, which decides what to say.
     */
    fun updateCounter(count: Int) {
        speakCount(count)
    }

    /** count reps of the current set are done. */
    fun updateProgress(count: Int) {
        // Six of 12 reps gives 0.5; the max keeps a 0-second set from dividing by zero.
        updateProgress(count.toFloat() / Math.max(1, currentSet.seconds))
    }

    /**
     * Does the same as onExerciseComplete: it ends the current set.
     */
    fun nextStep() {
        finishSet()
    }

    /** Back to the set before, when there is one. */
    fun previousStep() {
        if (currentIndex > 0) {
            goToPrevious()
        }
    }

    companion object {
        const val ZERO = 0
    }
}
