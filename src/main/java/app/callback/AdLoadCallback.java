/*
 * Receives interstitial ad load results and stores each loaded ad in the interstitialAd field of
 * the activity chosen by kind: 0 MyWorkoutActivity, 1 RestTimeActivity, 2 WorkoutActivity, 3
 * LearnMoreActivity, and any other kind ExploreActivity. Each branch casts activity, so kind must
 * match the activity's class. For kinds 1 and 2 it also attaches a FullScreenAdCallback that holds
 * this callback, so dismissal can reach the activity through the public activity field. On failure
 * the field is cleared only for kinds 1, 2 and 4.
 */
package app.callback;

import com.talnotec.gym.dumbbellworkout.activity.ExploreActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.food.LearnMoreActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.RestTimeActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WorkoutActivity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
    public final AppCompatActivity activity;

    public final int kind;

    public AdLoadCallback(AppCompatActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Kinds 0 and 3 have no case here, so a failed load leaves the ad already stored in
        // MyWorkoutActivity or LearnMoreActivity in place.
        switch (kind) {
            case 1:
                ((RestTimeActivity)this.activity).interstitialAd = null;
                break;
            case 2:
                ((WorkoutActivity)this.activity).interstitialAd = null;
                break;
            case 4:
                ((ExploreActivity)this.activity).interstitialAd = null;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd object) {
        // The default branch sits between cases, but a switch matches by value, so kind 0 still
        // reaches its own case; only kind 4 and other unlisted values reach ExploreActivity.
        switch (kind) {
            case 3:
                InterstitialAd interstitialAd = object;
                ((LearnMoreActivity)this.activity).interstitialAd = interstitialAd;
                break;
            case 2:
                InterstitialAd interstitialAd2 = object;
                ((WorkoutActivity)this.activity).interstitialAd = interstitialAd2;
                // Passing this lets FullScreenAdCallback kind 2 read the WorkoutActivity from the
                // activity field and resume the workout once the ad is dismissed.
                interstitialAd2.setFullScreenContentCallback(new FullScreenAdCallback(this, 2));
                break;
            case 1:
                InterstitialAd interstitialAd3 = object;
                ((RestTimeActivity)this.activity).interstitialAd = interstitialAd3;
                // For kind 1, dismissal clears the RestTimeActivity field and asks the activity to
                // load the next ad.
                interstitialAd3.setFullScreenContentCallback(new FullScreenAdCallback(this, 1));
                break;
            default:
                InterstitialAd interstitialAd4 = object;
                ((ExploreActivity)this.activity).interstitialAd = interstitialAd4;
                break;
            case 0:
                InterstitialAd interstitialAd5 = object;
                ((MyWorkoutActivity)this.activity).interstitialAd = interstitialAd5;
        }
    }
}
