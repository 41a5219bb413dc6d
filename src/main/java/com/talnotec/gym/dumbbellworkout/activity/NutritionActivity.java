/*
 * Shows the nutrition history as a list of days read from the nutrition_history table, and opens
 * NutritionFoodActivity for a tapped day. loadHistory creates the table if it is missing, reads
 * every row, adds an entry for today when none is stored, sorts the days and copies them into the
 * adapter. mNutritionDays keeps the same order as the adapter, so a clicked position indexes it
 * directly. mReturnedFromFood makes onResume reload the list after the food screen closes.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import locale.LocaleContextWrapper;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.common.adapter.NutritionHistoryAdapter;

import app.prefs.AppSettings;
import database.ReminderDatabase;
import report.chart.AdListenerAdapter;
import fitness.workout.app.core.model.NutritionDay;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class NutritionActivity extends AppCompatActivity implements NutritionHistoryAdapter.OnDayClickListener {
    public RecyclerView mRecyclerView;
    public RecyclerView.LayoutManager mLayoutManager;
    public NutritionHistoryAdapter mAdapter;
    public ImageView mBannerImage;

    public List<NutritionDay> mNutritionDays;
    public AppSettings mSettings;
    public ReminderDatabase mDatabase;

    /**
     * Set when the food screen is opened, and cleared in onResume after the reload.
     */
    public Boolean mReturnedFromFood = false;
    public AdView mAdBanner;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is not null here because the toolbar was set as the action bar on
        // the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mSettings = new AppSettings(this);
        mDatabase = ReminderDatabase.getInstance(this);

        setTitle(getString(R.string.txt_nutrition).toUpperCase());

        mBannerImage = findViewById(R.id.img_banner);
        Glide.with(getApplicationContext())
                .load(Uri.parse("file:///android_asset/demo/diet_banner.jpg"))
                .into(mBannerImage);

        mRecyclerView = findViewById(R.id.rc_nutrition_history);
        mRecyclerView.setNestedScrollingEnabled(false);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mAdapter = new NutritionHistoryAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Must run after mAdapter is created, because loadHistory fills mAdapter.mItems.
        loadHistory();

        mAdBanner = findViewById(R.id.adView);
        mAdBanner.setVisibility(View.GONE);
        if (mSettings.isFreeUser() && mSettings.isAdsEnabled()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdBanner.loadAd(adRequest);
            mAdBanner.setAdListener(new AdListenerAdapter(this, 16));
        }
    }

    public final void loadHistory() {
        ArrayList<NutritionDay> list = new ArrayList<>();
        // Counts whole days since the epoch from UTC milliseconds, cutting off any remainder; for
        // example, 86,400,000 ms gives day 1, so a new day starts at UTC midnight.
        int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        boolean hasToday = false;
        try {
            // Creates the table on first use, so the select below does not fail on a database
            // without it.
            mDatabase.db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
            Cursor cursor = mDatabase.db.rawQuery("select * from nutrition_history ", null);
            if (cursor.moveToFirst()) {
                do {
                    NutritionDay day = new NutritionDay();
                    day.id = cursor.getInt(cursor.getColumnIndex("id"));
                    day.date = cursor.getInt(cursor.getColumnIndex("date"));
                    day.nutritionPlan = cursor.getString(cursor.getColumnIndex("nutrition_plan"));
                    day.status = cursor.getInt(cursor.getColumnIndex("status"));
                    // Stored dates use the same day-number unit as today, so a plain equality
                    // check finds today's row.
                    if (day.date == today) {
                        hasToday = true;
                    }
                    list.add(day);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Make sure there is always an entry for the current day
        if (!hasToday) {
            // The entry for today is only added to the list shown here and is not written to the
            // table.
            list.add(new NutritionDay(today));
        }
        // Orders the days with ReminderDatabase.compareNutritionDays, and the adapter gets them in
        // that same order.
        Collections.sort(list, ReminderDatabase::compareNutritionDays);

        mNutritionDays = list;
        // Refills the existing adapter instead of replacing it, so the RecyclerView keeps its
        // adapter and layout manager.
        mAdapter.mItems.clear();
        mAdapter.mItems.addAll(list);
        mAdapter.notifyDataSetChanged();
    }




    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences pre = PreferenceManager.getDefaultSharedPreferences(newBase);

        String lang_code = pre.getString("ST_LANGUAGE", "");

        String language;
        // Follows the same language rule as the other activities: a value of two or more
        // characters is cut to its first two, and anything shorter falls back to the device
        // language.
        if (lang_code.isEmpty() || lang_code.length() < 2)
            language = Locale.getDefault().getLanguage();
        else
            language = lang_code.substring(0, 2);

        Context context = LocaleContextWrapper.wrap(newBase, language);

        super.attachBaseContext(context);
    }

    @Override
    public void openNutritionFood(int nutritionDay) {
        mReturnedFromFood = true;
        Intent intent = new Intent(this, NutritionFoodActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("NUTRITION", mNutritionDays.get(nutritionDay));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a visit to the food screen, so other resumes keep the current list.
        if (mReturnedFromFood) {
            mReturnedFromFood = false;
            loadHistory();
        }
    }
}
