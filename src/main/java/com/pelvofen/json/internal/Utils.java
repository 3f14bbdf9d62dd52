/*
 * Converts loosely typed values to boxed numbers or strings. A value already of the target type is
 * returned as is, other Number types are widened or narrowed, and strings are parsed. Anything
 * else, including null or an unparseable string, gives null.
 */
package com.pelvofen.json.internal;

public class Utils {

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Strings are parsed as doubles and then truncated toward zero, so "3.9" gives 3
                // and "1e3" gives 1000; values out of range clamp to Integer.MIN_VALUE or
                // MAX_VALUE.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Same truncation as toInteger, but into the long range, so "2.7" gives 2.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
            }
        }
        return null;
    }

    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            // Non-string values use their toString form, so 5 gives "5" and true gives "true".
            return String.valueOf(value);
        }
        return null;
    }
}
