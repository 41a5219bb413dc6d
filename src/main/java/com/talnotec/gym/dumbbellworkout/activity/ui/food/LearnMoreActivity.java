/*
 * Lists a day's nutrient totals: FoodViewModel.getByDay gives the stored DayMeal, and a
 * UiUpdateObserver of kind 8 feeds it to the NutrientAdapter, which is built with the names from
 * food_nutrient_names. When AppSettings says ads should show, an interstitial is requested with
 * AdLoadCallback. onBackPressed shows it if interstitialAd is set and closes the screen once the
 * ad is dismissed.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.food;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.gym.dumbbellworkout.R;

import java.util.concurrent.TimeUnit;

import app.callback.AdLoadCallback;
import app.prefs.AppSettings;
import app.ui.clicks.UiUpdateObserver;

/**
 * The nutrients of a day's food log (extra DATE, a UTC epoch day) as bars against daily targets
 * (UiUpdateObserver kind 8). Without premium an interstitial may show on leaving.
 */
public class LearnMoreActivity extends AppCompatActivity {
    public NutrientAdapter nutrientAdapter;
    public InterstitialAd interstitialAd;
    public FoodViewModel viewModel;
    public long date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_more);
        setTitle(R.string.food_nutrients_title);
        // Without DATE the day is today's UTC epoch day, the current milliseconds divided by
        // 86,400,000.
        date = getIntent().getLongExtra("DATE", TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()));
        nutrientAdapter = new NutrientAdapter(getResources().getStringArray(R.array.food_nutrient_names));
        RecyclerView list = findViewById(R.id.nutrient_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(nutrientAdapter);
        viewModel = new ViewModelProvider(this).get(FoodViewModel.class);
        viewModel.getByDay(date).observe(this, new UiUpdateObserver(this, 8));
        if (new AppSettings(this).shouldShowAds()) {
            InterstitialAd.load(this, getString(R.string.food_interstitial_id), new AdRequest.Builder().build(), new AdLoadCallback(this, 3));
        }
    }

    @Override
    public void onBackPressed() {
        // With no ad ready, back behaves as usual.
        if (interstitialAd == null) {
            super.onBackPressed();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // finish, not super.onBackPressed, ends the screen once the ad closes.
                finish();
            }
        });
        interstitialAd.show(this);
        // Cleared after showing, so the ad is shown at most once and a further back press leaves
        // at once.
        interstitialAd = null;
    }
}
