package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text helpers. No method throws: a text that does not parse gives null (or "" for
 * getWeekNumber). A new SimpleDateFormat is made on every call, because one instance is not safe
 * across threads. Locale.CHINA keeps ASCII digits, since some results are sent to the server.
 */
public class DateUtil {

    public static final String dateFormatYMDHMS = "yyyy-MM-dd HH:mm:ss";
    public static final String dateFormatYMD = "yyyy-MM-dd";
    public static final String dateFormatYMD_CN = "yyyy年MM月dd日";

    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtil() {
    }

    /**
     * 把yyyy-MM-dd HH:mm:ss格式的时间转为format格式
     * <p>
     * The input must be a full date-time; a bare date returns null.
     */
    public static String getStringByFormat(String strDate, String format) {
        Date date = parse(strDate, dateFormatYMDHMS);
        return date == null ? null : formatter(format).format(date);
    }

    /**
     * 把毫秒时间转为format格式
     */
    public static String getStringByFormat(long milliseconds, String format) {
        return formatter(format).format(new Date(milliseconds));
    }

    /**
     * 按format解析strDate，在calendarField上加offset后再按format输出
     * <p>
     * Only the leading part of strDate that matches format is read, so a date-time text with the
     * date format gives a date.
     */
    public static String getStringByOffset(String strDate, String format, int calendarField, int offset) {
        Date date = parse(strDate, format);
        return date == null ? null : getStringByOffset(date, format, calendarField, offset);
    }

    /**
     * 在date的calendarField上加offset后按format输出
     */
    public static String getStringByOffset(Date date, String format, int calendarField, int offset) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(calendarField, offset);
        return formatter(format).format(calendar.getTime());
    }

    /**
     * 获取星期几，如"星期五"
     */
    public static String getWeekNumber(String strDate, String inFormat) {
        Date date = parse(strDate, inFormat);
        if (date == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7).
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * 获取本月第一天
     */
    public static String getFirstDayOfMonth(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return formatter(format).format(calendar.getTime());
    }

    /**
     * 获取本月最后一天
     */
    public static String getLastDayOfMonth(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatter(format).format(calendar.getTime());
    }

    private static Date parse(String strDate, String format) {
        if (strDate == null) {
            return null;
        }
        try {
            return formatter(format).parse(strDate);
        } catch (ParseException e) {
            return null;
        }
    }

    private static SimpleDateFormat formatter(String format) {
        return new SimpleDateFormat(format, Locale.CHINA);
    }
}
