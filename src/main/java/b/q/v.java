package b.q;

import android.content.Context;

import locale.LocaleContextWrapper;

/**
 * The short static helper class the older screens call for their language: a(context, language)
 * is LocaleContextWrapper.wrap.
 */
public final class v {
    private v() {
    }

    public static Context a(Context context, String language) {
        return LocaleContextWrapper.wrap(context, language);
    }
}
