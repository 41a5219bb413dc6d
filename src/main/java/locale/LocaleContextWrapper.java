/*
 * Builds a context whose resources use a chosen language, for a screen to wrap its base context
 * with.
 */
package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives a screen the app's language (ST_LANGUAGE, such as "de" or "pt_BR"); an empty one keeps the
 * device's.
 */
public class LocaleContextWrapper extends ContextWrapper {
    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrap(Context context, String language) {
        // Null or empty wraps the base context unchanged, so the device's configuration applies.
        if (language == null || language.isEmpty()) {
            return new LocaleContextWrapper(context);
        }
        // The underscore becomes a hyphen so a stored "pt_BR" parses as the tag "pt-BR";
        // setDefault also changes the process-wide default locale.
        Locale locale = Locale.forLanguageTag(language.replace('_', '-'));
        Locale.setDefault(locale);
        // A copy of the configuration is edited, so the base context's resources keep their own.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
