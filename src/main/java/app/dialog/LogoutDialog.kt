/*
 * Builds an AlertDialog with a message and two buttons, each handled by a
 * LogoutDialogClickListener that gets this dialog and 0 for OK or 1 for cancel.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.talnotec.gym.dumbbellworkout.R

/** Asks before signing out; OK signs out through the callback (the main screen), cancel closes. */
class LogoutDialog : DialogFragment() {
    /**
     * Stays null until the screen that shows the dialog sets it.
     */
    var callback: Any? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.logout_message)
            .setPositiveButton(android.R.string.ok, LogoutDialogClickListener(this, 0))
            .setNegativeButton(android.R.string.cancel, LogoutDialogClickListener(this, 1))
            .create()
}
