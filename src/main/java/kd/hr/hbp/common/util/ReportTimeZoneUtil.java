/*
 * Builds date and date-time formats from the current user's settings held by the integration
 * service, parses and formats values with them, and shifts date-times between time zones. Most
 * helpers accept an optional DateFormat and TimeZone. A null format is replaced by one built for
 * the current user, and a non-null zone is set on whichever format is used. A zone set this way
 * stays on a format the caller passed in, so reusing that format elsewhere keeps the new zone.
 * SimpleDateFormat instances are not thread-safe, so a format should not be shared across threads.
 */
package kd.hr.hbp.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TimeZone;

import kd.bos.context.RequestContext;
import kd.bos.inte.api.IInteService;
import kd.bos.service.ServiceFactory;
import kd.hr.hbp.common.model.complexobj.HRComplexObjFieldInfo;
import kd.hr.hbp.common.model.complexobj.TimeZoneInfo;

/**
 * 转换实体的时区等工具类
 */
public class ReportTimeZoneUtil {
    /**
     *
     * @param allFieldList 所有字段
     * @param fieldAlias 字段别名
     * @return
     * @Desc 根据字段别名，从所有字段集合中转换该字段的时区
     */
    public static TimeZone transferDateTimeFieldTimeZone(List<HRComplexObjFieldInfo> allFieldList, String fieldAlias) {
        // Field aliases are compared with HRStringUtils.equals, and findAny means that with
        // duplicate aliases any one of the matches may be used.
        Optional<HRComplexObjFieldInfo> fieldInfoOp = allFieldList.stream().filter(fieldInfo -> HRStringUtils.equals(fieldAlias, fieldInfo.getAlias())).findAny();
        if (fieldInfoOp.isPresent()) {
            TimeZoneInfo timeZoneInfo = fieldInfoOp.get().getTimeZoneInfo();
            // Returns null when no field matches, the field has no time zone info, or its zone id
            // is empty. TimeZone.getTimeZone turns an unrecognised id into GMT.
            if(timeZoneInfo != null && HRStringUtils.isNotEmpty(timeZoneInfo.getTimeZone())) {
                return TimeZone.getTimeZone(timeZoneInfo.getTimeZone());
            }
        }
        return null;
    }

    //日期，日期时间的转换

    //1、获取用户的日期格式化类，获取用户的日期时间格式化类，获取指定时区且指定格式的SimpleDateFormat对象
    public static DateFormat getUserDateFormat() {
        // Uses the current user's date pattern in the JVM default time zone.
        IInteService service = ServiceFactory.getService(IInteService.class);
        String dateFormatStr = service.getDateFormat(RequestContext.get().getCurrUserId());
        return new SimpleDateFormat(dateFormatStr);
    }

    /**
     * Same pattern as getUserDateFormat(), with the zone applied only when one is given.
     */
    public static DateFormat getUserDateFormat(TimeZone timeZone) {
        IInteService service = ServiceFactory.getService(IInteService.class);
        String dateFormatStr = service.getDateFormat(RequestContext.get().getCurrUserId());
        DateFormat dateFormat = new SimpleDateFormat(dateFormatStr);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat;
    }

    /**
     * An empty pattern falls back to the user's configured date pattern.
     */
    public static DateFormat getUserDateFormat(String userDateFormatStr, TimeZone timeZone) {
        if(HRStringUtils.isEmpty(userDateFormatStr)) {
            return getUserDateFormat(timeZone);
        }
        DateFormat dateFormat = new SimpleDateFormat(userDateFormatStr);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat;
    }

    public static DateFormat getUserDateTimeFormat(TimeZone timeZone) {
        IInteService service = ServiceFactory.getService(IInteService.class);
        String dateFormatStr = service.getDateFormat(RequestContext.get().getCurrUserId());
        Map<String, String> timeFormatMap = service.getTimeFormat(RequestContext.get().getCurrUserId());
        // The pattern is the user's date pattern, a space, and the "timeFormat" entry of the
        // user's time format map.
        DateFormat dateFormat = new SimpleDateFormat(dateFormatStr + " " + timeFormatMap.get("timeFormat"));
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat;
    }

