/*
 * Shows the summary screen after a workout finishes. onCreate binds the layout by hand, reads the
 * plan, category and history item passed as intent extras, and fills in calories, title, set count
 * and duration. It also builds the analytics bundle that is sent when the user leaves. Stored
 * settings decide whether the session is written to Health Connect, whether a sound plays, whether
 * the rating dialog appears and which ads load. Back and toolbar-up both log the same event and
 * then either show an interstitial with a DoneFinishTask or close the screen.
 */
package com.talnotec.gym.dumbbellworkout.activity.ui.workout

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import app.views.ViewFinder
import kotlinx.coroutines.MainScope
import com.talnotec.gym.dumbbellworkout.R
import com.google.android.gms.ads.AdRequest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.gym.dumbbellworkout.FitnessApplication
import com.talnotec.gym.dumbbellworkout.model.CategoryObject
import com.talnotec.gym.dumbbellworkout.model.HistoryItem
import com.talnotec.gym.dumbbellworkout.model.SequencedSets
import androidx.appcompat.app.AppCompatActivity
import java.time.Instant
import java.time.ZoneOffset
import java.util.Locale
import callbacks.AdCallback
import kotlinx.coroutines.launch
import locale.LocaleContextWrapper
import config.FeatureFlags
import ads.AdManager
import ads.AppOpenManager
import app.callback.DoneFinishTask
import app.ui.clicks.ActionClickListener
import app.workout.ready.ActionCallback
import rate.RateDialog
import report.chart.AdListenerAdapter
import observers.ObserverWrapper
import callbacks.InitStateCallback
import app.prefs.AppSettings
import bindings.ActivityDoneBinding

