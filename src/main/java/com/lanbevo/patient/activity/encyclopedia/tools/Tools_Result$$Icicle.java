/*
 * Saves and restores Tools_Result.info in a Bundle under a key prefixed with this class's full
 * name, so it cannot clash with other entries. Restoring does nothing on a null Bundle, which
 * leaves info as it was on first creation.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import android.os.Bundle;

public final class Tools_Result$$Icicle {
    private static final String BASE_KEY = "com.lanbevo.patient.activity.encyclopedia.tools.Tools_Result$$Icicle.";

    private Tools_Result$$Icicle() {
    }

    public static void saveInstanceState(Tools_Result target, Bundle outState) {
        outState.putString(BASE_KEY + "info", target.info);
    }

    public static void restoreInstanceState(Tools_Result target, Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        target.info = savedInstanceState.getString(BASE_KEY + "info");
    }
}
