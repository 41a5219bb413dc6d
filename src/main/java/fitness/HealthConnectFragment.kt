/*
 * Inflates the screen and shows the stored sync choice on its switch. On each tap it asks the host
 * activity, through FitSyncListener, to turn the sync on or off; the fragment itself stores
 * nothing.
 */
package fitness

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import androidx.fragment.app.Fragment
import app.prefs.AppSettings
import com.talnotec.gym.dumbbellworkout.R

/** The Health Connect screen: one switch for the fitness sync, handed to the host. */
class HealthConnectFragment : Fragment() {
    lateinit var binding: HealthConnectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_health_connect, container, false)
        // The !! throws NullPointerException if the layout has no sync_switch.
        binding = HealthConnectBinding(view, view.findViewById<Switch>(R.id.sync_switch)!!)
        val syncSwitch = binding.syncSwitch as Switch
        // Defaults to off when SYNC_GOOGLE_FIT was never written.
        syncSwitch.isChecked = AppSettings.getInstance(requireContext()).sharedPreferences.getBoolean("SYNC_GOOGLE_FIT", false)
        // The click runs after the toggle, so isChecked is already the new state. A host that is
        // not a FitSyncListener leaves the tap with no effect beyond the flipped switch.
        syncSwitch.setOnClickListener {
            val host = activity as? FitSyncListener ?: return@setOnClickListener
            if (syncSwitch.isChecked) host.enableFitSync() else host.disableFitSync()
        }
        return view
    }
}

/** The Health Connect screen's views. */
class HealthConnectBinding(@JvmField val root: View, @JvmField val syncSwitch: View)
