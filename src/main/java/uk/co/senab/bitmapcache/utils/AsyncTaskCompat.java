package uk.co.senab.bitmapcache.utils;

import android.os.AsyncTask;

/**
 * Runs an AsyncTask on the parallel pool.
 */
public final class AsyncTaskCompat {

    private AsyncTaskCompat() {
    }

    /**
     * Must be called on the main thread, once per task; a second execute throws
     * IllegalStateException.
     */
    public static void executeParallel(AsyncTask task, Object... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}
