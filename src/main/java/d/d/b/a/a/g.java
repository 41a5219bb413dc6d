package d.d.b.a.a;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The legacy InterstitialAd under the short name some files use: a(id) = setAdUnitId,
 * a(listener) = setAdListener, a(request) = loadAd, a() = isLoaded, b() = show.
 */
public final class g {
    private final InterstitialAd ad;

    public g(Context context) {
        ad = new InterstitialAd(context);
    }

    public void a(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void a(AdListener listener) {
        ad.setAdListener(listener);
    }

    public void a(com.google.android.gms.ads.AdRequest request) {
        ad.loadAd(request);
    }

    public boolean a() {
        return ad.isLoaded();
    }

    public void b() {
        ad.show();
    }
}
