/*
 * Shows an exercise's bundled video full screen in a dialog, with a wheel picker of playback
 * speeds and two buttons. The exercise arrives as a Parcelable argument in onCreateDialog.
 * setupVideo then turns its id into a raw resource URI, starts the CustomVideoView and selects the
 * picker entry from the speed stored in AppSettings. A configuration change throws away the
 * current views, inflates a new binding and repeats that setup. On dismissal the activity-scoped
 * SettingsViewModel has its loading flag cleared and the MediaPlayer made in onCreate is released.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callback.SettingsViewModel
import app.prefs.AppSettings
import app.binding.DialogBinding
import app.listener.ValueChangeListener
import app.ui.clicks.ActionClickListener
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.customui.CustomVideoView
import com.talnotec.gym.dumbbellworkout.model.Exercise

class ExerciseVideoDialog : DialogFragment() {
    @JvmField
    var binding: DialogBinding? = null
    var exercise: Exercise? = null
    var videoUri: String? = null
    var player: MediaPlayer? = null
    var viewModel: SettingsViewModel? = null
    /**
     * Kept index-aligned with speedValues: the position found in speedValues selects the label at
     * the same index in the picker.
     */
    val speedLabels = arrayOf("0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x")
    @JvmField
    val speedValues = floatArrayOf(0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f)
    var playbackSpeed = 1.0f
    @JvmField
    var preferences: AppSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialog)
        prepareViewModel()
        preferences = AppSettings.getInstance(requireContext())
        player = MediaPlayer()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogBinding.inflate(layoutInflater)
        return binding!!.mainView as View
    }

    /**
     * Runs on every resume, so the window is stretched to the whole screen each time the dialog
     * comes back.
     */
    override fun onResume() {
        super.onResume()
        dialog?.let {
            it.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupVideo()

        (binding!!.button as Button).setOnClickListener(ActionClickListener(this, 16))

        (binding!!.control as Button).setOnClickListener(ActionClickListener(this, 16))
    }

    /**
     * Restoring state runs setupVideo again, which reloads the URI and reselects the picker entry
     * from the stored speed.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setupVideo()
    }

    /**
     * The old children are removed from the fragment's root view, so listeners and state held by
     * the previous binding are lost and must be attached again to the new one.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        (view as ViewGroup).removeAllViewsInLayout()

        binding = DialogBinding.inflate(layoutInflater)
        // The new views go in the old ones' place, with the speed picker and buttons set up again.
        (view as ViewGroup).addView(binding!!.mainView as View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setupVideo()
        (binding!!.button as Button).setOnClickListener(ActionClickListener(this, 16))
        (binding!!.control as Button).setOnClickListener(ActionClickListener(this, 16))
        (binding!!.display as CustomVideoView).setVideoURI(Uri.parse(videoUri))
        (binding!!.display as CustomVideoView).setOnPreparedListener(VideoPreparedListener(this, 1))
        (binding!!.display as CustomVideoView).start()
    }

    /**
     * viewModel must already be set by prepareViewModel in onCreate. The player is released here
     * and not recreated, so it cannot be used again after dismissal.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        viewModel!!.setLoading(false)
        player?.release()
    }

    /**
     * Reads the exercise before any view exists. setupVideo later dereferences it with !!, so a
     * missing "EXERCISE_OBJECT" argument ends in a NullPointerException there.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        arguments?.let {
            exercise = it.getParcelable("EXERCISE_OBJECT")
        }
        return dialog
    }

    fun setupVideo(){
        // The exercise id, as text, is looked up as a raw resource name; getIdentifier returns 0
        // when no such resource exists.
        val resId: Int = requireContext().resources.getIdentifier("" + exercise!!.id, "raw", requireContext().packageName)

        videoUri = "android.resource://" + requireContext().packageName + "/" + resId
        playbackSpeed = preferences!!.getExerciseSpeed()

        (binding!!.display as CustomVideoView).setVideoURI(Uri.parse(videoUri))
        (binding!!.display as CustomVideoView).setOnPreparedListener(VideoPreparedListener(this, 0))
        (binding!!.display as CustomVideoView).setZOrderOnTop(false)
        (binding!!.display as CustomVideoView).start()

        (binding!!.picker as NumberPicker).maxValue = speedLabels.size - 1
        (binding!!.picker as NumberPicker).minValue = 0
        val value = preferences!!.getExerciseSpeed()
        // Falls back to the first entry when the stored speed is not in the list
        var selected = 0
        var i = 0
        // Uses exact float comparison: a stored 1.2f matches index 6 and selects "1.2x", while a
        // value such as 1.25f matches nothing and leaves index 0.
        while (i < speedValues.size){
            if(value == speedValues[i]) {
                selected = i
                break
            }
            i++
        }
        (binding!!.picker as NumberPicker).value = selected
        (binding!!.picker as NumberPicker).displayedValues = speedLabels
        (binding!!.picker as NumberPicker).descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        (binding!!.picker as NumberPicker).setOnValueChangedListener(ValueChangeListener(this, 2))
    }

    private fun prepareViewModel() {
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)
    }
}
