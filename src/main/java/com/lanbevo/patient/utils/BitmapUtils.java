package com.lanbevo.patient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

/**
 * Loads a picture resource as its own bitmap and frees it again.
 */
public class BitmapUtils {

    /**
     * Each call decodes a new bitmap, so the caller owns it and passes the drawable to recycle
     * when done with it.
     */
    public static BitmapDrawable loadDrawable(Context context, int resId) {
        return new BitmapDrawable(context.getResources(), BitmapFactory.decodeResource(context.getResources(), resId));
    }

    /**
     * Accepts null, and a drawable whose bitmap is already freed.
     */
    public static void recycle(BitmapDrawable drawable) {
        if (drawable != null) {
            Bitmap bitmap = drawable.getBitmap();
            // A bitmap already recycled is skipped, so calling this twice does nothing the second
            // time.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
