package c.b;

import android.view.View;

/** ButterKnife's binding helper (butterknife.internal.Utils) under the short name some files use: b = findRequiredViewAsType. */
public final class Utils {
    private Utils() {
    }

    public static <T> T b(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
