/*
 * Shows one exercise's countdown screen: newInstance packs the exercise, set, rest seconds and
 * count label into arguments, and onCreate reads them back before any view exists. onViewCreated
 * fills the views, loads the exercise's raw video and starts a countdown whose length and progress
 * come from the shared fields restTime (bar maximum) and countdownSeconds (bar value and timer
 * length). onResume and restartExercise restart the timer and video from those fields. On a
 * configuration change the views are rebuilt inside the same root and filled again.
 */
package app.workout.ready

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.gms.ads.AdView
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView
import com.talnotec.gym.dumbbellworkout.databinding.FragmentExerciseBinding
import com.talnotec.gym.dumbbellworkout.model.Exercise
import com.talnotec.gym.dumbbellworkout.model.TimedSet
import com.google.android.gms.ads.AdRequest
import app.callback.SettingsViewModel
import app.ui.clicks.ActionClickListener
import app.ui.clicks.UiUpdateObserver
import config.FeatureFlags
import app.dialog.DemoVideoDialog
import app.dialog.VideoFragmentListener
import app.dialog.VideoStartListener
import app.prefs.AppSettings

/**
 * Requires a host activity implementing ActivityHost; the start button additionally casts the host
 * to WorkoutActivity.
 */
@SuppressLint("NonConstantResourceId")
class ExerciseTimerFragment : Fragment(), View.OnClickListener {
    /**
     * Read from the arguments in onCreate; onViewCreated, onResume and restartExercise dereference
     * it with !!, so the arguments must carry it.
     */
    var exercise: Exercise? = null
    var action: TimedSet? = null
    /**
     * Maximum of the progress arc; actionButton raises it by 15 and the break case sets it to 16.
     */
    var restTime = 0
    @JvmField
    var countdownSeconds = 0
    var countText: String? = null
    lateinit var viewModel: SettingsViewModel
    @JvmField
    var countDownTimer: CountDownTimer? = null
    lateinit var binding: FragmentExerciseBinding
    lateinit var userAccess: AppSettings

