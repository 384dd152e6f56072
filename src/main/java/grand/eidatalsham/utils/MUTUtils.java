package grand.eidatalsham.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Small outside actions.
 */
public class MUTUtils {

    /**
     * Calls the number straight away; the caller must hold CALL_PHONE.
     */
    public static void makeCall(Context context, String phone) {
        context.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)));
    }
}
