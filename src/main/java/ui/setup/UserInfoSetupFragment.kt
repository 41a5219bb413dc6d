/*
 * Collects the user's height and weight in metric or imperial units. onCreate fetches the
 * activity-scoped SetupViewModel, and onCreateView checks nine views and builds a UserInfoBinding.
 * onViewCreated creates AppSettings, applies the unit defaults, and attaches a RadioGroupHandler
 * to the unit group and a NumberChangeListener to each of the three pickers. applyUnitDefaults
 * resets the pickers, labels, settings and view model together for whichever unit `metric`
 * selects, and it needs binding, settings and viewModel to be set first.
 */
package ui.setup

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.binding.UserInfoBinding
import app.model.SetupViewModel
import app.prefs.AppSettings
import app.callback.RadioGroupHandler
import app.views.ViewFinder
import com.talnotec.gym.dumbbellworkout.R
import androidx.fragment.app.Fragment

open class UserInfoSetupFragment : Fragment() {
    lateinit var binding: UserInfoBinding
    lateinit var settings: AppSettings
    lateinit var viewModel: SetupViewModel
    /**
     * Starts true, so the first applyUnitDefaults call shows metric values. applyUnitDefaults
     * reads this flag but never writes it, so changing the flag alone does not update the pickers.
     */
    @JvmField
    var metric = true

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("HAHA", "UserInfoSetupFragment onAttach")
    }

    final override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Activity-scoped SetupViewModel lookup
        val owner = requireActivity()
        // Fetched in onCreate, before any view exists, so viewModel is ready when onViewCreated
        // first calls applyUnitDefaults.
        viewModel = ViewModelProvider(owner).get(SetupViewModel::class.java)
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_user_info_setup, null, false)
        // `id` tracks the lookup in progress, so the exception below names the first of the nine
        // views that is missing, checked in order from img_user_info to txt_weight_unit. For
        // example, if only radio_imperial is absent, the message names radio_imperial.
        var id = R.id.img_user_info
        if (ViewFinder.findView(view, R.id.img_user_info) as ImageView? != null) {
            id = R.id.npHeight1
            val heightPicker = ViewFinder.findView(view, R.id.npHeight1) as NumberPicker?
            if (heightPicker != null) {
                id = R.id.npHeight2
                val inchPicker = ViewFinder.findView(view, R.id.npHeight2) as NumberPicker?
                if (inchPicker != null) {
                    id = R.id.npWeight1
                    val weightPicker = ViewFinder.findView(view, R.id.npWeight1) as NumberPicker?
                    if (weightPicker != null) {
                        id = R.id.radio_metric
                        // Both radio buttons are only checked for presence; they are not kept in
                        // the binding.
                        if (ViewFinder.findView(view, R.id.radio_metric) as RadioButton? != null) {
                            id = R.id.radio_imperial
                            if (ViewFinder.findView(view, R.id.radio_imperial) as RadioButton? != null) {
                                id = R.id.rgUnit
                                val unitGroup = ViewFinder.findView(view, R.id.rgUnit) as RadioGroup?
                                if (unitGroup != null) {
                                    id = R.id.txt_height_unit_1
                                    val firstLabel = ViewFinder.findView(view, R.id.txt_height_unit_1) as TextView?
                                    if (firstLabel != null) {
                                        id = R.id.txt_height_unit_2
                                        val secondLabel = ViewFinder.findView(view, R.id.txt_height_unit_2) as TextView?
                                        if (secondLabel != null) {
                                            id = R.id.txt_weight_unit
                                            val thirdLabel = ViewFinder.findView(view, R.id.txt_weight_unit) as TextView?
                                            if (thirdLabel != null) {
                                                val layout = view as LinearLayout
                                                binding = UserInfoBinding(layout, heightPicker, inchPicker, weightPicker,
                                                    unitGroup, firstLabel, secondLabel, thirdLabel, 4)
                                                return layout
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
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        throw NullPointerException(message)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        // `settings` must exist before applyUnitDefaults, which writes to it.
        settings = AppSettings(requireContext())
        (binding.inchPicker as NumberPicker).visibility = View.GONE
        (binding.inchUnitLabel as TextView).visibility = View.GONE
        // With metric true, this call replaces the GONE set above with INVISIBLE, so the inch
        // picker and its label stay hidden but keep their layout space. It runs before any
        // listener below is attached.
        applyUnitDefaults()
        (binding.unitGroup as RadioGroup).setOnCheckedChangeListener(RadioGroupHandler(this, 2))
        (binding.heightPicker as NumberPicker).setOnValueChangedListener(NumberChangeListener(this, 0))
        (binding.inchPicker as NumberPicker).setOnValueChangedListener(NumberChangeListener(this, 1))
        (binding.weightPicker as NumberPicker).setOnValueChangedListener(NumberChangeListener(this, 2))
    }

    fun applyUnitDefaults() {
        // Metric uses a height picker of 70..230 cm starting at 170 and a weight picker of 30..250
        // kg starting at 65, which match the view-model values written below. Each range is set
        // before its value. For example, coming from imperial, weight 154 still lies inside
        // 30..250 and is then replaced by 65.
        if (metric) {
            (binding.heightPicker as NumberPicker).minValue = 70
            (binding.heightPicker as NumberPicker).maxValue = 230
            (binding.heightPicker as NumberPicker).value = 170
            (binding.weightPicker as NumberPicker).minValue = 30
            (binding.weightPicker as NumberPicker).maxValue = 250
            (binding.weightPicker as NumberPicker).value = 65
            settings.setKgUnit(true)
            settings.setHeightUnit(0)
            (binding.weightUnitLabel as TextView).text = "KG"
            (binding.heightUnitLabel as TextView).text = "CM"
            (binding.inchPicker as NumberPicker).visibility = View.INVISIBLE
            (binding.inchUnitLabel as TextView).visibility = View.INVISIBLE
            // The model fields are written before metricUnit, so observers of metricUnit, such as
            // DumbbellSetupFragment's, already see the new weight and height when notified.
            val model = viewModel
            model.weight = 65.0f
            model.height = 170
            model.metricUnit.setValue(true)
        } else {
            // Imperial uses a weight picker of 66..500 lb starting at 154. Height is split into
            // whole feet (0..8, starting at 5) and an inch picker (0..11, starting at 6), so the
            // defaults read as 5 Ft 6 Inc.
            settings.setKgUnit(false)
            settings.setHeightUnit(1)
            (binding.weightPicker as NumberPicker).minValue = 66
            (binding.weightPicker as NumberPicker).maxValue = 500
            (binding.weightPicker as NumberPicker).value = 154
            (binding.heightPicker as NumberPicker).minValue = 0
            (binding.heightPicker as NumberPicker).maxValue = 8
            (binding.heightPicker as NumberPicker).value = 5

            // Set inches
            (binding.inchPicker as NumberPicker).minValue = 0
            (binding.inchPicker as NumberPicker).maxValue = 11
            (binding.inchPicker as NumberPicker).value = 6
            // Set label units
            (binding.weightUnitLabel as TextView).text = "LB"
            (binding.heightUnitLabel as TextView).text = "Ft"
            (binding.inchUnitLabel as TextView).text = "Inc"
            // make sure the whole inches picker is shown
            (binding.inchPicker as NumberPicker).visibility = View.VISIBLE
            (binding.inchUnitLabel as TextView).visibility = View.VISIBLE
            val model = viewModel
            model.weight = 154.0f
            // In imperial mode model.height holds feet and model.inches holds the extra inches,
            // while the metric branch stores centimetres in height. Height must therefore be read
            // together with metricUnit.
            model.height = 5
            model.inches = 6
            model.metricUnit.setValue(false)
        }
    }
}
