/*
 * Stores the symptom sex and age in private shared preferences named by AppConfig.PACKAGE_NAME. It
 * also keeps a changed flag that the setters raise whenever a new value differs from the stored
 * one. All writes use commit, so they are finished before the method returns.
 */
package com.lanbevo.patient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanbevo.patient.AppConfig;

public class SharePreferenceUtils {
    public static void setChangedAgeGender(final Context context, boolean changed) {
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        sp.edit().putBoolean("changed_age_gender", changed).commit();
    }

    public static boolean isChangedAgeGender(final Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        return sp.getBoolean("changed_age_gender", false);
    }

    /**
     * Defaults to true when nothing has been stored.
     */
    public static boolean getSymptomSex(final Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        return sp.getBoolean("symptom_sex", true);
    }

    public static String getSymptomAge(final Context context) {
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        // Defaults to "20" when nothing has been stored.
        return sp.getString("symptom_age", "20");
    }

    public static void setSymptomSex(final Context context, boolean sex) {
        // The flag must be computed before the new value is written, or the comparison would
        // always see equal values. XOR is true only when the old and new values differ. Once the
        // flag is true it stays true until setChangedAgeGender(false) is called. Example: stored
        // true, set false gives true ^ false = true.
        setChangedAgeGender(context, getSymptomSex(context) ^ sex || isChangedAgeGender(context));
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        sp.edit().putBoolean("symptom_sex", sex).commit();
    }

    public static void setSymptomAge(final Context context, String age) {
        // Setting "20" before any age has been stored matches the default, so the flag is left as
        // it was.
        setChangedAgeGender(context, !getSymptomAge(context).equals(age) || isChangedAgeGender(context));
        SharedPreferences sp = context.getSharedPreferences(AppConfig.PACKAGE_NAME,
                android.content.Context.MODE_PRIVATE);
        sp.edit().putString("symptom_age", age).commit();
    }
}
