/*
 * Lets the user choose default reps and a dumbbell weight in a dialog, with the weight unit taken
 * from AppSettings. onCreateView checks every required child of the layout and builds the binding
 * only when all of them are present. onViewCreated seeds the two pickers from the activity-scoped
 * SettingsViewModel, and the views bound as mainView and button get TimerClickListener kinds 0 and
 * 1. Cancelling or dismissing the dialog clears the view model's loading flag.
 */
package app.dialog

import com.talnotec.gym.dumbbellworkout.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callback.SettingsViewModel
import app.prefs.AppSettings
import app.binding.DialogBinding
import app.views.ViewFinder

class TimerSettingDialog : DialogFragment() {
    var binding: DialogBinding? = null
    var viewModel: SettingsViewModel? = null
    var preferences: AppSettings? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        prepareData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_timer_setting, null, false)
        // Each required child is looked up in turn; the first missing one is reported
        var missingId = R.id.btn_dismiss
        val cancelButton = ViewFinder.findChildViewById(view, R.id.btn_dismiss) as Button?
        if (cancelButton != null) {
            missingId = R.id.btn_save
            val saveButton = ViewFinder.findChildViewById(view, R.id.btn_save) as Button?
            if (saveButton != null) {
                missingId = R.id.layout_reps
                if ((ViewFinder.findChildViewById(view, R.id.layout_reps) as LinearLayout?) != null) {
                    missingId = R.id.layout_weight
                    if ((ViewFinder.findChildViewById(view, R.id.layout_weight) as LinearLayout?) != null) {
                        missingId = R.id.picker_reps
                        val repsPicker = ViewFinder.findChildViewById(view, R.id.picker_reps) as NumberPicker?
                        if (repsPicker != null) {
                            missingId = R.id.picker_weight
                            val weightPicker = ViewFinder.findChildViewById(view, R.id.picker_weight) as NumberPicker?
                            if (weightPicker != null) {
                                missingId = R.id.txt_weight_unit
                                val unitText = ViewFinder.findChildViewById(view, R.id.txt_weight_unit) as TextView?
                                if (unitText != null) {
                                    val layout = view as LinearLayout
                                    binding = DialogBinding(layout, cancelButton, saveButton, repsPicker, weightPicker, unitText)
                                    return layout
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last id tried, so if btn_save is absent the message names btn_save.
        // layout_reps and layout_weight are only checked, not kept in the binding.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before the pickers are filled, since defaultReps and dumbbellWeight are read
        // from this view model; both values must be non-null.
        prepareViewModel()

        (binding!!.control as NumberPicker).maxValue = 30
        (binding!!.control as NumberPicker).value = viewModel!!.defaultReps.value!!
        (binding!!.control as NumberPicker).minValue = 1
        (binding!!.display as TextView).text = preferences!!.getWeightUnitLabel()
        (binding!!.picker as NumberPicker).minValue = 1
        // The weight picker's raw values are tenths: kg allows 1..500 (0.1 to 50.0) and the other
        // unit 1..1000 (0.1 to 100.0). For example, a stored weight of 12.5 becomes raw value 125,
        // and the picker shows displayedValues[125 - 1], the label "12.5"; toInt drops anything
        // finer than a tenth.
        if(preferences!!.isKgUnit()) (binding!!.picker as NumberPicker).maxValue = 500
        else (binding!!.picker as NumberPicker).maxValue = 1000
        // Labels 0.1 .. 100.0 in steps of 0.1
        val labels = Array(1000){String.format("%.1f", (it + 1) / 10.0f)}
        (binding!!.picker as NumberPicker).value = (viewModel!!.dumbbellWeight.value!! * 10.0f).toInt()
        (binding!!.picker as NumberPicker).displayedValues = labels

        (binding!!.mainView as Button).setOnClickListener(TimerClickListener(this, 0))
        (binding!!.button as Button).setOnClickListener(TimerClickListener(this, 1))
    }

    /**
     * Cancel and dismiss both clear the loading flag, so it is reset whichever way the dialog
     * closes.
     */
    override fun onCancel(di: DialogInterface) {
        viewModel!!.setLoading(false)
    }

    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        viewModel!!.setLoading(false)
    }

    private fun prepareData() {
        // onViewCreated reads this for the unit label and the kg check, so it must be created here
        // before the view is set up.
        preferences = AppSettings(requireContext())
    }

    private fun prepareViewModel() {
        viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }
}
