/*
 * Copies the Intent extra named "result", the key both tool screens use, into the target's info
 * field through the Dart Finder. It throws IllegalStateException when the extra is absent.
 */
package com.lanbevo.patient.activity.encyclopedia.tools;

import com.f2prateek.dart.Dart.Finder;

public class Tools_Result$$ExtraInjector {
    public static void inject(Finder finder, Tools_Result target, Object source) {
        Object value = finder.getExtra(source, "result");
        if (null == value) {
            throw new IllegalStateException(
                    "Required extra with key 'result' for field 'info' was not found. If this extra is optional add '@Optional' annotation.");
        }
        target.info = (String) value;
    }
}
