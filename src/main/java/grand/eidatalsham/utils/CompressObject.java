package grand.eidatalsham.utils;

import android.graphics.Bitmap;

/**
 * A compressed image: the bitmap for previews and its JPEG bytes for uploads.
 */
public class CompressObject {
    private Bitmap image;
    private byte[] bytes;

    public CompressObject(Bitmap image, byte[] bytes) {
        this.image = image;
        this.bytes = bytes;
    }

    public Bitmap getImage() {
        return image;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
