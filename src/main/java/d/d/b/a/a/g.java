package d.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Mobile Ads' InterstitialAd (the SDK 19 one) under the short name some files use:
 * a(String) = setAdUnitId, a(AdListener) = setAdListener, a(AdRequest) = loadAd, a() = isLoaded,
 * b() = show.
 */
public class g {
    public final InterstitialAd interstitialAd;

    public g(Context context) {
        interstitialAd = new InterstitialAd(context);
    }

    public void a(String adUnitId) {
        interstitialAd.setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        interstitialAd.setAdListener(listener);
    }

    public void a(AdRequest adRequest) {
        interstitialAd.loadAd(adRequest);
    }

    public boolean a() {
        return interstitialAd.isLoaded();
    }

    public void b() {
        interstitialAd.show();
    }
}
