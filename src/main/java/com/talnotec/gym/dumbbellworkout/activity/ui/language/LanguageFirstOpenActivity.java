/*
 * Builds the first-run language list from two parallel string arrays, codes and display names. It
 * wires the done button and the app-wide shared state to helper classes that receive this activity
 * and kind 1. adContainer, languageAdapter and settings are public fields assigned in onCreate, so
 * they are ready only after it has run.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.language;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;
import app.ui.clicks.ActionClickListener;
import app.ui.clicks.UiUpdateObserver;

/**
 * First run: pick the app's language (ST_LANGUAGE); done goes on to the onboarding
 * (ActionClickListener kind 1). The preloaded native ad shows below (UiUpdateObserver kind 1).
 */
public class LanguageFirstOpenActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public LanguageAdapter languageAdapter;
    public AppSettings settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_first_open);
        settings = AppSettings.getInstance(this);
        adContainer = findViewById(R.id.ad_container);
        languageAdapter = new LanguageAdapter(getResources().getStringArray(R.array.language_codes),
                getResources().getStringArray(R.array.language_names));
        RecyclerView list = findViewById(R.id.language_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(languageAdapter);
        // Wired after languageAdapter and settings are assigned, so both exist by the first tap.
        findViewById(R.id.language_done).setOnClickListener(new ActionClickListener(this, 1));
        ((FitnessApplication) getApplicationContext()).sharedState.data.observe(this, new UiUpdateObserver(this, 1));
    }
}
