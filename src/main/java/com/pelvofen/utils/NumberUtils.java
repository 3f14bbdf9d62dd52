/*
 * Converts text to an int and gives 0 where there is no number.
 */
package com.pelvofen.utils;

/**
 * 数字转换
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * @return 字符串表示的整数，空或不是数字时为0
     */
    public static int parseInt(String value) {
        if (value == null) {
            return 0;
        }
        try {
            // " 42 " gives 42. "4.2", "" and values beyond the int range such as "3000000000"
            // throw and give 0.
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
