package com.lanbevo.patient.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * The radio button of the calculators' option lists.
 */
public class FontRadiobox extends RadioButton {

    /**
     * Only the layout constructor exists, so this button comes from XML.
     */
    public FontRadiobox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
