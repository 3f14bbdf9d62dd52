/*
 * Fills each view first from the memory cache, then off the main thread from cache.get or a
 * download. Misses run on AsyncTask's thread pool, so several images load in parallel, and results
 * are applied in onPostExecute. The pending map ties each view to its latest url, so a late result
 * for a reused view is dropped.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableBitmapDrawable;
import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Loads network images into ImageViews in the background through the app's BitmapLruCache,
 * showing a default drawable until the image is there.
 */
public class AsynImageLoaderNews {

    /**
     * Twenty seconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 20 * 1000;

    private final BitmapLruCache cache;
    /**
     * The url each view waits for; a view reused for another url ignores the older load.
     */
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

    public AsynImageLoaderNews(Context context) {
        // The application object must implement BitmapLruCacheListener, or this cast throws
        // ClassCastException.
        cache = ((NetworkedCacheableImageView.BitmapLruCacheListener) context.getApplicationContext()).getBitmapCache();
    }

    public void displayImage(ImageView imageView, String url, int defRes) {
        displayImage(imageView, url, defRes, null);
    }

    /**
     * @param options its error drawable is shown when the image cannot be loaded; may be null
     */
    public void displayImage(final ImageView imageView, final String url, int defRes, PicassoBitmapOptions options) {
        // The default drawable goes in first, so a reused row never keeps its previous picture
        // while loading.
        imageView.setImageResource(defRes);
        if (TextUtils.isEmpty(url)) {
            // Removing the entry makes any load still running for this view drop its result.
            pending.remove(imageView);
            return;
        }
        CacheableBitmapDrawable cached = cache.getFromMemoryCache(url);
        if (cached != null) {
            pending.remove(imageView);
            imageView.setImageDrawable(cached);
            return;
        }
        // The url is recorded before the task starts, so a later call for another url replaces it.
        pending.put(imageView, url);
        final int errorResId = options == null ? 0 : options.errorResId;
        new AsyncTask<Void, Void, CacheableBitmapDrawable>() {

            @Override
            protected CacheableBitmapDrawable doInBackground(Void... params) {
                CacheableBitmapDrawable drawable = cache.get(url);
                return drawable != null ? drawable : download(url);
            }

            @Override
            protected void onPostExecute(CacheableBitmapDrawable drawable) {
                // Suppose a view asks for A, then for B. When A finishes, pending holds B, so A's
                // result is dropped; a second task for the same url also stops here once the first
                // has removed the entry.
                if (!url.equals(pending.get(imageView))) {
                    return;
                }
                pending.remove(imageView);
                if (drawable != null) {
                    imageView.setImageDrawable(drawable);
                } else if (errorResId != 0) {
                    imageView.setImageResource(errorResId);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private CacheableBitmapDrawable download(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            try {
                // The stream is stored through the cache, which returns the drawable to show.
                return cache.put(url, in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            // A network failure becomes null, which onPostExecute treats like a failed load.
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
