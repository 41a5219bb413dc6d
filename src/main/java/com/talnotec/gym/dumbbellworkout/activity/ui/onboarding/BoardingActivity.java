/*
 * Walks through the texts of boarding_pages one at a time in a single TextView, counting the shown
 * page in page. Past the last page it starts the first setup and closes itself. The ad container
 * is kept in a small Binding holder, and the shared state is observed for this activity's
 * lifetime.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.activity.ui.firstsetup.UserFirstSetupActivity;

import app.ui.clicks.UiUpdateObserver;

/**
 * First run, after the language: a few pages about the app; the last one goes on to the first
 * setup. The preloaded native ad shows below (UiUpdateObserver kind 2).
 */
public class BoardingActivity extends AppCompatActivity {
    /** The onboarding screen's views. */
    public static final class Binding {
        public View adContainer;
    }

    public Binding binding;
    /**
     * Index of the shown page; its default 0 matches the pages[0] set in onCreate.
     */
    int page;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boarding);
        binding = new Binding();
        binding.adContainer = findViewById(R.id.ad_container);
        String[] pages = getResources().getStringArray(R.array.boarding_pages);
        TextView text = findViewById(R.id.boarding_text);
        // boarding_pages needs at least one entry, or this index fails.
        text.setText(pages[0]);
        findViewById(R.id.boarding_next).setOnClickListener(v -> {
            // Increments before the check: with 3 pages, taps show pages 1 and 2, and the third
            // tap makes page 3 and leaves.
            if (++page < pages.length) {
                text.setText(pages[page]);
            } else {
                startActivity(new Intent(this, UserFirstSetupActivity.class));
                // finish keeps back from returning to the onboarding.
                finish();
            }
        });
        ((FitnessApplication) getApplicationContext()).sharedState.data.observe(this, new UiUpdateObserver(this, 2));
    }
}
