package d.d.b.a.a;

/**
 * AdRequest under the package some files use: a plain request.
 */
public class AdRequest extends com.google.android.gms.ads.AdRequest {
    public AdRequest() {
        super(new Builder());
    }
}
