/*
 * Drives the three AdManager entry points with a callback that records which of its methods runs.
 * It then checks that no ad ends up loaded and that each flow calls back at once: the interstitial
 * and load-and-show go on to finishActivity, and the native load hides the frame. It also reads
 * two FeatureFlags values, one known and one not.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import callbacks.AdCallback;
import config.FeatureFlags;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Test
    public void withoutAdsEveryFlowGoesOnAndFramesHide() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        AdCallback callback = new AdCallback(7) {
            @Override
            public void finishActivity() {
                calls.add("next");
            }

            @Override
            public void hideAdFrame() {
                calls.add("hide");
            }
        };
        AdManager ads = AdManager.getInstance();

        ads.showInterstitial(activity, callback);
        ads.loadNative(activity, "a", "b", "c", callback);
        ads.loadAndShow(activity, "a", "b", "c", callback);
        // Idling the main looper runs anything the three calls posted, so the recorded order is
        // complete before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ads.isLoaded());
        assertEquals(List.of("next", "hide", "next"), calls);
        assertTrue(FeatureFlags.getInstance().isEnabled("inter_start"));
        assertFalse(FeatureFlags.get().getBoolean("no_such_flag"));
    }
}
