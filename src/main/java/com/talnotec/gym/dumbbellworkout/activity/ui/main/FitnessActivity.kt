/*
 * Hosts the app's main screen: a navigation drawer and a bottom bar both driven by one
 * NavHostFragment, plus start-up work that counts app opens in AppSettings. That open count later
 * decides the premium prompt and the rate dialog. onCreate also starts ads, billing observers, the
 * daily reminder alarm and Firebase listeners for a signed-in user, which onDestroy removes. Every
 * Health Connect permission path that succeeds ends in enableFitSync, which stores the sync flag
 * and updates the sync switches on the open screens; disableFitSync does the reverse.
 * pendingAction and plan hold a plan that onResume opens when pendingAction is 1.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.main

import ads.AdManager

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.Switch
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.PermissionController
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import androidx.preference.SwitchPreference

import billing.BillingViewModel

import callbacks.ActivityCallbacks

import com.android.billingclient.api.ProductDetails
import com.google.android.gms.ads.MobileAds
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.gym.dumbbellworkout.R
import com.talnotec.gym.dumbbellworkout.activity.ui.premium.PremiumActivity
import com.talnotec.gym.dumbbellworkout.activity.ui.settings.SettingFragment
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.PreviewActivity
import com.talnotec.gym.dumbbellworkout.activity.ui.workout.WeekActivity
import com.talnotec.gym.dumbbellworkout.model.CategoryObject
import com.talnotec.gym.dumbbellworkout.receiver.AlarmReceiver

import fitness.FitSyncListener
import fitness.HealthConnectFragment
import homescreen.OnHomeFragmentInteractionListener

import java.util.Locale

import locale.LocaleContextWrapper

import listeners.HealthConnectListener
import listeners.WorkoutListener

import programs.ProgramsListener

import rate.RateDialog

import app.prefs.AppSettings

import sync.SyncViewModel

import config.FeatureFlags

/**
 * Implements the listener interfaces so hosted fragments can call back into it, for example
 * through enableFitSync and disableFitSync.
 */