    @JvmField
    var listener: ActivityHost? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ActivityHost) {
            listener = context
        } else {
            // Attaching to any other host fails at once instead of failing later at a click.
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity using this call shares one
        // SettingsViewModel.
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        // Without arguments the fields keep their defaults (null and 0).
        arguments?.apply {
            exercise = getParcelable(EXERCISE_OBJECT)
            action = getParcelable(ACTION_OBJECT)
            restTime = getInt(TIME)
            // The countdown starts full, e.g. a rest of 30 shows 30 of 30.
            countdownSeconds = restTime
            countText = getString(COUNT)
        }
        userAccess = AppSettings(requireContext())
    }

    /**
     * Swaps in a fresh layout and a new binding; every text and listener on the old views is lost,
     * so callers must set them again.
     */
    fun inflateBinding(container: ViewGroup) {
        container.removeAllViewsInLayout()
        val custom = layoutInflater.inflate(R.layout.fragment_exercise, null, false)
        binding = FragmentExerciseBinding.bind(custom)
        container.addView(binding.root)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This FrameLayout stays the fragment's root, so a configuration change replaces only its
        // child and requireView() still returns it.
        val custom = FrameLayout(requireActivity())
        inflateBinding(custom)
        return custom
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        countDownTimer?.cancel()
        binding.videoView.release()
    }

    /**
     * Runs after onViewCreated, so on first display the timer started there is cancelled and
     * started again from countdownSeconds, e.g. 15 in the break case.
     */
    override fun onResume() {
        if (countDownTimer != null) countDownTimer!!.cancel()
        binding.videoView.pause()
        startTimer(countdownSeconds)

        val res = requireContext().resources
        // getIdentifier returns 0 when no raw resource has that name.
        var id = res.getIdentifier(exercise!!.videoName.toString() + "", "raw", requireContext().packageName)

        videoUri = "android.resource://" + requireContext().packageName + "/" + id

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(VideoStartListener())
        binding.videoView.start()
        super.onResume()
    }

    override fun onPause() {

        super.onPause()
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onDestroyView dropped the host; a view made again while attached takes it back.
        listener = requireActivity() as ActivityHost

        val res = requireContext().resources
        var id = res.getIdentifier(exercise!!.videoName.toString() + "", "raw", requireContext().packageName)

        videoUri = "android.resource://" + requireContext().packageName + "/" + id

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(VideoStartListener())
        binding.videoView.start()
        binding.nameText.text = exercise!!.name
        binding.countLabel.text = countText
        viewModel.getTimerState().observe(viewLifecycleOwner, UiUpdateObserver(this, 5))
        binding.weightUnitText.text = userAccess.weightUnitLabel
        // A type string containing "s" shows formatted time without weight units; any other type
        // shows the raw seconds value with the unit labels.
        if (exercise!!.type.contains("s")) {
            binding.weightUnitText.visibility = View.GONE
            binding.unitLabel.visibility = View.GONE
            binding.timeText.text = action!!.formatTime()
            binding.extraText.text = ""
        } else {
            binding.weightUnitText.visibility = View.VISIBLE
            binding.unitLabel.visibility = View.VISIBLE
            binding.timeText.text = "" + action!!.seconds
        }

        // A rest value of 123 starts a fixed 15-second break instead
        if (restTime == 123) {
            binding.restText.text = getString(R.string.break_time)
            // With restTime 16 and countdownSeconds 15 the arc starts at 15 of 16.
            restTime = 16
            countdownSeconds = 15
            startTimer(15)
        } else {
            startTimer(restTime)
        }
        try {
            // The banner loads only when all three checks pass; any exception is printed and the
            // rest of the screen is still built.
            if (userAccess.shouldShowAds() && userAccess.isSplashOk() && FeatureFlags.get().isEnabled("banner")) {
                val adRequest = AdRequest.Builder().build()
                binding.adView.loadAd(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The gradient runs from x 0 to 200 across the text height; CLAMP repeats the edge colours
        // beyond that span.
        val shader = LinearGradient(
            0f, 0f, 200f, binding.startButton.textSize, intArrayOf(
                Color.parseColor("#3F51B5"),
                Color.parseColor("#2196F3"),
                Color.parseColor("#00BCD4")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        binding.startButton.paint.setShader(shader)

        binding.startButton.setOnClickListener(ActionClickListener(this, 22))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 22))
        binding.nameText.setOnClickListener(ActionClickListener(this, 22))

    }



    /**
     * The parameter shadows the field: the arc shows this.countdownSeconds while the timer runs
     * for the parameter, e.g. 45 gives 45000 ms.
     */
    fun startTimer(countdownSeconds: Int) {
        binding.progress.max = restTime
        binding.progress.progress = this.countdownSeconds
        binding.progress.suffixText = "\""
        if (countDownTimer != null) countDownTimer!!.cancel()
        countDownTimer = WorkoutCountdownTimer(this, countdownSeconds * 1000L).apply {
            start()
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.actionButton -> {
                // Both values grow together, so 30 of 30 becomes 45 of 45 and a new 45-second
                // timer starts.
                restTime += 15
                countdownSeconds += 15
                startTimer(countdownSeconds)
            }
            R.id.nameText -> {
                // Marks the shared view model as loading before the demo dialog opens.
                viewModel.setLoading(true)
                DemoVideoDialog().apply {
                    arguments = Bundle().apply {
                        putParcelable("EXERCISE_OBJECT", exercise)
                    }
                }.show(parentFragmentManager, "demo");
            }
            R.id.startButton -> {
                // The timer is cancelled and dropped before the host ends the workout.
                if (countDownTimer != null) {
                    countDownTimer!!.cancel()
                    countDownTimer = null
                }
                if (listener != null) {
                    (listener as WorkoutActivity).finishWorkout()

                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val layoutInflater = LayoutInflater.from(requireActivity())
        // Rebuilds the views inside the existing root; the following lines restore everything
        // onViewCreated had set.
        inflateBinding(requireView() as ViewGroup)
        binding.nameText.text = exercise!!.name
        binding.progress.max = restTime
        binding.progress.progress = this.countdownSeconds
        binding.progress.suffixText = "\""
        // Reuses the URI stored at the last load instead of looking the resource up again.
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(VideoFragmentListener(this))
        binding.videoView.start()
        binding.startButton.setOnClickListener(ActionClickListener(this, 22))
        binding.actionButton.setOnClickListener(ActionClickListener(this, 22))
        binding.nameText.setOnClickListener(ActionClickListener(this, 22))
        // The set's label, amount, weight and the break title go on the new views too.
        binding.countLabel.text = countText
        binding.weightUnitText.text = userAccess.weightUnitLabel
        val timed = exercise!!.type.contains("s")
        binding.weightUnitText.visibility = if (timed) View.GONE else View.VISIBLE
        binding.unitLabel.visibility = binding.weightUnitText.visibility
        binding.timeText.text = if (timed) action!!.formatTime() else "" + action!!.seconds
        // Checks the original argument because restTime has already been overwritten with 16 in
        // the break case.
        if (requireArguments().getInt(TIME) == 123) binding.restText.text = getString(R.string.break_time)
        // Applies the state's current value to the new views now rather than waiting for its next
        // change.
        viewModel.getTimerState().value?.let { UiUpdateObserver(this, 5).onChanged(it) }
    }

    /**
     * Set on each video load and read back by onConfigurationChanged.
     */
    var videoUri: String? = null
    /**
     * Continues from the current countdownSeconds rather than the original rest time, and reloads
     * the video and labels.
     */
    fun restartExercise() {
        startTimer(countdownSeconds)
        val res = requireContext().resources
        var id = res.getIdentifier(exercise!!.videoName.toString() + "", "raw", requireContext().packageName)
        videoUri = "android.resource://" + requireContext().packageName + "/" + id

        binding.videoView.setVideoURI(Uri.parse(videoUri))
        binding.videoView.setOnPreparedListener(VideoStartListener())
        binding.videoView.start()
        binding.nameText.text = exercise!!.name
        binding.countLabel.text = countText
    }

    companion object {
        /**
         * Argument keys shared by newInstance and onCreate.
         */
        private const val TIME = "rest"
        private const val ACTION_OBJECT = "action_object"
        private const val EXERCISE_OBJECT = "exercise_object"
        private const val COUNT = "count"
        /**
         * Storing the values as fragment arguments lets onCreate read them again when the system
         * recreates the fragment.
         */
        fun newInstance(exercise: Exercise, action: TimedSet?,restTime:Int,countText:String): ExerciseTimerFragment {
            val fragment = ExerciseTimerFragment()
            val args = Bundle()
            args.putParcelable(EXERCISE_OBJECT, exercise)
            args.putParcelable(ACTION_OBJECT, action)
            args.putInt(TIME, restTime)
            args.putString(COUNT, countText)
            fragment.arguments = args
            return fragment
        }
    }

}
