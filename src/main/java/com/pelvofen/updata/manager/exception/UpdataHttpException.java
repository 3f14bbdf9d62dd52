/*
 * Reports an HTTP status other than 200 from the update check, with a message that can be shown as
 * a toast.
 */
package com.pelvofen.updata.manager.exception;

import android.content.Context;
import android.widget.Toast;

/**
 * 升级接口返回了非200的http状态码
 */
public class UpdataHttpException extends RuntimeException {

    private final int statusCode;

    public UpdataHttpException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public static UpdataHttpException fromStatusCode(int statusCode) {
        // For example, 404 gives the message "检查更新失败(404)".
        return new UpdataHttpException(statusCode, "检查更新失败(" + statusCode + ")");
    }

    public final int getStatusCode() {
        return statusCode;
    }

    public final void showError(Context context) {
        // Toasts must be shown from a thread with a looper, usually the main thread.
        Toast.makeText(context, getMessage(), Toast.LENGTH_SHORT).show();
    }
}
