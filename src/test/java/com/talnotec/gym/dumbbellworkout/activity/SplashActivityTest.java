/*
 * Checks where the splash screen leads: a first launch goes to the language choice, and a later
 * launch goes to the main screen. The looper is paused, so the splash's delayed hand-off runs only
 * when the test advances the clock.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.talnotec.gym.dumbbellworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;

@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SplashActivityTest {

    /**
     * Builds a fresh splash screen and advances the paused main looper by five seconds, so any
     * start it posted within that span fires. It then pops the next activity intent the
     * application recorded and returns its class name, and throws if nothing was started.
     */
    private static String screenAfterSplash(Application app) {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstOpenGoesToTheLanguageChoiceAndLaterOpensToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(LanguageFirstOpenActivity.class.getName(), screenAfterSplash(app));
        // the first-run chain ends on the main screen, which counts the open
        Robolectric.buildActivity(FitnessActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any intents the main screen queued during its setup, so the next read returns the
        // target of the second splash.
        shadowOf(app).clearNextStartedActivities();
        assertEquals(FitnessActivity.class.getName(), screenAfterSplash(app));
    }
}
