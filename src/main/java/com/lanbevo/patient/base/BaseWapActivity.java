/*
 * Lets a caller attach a string tag to a startActivityForResult call and get it back with the
 * result. setIntentCallback installs the receiver and a fresh tag map,
 * startActivityForResultWithTag stores the tag under the request code, and onActivityResult hands
 * the result and that tag to the callback. setIntentCallback must run before either of the other
 * two.
 */
package com.lanbevo.patient.base;

import android.annotation.SuppressLint;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class BaseWapActivity extends BaseActivity {

    BaseWapActivity.IntentInterface callback;

    Map<Integer, String> pendingTags;

    @SuppressLint("UseSparseArrays")
    public final void setIntentCallback(IntentInterface callback) {
        this.callback = callback;
        pendingTags = new HashMap<>();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tags stay in the map after use, so a request code reused later replaces the old tag;
        // results for codes started without a tag get null.
        this.callback.onWapResult(requestCode, resultCode, data, pendingTags.get(requestCode));
    }

    public final void startActivityForResultWithTag(Intent intent, int requestCode, String customTag) {
        startActivityForResult(intent, requestCode);
        pendingTags.put(requestCode, customTag);
    }

    public interface IntentInterface {

        void onWapResult(int requestCode, int resultCode, Intent data, String customTag);
    }
}
