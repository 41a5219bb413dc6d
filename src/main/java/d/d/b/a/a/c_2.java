package d.d.b.a.a;

/** Mobile Ads' AdRequest under the short name some files use: a request with no targeting. */
public class c_2 extends com.google.android.gms.ads.AdRequest {
    public c_2() {
        super(new Builder());
    }
}
