/*
 * Enables a submit button only while every registered EditText holds non-empty text. It checks
 * again after each change to any of them. One watcher instance is attached to every field, and the
 * setters return this so that calls can be chained.
 */
package com.lanbevo.patient.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import java.util.ArrayList;

public class TextWatcherFactory implements TextWatcher {

    private Button submitButton;

    /**
     * Must be called before any registered field changes, or afterTextChanged throws.
     */
    public final TextWatcherFactory setSubmitButton(Button submitButton) {
        this.submitButton = submitButton;
        return this;
    }

    private ArrayList<EditText> edits = new ArrayList<EditText>();

    /**
     * Adding the same field twice attaches the listener twice and checks that field twice.
     */
    public final TextWatcherFactory addEditText(EditText editText) {
        if (editText == null) {
            throw new NullPointerException("EditText is null");
        }
        edits.add(editText);
        editText.addTextChangedListener(this);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (submitButton == null) {
            throw new NullPointerException("submit button is null");
        }
        if (edits.isEmpty()) {
            throw new NullPointerException("edits is empty");
        }

        boolean enable = true;
        for (EditText item : edits) {
            // The loop stops at the first empty field: a single blank field is enough to disable
            // the button.
            if (StringUtils.getTextOrNull(item) == null) {
                enable = false;
                break;
            }
        }
        submitButton.setEnabled(enable);
    }
}
