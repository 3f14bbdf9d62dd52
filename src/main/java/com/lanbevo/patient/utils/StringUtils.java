/*
 * Returns an EditText's text, or null when the view is null or its text is empty.
 */
package com.lanbevo.patient.utils;

import android.text.TextUtils;
import android.widget.EditText;

public class StringUtils {

    public static String getTextOrNull(EditText editText) {
        String str = null;
        if (editText != null) {
            str = editText.getText().toString();
        }
        return TextUtils.isEmpty(str) ? null : str;
    }
}
