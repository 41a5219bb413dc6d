/*
 * Plain fields carry the values picked across the setup pages; only the unit choice is observable.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * What the first-setup screens share: the body weight and height picked so far, in the unit that
 * metricUnit says (kg and cm when true; lb, and feet plus inches, when false).
 */
public class SetupViewModel extends ViewModel {
    public float weight;
    public int height;
    /**
     * The inches part when height holds feet.
     */
    public int inches;
    public final MutableLiveData<Boolean> metricUnit = new MutableLiveData<>();
    /** metricUnit, as the older setup pages name it. */
    public final MutableLiveData<Boolean> isMetricLiveData = metricUnit;
    /** The reminder time the older reminder page picks. */
    public int hour;
    public int minute;
}
