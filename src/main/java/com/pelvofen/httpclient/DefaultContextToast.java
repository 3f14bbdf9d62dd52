/*
 * Shows the first of the given message strings as a short Android toast on the given context, and
 * does nothing when the context is null.
 */
package com.pelvofen.httpclient;

import android.content.Context;
import android.widget.Toast;

/**
 * 利用传入的context  显示toast
 * 
 */
public class DefaultContextToast implements ReuqestContextToast {

    @Override
    public final void showToast(Context context, String... message) {
        if (context != null) {
            Toast.makeText(context, message[0], Toast.LENGTH_SHORT).show();
        }

    }

}
