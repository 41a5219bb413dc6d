package l7;

import com.google.android.gms.ads.AdRequest;

/**
 * AdRequest under the short name some files use, built from its Builder (a_2).
 */
public class e_2 extends AdRequest {
    public e_2(a_2 builder) {
        super(builder);
    }

    public static class a_2 extends AdRequest.Builder {
    }
}
