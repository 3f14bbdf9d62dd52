/*
 * Declares one method by which an implementer reports an int view type.
 */
package com.lanbevo.patient.ui;

public interface MultiTypeViewTypeListener {
    int getViewType();
}
