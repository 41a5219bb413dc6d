/*
 * Shows one day's nutrition plan as a sorted list of food items. The day arrives as a NutritionDay
 * parcel. The user can accept a random recommended menu, pick foods in SelectFoodActivity, edit
 * and save the plan, or mark the day finished. The plan is a comma-separated string of food ids;
 * loadFoods turns it into FoodItem objects and into the shared selects array, indexed by id 0 to
 * 41, and savePlan rebuilds the string from that array into the nutrition_history table.
 * finishTimer lets onResume close the screen once a shown interstitial hands control back.
 */
package com.talnotec.gym.dumbbellworkout.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import locale.LocaleContextWrapper;

import com.google.android.gms.ads.AdView;
import com.talnotec.gym.dumbbellworkout.FitnessApplication;
import com.talnotec.gym.dumbbellworkout.R;
import com.talnotec.gym.dumbbellworkout.common.adapter.NutritionFoodAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import report.chart.AdListenerAdapter;
import com.talnotec.gym.dumbbellworkout.listener.NutritionInterstitialAdListener;
import fitness.workout.app.core.model.NutritionDay;
import com.talnotec.gym.dumbbellworkout.model.FoodItem;
import app.prefs.AppSettings;
import database.ReminderDatabase;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class NutritionFoodActivity extends AppCompatActivity implements NutritionFoodAdapter.AdapterListener, View.OnClickListener {
    public Bundle bundle;
    public ReminderDatabase database;
    /**
     * The day being shown: date is a count of whole days since the epoch and nutritionPlan holds
     * its comma-separated food ids.
     */
    public NutritionDay plan;

    public RecyclerView recyclerView;
    public NutritionFoodAdapter adapter;

    public Button finish;
    public TextView recommend;
    public TextView useMenu;
    public TextView customMenu;

    public Menu menu;
    public AdView adView;
    public AppSettings prefs;

    public InterstitialAd interstitialAd;
    /**
     * Set just before an interstitial is shown so that onResume finishes the activity when the
     * user returns from the ad.
     */
    public boolean finishTimer = false;

    /**
     * Full food catalogue indexed by food id; loadFoods, savePlan and onActivityResult all look
     * items up by id in it.
     */
    public List<FoodItem> allFoodItems;
    public List<FoodItem> listFoods;
    /**
     * generateRecommendation fills this with a random menu string and savePlan overwrites it with
     * the ids currently selected.
     */
    public String idsPlan = "";
    /**
     * One flag per food id 0..41, true when that food is in the plan; each loadFoods call resets
     * it and a SelectFoodActivity result replaces it whole.
     */
    public boolean[] selects;
    public boolean editMode = false;

    /**
     * Used only for titles of days older than yesterday.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nutrition_food);

        prefs = new AppSettings(this);
        database = ReminderDatabase.getInstance(this);


        Intent intent = getIntent();
        bundle = intent.getExtras();

        if (bundle != null) {
            // The catalogue must be loaded before loadFoods, which looks every id up in it.
            allFoodItems = FitnessApplication.getInstance(this).repository.getFoods();
            plan = bundle.getParcelable("NUTRITION");
            listFoods = loadFoods(plan.nutritionPlan);

            // Today as whole days since the epoch in UTC, the same unit as plan.date; a plan date
            // exactly one less gives the Yesterday title.
            int today = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
            ActionBar actionBar = getSupportActionBar();
            if (plan.date == today) {
                actionBar.setTitle(getString(R.string.txt_today));
            } else {
                int datePlan = plan.date;
                if (today - datePlan == 1)
                    actionBar.setTitle(getString(R.string.txt_yesterday));
                else {
                    // For example day 19000 becomes 19000 × 86,400,000 ms, which is midnight UTC
                    // of that day.
                    long planMillis = TimeUnit.DAYS.toMillis(datePlan);
                    // The day count is in UTC, so the date is formatted in UTC too.
                    dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                    actionBar.setTitle(dateFormat.format(new Date(planMillis)));
                }
            }
        }

        finish = findViewById(R.id.btn_finish);
        recommend = findViewById(R.id.txt_recommend_today);
        useMenu = findViewById(R.id.txt_use_menu);
        customMenu = findViewById(R.id.txt_custom_menu);
        finish.setOnClickListener(this);
        useMenu.setOnClickListener(this);
        customMenu.setOnClickListener(this);

        recyclerView = findViewById(R.id.rc_nutrition_food);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        // Mode 0 is the non-editing mode that a successful save in onOptionsItemSelected returns
        // to, while editing uses mode 1.
        adapter = new NutritionFoodAdapter(this, 0);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Must run after the views above are found, since it sets their visibility, and after
        // listFoods has been loaded from the plan.
        generateRecommendation();


        // BANNER
        adView = findViewById(R.id.adView);
        // The banner stays hidden; a request is made only when ads are both available and enabled.
        adView.setVisibility(View.GONE);
        if (prefs.isAdsAvailable()) {
            if (prefs.isShowAds()) {
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                adView.setAdListener(new AdListenerAdapter(this, 17));
            }
        }

        // Interstitial ad
        interstitialAd = new InterstitialAd(this);
        if (prefs.isAdsAvailable()) {
            if (prefs.isShowAds()) {
                interstitialAd.setAdUnitId(getString(R.string.ad_interstitial_unit_id));
                interstitialAd.loadAd(new AdRequest.Builder().build());
                interstitialAd.setAdListener(new NutritionInterstitialAdListener(this));
            }
        }
    }


    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Every field except uiMode is taken from the base context's resources, which
        // attachBaseContext wrapped with the chosen language.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(newBase);
        // Only the first two characters of a stored code of two or more are used, e.g. "en_US"
        // gives "en". An empty or one-character value falls back to the device language.
        String code = sharedPreferences.getString("ST_LANGUAGE", "");
        if (!code.isEmpty() && code.length() >= 2) {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, code.substring(0, 2)));
        } else {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, Locale.getDefault().getLanguage()));
        }
    }

    /**
     * Builds a random five-item menu: one id in 0..13, one in 14..26, one in 28..38, then the
     * fixed ids 40 and 41, e.g. "5,20,33,40,41". That menu replaces listFoods only when the day
     * has no foods, and then the recommendation prompts are shown and Finish is hidden. Otherwise
     * the prompts are hidden and the existing list stays.
     */
    public final void generateRecommendation() {
        int min;
        int range;

        min = 0;
        range = 14;
        // Math.random is in [0,1), so random × 14 floored yields 0..13; the same scheme gives
        // 14..26 and 28..38 below.
        int monAm = (int) Math.floor(Math.random() * range + min);
        min = 14;
        range = 13;
        int monPm = (int) Math.floor(Math.random() * range + min);
        min = 28;
        range = 11;
        int alternation = (int) Math.floor(Math.random() * range + min);
        idsPlan = "";
        idsPlan += monAm + "," + monPm + ",";
        idsPlan += alternation + ",40,41";

        if (listFoods.size() == 0) {
            recommend.setVisibility(View.VISIBLE);
            useMenu.setVisibility(View.VISIBLE);
            customMenu.setVisibility(View.VISIBLE);
            finish.setVisibility(View.GONE);

            // loadFoods also flags these ids in selects, which the use-menu action then saves.
            listFoods = loadFoods(idsPlan);
        } else {
            recommend.setVisibility(View.GONE);
            useMenu.setVisibility(View.GONE);
            customMenu.setVisibility(View.GONE);
            finish.setVisibility(View.VISIBLE);
        }
        adapter.setFoods(listFoods);
    }

    /**
     * Saves only when the selected foods cover types 1, 2 and 3; otherwise it shows a dialog
     * naming the missing types and returns false. The menu field must already be set by
     * onCreateOptionsMenu. A failing database write is only logged, and the method still reports
     * success.
     */
    public final boolean savePlan() {
        idsPlan = "";
        // Bit 0: calcium, bit 1: protein, bit 2: vitamin
        int flagCheck = 0;
        for (int i = 0; i < 42; i++) {
            if (this.selects[i]) {
                idsPlan += "," + i;
                int type = allFoodItems.get(i).type;
                // Type t sets bit t − 1, so types 1, 2 and 3 set bits 0, 1 and 2; type 4 and above
                // count toward nothing.
                if (type < 4) {
                    flagCheck |= (1 << (type - 1));
                }
            }
        }
        if (flagCheck == 0b111) {
            // idsPlan starts with a comma, e.g. ",3,17,30", so substring(1) gives "3,17,30".
            plan.nutritionPlan = idsPlan.substring(1);
            try {
                database.db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
                // Deleting this date's rows before inserting keeps one history row per day,
                // replaced on each save.
                database.db.delete("nutrition_history", "date =" + plan.date, null);
                ContentValues values = new ContentValues();
                values.put("date", plan.date);
                values.put("nutrition_plan", plan.nutritionPlan);
                values.put("status", plan.status);
                database.db.insert("nutrition_history", null, values);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A saved plan makes the save/edit item visible; onCreateOptionsMenu hides it while
            // the plan is empty.
            menu.findItem(R.id.action_save).setVisible(true);
            Toast.makeText(this, "Saved!!!", Toast.LENGTH_SHORT).show();
            return true;
        } else {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            String messages = getString(R.string.txt_choose_least_one_item) + " ";

            // Lists the missing types separated by commas; e.g. flagCheck 0b010 (protein only)
            // gives "... calcium, vitamin", the comma before vitamin being added because calcium
            // was also missing.
            if ((flagCheck & 0b001) == 0)
                messages += getString(R.string.txt_calcium);
            if (((flagCheck >> 1) & 0b001) == 0) {
                if ((flagCheck & 0b001) == 0) {
                    messages += ", ";
                }
                messages += getString(R.string.txt_protein);
            }
            if (((flagCheck >> 2) & 0b001) == 0) {
                if ((flagCheck & 0b001) == 0 || ((flagCheck >> 1) & 0b001) == 0) {
                    messages += ", ";
                }
                messages += getString(R.string.txt_vitamin);
            }

            alertDialog.setMessage(messages);
            alertDialog.setPositiveButton(getString(R.string.txt_ok), null);
            alertDialog.show();
            return false;
        }
    }


    /**
     * Parses a comma-separated id string into FoodItems sorted by group, then by order, and
     * rewrites selects to match. A blank string gives an empty list with nothing selected. A
     * non-numeric or out-of-range id stops parsing there, keeping the items read before it.
     */
    public List<FoodItem> loadFoods(String strIds) {
        List<FoodItem> listFoodItems = new ArrayList<>();
        selects = new boolean[42];

        for (int i = 0; i < 42; ++i)
            selects[i] = false;

        if (strIds.trim().isEmpty()) {
            return listFoodItems;
        }

        try {
            String[] idStr = strIds.split(",");
            int id;
            for (String strId : idStr) {
                id = Integer.parseInt(strId);
                listFoodItems.add(allFoodItems.get(id));
                selects[id] = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Items in the same group fall back to order, e.g. group 1/order 2 precedes group 1/order
        // 5, and both precede any group 2 item.
        Collections.sort(listFoodItems, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                FoodItem food1 = (FoodItem) o1;
                FoodItem food2 = (FoodItem) o2;
                if (food1.group != food2.group)
                    return food1.group - food2.group;
                else
                    return food1.order - food2.order;
            }
        });

        return listFoodItems;
    }

    @Override
    public void onItemSelected(int position) {

    }

    @Override
    public void onItemToggled(int position, boolean active) {

    }

    @Override
    public void onItemRemoved(int position) {
        // Clears the flag at the removed position, so savePlan leaves that id out of the saved
        // string.
        selects[position] = false;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the request code used by both picker launches; the list rebuilt here follows id
        // order because it does not go through loadFoods' sort.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Bundle bundle = data.getExtras();
            selects = bundle.getBooleanArray("CUSTOM_SELECTS");
            listFoods = new ArrayList<>();
            for (int i = 0; i < 42; ++i) {
                if (selects[i])
                    listFoods.add(allFoodItems.get(i));
            }
            adapter.setFoods(listFoods);
        }
    }

    @Override
    public void onBackPressed() {
        // With a loaded interstitial the ad is shown first and onResume closes the screen
        // afterwards.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            finishTimer = true;
            interstitialAd.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_finish: {
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The day is marked finished (status 1) before either path closes the screen.
                    database.updateStatus(plan.date, 1);
                    finishTimer = true;
                    interstitialAd.show();
                } else {
                    database.updateStatus(plan.date, 1);
                    finish();
                }
                break;
            }
            case R.id.txt_use_menu: {
                // Saves the ids flagged in selects, which is the recommendation loaded earlier,
                // then reruns generateRecommendation; listFoods is now non-empty, so that call
                // hides the prompts and shows Finish.
                savePlan();
                generateRecommendation();
                break;
            }
            case R.id.txt_custom_menu: {
                Intent intentPlan = new Intent(this, SelectFoodActivity.class);
                // The current selection rides in the original extras bundle under SELECTED, next
                // to the NUTRITION parcel that bundle already holds.
                bundle.putBooleanArray("SELECTED", selects);
                intentPlan.putExtras(bundle);
                startActivityForResult(intentPlan, 1001);
                break;
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_nutrition_food, menu);
        this.menu = menu;
        if (plan != null) {
            // The edit/save item stays hidden until the day has a plan.
            if (plan.nutritionPlan.isEmpty()) {
                menu.findItem(R.id.action_save).setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home: {
                onBackPressed();
                return true;
            }
            case R.id.action_save: {
                // Entering edit mode switches the adapter to mode 1 and shows the add item.
                // Leaving it runs savePlan, and on failure editMode is flipped back so the screen
                // stays in edit mode.
                editMode = !editMode;
                if (editMode) {
                    finish.setVisibility(View.GONE);
                    menu.findItem(R.id.action_add).setVisible(true);
                    item.setTitle(R.string.txt_save);
                    adapter.setMode(1);

                } else {
                    if (savePlan()) {
                        finish.setVisibility(View.VISIBLE);
                        menu.findItem(R.id.action_add).setVisible(false);
                        adapter.setMode(0);
                        item.setTitle(R.string.txt_edit);
                    } else {
                        finish.setVisibility(View.GONE);
                        menu.findItem(R.id.action_add).setVisible(true);
                        editMode = !editMode;
                        adapter.setMode(1);
                        item.setTitle(R.string.txt_save);
                    }
                }
                return true;
            }
            case R.id.action_add: {
                Intent intentPlan = new Intent(this, SelectFoodActivity.class);
                bundle.putBooleanArray("SELECTED", selects);
                intentPlan.putExtras(bundle);
                startActivityForResult(intentPlan, 1001);
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (finishTimer) {
            // Cleared before finish so the flag is acted on only once.
            finishTimer = false;
            finish();
        }
    }
}
