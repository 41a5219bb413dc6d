/*
 * Reacts to full-screen ad events for several owners chosen by kind: 0 PreviewActivity, 1
 * RestTimeActivity and 2 WorkoutActivity (both reached through an AdLoadCallback), 3
 * AppOpenManager, and any other kind SplashActivity. On dismissal each owner drops its used ad and
 * then moves on, by loading a new ad, fetching the next app-open ad, resuming the workout or
 * opening the next screen. Show and failure events mostly log, while AppOpenManager's isShowingAd
 * flag is set on show and cleared on dismiss.
 */
package app.callback;

import android.util.Log;
import android.widget.Toast;

import com.talnotec.gym.dumbbellworkout.activity.SplashActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

import ads.AppOpenManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final Object target;

    public final int kind;

    public FullScreenAdCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    private void ignoreEvent() {}

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (kind) {
            default:
                Log.d("SplashActivity", " showAds Inter Splash dismiss");
                SplashActivity activity = (SplashActivity) target;
                activity.primaryInterstitialAd = null;
                activity.secondaryInterstitialAd = null;
                activity.tertiaryInterstitialAd = null;
                activity.openNextScreen();
                break;
            case 3:
                Log.d("AppOpenManager", "onAdDismissedFullScreenContent");
                AppOpenManager appOpenManager = (AppOpenManager) target;
                // All references to the shown ad are cleared and isShowingAd is reset before
                // fetchAd requests the next app-open ad.
                appOpenManager.appOpenAd = null;
                appOpenManager.currentActivity = null;
                appOpenManager.loadCallback = null;
                AppOpenManager.isShowingAd = false;
                appOpenManager.fetchAd();
                break;
            case 2:
                // For kinds 1 and 2 the target is the AdLoadCallback that attached this callback,
                // so the activity is read from its activity field.
                WorkoutActivity activity2 = (WorkoutActivity) ((AdLoadCallback) target).activity;
                int i = WorkoutActivity.ZERO;
                activity2.continueWorkout();
                break;
            case 1:
                RestTimeActivity activity3 = (RestTimeActivity) ((AdLoadCallback) target).activity;
                activity3.interstitialAd = null;
                activity3.loadInterstitialAd();
                break;
            case 0:
                PreviewActivity activity4 = ((PreviewActivity) target);
                activity4.interstitialAd = null;
                Log.d("PreviewActivity", "onAdDismissedFullScreenContent");
                Toast.makeText(activity4, "onAdDismissedFullScreenContent", Toast.LENGTH_SHORT).show();
                // Loading right after the field is cleared gives PreviewActivity a fresh ad for
                // its next show.
                activity4.loadInterstitialAd();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (kind) {
            case 0:
                Log.d("PreviewActivity", "onAdFailedToShowFullScreenContent");
                PreviewActivity activity = (PreviewActivity) target;
                activity.interstitialAd = null;
                Toast.makeText(activity, "onAdFailedToShowFullScreenContent", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                break;
            case 4:
                Log.d("SplashActivity", " showAds Inter Splash fail to show");
                break;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (kind) {
            default:
                break;
            case 4:
                Log.d("SplashActivity", " showAds Inter Splash show!");
                ((SplashActivity) target).splashFinished = true;
                break;
            case 3:
                // Set here and cleared in onAdDismissedFullScreenContent, so the static flag
                // tracks an app-open ad being on screen.
                AppOpenManager.isShowingAd = true;
                break;
            case 0:
                Log.d("PreviewActivity", "onAdShowedFullScreenContent");
                Toast.makeText((PreviewActivity) target, "onAdShowedFullScreenContent", Toast.LENGTH_SHORT).show();
        }
    }
}