class FitnessActivity : AppCompatActivity(), ActivityCallbacks, WorkoutListener, FitSyncListener,
    HealthConnectListener, OnHomeFragmentInteractionListener {

    /**
     * Built in onCreate from the top-level destinations, and shared by the action bar and the Up
     * navigation.
     */
    lateinit var mAppBarConfiguration: AppBarConfiguration
    var billingViewModel: BillingViewModel? = null
    /**
     * Assigned in onCreate. attachBaseContext runs before it is set, so that method reads the
     * preferences directly.
     */
    lateinit var myDB: AppSettings
    lateinit var syncViewModel: SyncViewModel
    // Permissions HC
    val healthPermissions by lazy { HealthPermissions() }

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity starts. Below API 26 it is null, so the `?.launch` call in
     * checkHealthConnectPermissions does nothing there.
     */
    val healthPermissionLauncher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        registerForActivityResult(PermissionController.createRequestPermissionResultContract("com.google.android.apps.healthdata")) { granted ->
            if (granted.containsAll(healthPermissions)) {
                myDB.setSyncGoogleFit(true);
                enableFitSync()
            }
        }
    } else null


    /**
     * 0 means nothing is pending, 1 makes onResume open plan, and openPendingPlan sets it to 2.
     */
    var pendingAction = 0;
    var plan: CategoryObject? = null

    /** The sync listeners loadUserData adds, each with its location; removed when this screen goes. */
    private val syncListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.tool_bar))
        // Database
        myDB = AppSettings.getInstance(this);
        // OPEN_COUNT is raised here and again in the second block below, so each onCreate adds 2;
        // commit writes synchronously.
        val openCount = myDB.openCount
        myDB.editor.putInt("OPEN_COUNT", openCount + 1).commit()
        // Firebase
        FirebaseApp.initializeApp(this)

        // Navigation Setup
        val drawerLayout: DrawerLayout = findViewById(R.id.drawer_layout)!!
        val navView: NavigationView = findViewById(R.id.nav_view)!!
        // These destinations get the drawer icon instead of an Up arrow in the action bar.
        val topLevelDestinations = setOf(
            R.id.nav_daily,
            R.id.nav_steps,
            R.id.nav_eating,
            R.id.nav_rate,
            R.id.nav_workout_weight
        )
        val configuration = AppBarConfiguration.Builder(topLevelDestinations)
        mAppBarConfiguration = configuration.build()
        // Throws if nav_host_fragment is missing or is not a NavHostFragment.
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration)
        NavigationUI.setupWithNavController(navView, navController)
        val navBottomView: BottomNavigationView = findViewById(R.id.bottom_navigation_view)!!
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration)
        NavigationUI.setupWithNavController(navBottomView, navController)

        pendingAction = 0;
        myDB = AppSettings.getInstance(this);
        val openCount2 = myDB.openCount
        myDB.editor.putInt("OPEN_COUNT", openCount2 + 1).commit()
        // Show premium on every third open
        if (isFirstLaunch) {
            isFirstLaunch = false
            val count = myDB.openCount
            // The count is read after both increments. On a fresh install onCreate runs leave 2,
            // 4, 6, so the premium screen opens on the third run, where 6 % 3 == 0 and 6 > 2, and
            // only for non-premium users.
            if (count > 2 && count % 3 == 0) {
                if (!myDB.isPremium) startActivity(Intent(this, PremiumActivity::class.java))
            }

        }
        /* Admob*/
        if (myDB.shouldShowAds() && myDB.isSplashOk) MobileAds.initialize(this) { }
        // The interstitial loads only when ads are allowed, the splash check passed and FeatureFlags'
        // "inter_home" flag is true.
        if (myDB.shouldShowAds() && myDB.isSplashOk && FeatureFlags.getInstance()
                .getBoolean("inter_home")
        ) AdManager.getInstance()
            .loadInterstitial(
                this,
                "AD_PLACEMENT_ID_1",
                "AD_PLACEMENT_ID_2",
                "ca-app-pub-0000000000000000/0000000000"
            ) { }
        // ViewModel
        billingViewModel = ViewModelProvider(this).get(BillingViewModel::class.java)
        syncViewModel = ViewModelProvider(this).get(SyncViewModel::class.java)
        // Both observers are tied to this activity's lifecycle, so they stop when it is destroyed.
        billingViewModel!!.productDetailsResponse.observe(
            this, this::onDetailSuccess
        )
        billingViewModel!!.purchaseUpdateEvent.observe(this, this::onPurchaseUpdated)
        // Alarm
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                101
            )
        } else if (myDB.sharedPreferences.getBoolean("FIRST_REMIND", true)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    101
                )
            } else {
                // Clearing FIRST_REMIND means this path sets the alarm only once. Cancelling first
                // keeps a repeat call from leaving two alarms; the time defaults to "20:00".
                myDB.editor.putBoolean("FIRST_REMIND", false).commit()
                AlarmReceiver.cancelAlarm(this)
                AlarmReceiver.setAlarm(
                    this,
                    myDB.sharedPreferences.getString("TIME_REMIND_DAILY", "20:00")
                )
            }
        }
        // Sync
        val firebaseUser = FirebaseAuth.getInstance().currentUser
        // With no signed-in user, no database listeners are attached.
        if (firebaseUser != null) {
            loadUserData(firebaseUser.uid)
        }
    }

    // Firebase data sync
    fun loadUserData(userId: String) {
        val database = FirebaseDatabase.getInstance()
        val programsRef = database.reference.child(userId).child("programs")
        val dietRef = database.reference.child(userId).child("diet")
        val historyRef = database.reference.child(userId).child("history")
        // Listener
        syncListeners += programsRef to programsRef.addValueEventListener(ProgramsListener(this, 10))
        syncListeners += dietRef to dietRef.addValueEventListener(ProgramsListener(this, 8))
        syncListeners += historyRef to historyRef.addValueEventListener(ProgramsListener(this, 9))
    }

    override fun onDestroy() {
        // Detaches each stored listener so Firebase stops calling back into this destroyed
        // activity.
        for ((ref, listener) in syncListeners) ref.removeEventListener(listener)
        super.onDestroy()
    }

    /**
     * Keeps only uiMode from the incoming configuration and copies every other field from the base
     * context, which attachBaseContext has wrapped with the chosen language.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        var conf = overrideConfiguration
        if (conf != null) {
            val uiMode = conf.uiMode
            conf.setTo(baseContext.resources.configuration)
            conf.uiMode = uiMode
        }
        super.applyOverrideConfiguration(conf)
    }

    /**
     * Runs before onCreate, so it opens the preferences file by name rather than through myDB.
     */
    override fun attachBaseContext(newBase: Context) {
        val preferences =
            newBase.getSharedPreferences(AppSettings.getPreferencesName(newBase), MODE_PRIVATE)
        var language = preferences.getString("ST_LANGUAGE", "")!!
        // Stored values of two characters or more are cut to their first two, e.g. "pt_BR"
        // becomes "pt"; otherwise the device default language is used.
        if (language.isEmpty() || language.length < 2) language = Locale.getDefault().language
        else language = language.substring(0, 2)
        val context = LocaleContextWrapper.wrap(newBase, language!!)
        super.attachBaseContext(context)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        myDB
        // The remove-ads item is visible only while ads are still shown.
        if (myDB.shouldShowAds()) menu.findItem(R.id.action_ad).isVisible = true
        else menu.findItem(R.id.action_ad).isVisible = false
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.action_premium) {
            startActivity(Intent(this, PremiumActivity::class.java))
        } else if (itemId == R.id.action_ad) {
            // If billingClient is null or not connected yet, the user gets a toast instead of a
            // purchase flow.
            val billingClient = billingViewModel!!.billingClient
            if (billingClient != null && billingClient.isReady()) {
                billingViewModel!!.launchPurchase(this, "hazard.remove.ads")
            } else {
                Toast.makeText(this, "BillingClient not ready!", Toast.LENGTH_SHORT).show()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // navigateUp returns false at the start destination, and the call then falls back to the
        // activity's default Up handling.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the request from onCreate uses code 101. A denial, or an empty result from a
        // cancelled prompt, leaves no alarm set.
        if (requestCode == 101) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                AlarmReceiver.cancelAlarm(this)
                AlarmReceiver.setAlarm(
                    this,
                    myDB.sharedPreferences.getString("TIME_REMIND_DAILY", "20:00")
                )

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the value 1 opens the plan. It is reset to 0 first, and openPendingPlan then sets
        // it to 2.
        if (pendingAction == 1) {
            pendingAction = 0
            openPendingPlan()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 1211: OK turns sync on; any other result clears the flag and unchecks
        // SYNC_FIT if the settings screen is the current fragment. A missing preference throws at
        // the `!!`, and the exception is caught and logged.
        if (requestCode == 1211) {
            if (resultCode == RESULT_OK) enableFitSync()
            else {
                myDB.setSyncGoogleFit(false)
                try {
                    val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
                    val setting = nav!!.getChildFragmentManager().getPrimaryNavigationFragment() as SettingFragment?
                    if (setting != null) {
                        val syncFit: SwitchPreference? = setting.findPreference("SYNC_FIT")
                        syncFit!!.setChecked(false)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Result code 1201 only reports the outcome in a toast.
        if (requestCode == 1201) {
            if (resultCode == RESULT_OK) Toast.makeText(
                this,
                "Logged!",
                Toast.LENGTH_SHORT
            ).show()
            else Toast.makeText(this, "Log in fail!", Toast.LENGTH_SHORT).show()
        }

    }

    // Health Connect

    val healthConnectPermissions = registerForActivityResult(
        PermissionController.createRequestPermissionResultContract()
    ) {
        // Same handling as healthPermissionLauncher, but uses the default provider contract and
        // exists on every API level.
        if (it.containsAll(healthPermissions)) {
            myDB.setSyncGoogleFit(true);
            enableFitSync()
        }
    }

    /**
     * Clears the flag, then unchecks the switch in the fragment tagged "health_connect" and the
     * SYNC_FIT preference in settings. Either may be absent; any exception is logged and the
     * stored flag stays false.
     */
    override fun disableFitSync() {
        Toast.makeText(this, getString(R.string.sync_fit_disable_success), Toast.LENGTH_SHORT)
            .show()
        myDB.setSyncGoogleFit(false);
        try {
            val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            val setting = nav!!.getChildFragmentManager().getPrimaryNavigationFragment() as SettingFragment?
            val healthConnect = supportFragmentManager.findFragmentByTag("health_connect") as HealthConnectFragment?
            if (healthConnect != null) {
                Log.d("HAHA", "updateValue" + false)
                (healthConnect.binding.syncSwitch as Switch).isChecked = false
            }
            if (setting != null) {
                val syncFit: SwitchPreference? = setting.findPreference("SYNC_FIT")
                syncFit!!.setChecked(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Mirror of disableFitSync: stores true and checks both switches when their screens are
     * present.
     */
    override fun enableFitSync() {
        Toast.makeText(this, getString(R.string.sync_fit_enable_success), Toast.LENGTH_SHORT).show()
        myDB.setSyncGoogleFit(true)
        try {
            val nav = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            val setting = nav!!.getChildFragmentManager().getPrimaryNavigationFragment() as SettingFragment?
            val healthConnect = supportFragmentManager.findFragmentByTag("health_connect") as HealthConnectFragment?
            if (healthConnect != null) {
                Log.d("HAHA", "updateValue" + true)
                (healthConnect.binding.syncSwitch as Switch).isChecked = true
            }
            if (setting != null) {
                val syncFit: SwitchPreference? = setting.findPreference("SYNC_FIT")
                syncFit!!.setChecked(true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Shows the rate dialog once each time IS_SHOW_RATE is set, and that back press does not
        // close the screen. The second branch is reached only when IS_RATED is true and the count
        // is exactly 20: a count of 20 with IS_SHOW_RATE true and IS_RATED false already matches
        // the first branch.
        if (myDB.openCount >= 2 && !myDB.sharedPreferences.getBoolean("IS_RATED", false)
            && myDB.sharedPreferences.getBoolean("IS_SHOW_RATE", false)
        ) {
            myDB.editor.putBoolean("IS_SHOW_RATE", false).commit()
            RateDialog().show(this.supportFragmentManager, "Rate")
        } else if (myDB.openCount == 20 && myDB.sharedPreferences.getBoolean("IS_SHOW_RATE", false)) {
            myDB.editor.putBoolean("IS_SHOW_RATE", false).commit()
            RateDialog().show(this.supportFragmentManager, "Rate")
        } else super.onBackPressed()
    }

    /**
     * Uses only the first product and its first subscription offer. offerToken is null when the
     * product has no subscription offers, and it is passed on as null.
     */
    private fun onDetailSuccess(details: MutableList<ProductDetails>?) {
        if (details.isNullOrEmpty()) {
            return
        } else {
            val detail = details[0]
            val offerToken = detail.subscriptionOfferDetails?.get(0)?.offerToken
            billingViewModel!!.launchProductPurchase(this, detail, offerToken)
        }
    }

    private fun onPurchaseUpdated(purchase: Any?) {
        // Ads are removed only if they are still shown. The dialog cannot be cancelled, and
        // dismissing it starts a new FitnessActivity without finishing this one.
        if (myDB.shouldShowAds()) myDB.removeAdmob()
        AlertDialog.Builder(this).setTitle("Thank you!")
            .setMessage(R.string.thank_message)
            .setPositiveButton(android.R.string.ok, null).setOnDismissListener {
                startActivity(Intent(this, FitnessActivity::class.java))
            }.setCancelable(false).show()
    }

    /**
     * Must run in a coroutine. Below API 26 it only logs. If all permissions are granted it turns
     * sync on, otherwise it launches the permission request; any exception is only logged.
     */
    suspend fun checkHealthConnectPermissions(client: HealthConnectClient) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Log.w("HAHA", "Health Connect not supported on this Android version")
            return
        }

        try {
            val granted = client.permissionController.getGrantedPermissions()
            Log.d("HAHA", " var$granted")
            if (granted.containsAll(healthPermissions)) {
                myDB.setSyncGoogleFit(true);
                enableFitSync()
            } else {
                healthPermissionLauncher?.launch(healthPermissions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // No toast, just log the error
        }
    }

    fun openPendingPlan() {
        // Set to 2 before the null check, so it changes even when there is no plan.
        pendingAction = 2;
        if (plan == null) return;
        // Type 1 opens the week view and type 2 opens the preview at day 0; any other type opens
        // nothing.
        if (plan!!.type == 1) {
            val intent = Intent(this, WeekActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", plan)
            intent.putExtras(bundle)
            startActivity(intent)
        } else if (plan!!.type == 2) {
            val intent = Intent(this, PreviewActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", plan)
            bundle.putInt("DAY_NUMBER", 0);
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    companion object {
        @JvmField
        var isFirstLaunch = true
    }
}
