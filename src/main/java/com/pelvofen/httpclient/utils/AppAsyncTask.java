/*
 * Base class for request tasks, naming the parallel pool they run on.
 */
package com.pelvofen.httpclient.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/**
 * 网络请求使用的异步任务 并行执行
 * 
 */
public abstract class AppAsyncTask<Params, Progress, Result> extends
        AsyncTask<Params, Progress, Result> {

    /**
     * This is AsyncTask's thread pool, so tasks started with it run side by side rather than one
     * after another.
     */
    public static final Executor DEFAULT_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
