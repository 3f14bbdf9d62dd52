/*
 * Formats a date as year-month-day with dashes, using a new formatter per call so no formatter
 * state is shared.
 */
package com.lanbevo.patient.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtils {

    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
