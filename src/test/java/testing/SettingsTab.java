/*
 * Opens the main screen's Settings tab and clicks one of its rows under Robolectric. open builds
 * and sets up FitnessActivity, idles the main looper, selects the Settings item of the bottom
 * navigation and idles again so the fragment switch completes before current reads the navigation
 * host's primary fragment. tapRow lays the list out at a fixed size so its rows exist as child
 * views, compares each row's title with the string resource and clicks the first match, then idles
 * so the click's work runs.
 */
package testing;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment;

import org.robolectric.Robolectric;

/** For tests: the main screen's Settings tab, and a tap on one of its rows by its title. */
public final class SettingsTab {
    private SettingsTab() {
    }

    /** The main screen navigation host's shown screen (any tab, not only Settings). */
    public static Fragment current(FitnessActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Starts the main screen and selects its Settings tab. */
    public static SettingFragment open() {
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.nav_setting);
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingFragment) current(activity);
    }

    /** Taps the row titled with the string title, then lets the main looper run. */
    public static void tapRow(SettingFragment settings, int title) {
        RecyclerView rows = settings.getListView();
        // A RecyclerView adds row views only while laid out and only within its height, so a row
        // below 4000 px is never found.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        // When no row matches, nothing is clicked and no error is raised.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            TextView text = row.findViewById(android.R.id.title);
            if (text.getText().toString().equals(settings.getString(title))) {
                row.performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
