package uk.co.senab.bitmapcache;

import android.widget.ImageView;

/**
 * Options of one image load: the view it is for and the drawable shown when the load fails.
 */
public class PicassoBitmapOptions {

    public final ImageView imageView;
    /**
     * Stays 0 until error() is called.
     */
    public int errorResId;

    public PicassoBitmapOptions(ImageView imageView) {
        this.imageView = imageView;
    }

    /**
     * @param resId drawable shown when the image cannot be loaded
     */
    public PicassoBitmapOptions error(int resId) {
        errorResId = resId;
        return this;
    }
}
