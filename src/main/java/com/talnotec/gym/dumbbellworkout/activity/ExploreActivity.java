/*
 * Sets the explore screen's title on creation; the public interstitialAd slot is neither assigned
 * nor shown within this class.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.gym.dumbbellworkout.R;

/** The explore screen; its interstitial is kept here once loaded (AdLoadCallback). */
public class ExploreActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.explore);
    }
}