    /**
     * An empty pattern falls back to the user's configured date-time pattern.
     */
    public static DateFormat getUserDateTimeFormat(String userDateTimeFormatStr, TimeZone timeZone) {
        if(HRStringUtils.isEmpty(userDateTimeFormatStr)) {
            return getUserDateTimeFormat(timeZone);
        }
        DateFormat dateFormat = new SimpleDateFormat(userDateTimeFormatStr);
        if (timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat;
    }

    //获取默认时区的用户日期时间格式化类
    public static DateFormat getUserDateTimeFormat() {
        // Same pattern as the zone-aware overload, in the JVM default time zone.
        IInteService service = ServiceFactory.getService(IInteService.class);
        String dateFormatStr = service.getDateFormat(RequestContext.get().getCurrUserId());
        Map<String, String> timeFormatMap = service.getTimeFormat(RequestContext.get().getCurrUserId());
        return new SimpleDateFormat(dateFormatStr + " " + timeFormatMap.get("timeFormat"));
    }

    //2、用户时间(默认时区)与指定时区的系统时间之间的转换

    /**
     * 用户时区间转换日期时间
     *
     * 先按指定时区将日期格式化为字符串，再按默认时区解析为日期对象。
     * @param timeZone 指定时区
     * @param date 原用户时区的日期
     * @param dateTimeFormat 日期时间格式化类
     * @return 返回包含指定时区的日期时间格式的日期对象
     * @throws ParseException
     */
    public static Date transferUserDateTimeFormat(TimeZone timeZone, Date date, DateFormat dateTimeFormat) throws ParseException {
        // Example: an instant at 10:00 UTC, with the target zone UTC+8 and a UTC default zone,
        // formats as 18:00 and parses back as 18:00 UTC. The returned Date therefore shows the
        // target zone's wall-clock time when rendered in the default zone. Any precision the
        // pattern lacks, such as seconds, is dropped.
        if(dateTimeFormat == null) {
            dateTimeFormat = ReportTimeZoneUtil.getUserDateTimeFormat();
        }
        if (timeZone != null) {
            dateTimeFormat.setTimeZone(timeZone);
        }
        String formatDate = dateTimeFormat.format(date);
        //还原为默认时区后再解析
        dateTimeFormat.setTimeZone(TimeZone.getDefault());
        return dateTimeFormat.parse(formatDate);
    }

    /**
     * 用户时区间转换日期时间
     *
     * 按默认时区解析日期时间字符串，再按指定时区格式化为字符串。
     *
     * @param timeZone 指定时区
     * @param date 原用户时区的日期时间字符串
     * @return 返回指定时区的日期时间字符串
     * @throws ParseException
     */
    public static String transferUserDateTimeFormat(TimeZone timeZone, String date) throws ParseException {
        IInteService service = ServiceFactory.getService(IInteService.class);
        String dateFormatStr = service.getDateFormat(RequestContext.get().getCurrUserId());
        Map<String, String> timeFormatMap = service.getTimeFormat(RequestContext.get().getCurrUserId());

        DateFormat dateTimeFormat = new SimpleDateFormat(dateFormatStr + " " + timeFormatMap.get("timeFormat"));
        // The string is read in the JVM default zone before the target zone is applied. This is
        // the reverse of the Date overload's shift, and the text must match the user's date-time
        // pattern.
        Date parseDate = dateTimeFormat.parse(date);
        if (timeZone != null) {
            dateTimeFormat.setTimeZone(timeZone);
        }
        return dateTimeFormat.format(parseDate);
    }

    /**
     * 转换日期字符串
     * @param dateFormat 用户配置的日期格式
     * @param timeZone 指定的时区
     * @param value 日期字符串
     * @return
     * @throws ParseException
     */
    public static Date parseDate(DateFormat dateFormat, TimeZone timeZone, String value) throws ParseException {
        if(dateFormat == null) {
            dateFormat = ReportTimeZoneUtil.getUserDateFormat(timeZone);
        }
        if(timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        // Throws ParseException when the text does not match the pattern.
        return dateFormat.parse(value);
    }

    /**
     * 转换日期时间字符串
     * @param dateFormat 用户配置的日期时间格式
     * @param timeZone 指定的时区
     * @param value 日期时间字符串
     * @return
     * @throws ParseException
     */
    public static Date parseDateTime(DateFormat dateFormat, TimeZone timeZone, String value) throws ParseException {
        if(dateFormat == null) {
            dateFormat = ReportTimeZoneUtil.getUserDateTimeFormat(timeZone);
        }
        if(timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat.parse(value);
    }

    /**
     * 格式化日期对象为指定的日期字符串
     * @param dateFormat 用户配置的日期格式
     * @param timeZone 指定的时区
     * @param value 日期对象
     * @return
     */
    public static String formatDate(DateFormat dateFormat, TimeZone timeZone, Object value) {
        if(dateFormat == null) {
            dateFormat = ReportTimeZoneUtil.getUserDateFormat(timeZone);
        }
        if(timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        // DateFormat.format accepts a Date or a Number as milliseconds, and throws
        // IllegalArgumentException for any other object.
        return dateFormat.format(value);
    }

    /**
     * 格式化日期时间对象为指定的日期时间字符串
     * @param dateFormat 用户配置的日期时间格式
     * @param timeZone 指定的时区
     * @param value 日期对象
     * @return
     */
    public static String formatDateTime(DateFormat dateFormat, TimeZone timeZone, Object value) {
        if(dateFormat == null) {
            dateFormat = ReportTimeZoneUtil.getUserDateTimeFormat(timeZone);
        }
        if(timeZone != null) {
            dateFormat.setTimeZone(timeZone);
        }
        return dateFormat.format(value);
    }

}
