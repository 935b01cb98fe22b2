/*
 * Stand-in for the host platform's i18n service behind IInteService. Not the platform itself: it
 * keeps each user's formats and zone in memory, which the host sets, with the defaults
 * "yyyy-MM-dd", "HH:mm:ss" and the JVM's zone.
 */
package kd.bos.inte.api;

import java.util.Collections;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import kd.bos.dataentity.entity.DynamicObject;

public class LocalInteService implements IInteService {
    private final Map<Long, String> dateFormats = new ConcurrentHashMap<>();
    private final Map<Long, String> timeFormats = new ConcurrentHashMap<>();
    private final Map<Long, String> timeZones = new ConcurrentHashMap<>();

    @Override
    public String getDateFormat(long userId) {
        return dateFormats.getOrDefault(userId, "yyyy-MM-dd");
    }

    @Override
    public Map<String, String> getTimeFormat(long userId) {
        return Collections.singletonMap("timeFormat", timeFormats.getOrDefault(userId, "HH:mm:ss"));
    }

    @Override
    public DynamicObject getUserTimezone(long userId) {
        DynamicObject timeZone = new DynamicObject();
        timeZone.set("number", timeZones.getOrDefault(userId, TimeZone.getDefault().getID()));
        return timeZone;
    }

    /** Host: the user's formats and zone id. */
    public void setUserSettings(long userId, String dateFormat, String timeFormat, String timeZoneId) {
        dateFormats.put(userId, dateFormat);
        timeFormats.put(userId, timeFormat);
        timeZones.put(userId, timeZoneId);
    }
}
