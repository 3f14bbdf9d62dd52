/*
 * Runs an app update check. It sets the device id, registers exit and parse listeners on the
 * UpdateManager and then calls checkUpdate. The listeners are registered before checkUpdate so
 * that they are in place when it runs. When isHand is true, a loading dialog is shown and the
 * parse callback dismisses it. The parse callback copies the app and zip update fields from the
 * server's JSON into the manager.
 */
package com.lanbevo.patient.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.lanbevo.patient.AppConfig;
import com.lanbevo.patient.AppContext;
import com.lanbevo.patient.dialog.DialogHelper;
import com.pelvofen.updata.manager.UpdateConfig;
import com.pelvofen.updata.manager.UpdateManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateUitl {
    public static void updateApp(final Activity activity, boolean isHand) {
        final UpdateManager updateManager = UpdateManager.getInstance(activity);
        UpdateConfig.getInstance(activity).setDeviceId(
                DriverUtils.getDeviceId(activity));
        final Dialog dialog = DialogHelper.createLoadingDialog(activity);
        // Only a check with isHand true shows the loading dialog.
        if (isHand && dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog.show();
        }

        updateManager.setOnExitListener(new UpdateManager.OnExitListener() {
            @Override
            public void onExit() {
                // The current activity is finished. When it is not the class from
                // AppContext.getActivityClass(), an intent to that class is started. CLEAR_TOP
                // removes the activities above an existing instance and SINGLE_TOP hands the
                // intent to that instance, with the extra "exit" set to true.
                activity.finish();
                if (activity.getClass() != AppContext.getInstance()
                        .getActivityClass()) {
                    Intent intent = new Intent(activity, AppContext
                            .getInstance().getActivityClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                            | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("exit", true);
                    activity.startActivity(intent);
                }
            }
        });

        updateManager
                .setParseInfoListener(new UpdateManager.ParseInfoListener() {
                    @Override
                    public void onParseInfo(UpdateManager updateManager,
                                            String updateInfo) {
                        // The dismiss goes through runOnUiThread, so it works on whichever thread
                        // delivers the callback.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        if (updateManager != null && updateInfo != null) {
                            try {
                                JSONObject config = new JSONObject(updateInfo);
                                // optInt returns 0 when "R" is missing or not numeric, so only a
                                // reply of 200 changes the manager. Missing string fields become
                                // empty strings through optString. JSON that cannot be parsed is
                                // logged, and the manager is left unchanged.
                                if (config.optInt("R") == 200) {
                                    String app_version = config.optString(
                                            "app_version");
                                    String app_url = config
                                            .optString("app_url");
                                    String app_desc = config.optString(
                                            "app_desc");
                                    String app_force_update = config.optString(
                                            "app_force_update");

                                    String zip_version = config.optString(
                                            "zip_version");
                                    String zip_url = config.optString("zip_url");
                                    String zip_desc = config
                                            .optString("zip_desc");
                                    String zip_force_update = config.optString(
                                            "zip_force_update");

                                    updateManager.setDescription(app_desc);
                                    updateManager.setForceType(app_force_update);
                                    updateManager.setUrl(app_url);
                                    updateManager.setNewVersion(app_version);
                                    updateManager.setZipDescription(zip_desc);
                                    updateManager.setZipUrl(zip_url);
                                    updateManager.setZipVersion(zip_version);
                                    updateManager.setZipForceUpdate(zip_force_update);
                                }
                            } catch(JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

        // isHand is passed on as well, and the two AppConfig directories go to the manager for the
        // zip files and other files.
        updateManager.checkUpdate(isHand,
                AppConfig.ZIP_DIR, AppConfig.FILES_DIR);

    }
}
