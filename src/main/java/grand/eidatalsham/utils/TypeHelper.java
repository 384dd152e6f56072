package grand.eidatalsham.utils;

import android.content.Context;
import android.content.SharedPreferences;

import grand.eidatalsham.vollyutils.Constants;

/**
 * Keeps the account side picked on the splash screens: "user" or "doctor".
 */
public class TypeHelper {

    /**
     * "user" until a type has been saved, so callers can always call equals on it.
     */
    public static String getType(Context context) {
        return SharedPreferenceHelper.getSharedPreferenceInstance(context).getString(Constants.TYPE_HELPER, Constants.USER);
    }

    public static void saveType(Context context, String type) {
        SharedPreferenceHelper.getSharedPreferenceInstance(context).edit().putString(Constants.TYPE_HELPER, type).commit();
    }

    /**
     * With true, records that a type was picked. Returns the recorded flag.
     */
    public static boolean isSelected(Context context, boolean selected) {
        SharedPreferences sharedPreferences = SharedPreferenceHelper.getSharedPreferenceInstance(context);
        if (selected)
            sharedPreferences.edit().putBoolean(Constants.TYPE_ONCE, true).commit();
        return sharedPreferences.getBoolean(Constants.TYPE_ONCE, false);
    }

    /**
     * Stores the doctor's clinic side ("dental" or "derma").
     */
    public static void saveDoctorType(Context context, String doctorType) {
        SharedPreferenceHelper.getSharedPreferenceInstance(context).edit().putString(Constants.DOCTOR_TYPE_HELPER, doctorType).commit();
    }
}
