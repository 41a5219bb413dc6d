/*
 * Builds the app-wide objects once per process in onCreate and exposes them as public fields that
 * screens reach through getInstance or get. Settings are created first, since the food interceptor
 * and later services read them; planStorage wraps the data manager, and repository is the very
 * same object, so both names see the same plans. SharedState lives as long as the process, so a
 * value posted by one screen can reach the next.
 */
package com.talnotec.gym.dumbbellworkout;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import app.prefs.AppSettings;
import data.AppContainer;
import com.talnotec.gym.dumbbellworkout.platform.food.EdamamAuthInterceptor;
import com.talnotec.gym.dumbbellworkout.platform.food.NetworkModule;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.Interceptor;

/**
 * The app: at start it sets up the settings, the data manager, the food services and the state
 * its screens share.
 */
public class FitnessApplication extends Application {
    /** Read by the screens into locals they never use. */
    public static int initialValue;
    public static int value;
    public static int launchCount;

    public AppSettings settings;
    /** The plans, exercises and custom plans. */
    public AppContainer dataManager;
    /** The same plans and exercises as the older workout screens read them (planStorage, repository). */
    public com.talnotec.gym.dumbbellworkout.data.PlanStorage planStorage;
    public com.talnotec.gym.dumbbellworkout.data.PlanStorage repository;
    /** The app's SQLite database as those screens name it. */
    public com.talnotec.gym.dumbbellworkout.data.WorkoutDatabase database;
    /** State the screens share. */
    public SharedState sharedState;
    /** Signs the food database's requests (NetworkModule). */
    public final Lazy<Interceptor> edamamInterceptor = LazyKt.lazy(() -> new EdamamAuthInterceptor(settings));

    /** LiveData that outlive a screen. */
    public static final class SharedState {
        /** A native ad loaded ahead of its screen, or null. */
        public final MutableLiveData<Object> data = new MutableLiveData<>();
        /**
         * An alias of data, not a second LiveData: a value set through either name is seen by
         * observers of both.
         */
        public final MutableLiveData<Object> liveData = data;
        /** Set true once the ads service has started; unset until then. */
        public final MutableLiveData<Boolean> isInitialized = new MutableLiveData<>();
    }

    public static FitnessApplication getInstance(Context context) {
        // The cast throws ClassCastException if the application context is not this class, so
        // every caller relies on the manifest naming it as the application.
        return (FitnessApplication) context.getApplicationContext();
    }

    public static FitnessApplication get(Context context) {
        return getInstance(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        settings = AppSettings.getInstance(this);
        dataManager = new AppContainer(this);
        planStorage = new com.talnotec.gym.dumbbellworkout.data.PlanStorage(dataManager);
        repository = planStorage;
        database = com.talnotec.gym.dumbbellworkout.data.WorkoutDatabase.getInstance(this, "workout.db");
        sharedState = new SharedState();
        NetworkModule.INSTANCE.init(this);
    }
}
