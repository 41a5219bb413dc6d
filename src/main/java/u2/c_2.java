package u2;

import android.view.View;

import butterknife.internal.Utils;

/** ButterKnife's Utils under the short name that some bindings use: b = findRequiredView, a = castView. */
public final class c_2 {
    private c_2() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> cls) {
        return Utils.castView(view, id, who, cls);
    }
}
