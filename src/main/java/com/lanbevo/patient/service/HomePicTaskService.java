/*
 * Starts a background service that runs HeaderPiclTask's loadPage on each start, passing along a
 * hospital code when the starting intent carries one. It does not support binding, and start()
 * sends an intent with no extras.
 */
package com.lanbevo.patient.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.lanbevo.patient.activity.home.task.HeaderPiclTask;

public class HomePicTaskService extends Service {

    public static void start(Context context) {
        context.startService(new Intent(context, HomePicTaskService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            // The "hospital_code" extra is optional. With it, the task is given that code before
            // loading; without it, the task loads with its own defaults.
            if (intent.hasExtra("hospital_code")) {
                new HeaderPiclTask(this, this)
                        .withHospitalCode(intent.getStringExtra("hospital_code"))
                        .loadPage();
            } else {
                new HeaderPiclTask(this, this).loadPage();
            }
        } catch (Exception ignored) {

        }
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
