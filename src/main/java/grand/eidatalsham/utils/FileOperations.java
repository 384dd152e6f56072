package grand.eidatalsham.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns picked or captured images and files into files on disk, so they can be read and uploaded.
 */
public class FileOperations {

    /**
     * Saves a camera thumbnail as a JPEG in the app cache and returns its file Uri, or null when
     * the file cannot be written.
     */
    public static Uri specialCameraSelector(Context context, Bitmap bitmap) {
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }

    /**
     * Filesystem path of a file:// or content:// Uri. A content Uri without a _data column (e.g.
     * a document provider) is copied into the app cache under its display name, and that copy's
     * path is returned. Null when the copy fails.
     */
    public String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int dataColumn = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataColumn >= 0 && cursor.getString(dataColumn) != null)
                    return cursor.getString(dataColumn);
                int nameColumn = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameColumn >= 0)
                    name = cursor.getString(nameColumn);
            }
        }
        if (name == null)
            name = "upload_" + System.currentTimeMillis();
        File file = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1)
                out.write(buffer, 0, read);
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