/**
 * Implements ActionCallback with an empty onDone. The share button and the sync switch are wired
 * through listener objects that receive this activity.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode")
class DoneActivity  : AppCompatActivity(), ActionCallback {

    /**
     * Set once in onCreate and read everywhere else with !!, so it must not be touched before
     * onCreate has bound the views.
     */
    var binding: ActivityDoneBinding? = null
    /**
     * Supplies the completed title and the set count; read only when the intent carried extras.
     */
    private var planObject: SequencedSets? = null
    private var category: CategoryObject? = null
    /**
     * Assigned only when the intent has extras; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mHistoryItem: HistoryItem
    /**
     * The completion sound. It is released in onDestroy, and also before a new one is created.
     */
    private var player: MediaPlayer? = null
    private var settings: AppSettings? = null
    /**
     * Created empty on every onCreate, filled only when extras exist, then sent with the
     * program_user_rate event on both exit paths.
     */
    private var analyticsParams: Bundle? = null

    /**
     * setTo overwrites every field with the base context's configuration, which carries the locale
     * from attachBaseContext. That is why uiMode is saved before the copy and restored after it. A
     * null configuration is passed on unchanged.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            // Take the base configuration but keep the requested night mode
            val uiMode = configuration.uiMode
            configuration.setTo(this.baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)
    }
    /**
     * Runs before onCreate, so the settings field is not set yet. The language is read straight
     * from the same preferences file that AppSettings names.
     */
    override fun attachBaseContext(newBase: Context) {
        val uiPrefs: SharedPreferences =
            newBase.getSharedPreferences(AppSettings.getPreferencesName(newBase), MODE_PRIVATE)
        val language = uiPrefs.getString("ST_LANGUAGE", "")!!
        // Only the first two letters of the stored value are used: "fr_CA" gives "fr". An
        // empty or one-letter value falls back to the device
        // language.
        val baseLanguage =
            if (language.isEmpty() || language.length < 2) Locale.getDefault().language else language.substring(
                0,
                2
            )
        // Wrapping the base context makes resources resolve in the chosen language for the whole
        // activity.
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase, baseLanguage))
    }

    /**
     * Launched from onCreate when sync is on. Writes one exercise session built from the history
     * item. Any exception, including a failed status check or insert, is printed and swallowed, so
     * the summary screen carries on unaffected.
     */
    suspend fun syncHealthData() {
        try {
            val providerPackageName = "com.google.android.apps.healthdata"
            // The status is checked against the named provider package, and only the two
            // unavailable states below stop the sync.
            val availabilityStatus = HealthConnectClient.getSdkStatus(this, providerPackageName)
            if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE) {
                Toast.makeText(this, "sdk UNAVAILABLE", Toast.LENGTH_SHORT).show()
                // sdk is not supported or not available, cant use this feature
                return
            } else if (availabilityStatus == HealthConnectClient.SDK_UNAVAILABLE_PROVIDER_UPDATE_REQUIRED) {
                // The provider has to be installed or updated first: open its store page
                val uriString = "market://details?id=$providerPackageName&url=healthconnect%3A%2F%2Fonboarding"
                // The view intent is limited to the store app's package, and the onboarding
                // address is passed through in the store link.
                startActivity(
                    Intent(Intent.ACTION_VIEW).apply {
                        setPackage("com.android.vending")
                        data = Uri.parse(uriString)
                        putExtra("overlay", true)
                        putExtra("callerId", packageName)
                    }
                )
                return
            }

            // Only statuses other than those two reach this point.
            val healthConnectClient = HealthConnectClient.getOrCreate(this)

            // The end time is Instant.now() rather than start plus realDuration. The recorded span
            // is therefore the wall time from startTime (epoch milliseconds) to the moment this
            // sync runs. Both ends use UTC offsets, and the session is titled with the history
            // item's name.
            val healthItem = ExerciseSessionRecord(
                Instant.ofEpochMilli(mHistoryItem.startTime), ZoneOffset.UTC,
                Instant.now(), ZoneOffset.UTC, ExerciseSessionRecord.EXERCISE_TYPE_OTHER_WORKOUT, mHistoryItem.name
            )

            // Without Health Connect write permission this call throws, and the exception is
            // caught below.
            healthConnectClient.insertRecords(listOf(healthItem))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Always logs the exit event first. When ads are allowed and the inter_result flag is on,
     * closing is handed to an interstitial with a DoneFinishTask built with 0 (the up button uses
     * 1); otherwise the default back handling runs.
     */
    override fun onBackPressed() {
        FirebaseAnalytics.getInstance(this).logEvent("program_user_rate", analyticsParams)
        if(settings!!.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_result")) {
            AdManager.getInstance().showInterstitial(this, DoneFinishTask(this, 0))
        }
        else   super.onBackPressed()
    }

    /**
     * Releasing the player here stops playback from outliving the activity; a null player is
     * skipped.
     */
    override fun onDestroy() {
        player?.release()
        super.onDestroy()
    }

    /**
     * Required by ActionCallback; it has no effect on this screen.
     */
    override fun onDone() {

    }

    /**
     * Only btn_share is handled. skipNextAd is set on AppOpenManager before leaving for the
     * chooser. Failures to start the chooser are printed, not shown to the user.
     */
    fun onClick(view: View) {
        if (view.id == R.id.btn_share) {
            FirebaseAnalytics.getInstance(this).logEvent("click_btn_share_scr_done", Bundle())
            AppOpenManager.getInstance().skipNextAd = true
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }
    /** The sync switch: the choice is kept for the next finished workouts. */
    fun onCheckedChanged(button: android.widget.CompoundButton, checked: Boolean) {
        // settings is assigned in onCreate before this listener is attached, so the !! holds
        // whenever the switch fires.
        settings!!.setSyncGoogleFit(checked)
    }
companion object {
    const val ZERO = 0
}
    /**
     * Steps run in this order: bind views, set up the toolbar, load settings, restore the switch,
     * read extras and fill the summary, sync, sound, rating dialog, then ads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout by hand; the first required view that is missing aborts
        val rootView = layoutInflater.inflate(R.layout.activity_done, null, false)
        // Builds the exception thrown for an absent view, naming the resource so the missing ID
        // shows in the crash.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))
        // The cast to a nullable type lets a missing view reach the throw. A view of the wrong
        // class throws ClassCastException instead.
        val adView = ViewFinder.findChildViewById(rootView, R.id.adView) as AdView? ?: throw missingView(rootView, R.id.adView)
        // Views that are not kept are still looked up, so the layout is checked for their
        // presence.
        ViewFinder.findChildViewById(rootView, R.id.app_bar) as AppBarLayout? ?: throw missingView(rootView, R.id.app_bar)
        val shareButton = ViewFinder.findChildViewById(rootView, R.id.btn_share) as Button? ?: throw missingView(rootView, R.id.btn_share)
        val includedView: View = ViewFinder.findChildViewById(rootView, R.id.content_done) ?: throw missingView(rootView, R.id.content_done)
        ViewFinder.findChildViewById(includedView, R.id.rate_1) as RadioButton? ?: throw missingView(includedView, R.id.rate_1)
        ViewFinder.findChildViewById(includedView, R.id.rate_2) as RadioButton? ?: throw missingView(includedView, R.id.rate_2)
        ViewFinder.findChildViewById(includedView, R.id.rate_3) as RadioButton? ?: throw missingView(includedView, R.id.rate_3)
        ViewFinder.findChildViewById(includedView, R.id.rate_4) as RadioButton? ?: throw missingView(includedView, R.id.rate_4)
        ViewFinder.findChildViewById(includedView, R.id.rate_5) as RadioButton? ?: throw missingView(includedView, R.id.rate_5)
        ViewFinder.findChildViewById(includedView, R.id.rg_rate) as RadioGroup? ?: throw missingView(includedView, R.id.rg_rate)
        // A bare cast acting as a type check: content_done must be a NestedScrollView or this
        // throws.
        includedView as NestedScrollView
        ViewFinder.findChildViewById(rootView, R.id.img_done) as ImageView? ?: throw missingView(rootView, R.id.img_done)
        val adContainer = ViewFinder.findChildViewById(rootView, R.id.ad_container) as FrameLayout? ?: throw missingView(rootView, R.id.ad_container)
        ViewFinder.findChildViewById(rootView, R.id.layout_summary) as LinearLayout? ?: throw missingView(rootView, R.id.layout_summary)
        val syncSwitch = ViewFinder.findChildViewById(rootView, R.id.sw_google_fit) as Switch? ?: throw missingView(rootView, R.id.sw_google_fit)
        ViewFinder.findChildViewById(rootView, R.id.toolbar) as Toolbar? ?: throw missingView(rootView, R.id.toolbar)
        ViewFinder.findChildViewById(rootView, R.id.collapsing_toolbar) as CollapsingToolbarLayout? ?: throw missingView(rootView, R.id.collapsing_toolbar)
        val caloriesText = ViewFinder.findChildViewById(rootView, R.id.txt_kcal_count) as TextView? ?: throw missingView(rootView, R.id.txt_kcal_count)
        ViewFinder.findChildViewById(rootView, R.id.txt_kcal_label) as TextView? ?: throw missingView(rootView, R.id.txt_kcal_label)
        val titleText = ViewFinder.findChildViewById(rootView, R.id.txt_exercise_count) as TextView? ?: throw missingView(rootView, R.id.txt_exercise_count)
        val setsText = ViewFinder.findChildViewById(rootView, R.id.txt_sets) as TextView? ?: throw missingView(rootView, R.id.txt_sets)
        val durationText = ViewFinder.findChildViewById(rootView, R.id.txt_time_count) as TextView? ?: throw missingView(rootView, R.id.txt_time_count)
        // The inflated root must be a RelativeLayout, because the binding takes it as that type.
        val root = rootView as RelativeLayout
        // The binding keeps only the views used later in this class.
        binding = ActivityDoneBinding(root, adView, shareButton, adContainer, syncSwitch,
            caloriesText, titleText, setsText, durationText)
        setContentView(root)
        // The toolbar is looked up again from the content view, which is set on the line above.
        setSupportActionBar(findViewById(R.id.toolbar))
        // The action bar was just set from the toolbar, so the !! holds here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The local val shadows the field. The field is assigned as well so that back, up and the
        // switch listener can reach the settings.
        val settings = AppSettings(this)
        this.settings = settings
        val sync = settings.store.getBoolean("SYNC_GOOGLE_FIT",false)
        // The stored state is applied before the listener is attached, so restoring it does not
        // fire setSyncGoogleFit.
        binding!!.syncSwitch.isChecked = sync
        binding!!.syncSwitch.setOnCheckedChangeListener(SwitchCheckListener(this))
        val extras = intent.extras
        analyticsParams = Bundle()
        if (extras != null) {
            // PLAN_OBJECT may come back null here. PLAN and HISTORY are cast with as, so a missing
            // one throws at once.
            planObject = extras.getParcelable("PLAN_OBJECT")
            category = extras.getParcelable<Parcelable>("PLAN") as CategoryObject
            mHistoryItem = extras.getParcelable<Parcelable>("HISTORY") as HistoryItem
            val bundle = Bundle()
            bundle.putInt("ProgramId", category!!.id)
            bundle.putInt("DayIndex", mHistoryItem.dayIndex)
            bundle.putInt("Duration", mHistoryItem.duration)
            // Logs the screen view with program id, day index and duration as ints.
            FirebaseAnalytics.getInstance(this).logEvent("scr_done", bundle)
            val calorie = mHistoryItem.calories
            // Formatted in the default locale: 12 shows as "12.0", or "12,0" where the decimal
            // mark is a comma.
            binding!!.caloriesText.text = String.format("%.1f", calorie.toFloat())
            // planObject!! throws here if extras existed but PLAN_OBJECT did not.
            binding!!.titleText.text = "${planObject!!.title} Completed"
            binding!!.setsText.text = "${planObject!!.sets.size}"
            // realDuration is treated as seconds. For example, 125 gives 2 minutes and 5 seconds,
            // shown as " 2:05", because %2d pads the minutes with a space. 3725 gives "62:05",
            // since minutes are never folded into hours.
            val totalSeconds =  mHistoryItem.realDuration
            val minutes = totalSeconds / 60
            val seconds = totalSeconds % 60
            val formattedTime = String.format("%2d:%02d", minutes, seconds)
            binding!!.durationText.setText(formattedTime)

            analyticsParams!!.putString("program_id", category!!.id.toString())
            analyticsParams!!.putString("program_name", category!!.name)
            analyticsParams!!.putInt("day_index", mHistoryItem.dayIndex)
            // The day index is sent twice, once as an int and once as a string under a different
            // key.
            analyticsParams!!.putString("index", "" + mHistoryItem.dayIndex)
            analyticsParams!!.putString("Duration", "" + mHistoryItem.duration)
            analyticsParams!!.putInt("level_difficulty", 0)
            // A missing USER_AGE gives 0, but a stored value that is not numeric makes
            // Integer.valueOf throw NumberFormatException.
            analyticsParams!!.putInt("user_age", Integer.valueOf(settings.store.getString("USER_AGE","0")))
            analyticsParams!!.putInt("user_gender", settings.getUserGender())
        }
        // The sync only runs on API level 26 and up. It runs in a MainScope coroutine, so the
        // suspending insert does not block this method.
        if(settings.store.getBoolean("SYNC_GOOGLE_FIT",false)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MainScope().launch {
                    syncHealthData()
                }
            }
        }
        // This handles any player still held when onCreate runs, so two players never sound at
        // once.
        if (player != null) {
            player!!.release()
        }
        // Music defaults to on when the key is absent. The clip plays once because looping is off.
        if (settings.store.getBoolean("MUSIC_ON", true)) {
            player = MediaPlayer.create(this, R.raw.runlee)
            player!!.isLooping = false
            player!!.start()
        }
        // The dialog shows only if the user has not rated, the rate prompt is enabled, and the
        // open count leaves remainder 1 when divided by 3 (counts 1, 4, 7, and so on). skipNextAd
        // is set before it opens.
        if (!settings.store.getBoolean("IS_RATED", false)) {
            if (settings.store.getBoolean("IS_SHOW_RATE", false)) {
                if (settings.getOpenCount() % 3 == 1) {
                    AppOpenManager.getInstance().skipNextAd = true
                    RateDialog().show(
                        supportFragmentManager,
                        "rate"
                    )
                }
            }
        }
        // The share button goes through ActionClickListener built with 4, not through onClick
        // directly.
        binding!!.shareButton.setOnClickListener(ActionClickListener(this, 4))
        // The native ad waits on the application's isInitialized state, observed for this
        // activity's lifecycle. In every other case the container is hidden.
        if(settings.shouldShowAds()) {
            if(settings.isSplashOk() && FeatureFlags.getInstance().isEnabled("native_result")) {
                val appInitializedViewModel = (applicationContext as FitnessApplication).sharedState
                appInitializedViewModel.isInitialized.observe(this, ObserverWrapper(1,
                        InitStateCallback(this, 1)))
            }
            else binding!!.adContainer.visibility = View.GONE
        }
        else binding!!.adContainer.visibility = View.GONE
        // The banner starts hidden; loading it below does not by itself make it visible.
        binding!!.adView.visibility = View.GONE
        if(settings.shouldShowAds()){
            if(settings.isSplashOk() && FeatureFlags.getInstance().isEnabled("banner_result")) {
                val adRequest = AdRequest.Builder().build()
                binding!!.adView.loadAd(adRequest)
                binding!!.adView.setAdListener(AdListenerAdapter(this, 3))
            }
        }


        // The interstitial is loaded here under the same inter_result flag that the back and up
        // handlers check before showing one.
        if(settings.shouldShowAds()){
            if(settings.isSplashOk() && FeatureFlags.getInstance().isEnabled("inter_result")) {
                AdManager.getInstance().loadInterstitial(
                    this,
                    "ca-app-pub-0000000000000000/0000000001",
                    "ca-app-pub-0000000000000000/0000000002",
                    "ca-app-pub-0000000000000000/0000000003",
                    AdCallback(7)
                )
            }
        }
    }
    /**
     * The up button mirrors back, but passes 1 to DoneFinishTask and calls finish() when no
     * interstitial is shown. It returns true to consume the click; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            FirebaseAnalytics.getInstance(this).logEvent("program_user_rate", analyticsParams)
            if(settings!!.shouldShowAds() && FeatureFlags.getInstance().isEnabled("inter_result")) {
                AdManager.getInstance().showInterstitial(this, DoneFinishTask(this, 1))
            }
            else finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
