/*
 * Reads the current user's date pattern, time format map and time zone number once, in the
 * constructor, and builds date-time formats and zone-shifted dates from these cached values. An
 * instance reflects the user of the request that created it.
 */
package kd.hr.hbp.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;

import kd.bos.context.RequestContext;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.inte.api.IInteService;
import kd.bos.service.ServiceFactory;

/**
 * 用户日期时间工具类
 */
public class UserDateTimeUtil {
    private Map<String, String> timeFormatMap;
    private String dateFormatStr;
    private String userTimeZone;

    public UserDateTimeUtil() {
        init();
    }

    private void init() {
        IInteService service = ServiceFactory.getService(IInteService.class);
        long currUserId = RequestContext.get().getCurrUserId();
        this.dateFormatStr = service.getDateFormat(currUserId);
        this.timeFormatMap = service.getTimeFormat(currUserId);

        DynamicObject dyo = service.getUserTimezone(currUserId);
        // The zone id is the "number" field of the user's time zone object. It is later passed to
        // TimeZone.getTimeZone, which gives GMT for an unrecognised id.
        this.userTimeZone = dyo.getString("number");
    }

    /**
     * 获取用户时间格式
     * @return
     */
    public Map<String, String> getTimeFormatMap() {
        return this.timeFormatMap;
    }

    /***
     * 获取用户日期输出格式
     * @return
     */
    public String getDateFormatStr() {
        return this.dateFormatStr;
    }


    /**
     * 获取用户定义的格式化时间类
     * @param timeZone 指定时区
     * @return
     */
    public DateFormat getUserDateTimeFormat(TimeZone timeZone) {
        // The pattern is the date pattern, a space, and the map's "timeFormat" entry.
        DateFormat dateFormat = new SimpleDateFormat(this.getDateFormatStr() + " " + this.getTimeFormatMap().get("timeFormat"));
        dateFormat.setTimeZone(timeZone);
        return dateFormat;
    }

    /**
     * 修改用户输出日期
     *
     * @return
     */
    public Date transferUserDateTimeFormat(Date date) throws ParseException {
        // Formats the instant in the user's zone and parses that text in the JVM default zone.
        // Example: 10:00 UTC for a UTC+8 user, on a UTC server, becomes a Date of 18:00 UTC. Any
        // precision the pattern lacks is lost.
        TimeZone timeZone = TimeZone.getTimeZone(this.getUserTimeZone());
        DateFormat dateFormat = new SimpleDateFormat(this.getDateFormatStr() + " " + this.getTimeFormatMap().get("timeFormat"));
        dateFormat.setTimeZone(timeZone);

        String formatDate = dateFormat.format(date);

        dateFormat = new SimpleDateFormat(this.getDateFormatStr() + " " + this.getTimeFormatMap().get("timeFormat"));
        return dateFormat.parse(formatDate);
    }

    /**
     * 获取用户时区编码
     * @return
     */
    public String getUserTimeZone() {
        return this.userTimeZone;
    }
}
