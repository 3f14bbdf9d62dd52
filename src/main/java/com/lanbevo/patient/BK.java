package com.lanbevo.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Thin static entry points for view injection and lookup.
 */
public final class BK {
    public static void inject(Object target, View source) {
        ButterKnife.a(target, source);
    }

    public static void inject(Object target) {
        ButterKnife.a(target);
    }

    public static View findView(Activity target, int id) {
        return target.findViewById(id);
    }
}
