/*
 * Starts a background service that runs HomeItemTask's loadPage each time the service is started.
 * It does not support binding, and start() is the entry point callers use.
 */
package com.lanbevo.patient.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lanbevo.patient.activity.home.task.HomeItemTask;

public class HomeItemService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, HomeItemService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // Any exception from building or running the task is swallowed, so a failed load does
            // not stop the start call from completing.
            new HomeItemTask(this, this).loadPage();
        } catch (Exception ignored) {

        }
        // Returns the platform default start mode from Service.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
