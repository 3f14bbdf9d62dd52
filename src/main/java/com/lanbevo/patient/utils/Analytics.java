package com.lanbevo.patient.utils;

import android.app.Activity;
import android.support.v4.app.Fragment;

/**
 * Page statistics hooks called by the base activities and fragments. No statistics service is
 * set up, so the hooks record nothing.
 */
public class Analytics {

    /**
     * Every hook returns at once, so calls cost nothing and may be made in any order.
     */
    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onFragmentResume(Fragment fragment, Activity activity) {
    }

    public static void onFragmentPause(Fragment fragment, Activity activity) {
    }
}
