/*
 * Reads the saved app language from shared preferences and applies a language to the held context.
 * On API 17 and later, applying it swaps the held context for a configuration context that carries
 * the new locale. On older versions it rewrites the existing resources configuration in place. The
 * companion, also reachable as Companion, and the static getLanguage helpers perform the same
 * lookup without an instance.
 */
package app.compass;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public final class LocaleManager {
    public Context context;
    public final SharedPreferences preferences;
    public static final LocaleManager.Companion companion = new LocaleManager.Companion(null);
    /**
     * The same companion under the name the Java screens use.
     */
    public static final LocaleManager.Companion Companion = companion;

    public static final class Companion {
        public final String getSavedLanguage(Context context) {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences prefs = context.getSharedPreferences("kz.classicnamazapp.APP_PREFERENCES", 0);
            return getSavedLanguage(prefs);
        }

        public final String getSavedLanguage(SharedPreferences prefs) {
            // Falls back to ru when nothing is stored under language_key; a null result throws a
            // NullPointerException instead of being returned.
            String appLanguage = prefs.getString("language_key", "ru");
            if (appLanguage == null) {
                kotlin.jvm.internal.Intrinsics.throwNpe();
                throw null;
            }

            return appLanguage;
        }

        public final boolean isSdkAtLeast(int version) {
            return Build.VERSION.SDK_INT >= version;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    public static String getLanguage(Context context) {
        return companion.getSavedLanguage(context);
    }

    public static String getLanguage(SharedPreferences prefs) {
        return companion.getSavedLanguage(prefs);
    }

    public final Context setLocale(String lang) {
        // Also sets the JVM-wide default locale, so locale-sensitive formatting elsewhere in the
        // process follows the chosen language.
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Resources res = this.context.getResources();
        Configuration config = res.getConfiguration();
        // Works on a copy so the current Configuration object is left unchanged on the API 17
        // path.
        Configuration newConfig = new Configuration(config);
        if (companion.isSdkAtLeast(17)) {
            newConfig.setLocale(locale);
            Context it = this.context.createConfigurationContext(newConfig);
            // Later calls start from this wrapped context; only the returned context, not the
            // original one, resolves resources in the new language.
            this.context = it;
        } else {
            newConfig.locale = locale;
            // This path changes the shared Resources in place, so the original context picks up
            // the locale and is returned as is.
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }

        return this.context;
    }

    /**
     * setLocale under the name the language screen calls it by.
     */
    public final Context updateResources(String lang) {
        return setLocale(lang);
    }

    public LocaleManager(Context context, SharedPreferences preferences) {
        super();

        this.context = context;
        this.preferences = preferences;
    }
}
