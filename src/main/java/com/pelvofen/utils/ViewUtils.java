/*
 * Sets a view's visibility from a boolean, toggling between VISIBLE and either GONE or INVISIBLE.
 */
package com.pelvofen.utils;

import android.view.View;

/**
 * 控件显示隐藏
 * 
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    /**
     * @param gone true为GONE false为VISIBLE
     */
    public static void setGone(View view, boolean gone) {
        view.setVisibility(gone ? View.GONE : View.VISIBLE);
    }

    /**
     * @param invisible true为INVISIBLE false为VISIBLE
     */
    public static void setInvisible(View view, boolean invisible) {
        view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
    }
}
