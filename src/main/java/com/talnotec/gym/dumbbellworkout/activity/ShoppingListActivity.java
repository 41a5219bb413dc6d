/*
 * Sets the shopping list title and keeps the AppSettings instance in the public prefs field, so
 * code holding this activity can read or write settings through it.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.gym.dumbbellworkout.R;

import app.prefs.AppSettings;

/** The shopping list screen; its pager position is kept in PAGER_SAVED (MultiTargetListener). */
public class ShoppingListActivity extends AppCompatActivity {
    public AppSettings prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = AppSettings.getInstance(this);
        setTitle(R.string.shopping_list);
    }
}
