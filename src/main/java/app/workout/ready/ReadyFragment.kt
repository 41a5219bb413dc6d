/*
 * Runs the screen for a single exercise inside a workout: it shows a demo video and either counts
 * down a timed set or tracks reps, and it handles navigation, pause and settings dialogs. onCreate
 * reads the exercise, its set and its position from the arguments and loads the spoken message
 * templates. onCreateView and bindViews then build the views into binding, and onViewCreated fills
 * them, starts the video and a WorkoutCountdownTimer, and attaches listeners. On a configuration
 * change, bindViews re-inflates into the same FrameLayout and refreshUi restores the state.
 * remainingSeconds, totalSeconds and the timer fields are shared by restartTimer, cancelTimers and
 * the click paths, and the host is reached by casting listener to WorkoutActivity.
 */
package app.workout.ready

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.FitnessApplication
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView
import com.talnotec.gym.dumbbellworkout.model.Exercise
import com.talnotec.gym.dumbbellworkout.model.TimedSet

import app.callback.SettingsViewModel
import app.util.PendingCallback
import app.databinding.ReadyScreenBinding
import app.dialog.DemoVideoDialog
import app.dialog.ExerciseVideoDialog
import app.dialog.PauseDialogFragment
import app.dialog.SimpleInfoDialog
import app.prefs.AppSettings
import app.views.ViewFinder

import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for one exercise step. Any unit string containing the letter s takes the timed path,
 * driven by remainingSeconds and a countdown. Every other unit takes the reps path, where progress
 * follows the video and the auto-next switch. Most actions log an analytics event before acting.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n")
