package uk.co.senab.bitmapcache.widget;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableImageView;

/**
 * An image view whose network images go through the app's shared BitmapLruCache.
 */
public class NetworkedCacheableImageView extends CacheableImageView {

    /**
     * The constructor used for XML inflation.
     */
    public NetworkedCacheableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Implemented by the Application that owns the shared cache.
     */
    public interface BitmapLruCacheListener {
        BitmapLruCache getBitmapCache();
    }
}
