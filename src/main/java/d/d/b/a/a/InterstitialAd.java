package d.d.b.a.a;

import android.content.Context;

/** The same InterstitialAd (g) under the other short name some files use. */
public class InterstitialAd extends g {
    public InterstitialAd(Context context) {
        super(context);
    }
}
