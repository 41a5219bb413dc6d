package u2;

import android.view.View;

import butterknife.internal.Utils;

/**
 * ButterKnife's internal Utils under the short name some files use: b = findRequiredView,
 * a = castView.
 */
public final class c_2 {
    private c_2() {
    }

    public static View b(View source, int id, String who) {
        return Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        return Utils.castView(view, id, who, type);
    }
}
