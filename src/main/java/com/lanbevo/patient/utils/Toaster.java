/*
 * Shows short toasts through the application context and quietly ignores a null context.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.widget.Toast;

public final class Toaster {

    public static void showText(Context context, String message) {
        makeToast(context, message);
    }

    public static void showTextRes(Context context, int id) {
        if (context != null) {
            // The resource id is resolved to a string before the toast is built, and the null
            // check guards the getApplicationContext call.
            makeToast(context, context.getApplicationContext().getString(id));
        }
    }

    private static void makeToast(Context context, String msg) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

}
