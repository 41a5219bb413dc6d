/*
 * Shows one workout tip passed in as a parcelable extra, filling a title, body text and a rounded
 * image read from the app assets, and optionally loading banner and interstitial ads. The back key
 * and the toolbar up arrow both go through onBackPressed. When an interstitial is ready, it is
 * shown first and pendingBack is set, and onResume finishes the back step once the ad is closed
 * and this screen returns. Locale and configuration are set up before onCreate, through
 * attachBaseContext and applyOverrideConfiguration.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleContextWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import report.chart.AdListenerAdapter;
import com.talnotec.gym.dumbbellworkout.model.Tip;
import app.prefs.AppSettings;

import java.util.Locale;

public class TipDetailActivity extends AppCompatActivity {

    @BindView(R.id.img_tip)
    public ImageView mTipDemo;
    @BindView(R.id.txt_tip_title)
    public TextView mTipTitle;
    @BindView(R.id.txt_tip_content)
    public TextView mTipContent;
    @BindView(R.id.adView) public AdView mAdBanner;


    public AppSettings settings;
    public boolean pendingBack = false;
    public Tip tip;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tip_detail);
        // ButterKnife.bind fills the @BindView fields from the layout just set, so it has to
        // follow setContentView and come before every use of those views below.
        ButterKnife.bind(this);

        settings = new AppSettings(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Without a "TIP_OBJECT" extra, or with no extras at all, tip stays null and the views
            // keep their layout defaults; the ad setup below still runs.
            tip = extras.getParcelable("TIP_OBJECT");
            if (tip != null) {
                mTipContent.setText(tip.content);
                mTipTitle.setText(tip.title);
                setTitle(tip.title);
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                // The image is center-cropped first and then given corners with a 20 pixel radius,
                // so the rounding applies to the cropped image.
                options.centerCrop().transform(new RoundedCorners(20));
                // The asset name is "t" plus imageId, so an imageId of 7 loads food_image/t7.webp
                // from the assets folder.
                Glide.with(this)
                        .load(Uri.parse("file:///android_asset/food_image/t" + tip.imageId + ".webp"))
                        .apply(options).into(mTipDemo);
            }
        }

        // The banner starts hidden, and with ads off no request is made, so this code leaves it
        // hidden.
        mAdBanner.setVisibility(View.GONE);
        if (settings.adsEnabled() && settings.adsAllowed()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new AdListenerAdapter(this, 18));
        }

        // Built even when ads are off, so the null check in onBackPressed never fails after
        // onCreate. Only the isLoaded() check decides.
        interstitialAd = new InterstitialAd(this);
        if (settings.adsEnabled()&& settings.adsAllowed()) {
            interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // A null override is passed to the superclass unchanged.
        if( overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Take over the base configuration but keep the requested ui mode.
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }


    /**
     * An "ST_LANGUAGE" value that is empty or of 1 character falls back to the device
     * language. A longer one is cut to its first two characters, so "pt_BR" gives "pt".
     */
    @Override
    public void attachBaseContext(Context newBase) {
        String lang = PreferenceManager.getDefaultSharedPreferences(newBase).getString("ST_LANGUAGE", "");
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase,
                lang.isEmpty() || lang.length() < 2 ? Locale.getDefault().getLanguage() : lang.substring(0, 2)));
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            // pendingBack records that the user asked to leave, so onResume can complete the exit
            // after the ad closes without a second press.
            pendingBack = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Routing the up arrow through onBackPressed gives it the same interstitial
                // handling as the back key.
                onBackPressed();
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingBack) {
            // The flag is cleared before leaving, so only the resume that follows the ad completes
            // a back step.
            pendingBack = false;
            // This calls the superclass directly, which skips the interstitial check in
            // onBackPressed and so avoids showing the ad a second time.
            super.onBackPressed();
        }
    }
}
