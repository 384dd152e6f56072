package grand.eidatalsham.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import grand.eidatalsham.dummy.MUT;

/**
 * Gives recycler views their layout managers, and reads the screen width.
 */
public class ViewOperations {

    public static void setRVHVertical(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public static void setRVHVerticalGrid(Context context, RecyclerView recyclerView, int columns) {
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns));
    }

    public static void setRVHorzontial(Context context, RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    /**
     * Width of the display in pixels; the context must be an Activity (see MUT.getScreenWidth).
     */
    public static int getScreenWidth(Context context) {
        return MUT.getScreenWidth(context);
    }
}
