/*
 * Shows a simple information dialog with one close button in the AlertDialogTheme style.
 * onCreateView inflates the layout and builds the binding by hand. onViewCreated fetches the
 * activity-scoped SettingsViewModel and attaches the click listener, and dismissing the dialog
 * clears the view model's loading flag.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.callback.SettingsViewModel
import app.binding.SimpleInfoBinding
import app.views.ViewFinder
import app.ui.clicks.ActionClickListener
import com.talnotec.gym.dumbbellworkout.R

class SimpleInfoDialog : BaseDialogFragment() {
    var binding: SimpleInfoBinding? = null
    var viewModel: SettingsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AlertDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout parameters are not applied. The root
        // must be a RelativeLayout for the cast below.
        val view = layoutInflater.inflate(R.layout.dialog_simple_info, null, false)
        val button = ViewFinder.findChildViewById(view, R.id.btn_close) as Button?
        if (button == null) {
            val resourceName = view.resources.getResourceName(R.id.btn_close)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val layout = view as RelativeLayout
        binding = SimpleInfoBinding(layout, button)
        return layout
    }

    override fun onDestroyView() {
        // For a retained instance the dismiss message is cleared before the view goes, so
        // destroying the view does not send a dismissal for the dialog.
        if (dialog != null && retainInstance) dialog!!.setDismissMessage(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prepareViewModel()
        (binding!!.button as Button).setOnClickListener(ActionClickListener(this, 17))
    }

    /**
     * Relies on onViewCreated having set viewModel; a dismissal before that point would throw on
     * the !!.
     */
    override fun onDismiss(di: DialogInterface) {
        super.onDismiss(di)
        viewModel!!.setLoading(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        d.setOnShowListener(ShowListener(this))
        return d
    }

    private fun prepareViewModel() {
        viewModel = ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }
}
