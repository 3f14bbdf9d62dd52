package com.lanbevo.patient.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView that shows an icon as a text glyph.
 */
public class CustomFontTextView extends TextView {

    /**
     * Only the layout constructor exists, so this view comes from XML.
     */
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
