/*
 * Restores an activity's or fragment's fields from a saved bundle through Icepick when one exists;
 * otherwise it injects them with Dart from the launch extras. Fragments are injected only when
 * they have arguments, and activities are always injected. The save methods write the
 * Icepick-annotated fields into the outgoing bundle.
 */
package com.lanbevo.patient;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.f2prateek.dart.Dart;
import com.github.frankiesardo.icepick.bundle.Bundles;

public final class BundleInjector {
    public static void restoreState(Activity target, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(target, savedInstanceState);
        }else {
            // Without the fragment branch's null check, Dart reads the activity's own intent
            // extras.
            Dart.inject(target);
        }
    }

    public static void restoreState(Fragment target, Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            Bundles.restoreInstanceState(target, savedInstanceState);
        } else if (target.getArguments() != null) {
            Dart.inject(target, target.getArguments());
        }
    }

    public static void saveState(Activity target, Bundle state) {
        Bundles.saveInstanceState(target, state);
    }

    public static void saveState(Fragment target, Bundle state) {
        Bundles.saveInstanceState(target, state);
    }
}
