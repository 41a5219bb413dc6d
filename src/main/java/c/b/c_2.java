package c.b;

import android.view.View;

/**
 * ButterKnife's internal Utils under the short name some files use: b = findRequiredViewAsType,
 * a(source, id, who) = findRequiredView, a(view, id, who, type) = castView.
 */
public final class c_2 {
    private c_2() {
    }

    public static <T> T b(View source, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static View a(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }

    public static <T> T a(View view, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.castView(view, id, who, type);
    }
}
