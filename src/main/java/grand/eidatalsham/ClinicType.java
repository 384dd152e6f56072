package grand.eidatalsham;

import android.content.Context;

import grand.eidatalsham.utils.SharedPreferenceHelper;
import grand.eidatalsham.vollyutils.Constants;

/**
 * Keeps the clinic side the app shows: "dental" or "derma".
 */
public class ClinicType {

    /**
     * "derma" until a side has been saved, so callers can always call equals on it.
     */
    public static String getType(Context context) {
        return SharedPreferenceHelper.getSharedPreferenceInstance(context).getString(Constants.CLINIC_TYPE, Constants.DERMA);
    }

    public static void saveType(Context context, String type) {
        SharedPreferenceHelper.getSharedPreferenceInstance(context).edit().putString(Constants.CLINIC_TYPE, type).commit();
    }
}
