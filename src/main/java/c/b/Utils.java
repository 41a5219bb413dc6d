package c.b;

import android.view.View;

/**
 * ButterKnife's internal Utils under the package some files use, with their names:
 * b = findRequiredViewAsType, a(source, id, who) = findRequiredView.
 */
public final class Utils {
    private Utils() {
    }

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static <T> T b(View source, int id, String who, Class<T> type) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, type);
    }

    public static View a(View source, int id, String who) {
        return butterknife.internal.Utils.findRequiredView(source, id, who);
    }
}
