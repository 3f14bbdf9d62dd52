/*
 * Int IDs for the app's three raw resource files, for use with Resources.openRawResource.
 */
package com.lanrelor.rubik.patient;

public final class R$raw {
    public static final int beep = 0x7f050000;
    public static final int config = 0x7f050001;
    public static final int health = 0x7f050002;
}