open class ReadyFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    // ── Public state ─────────────────────────────────────────────────────────
    @JvmField
    var listener: WorkoutCallbacks? = null

    /**
     * Text templates for spoken cues with %d and %s placeholders, filled by onCreate from a JSON
     * asset or a built-in fallback.
     */
    @JvmField
    var messages: ArrayList<String>? = null

    /**
     * The four lateinit fields are set in onCreate before any view work. Reading them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var exercise: Exercise
    lateinit var workoutAction: TimedSet
    lateinit var viewModel: SettingsViewModel
    lateinit var settings: AppSettings

    /**
     * In timed mode this holds the seconds left in the set. In reps mode it starts at 0 and is
     * shown plus one, so it serves as a zero-based rep counter.
     */
    @JvmField
    var remainingSeconds: Int = 0
    /**
     * Length of the timed set in seconds. It starts at workoutAction.seconds and grows by 15 with
     * each add-time click, so the progress bar scale stays consistent.
     */
    @JvmField
    var totalSeconds: Int = 0

    /** Selected position in the exercise list */
    var progressIndex: Int = 0
    /** Total exercises in the workout */
    var totalCount: Int = 0

    /**
     * android.resource URI of the raw demo video. It is resolved once in onCreate and reused each
     * time the video view is reloaded.
     */
    var videoUri: String? = null
    /**
     * Reset to 0 each time onViewCreated starts the video.
     */
    var elapsedTicks: Int = 0
    /**
     * Rest time per rep in milliseconds, taken from the REST_PER_REP setting in seconds times
     * 1000. The default "1" gives 1000 and "3" gives 3000.
     */
    @JvmField
    var restPerRepMillis: Long = 1000L
    /**
     * The running countdown, or null once cancelTimers has run. restartTimer replaces it, so at
     * most one is held at a time.
     */
    @JvmField
    var countDownTimer: CountDownTimer? = null
    /**
     * cancelTimers clears this handler's what-0 messages and pendingCallback, then drops the
     * reference.
     */
    @JvmField
    var handler: Handler? = null
    @JvmField
    var pendingCallback: PendingCallback? = null

    /**
     * Replaced by every bindViews call, so views and listeners must be set again after a
     * configuration change.
     */
    lateinit var binding: ReadyScreenBinding

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    override fun onAttach(context: Context) {
        // The host must implement WorkoutCallbacks, or attaching fails with a RuntimeException.
        // Several click paths also cast the host to WorkoutActivity.
        super.onAttach(context)
        listener = context as? WorkoutCallbacks
            ?: throw RuntimeException("$context must implement OnFragmentInteractionListener")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments must carry exercise_object and action_object. Without them exercise stays
        // uninitialized and the resource lookup below throws.
        if (arguments != null) {
            exercise = requireArguments().getParcelable<Exercise>("exercise_object")!!
            workoutAction = requireArguments().getParcelable<TimedSet>("action_object")!!
            progressIndex = requireArguments().getInt("progress")
            totalCount = requireArguments().getInt("total")
        }

        setHasOptionsMenu(false)
        // The ViewModel is scoped to the activity, so dialogs shown from here share its paused
        // state and rep values.
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        val context = requireContext()
        // getIdentifier looks up a raw resource whose name is the exercise's videoResource. It
        // returns 0 when no match exists, which leaves the URI ending in /0.
        val identifier = context.getResources().getIdentifier("" + exercise.videoResource, "raw", context.getPackageName())
        videoUri = "android.resource://" + context.getPackageName() + "/" + identifier
        val settings2 = AppSettings(requireContext())
        settings = settings2
        settings2.getTtsLanguage()
        val fitnessApplication = requireContext().applicationContext as FitnessApplication
        val dm = fitnessApplication.dataManager
        var language = dm.settings.getTtsLanguage()
        // A language tag such as pt-BR becomes pt. A one-letter or empty tag falls back to en, and
        // a two-letter tag is kept as is.
        try {
            // only the two-letter prefix of a longer language tag is looked up
            if (language.length > 2) {
                language = language.substring(0, 2)
            } else if (language.length < 2) {
                language = "en"
            }
            // Messages come from the array keyed by the language when present, otherwise from the
            // en array. A malformed asset or a missing en key raises JSONException, which lands in
            // the catch.
            val obj = JSONObject(dm.readAsset("plan/v_en.json"))
            if (obj.has(language)) {
                val languageArray = obj.getJSONArray(language)
                val languageMessages = ArrayList<String>()
                for (i in 0 until languageArray.length()) {
                    languageMessages.add(languageArray.getString(i))
                }
                messages = languageMessages
                // Return skips the English fallback once the requested language is found.
                return
            }
            val englishArray = obj.getJSONArray("en")
            val englishMessages = ArrayList<String>()
            for (i in 0 until englishArray.length()) {
                englishMessages.add(englishArray.getString(i))
            }
            messages = englishMessages
            return
        } catch (e: JSONException) {
            e.printStackTrace()
            // The fallback keeps five templates in a fixed order, so each position carries the
            // same meaning as the arrays in the asset.
            val fallbackMessages = ArrayList<String>()
            messages = fallbackMessages
            fallbackMessages.add("Next exercise in %d seconds")
            messages!!.add("Exercise %s")
            messages!!.add("Workout in %d seconds")
            messages!!.add("Begin! %s %d times")
            messages!!.add("Begin! %s in %d seconds ")
        }
    }

    /**
     * A plain FrameLayout is returned as the root so that bindViews can later swap the inflated
     * layout inside it without replacing the fragment's view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = FrameLayout(requireActivity())
        bindViews(layout)
        return layout
    }

    /**
     * Timers and video are stopped with the view, and the host reference is dropped until
     * onViewCreated sets it again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        cancelTimers()
        binding.videoView?.stopVideo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onDestroyView dropped the host; a view made again while attached takes it back.
        listener = requireActivity() as WorkoutCallbacks

        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        firebaseAnalytics.logEvent("ready_scr_workout", bundle)

        // The auto-next switch is set from the stored value before its listener is attached at the
        // end. Because of that order, this assignment does not fire onCheckedChanged.
        binding.autoNextSwitch.isChecked = settings.store.getBoolean("IS_AUTO_NEXT", false)

        binding.exerciseName.text = exercise.name

        this.totalSeconds = workoutAction.seconds

        // parseInt throws NumberFormatException if the stored value is not a whole number.
        this.restPerRepMillis = Integer.parseInt(settings.store.getString("REST_PER_REP", "1")) * 1000L

        val i = workoutAction.seconds
        // Publishes the set size to the shared defaultReps, which is observed further down through
        // ValueObserver.
        viewModel.defaultReps.setValue(i)

        binding.speedText.text = settings.getExerciseSpeed().toString() + "x"


        binding.progressBar.progress = 0


        // Timed branch: the count starts full and add-time is offered. Reps branch: the count text
        // reads like x12 for a set of 12, and the done button is hidden when auto-next is on.
        if (this.exercise.unit.contains("s")) {
            this.remainingSeconds = workoutAction.seconds
            binding.addTimeButton.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
            binding.repsDoneButton.visibility = View.GONE
            binding.countText.text = workoutAction.formatTime()
        } else {
            remainingSeconds = 0
            binding.repsDoneButton.visibility = View.VISIBLE
            binding.addTimeButton.visibility = View.GONE
            binding.countText.text = "x" + workoutAction.seconds
            if (settings.store.getBoolean("IS_AUTO_NEXT", false)) {
                binding.doneButton.visibility = View.GONE
            } else {
                binding.doneButton.visibility = View.VISIBLE
            }
        }

        viewModel.defaultReps.observe(viewLifecycleOwner, ValueObserver(this, 0))
        viewModel.dumbbellWeight.observe(viewLifecycleOwner, ValueObserver(this, 1))




        binding.videoView.setVideoURI(Uri.parse(videoUri))

        // Each listener object here takes this fragment and an integer that selects its variant.
        binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 3))
        binding.videoView.start()
        elapsedTicks = 0

        binding.readyContainer.visibility = View.VISIBLE
        // A fresh countdown starts each time the view is created, with readyContainer visible.
        countDownTimer = WorkoutCountdownTimer(this).start()

        // With totalCount 10, index 0 disables previous and indexes 1 to 8 enable both buttons.
        // Index 9 matches neither branch, so the buttons keep their layout defaults.
        if (progressIndex == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        } else if (progressIndex > 0 && progressIndex < totalCount - 1) {
            binding.previousButton.isEnabled = true
            binding.previousButton.alpha = 1.0f
            binding.nextButton.isEnabled = true
            binding.nextButton.alpha = 1.0f
        }

        binding.weightText.text = settings.getWeightUnitLabel()
        // Listeners are attached last, after every view value is set.
        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        binding.doneButton.setOnClickListener(ClickHandler(this, 2))
        binding.previousButton.setOnClickListener(ClickHandler(this, 2))
        binding.addTimeButton.setOnClickListener(ClickHandler(this, 2))
        binding.nextButton.setOnClickListener(ClickHandler(this, 2))
        binding.pauseButton.setOnClickListener(ClickHandler(this, 2))
        binding.speedText.setOnClickListener(ClickHandler(this, 2))
        binding.exerciseName.setOnClickListener(ClickHandler(this, 2))
        binding.settingsButton.setOnClickListener(ClickHandler(this, 2))
        binding.rotationButton.setOnClickListener(ClickHandler(this, 2))
        // The reps-done button receives a different ClickHandler variant from the other buttons.
        binding.repsDoneButton.setOnClickListener(ClickHandler(this, 0))
    }

    /**
     * Cancels first so that two countdowns never run together. The bar counts in milliseconds:
     * with total 45 and remaining 30, max is 45000, progress is 15000 and the new timer runs for
     * 30000 ms.
     */
    fun restartTimer(i: Int) {
        cancelTimers()
        binding.progressBar.max = totalSeconds * 1000
        binding.progressBar.progress = (totalSeconds - remainingSeconds) * 1000
        countDownTimer = WorkoutCountdownTimer(this, (i * 1000).toLong()).start()
    }

    /**
     * The flag is written with commit, so it is stored before the views are rearranged. Each
     * branch then reloads the video with a new prepared listener.
     */
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        settings.editor.putBoolean("IS_AUTO_NEXT", isChecked).commit()
        val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
        val bundle = Bundle()
        bundle.putBoolean("AutoNext", isChecked)
        firebaseAnalytics.logEvent("change_auto_next_ready_scr_workout", bundle)
        // Timed sets ignore the flag for layout. They restart the video and resume the countdown
        // from remainingSeconds.
        if (exercise.unit.contains("s")) {
            binding.addTimeButton.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 0))
            binding.videoView.start()
            restartTimer(remainingSeconds)
        } else {
            // With auto-next on, the bar is scaled to the rep count and a completion listener is
            // installed. With it off, the done button comes back, the bar resets and the
            // completion listener is removed.
            if (isChecked) {
                binding.addTimeButton.visibility = View.GONE
                binding.doneButton.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 5))
                binding.progressBar.max = workoutAction.seconds
                binding.videoView.setOnCompletionListener(MediaCompletionListener(this, 2))
            } else {
                binding.doneButton.visibility = View.VISIBLE
                binding.progressBar.progress = 0
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 6))
                binding.videoView.setOnCompletionListener(null)
            }
            binding.videoView.start()
        }
    }

    /**
     * Each branch is picked by view id. The navigation branches cancel the timers before handing
     * control to the host.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // Both counters grow by 15 so that the bar ratio stays right. With remaining 10 of 30,
            // the values become 25 of 45, the bar reads 20000 of 45000 and the timer runs for 25
            // s.
            R.id.add_time_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_add_time_ready_scr_workout", bundle)
                cancelTimers()
                remainingSeconds += 15
                totalSeconds += 15
                restartTimer(remainingSeconds)
            }
            // The host must be a WorkoutActivity or the cast throws. Nothing happens once listener
            // has been cleared by onDestroyView.
            R.id.done_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_done_ready_scr_workout", bundle)
                cancelTimers()
                val callbacks = listener
                if (callbacks != null) {
                    (callbacks as WorkoutActivity).nextStep()
                }
            }
            // Pauses through the shared ViewModel before opening the demo dialog.
            R.id.exercise_name -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_exercise_detail_ready_scr_workout", bundle)
                viewModel.setPaused(true)
                val demoDialog = DemoVideoDialog()
                val args = Bundle()
                args.putParcelable("EXERCISE_OBJECT", exercise)
                demoDialog.arguments = args
                demoDialog.show(parentFragmentManager, "demo")
            }
            // When the host is not premium, ads are allowed and an interstitial is loaded, the ad
            // shows only when exerciseCount modulo adInterval is 2. For example, count 5 with
            // interval 3 shows it. adInterval must not be 0, or the modulo throws
            // ArithmeticException.
            R.id.next_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_next_ready_scr_workout", bundle)
                cancelTimers()
                val callbacks = listener
                if (callbacks != null) {
                    val activity = callbacks as WorkoutActivity
                    // an interstitial is shown instead of moving on right away when ads are enabled
                    if (!activity.settings.isPremium() && activity.settings.shouldShowAds()) {
                        val ad = activity.interstitialAd
                        if (ad != null && activity.exerciseCount % activity.adInterval == 2) {
                            // pendingAction 2 is left for the host to act on after the ad, and
                            // this path returns without calling nextStep.
                            activity.pendingAction = 2
                            ad.show(activity)
                            return
                        }
                    }
                    activity.nextStep()
                }
            }
            // Pauses first, then passes the exercise, its set and a label such as the
            // exercise_text string plus 3/10 for index 2 of 10.
            R.id.pause_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_pause_ready_scr_workout", bundle)
                viewModel.setPaused(true)
                val progressText = getString(R.string.exercise_text) + " " + (progressIndex + 1) + "/" + totalCount
                val pauseDialog = PauseDialogFragment()
                val args = Bundle()
                args.putParcelable("EXERCISE", exercise)
                args.putParcelable("action_object", workoutAction)
                args.putString("progress", progressText)
                pauseDialog.arguments = args
                pauseDialog.show(
                    parentFragmentManager,
                    "Pause"
                )
            }
            // Unlike next, a loaded ad is shown on every previous click when ads apply. In that
            // case pendingAction is set to 1 and previousStep is not called here.
            R.id.previous_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_previous_ready_scr_workout", bundle)
                cancelTimers()
                val callbacks = listener
                if (callbacks != null) {
                    val activity = callbacks as WorkoutActivity
                    if (!activity.settings.isPremium() && activity.settings.shouldShowAds()) {
                        val ad = activity.interstitialAd
                        if (ad != null) {
                            activity.pendingAction = 1
                            ad.show(activity)
                            return
                        }
                    }
                    activity.previousStep()
                }
            }
            // Toggles orientation. Any requested orientation other than landscape, including
            // unspecified, switches to landscape.
            R.id.rotation_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_rotation_ready_scr_workout", bundle)
                if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    return
                }
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            }
            // Each dialog-opening branch sets the paused flag before the dialog is shown.
            R.id.settings_button -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_setting_ready_scr_workout", bundle)
                viewModel.setPaused(true)
                SimpleInfoDialog().show(parentFragmentManager, "sound_settings")
            }
            R.id.speed_text -> {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
                val bundle = Bundle()
                firebaseAnalytics.logEvent("click_speed_ready_scr_workout", bundle)
                viewModel.setPaused(true)
                val speedDialog = ExerciseVideoDialog()
                val args = Bundle()
                args.putParcelable("EXERCISE_OBJECT", exercise)
                speedDialog.arguments = args
                speedDialog.show(parentFragmentManager, "speed")
            }
        }
    }

    /**
     * Inflates the layout again into the same FrameLayout so that it picks up the new
     * configuration. This replaces binding, which is why every value and listener is set again
     * below.
     */
    override fun onConfigurationChanged(config: Configuration) {
        super.onConfigurationChanged(config)
        LayoutInflater.from(requireActivity())
        bindViews(view as ViewGroup)
        binding.autoNextSwitch.isChecked = settings.store.getBoolean("IS_AUTO_NEXT", false)

        binding.exerciseName.text = exercise.name


        binding.speedText.text = "" + settings.getExerciseSpeed() + "x"


        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 7))
        binding.progressBar.progress = 0
        // Hidden here, then set to INVISIBLE by refreshUi.
        binding.readyContainer.visibility = View.GONE
        refreshUi()


        // Only the first-item case is handled again. The other button states come from the freshly
        // inflated layout.
        if (progressIndex == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        }
        binding.weightText.text = settings.getWeightUnitLabel()
        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        binding.doneButton.setOnClickListener(ClickHandler(this, 2))
        binding.previousButton.setOnClickListener(ClickHandler(this, 2))
        binding.addTimeButton.setOnClickListener(ClickHandler(this, 2))
        binding.nextButton.setOnClickListener(ClickHandler(this, 2))
        binding.pauseButton.setOnClickListener(ClickHandler(this, 2))
        binding.speedText.setOnClickListener(ClickHandler(this, 2))
        binding.exerciseName.setOnClickListener(ClickHandler(this, 2))
        binding.settingsButton.setOnClickListener(ClickHandler(this, 2))
        binding.rotationButton.setOnClickListener(ClickHandler(this, 2))
        // After a configuration change the reps-done button receives variant 1, where
        // onViewCreated used 0.
        binding.repsDoneButton.setOnClickListener(ClickHandler(this, 1))
    }

    /**
     * Restores the mode-specific state after a rebind. Timed sets resume the countdown from
     * remainingSeconds, while reps sets reload the video and restore the rep display.
     */
    fun refreshUi() {
        binding.speedText.text = "" + settings.getExerciseSpeed() + "x"

        // Read again here so that a changed REST_PER_REP setting takes effect.
        this.restPerRepMillis = Integer.parseInt(settings.store.getString("REST_PER_REP", "1")) * 1000L
        binding.exerciseName.text = exercise.name
        binding.readyContainer.visibility = View.INVISIBLE
        if (exercise.unit.contains("s")) {
            binding.countText.text = workoutAction.formatTime()
            binding.doneButton.visibility = View.GONE
            binding.addTimeButton.visibility = View.VISIBLE
            binding.repsDoneButton.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 8))
            binding.videoView.start()
            restartTimer(remainingSeconds)
        } else {
            // New observers are registered on the current view lifecycle owner.
            viewModel.defaultReps.observe(viewLifecycleOwner, ValueObserver(this, 2))
            viewModel.dumbbellWeight.observe(viewLifecycleOwner, ValueObserver(this, 3))
            binding.addTimeButton.visibility = View.GONE
            binding.countText.text = "x" + workoutAction.seconds
            if (!settings.store.getBoolean("IS_AUTO_NEXT", false)) {
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 1))
                binding.videoView.setOnCompletionListener(null)
            } else {
                binding.addTimeButton.visibility = View.GONE
                binding.doneButton.visibility = View.GONE
                binding.videoView.setVideoURI(Uri.parse(videoUri))
                binding.videoView.setOnPreparedListener(MediaPreparedListener(this, 2))
                binding.progressBar.max = workoutAction.seconds
                binding.videoView.setOnCompletionListener(MediaCompletionListener(this, 0))
                // Shows the zero-based counter plus one. With remainingSeconds 3 and 12 reps, the
                // text reads 4/12, the bar shows 4 and the host gets 4.
                binding.countText.text = "" + (remainingSeconds + 1) + "/" + workoutAction.seconds
                binding.progressBar.progress = remainingSeconds + 1
                val callbacks = listener
                if (callbacks != null) {
                    (callbacks as WorkoutActivity).updateProgress(remainingSeconds + 1)
                }
            }
            binding.videoView.start()
        }
    }

    /**
     * Clears the root, inflates ready_screen and looks up each required view in turn. It sets
     * binding and adds the layout only when all of them exist.
     */
    fun bindViews(root: ViewGroup) {
        // Clears the previous layout so the root holds only one copy after a rebind.
        root.removeAllViewsInLayout()
        // Inflating with no parent means the root's layout params from the XML are not applied.
        // addView supplies default params instead.
        val view = layoutInflater.inflate(R.layout.ready_screen, null as ViewGroup?, false)
        // i tracks the id being looked up, so the exception at the end names the first view that
        // was missing.
        var i = R.id.auto_next_switch
        val auto_next_switch = ViewFinder.findView(view, R.id.auto_next_switch) as Switch?
        if (auto_next_switch != null) {
            i = R.id.bottom_controls_1
            val bottom_controls_1 = ViewFinder.findView(view, R.id.bottom_controls_1) as ConstraintLayout?
            if (bottom_controls_1 != null) {
                i = R.id.button_description
                val button_description = ViewFinder.findView(view, R.id.button_description) as TextView?
                if (button_description != null) {
                    i = R.id.button_description_1
                    val button_description_1 = ViewFinder.findView(view, R.id.button_description_1) as TextView?
                    if (button_description_1 != null) {
                        i = R.id.done_button
                        val done_button = ViewFinder.findView(view, R.id.done_button) as ImageView?
                        if (done_button != null) {
                            i = R.id.next_button
                            val next_button = ViewFinder.findView(view, R.id.next_button) as ImageView?
                            if (next_button != null) {
                                i = R.id.pause_button
                                val pause_button = ViewFinder.findView(view, R.id.pause_button) as ImageView?
                                if (pause_button != null) {
                                    i = R.id.previous_button
                                    val previous_button = ViewFinder.findView(view, R.id.previous_button) as ImageView?
                                    if (previous_button != null) {
                                        i = R.id.rotation_button
                                        val rotation_button = ViewFinder.findView(view, R.id.rotation_button) as ImageView?
                                        if (rotation_button != null) {
                                            i = R.id.settings_button
                                            val settings_button = ViewFinder.findView(view, R.id.settings_button) as ImageView?
                                            if (settings_button != null) {
                                                i = R.id.reps_done_button
                                                val reps_done_button = ViewFinder.findView(view, R.id.reps_done_button) as LinearLayout?
                                                if (reps_done_button != null) {
                                                    i = R.id.progress_bar
                                                    val progress_bar = ViewFinder.findView(view, R.id.progress_bar) as ProgressBar?
                                                    if (progress_bar != null) {
                                                        i = R.id.settings_panel
                                                        val settings_panel = ViewFinder.findView(view, R.id.settings_panel) as LinearLayout?
                                                        if (settings_panel != null) {
                                                            i = R.id.add_time_button
                                                            val tvAddTime = ViewFinder.findView(view, R.id.add_time_button) as TextView?
                                                            if (tvAddTime != null) {
                                                                i = R.id.ready_container
                                                                val ready_container = ViewFinder.findView(view, R.id.ready_container) as TextView?
                                                                if (ready_container != null) {
                                                                    i = R.id.exercise_name
                                                                    val exercise_name = ViewFinder.findView(view, R.id.exercise_name) as TextView?
                                                                    if (exercise_name != null) {
                                                                        i = R.id.rest_away
                                                                        val rest_away = ViewFinder.findView(view, R.id.rest_away) as TextView?
                                                                        if (rest_away != null) {
                                                                            i = R.id.speed_text
                                                                            val speed_text = ViewFinder.findView(view, R.id.speed_text) as TextView?
                                                                            if (speed_text != null) {
                                                                                i = R.id.count_text
                                                                                val count_text = ViewFinder.findView(view, R.id.count_text) as TextView?
                                                                                if (count_text != null) {
                                                                                    i = R.id.weight_text
                                                                                    val weight_text = ViewFinder.findView(view, R.id.weight_text) as TextView?
                                                                                    if (weight_text != null) {
                                                                                        i = R.id.videoView
                                                                                        val videoView = ViewFinder.findView(view, R.id.videoView) as CustomVideoView?
                                                                                        if (videoView != null) {
                                                                                            // The layout's root must be a ConstraintLayout, or
                                                                                            // this cast throws.
                                                                                            val constraintLayout = view as ConstraintLayout
                                                                                            val binding = ReadyScreenBinding(
                                                                                                constraintLayout,
                                                                                                auto_next_switch,
                                                                                                button_description,
                                                                                                button_description_1,
                                                                                                done_button,
                                                                                                next_button,
                                                                                                pause_button,
                                                                                                previous_button,
                                                                                                rotation_button,
                                                                                                settings_button,
                                                                                                reps_done_button,
                                                                                                progress_bar,
                                                                                                tvAddTime,
                                                                                                ready_container,
                                                                                                exercise_name,
                                                                                                speed_text,
                                                                                                count_text,
                                                                                                weight_text,
                                                                                                videoView
                                                                                            )
                                                                                            this.binding = binding
                                                                                            root.addView(constraintLayout)
                                                                                            return
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message carries the resource name of the
        // missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * Safe to call repeatedly. Each part runs only while its reference is non-null and is cleared
     * afterwards, so a second call does nothing.
     */
    fun cancelTimers() {
        countDownTimer?.let {
            it.cancel()
            countDownTimer = null
        }
        handler?.let {
            it.removeMessages(0)
            // pendingCallback is removed from the handler but the field itself is kept.
            pendingCallback?.let { callback -> it.removeCallbacks(callback) }
            handler = null
        }
    }

    /** The "get ready" countdown's current number (WorkoutCountdownTimer kind 1). */
    @JvmField
    var countdownValue = 0
}
