package com.lanbevo.patient.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A RadioButton that shows an icon as a text glyph.
 */
public class CustomFontRadioButton extends RadioButton {

    /**
     * Only the layout constructor exists, so this view comes from XML.
     */
    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
