/*
 * Entry screen: onCreate flags the splash in settings, then either hands the ad manager a callback
 * or moves on directly, and each of these paths ends in openNextScreen.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.language.LanguageFirstOpenActivity;
import com.talnotec.gym.dumbbellworkout.activity.ui.main.FitnessActivity;

import ads.AdManager;
import app.prefs.AppSettings;
import callbacks.AdCallback;

/**
 * The launcher. It marks the splash as passed, then shows the start interstitial when ads are
 * allowed and one loads; without an ad it goes straight on. The next screen is the first-run chain
 * (language, onboarding, first setup) until the main screen has counted an open (OPEN_COUNT), and
 * the main screen after that.
 */
public class SplashActivity extends AppCompatActivity {
    public InterstitialAd primaryInterstitialAd;
    public InterstitialAd secondaryInterstitialAd;
    public InterstitialAd tertiaryInterstitialAd;
    public boolean splashFinished;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        AppSettings settings = AppSettings.getInstance(this);
        // Set before the ad branch so it holds whichever way the splash ends.
        settings.splashOk = true;
        if (settings.shouldShowAds()) {
            // Dismissing and failing both lead on, so a failed ad does not leave the user on the
            // splash.
            AdManager.getInstance().loadAndShow(this, "AD_PLACEMENT_ID_1", "AD_PLACEMENT_ID_2",
                    "ca-app-pub-0000000000000000/0000000000", new AdCallback(0) {
                        @Override
                        public void onAdDismissed() {
                            openNextScreen();
                        }

                        @Override
                        public void onAdFailed() {
                            openNextScreen();
                        }
                    });
        } else {
            openNextScreen();
        }
    }

    /** Opens the next screen once and closes the splash. */
    public void openNextScreen() {
        // Returns early once the splash is closing, so a second call, such as from a late ad
        // callback, starts no second screen.
        if (isFinishing()) return;
        // A count of 0 sends the user into the first-run chain at the language screen; any other
        // count opens the main screen.
        boolean firstOpen = AppSettings.getInstance(this).getOpenCount() == 0;
        startActivity(new Intent(this, firstOpen ? LanguageFirstOpenActivity.class : FitnessActivity.class));
        finish();
    }
}
