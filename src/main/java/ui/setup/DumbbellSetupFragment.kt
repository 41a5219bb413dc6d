/*
 * Builds the dumbbell-weight setup screen. onCreateView inflates the layout, checks its views and
 * fills `binding`. onViewCreated then loads AppSettings, subscribes to the activity-scoped
 * SetupViewModel's metricUnit and attaches a value listener to the scale picker. onViewCreated
 * therefore depends on onCreateView having returned normally.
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
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.model.SetupViewModel
import app.ui.clicks.UiUpdateObserver
import app.prefs.AppSettings
import app.binding.DumbbellBinding
import app.ui.clicks.ValueChangeListener
import app.views.ViewFinder
import com.arcm.scalenumberpicker.ScaleNumberPicker
import com.talnotec.gym.dumbbellworkout.R
import androidx.fragment.app.Fragment

open class DumbbellSetupFragment : Fragment() {
    lateinit var binding: DumbbellBinding
    lateinit var settings: AppSettings

    final override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("HAHA", "DumbbellWeightSetupFragment onAttach")
    }

    final override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(R.layout.fragment_dumbbell_setup, null, false)
        // `id` always names the view currently being looked up, so the exception below reports the
        // first missing one. For example, if img_dumbbell exists but scaleNumberPicker does not,
        // the message names scaleNumberPicker.
        var id = R.id.img_dumbbell
        if (ViewFinder.findView(view, R.id.img_dumbbell) as ImageView? != null) {
            id = R.id.scaleNumberPicker
            val picker = ViewFinder.findView(view, R.id.scaleNumberPicker) as ScaleNumberPicker?
            if (picker != null) {
                id = R.id.text_setup_title
                if (ViewFinder.findView(view, R.id.text_setup_title) as TextView? != null) {
                    id = R.id.txt_weight_unit
                    val label = ViewFinder.findView(view, R.id.txt_weight_unit) as TextView?
                    if (label != null) {
                        val layout = view as LinearLayout
                        // The binding is assigned only when all four views exist. onViewCreated reads
                        // `binding`, which is lateinit, so it throws if onCreateView did not complete.
                        val rootBinding = DumbbellBinding()
                        rootBinding.picker = picker
                        rootBinding.label = label
                        binding = rootBinding
                        return layout
                    }
                }
            }
        }
        val message = "Missing required view with ID: " + view.resources.getResourceName(id)
        // Throwing here aborts view creation, so onViewCreated never runs with an unset binding.
        throw NullPointerException(message)
    }

    final override fun onViewCreated(view: View, bundle: Bundle?) {
        // The metricUnit observer is tied to viewLifecycleOwner, so it stops with this view even
        // if the fragment itself lives on. The picker listener needs the binding set in
        // onCreateView.
        settings = AppSettings.getInstance(requireActivity())
        // Activity-scoped SetupViewModel lookup
        val owner = requireActivity()
        // The owner is the activity, so this instance is shared with every other fragment that asks the
        // same owner.
        ViewModelProvider(owner).get(SetupViewModel::class.java)
            .metricUnit.observe(viewLifecycleOwner, UiUpdateObserver(this, 13))
        (binding.picker as ScaleNumberPicker).setOnValueChangedListener(ValueChangeListener(this, 29))
    }
}
