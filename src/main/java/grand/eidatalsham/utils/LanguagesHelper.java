package grand.eidatalsham.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import grand.eidatalsham.vollyutils.Constants;

/**
 * Keeps the chosen language ("en" or "ar") in preferences and applies it to the resources.
 */
public class LanguagesHelper {
    private static final String LANGUAGE = "language";

    /**
     * "en" until a language has been stored.
     */
    public static String getCurrentLanguage(Context context) {
        return SharedPreferenceHelper.getSharedPreferenceInstance(context).getString(LANGUAGE, Constants.ENGLISH);
    }

    public static void setLanguage(Context context, String language) {
        SharedPreferenceHelper.getSharedPreferenceInstance(context).edit().putString(LANGUAGE, language).commit();
    }

    /**
     * Stores the language and applies its locale to this context's and the application's
     * resources. Settings and the language dialog call only this before restarting, and the
     * splash screen re-applies the stored value on the next start.
     */
    public static void changeLanguage(Context context, String language) {
        setLanguage(context, language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        updateResources(context.getResources(), locale);
        updateResources(context.getApplicationContext().getResources(), locale);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /**
     * With true, records that a language was picked. Returns the recorded flag, so the splash
     * screen can skip the picker on later launches.
     */
    public static boolean isSelected(Context context, boolean selected) {
        SharedPreferences sharedPreferences = SharedPreferenceHelper.getSharedPreferenceInstance(context);
        if (selected)
            sharedPreferences.edit().putBoolean(Constants.LANGUAGE_ONCE, true).commit();
        return sharedPreferences.getBoolean(Constants.LANGUAGE_ONCE, false);
    }
}
