package com.lanbevo.patient.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * The check box of the login screen.
 */
public class FontCheckbox extends CheckBox {

    /**
     * Only the layout constructor exists, so this box comes from XML.
     */
    public FontCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
