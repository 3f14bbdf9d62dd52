/*
 * Maps an index to the number min + index. For example, min 1 and max 12 give 12 items, and index
 * 0 shows "1".
 */
package com.lanbevo.patient.widget.data;

/**
 * The numbers min..max (inclusive) as wheel items.
 */
public class NumericWheelAdapter {

    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    public int getItemsCount() {
        return max - min + 1;
    }

    public String getItem(int index) {
        return String.valueOf(min + index);
    }
}
