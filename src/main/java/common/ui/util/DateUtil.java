/*
 * Formats a Date with a caller-chosen SimpleDateFormat; the shared DISPLAY_DATE_FORMAT gives year,
 * month and day joined by hyphens.
 */
package common.ui.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date formatting for the screens.
 */
public class DateUtil {

    public static final SimpleDateFormat DISPLAY_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static String format(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
