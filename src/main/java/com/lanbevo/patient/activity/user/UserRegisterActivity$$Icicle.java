/*
 * Saves and restores UserRegisterActivity's from and isCounting fields in a Bundle under fixed
 * prefixed keys, the boolean under the key ending in "isRun". Restoring from a null bundle does
 * nothing; a bundle lacking these keys yields 0 and false, the Bundle defaults.
 */
package com.lanbevo.patient.activity.user;

import android.os.Bundle;

public final class UserRegisterActivity$$Icicle
{

    private static final java.lang.String BASE_KEY = "com.lanbevo.patient.activity.user.UserRegisterActivity$$Icicle.";

    private UserRegisterActivity$$Icicle()
    {
    }

    public static void saveInstanceState(UserRegisterActivity target, Bundle outState)
    {
        outState.putInt("com.lanbevo.patient.activity.user.UserRegisterActivity$$Icicle.from", target.from);
        outState.putBoolean("com.lanbevo.patient.activity.user.UserRegisterActivity$$Icicle.isRun", target.isCounting);
    }

    public static void restoreInstanceState(UserRegisterActivity target, Bundle savedInstanceState)
    {
        if(savedInstanceState == null)
            return;
        target.from = savedInstanceState.getInt("com.lanbevo.patient.activity.user.UserRegisterActivity$$Icicle.from");
        target.isCounting = savedInstanceState.getBoolean("com.lanbevo.patient.activity.user.UserRegisterActivity$$Icicle.isRun");
    }
}
