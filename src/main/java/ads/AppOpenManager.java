/*
 * Holds shared app-open ad state in one lazily made instance: the static isShowingAd flag, the
 * flags showOnResume, isRated and skipNextAd that the screens set and read, and the last loaded
 * ad. fetchAd is the only method that loads, and it does nothing until a caller has set
 * currentActivity.
 */
package ads;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * The app-open ad's switches: whether one may show when the app comes back, and the one-off skips
 * the screens ask for (after sharing, after rating). No app-open ad loads here, so none shows.
 */
public final class AppOpenManager {
    private static AppOpenManager instance;

    /** True while an app-open ad is on screen. */
    public static boolean isShowingAd;

    /**
     * Starts true, while isRated and skipNextAd start false.
     */
    public boolean showOnResume = true;
    public boolean isRated;
    public boolean skipNextAd;

    public static synchronized AppOpenManager getInstance() {
        if (instance == null) {
            instance = new AppOpenManager();
        }
        return instance;
    }

    /** The loaded app-open ad, the screen it was loaded for and the load's callback. */
    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    /** Asks for a new app-open ad for the current screen, when there is one and no ad is held. */
    public void fetchAd() {
        // Returns early while an ad is held, so repeated calls start no second load.
        if (appOpenAd != null || currentActivity == null) return;
        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd ad) {
                appOpenAd = ad;
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError error) {
                // A failed load leaves appOpenAd null, so the next fetchAd may try again.
                appOpenAd = null;
            }
        };
        AppOpenAd.load(currentActivity, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(), loadCallback);
    }
}
