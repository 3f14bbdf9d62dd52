/*
 * Wraps ButterKnife so views can be bound to an activity, a fragment, a view or any object with a
 * given root. Also provides a typed findViewById.
 */
package com.lanbevo.patient;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public final class ViewInjector {
    public static void inject(Object target, View source) {
        ButterKnife.inject(target, source);
    }

    public static void inject(Object target) {
        if (target instanceof Activity) {
            ButterKnife.inject((Activity) target);
        } else if (target instanceof Fragment) {
            // The fragment's view must already exist, so this works only once onCreateView has
            // returned.
            ButterKnife.inject(target, ((Fragment) target).getView());
        } else {
            // Any target that is not an activity or fragment is cast to View, so other types throw
            // ClassCastException.
            ButterKnife.inject((View) target);
        }
    }

    public static <T extends View> T findView(Activity target, int id) {
        // An unchecked cast; a wrong type fails only where the caller assigns the result.
        return (T) target.findViewById(id);
    }
}
