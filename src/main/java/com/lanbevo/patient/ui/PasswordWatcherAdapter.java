/*
 * Removes every space from an EditText as the user types. When the current text holds a space, it
 * is replaced by the same text without spaces. The setText call fires this watcher again, and that
 * pass finds no space and stops. Example: typing "ab c" leaves "abc".
 */
package com.lanbevo.patient.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * EditText 控制输入
 */

public class PasswordWatcherAdapter implements TextWatcher {
    public EditText editText;

    public PasswordWatcherAdapter(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The whole field is read, not just the changed range, so pasted spaces are removed too.
        String str = editText.getText().toString();
        String withoutSpaces = str.replace(" ", "");
        if (!str.equals(withoutSpaces)) {
            editText.setText(withoutSpaces);
            // setText moves the cursor to the start, so it is put at the end.
            editText.setSelection(editText.length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
