package com.lanbevo.patient.widget.data;

/**
 * Told the new index when a WheelView's current item changes.
 */
public interface OnWheelChangedListener {
    /**
     * Not called when the index set equals the current one.
     */
    void onChanged(int newIndex);
}
