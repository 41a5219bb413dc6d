/*
 * Shows the hour and minute pickers of the setup flow. onCreateView checks four views and wraps
 * both pickers in a TimeBinding. onViewCreated then fetches the shared SetupViewModel, sets the
 * picker ranges, start values and formatters, and wires a TimeChangeListener to each picker, 0 for
 * hour and 1 for minute.
 */
package ui.setup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.model.SetupViewModel
import app.prefs.TimeBinding
import app.views.ViewFinder
import com.talnotec.gym.dumbbellworkout.R
import androidx.fragment.app.Fragment

open class TimeSetupFragment : Fragment() {
    lateinit var binding: TimeBinding
    lateinit var viewModel: SetupViewModel

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.fragment_time_setup, null, false)
        // `id` tracks the lookup in progress, so the exception names the first missing view. For
        // example, if the image and the hour picker exist, the message names npkMinute.
        var id = R.id.img_time
        if (ViewFinder.findView(view, R.id.img_time) as ImageView? != null) {
            id = R.id.npkHour
            val hourPicker = ViewFinder.findView(view, R.id.npkHour) as NumberPicker?
            if (hourPicker != null) {
                id = R.id.npkMinute
                val minutePicker = ViewFinder.findView(view, R.id.npkMinute) as NumberPicker?
                if (minutePicker != null) {
                    id = R.id.text_title
                    if (ViewFinder.findView(view, R.id.text_title) as TextView? != null) {
                        val layout = view as LinearLayout
                        // `binding` is assigned only after all four lookups pass; onViewCreated
                        // reads it.
                        binding = TimeBinding(layout, hourPicker, minutePicker, 7)
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        // Activity-scoped SetupViewModel lookup, so this is the same SetupViewModel the other setup
        // fragments use.
        val owner = requireActivity()
        // The hour picker gets its 0..23 range before its start value of 20, so 20 is kept. The
        // minute picker's value of 0 is set before its 0..59 range, which works because 0 lies
        // inside both NumberPicker's default range and the final one.
        viewModel = ViewModelProvider(owner).get(SetupViewModel::class.java)
        (binding.hourPicker as NumberPicker).minValue = 0
        (binding.hourPicker as NumberPicker).maxValue = 23
        (binding.hourPicker as NumberPicker).value = 20
        (binding.minutePicker as NumberPicker).value = 0
        (binding.hourPicker as NumberPicker).setFormatter(TwoDigitFormatter(0))
        (binding.minutePicker as NumberPicker).setFormatter(TwoDigitFormatter(1))
        (binding.minutePicker as NumberPicker).minValue = 0
        (binding.minutePicker as NumberPicker).maxValue = 59
        (binding.hourPicker as NumberPicker).setOnValueChangedListener(TimeChangeListener(this, 0))
        (binding.minutePicker as NumberPicker).setOnValueChangedListener(TimeChangeListener(this, 1))
    }
}
