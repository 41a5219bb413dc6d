package d.f.a.a.e;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;

/**
 * The nutrition day screen's interstitial listener. The screen itself closes after the ad (its
 * onResume), so nothing here acts on the ad's events.
 */
public class InterstitialAdListener2 extends AdListener {
    public InterstitialAdListener2(Activity activity) {
    }
}
