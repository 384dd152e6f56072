package grand.eidatalsham.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One private preferences file for the whole app; every helper (user, doctor, language, type)
 * reads and writes its keys through it.
 */
public class SharedPreferenceHelper {
    private static final String PREFERENCES_NAME = "clinic_preferences";

    public static SharedPreferences getSharedPreferenceInstance(Context context) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
}
