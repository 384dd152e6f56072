package grand.eidatalsham.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

/**
 * Decodes an image file scaled down to at most MAX_SIZE px a side and compresses it to JPEG, so
 * previews stay light and uploads small.
 */
public class ImageCompression {
    private static final int MAX_SIZE = 1024;
    private static final int QUALITY = 80;

    public ImageCompression(Context context) {
    }

    /**
     * The name is the file's name; the result is built from the path alone.
     */
    public CompressObject compressImage(String path, String name) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Halves the size while either side is still above MAX_SIZE.
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_SIZE || options.outHeight / options.inSampleSize > MAX_SIZE)
            options.inSampleSize *= 2;
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        return new CompressObject(bitmap, out.toByteArray());
    }
}
