/*
 * Handles the buttons of a LogoutDialog, with kind choosing the action.
 */
package app.dialog

import android.content.DialogInterface
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment

class LogoutDialogClickListener(val owner: LogoutDialog, val kind: Int): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // Kind 0 signs out of Firebase and clears settings through the current SettingFragment.
        // The callback must be a FitnessActivity whose nav host's primary fragment is a
        // SettingFragment, or the casts throw. Every kind dismisses the dialog.
        when(kind){
            0 -> {
                val callback = owner.callback
                if(callback != null){
                    val activity = callback as FitnessActivity
                    FirebaseAuth.getInstance().signOut()

                    val navFrag = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
                    val f = navFrag.childFragmentManager.primaryNavigationFragment as SettingFragment
                    f.clearSettings(null)
                }
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
