/*
 * Parses date text with a new SimpleDateFormat on each call, so separate calls never share
 * formatter state.
 */
package kd.hr.hbp.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * HR 日期时间工具类
 */
public class HRDateTimeUtils {

    /**
     * 按指定格式和时区解析日期字符串；时区为空时使用默认时区
     */
    public static Date parseDate(String value, String pattern, TimeZone timeZone) throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        // Throws ParseException when the start of the text does not match the pattern;
        // DateFormat.parse ignores any text left after a match.
        return dateFormat.parse(value);
    }
}
