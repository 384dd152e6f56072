package grand.eidatalsham.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import grand.eidatalsham.R;

/**
 * Moves between screens: activities, outside web pages, and fragments inside BaseActivity.
 */
public class MovementHelper {

    public static void startActivity(Context context, Class<?> activityClass) {
        context.startActivity(new Intent(context, activityClass));
    }

    /**
     * Opens the url in whatever app views it (normally the browser).
     */
    public static void startWebPage(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * Adds the fragment into BaseActivity's container and puts it on the back stack under the
     * tag. The activity must be a FragmentActivity. The commit is queued, as in FragmentHelper.
     */
    public static void addFragment(Activity activity, Fragment fragment, String tag) {
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_base_container, fragment)
                .addToBackStack(tag)
                .commit();
    }
}
