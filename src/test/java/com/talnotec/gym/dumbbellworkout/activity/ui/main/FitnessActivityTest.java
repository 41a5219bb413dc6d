/*
 * Starts the main screen the way the launcher does, through the splash screen, and checks what
 * that screen offers. The paused looper mode means posted tasks run only when a test idles the
 * main looper. Because of that, the helper moves the clock forward to let the splash screen hand
 * over, then builds the main activity from the intent the splash screen started. The tests check
 * the home list, every menu destination and the stored language setting.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

import app.prefs.AppSettings;
import testing.SettingsTab;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FitnessActivityTest {

    /**
     * Builds the main activity from the intent the splash screen actually started, so any extras
     * it carries reach the main screen.
     */
    private FitnessActivity startFromLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        // a returning user: the main screen has counted its first open (two per open)
        AppSettings.getInstance(app).editor.putInt("OPEN_COUNT", 2).commit();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Moves the paused looper ahead by five seconds, so that delayed work posted by the splash
        // screen runs before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(app).getNextStartedActivity();
        // This fails if the splash screen went anywhere other than the main screen, for example to
        // a first-run screen.
        assertEquals(FitnessActivity.class.getName(), next.getComponent().getClassName());
        FitnessActivity activity = Robolectric.buildActivity(FitnessActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launcherOpensHomeWithTheCategoriesListed() {
        FitnessActivity activity = startFromLauncher();
        View home = SettingsTab.current(activity).requireView();
        RecyclerView list = home.findViewById(R.id.recycler_home);
        // Passing 0 for both specs makes them unspecified, so the list measures itself to its
        // content before being laid out 4000 pixels tall.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.category_name);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        // The list of collected names is the failure message, so a failing run shows what was
        // actually there.
        assertTrue(names.toString(), names.contains("Full Body Starter"));
    }

    @Test
    public void everyDrawerAndBottomBarDestinationOpens() {
        FitnessActivity activity = startFromLauncher();
        Menu bottom = ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view)).getMenu();
        Menu drawer = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        // The bottom bar items are visited before the drawer items, all on one nav controller.
        // Each navigation starts from whichever destination the previous item left current.
        for (Menu menu : new Menu[] {bottom, drawer}) {
            for (int i = 0; i < menu.size(); i++) {
                int id = menu.getItem(i).getItemId();
                NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                host.getNavController().navigate(id);
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(id, host.getNavController().getCurrentDestination().getId());
                // For nav_rate, only the current destination id is checked. Every other
                // destination must also have put a fragment view on screen.
                if (id != R.id.nav_rate) {
                    assertNotNull(SettingsTab.current(activity).getView());
                }
            }
        }
    }

    @Test
    public void aStoredTwoLetterLanguageIsTheScreensLanguage() {
        // The default locale is kept here because the screen may change the JVM default while it
        // applies the stored language.
        Locale device = Locale.getDefault();
        AppSettings.getInstance(RuntimeEnvironment.getApplication()).editor.putString("ST_LANGUAGE", "de").commit();
        try {
            FitnessActivity activity = startFromLauncher();
            assertEquals("de", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // Restoring the default locale in finally keeps later tests in the same JVM from
            // running in German, even when the assertion fails.
            Locale.setDefault(device);
        }
    }
}
