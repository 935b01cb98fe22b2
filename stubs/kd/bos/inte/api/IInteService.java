/*
 * Stand-in for the host platform's interface kd.bos.inte.api.IInteService, the i18n service that
 * gives a user's formats and time zone. Not the platform itself.
 */
package kd.bos.inte.api;

import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public interface IInteService {

    String getDateFormat(long userId);

    /** The user's time format under the key "timeFormat". */
    Map<String, String> getTimeFormat(long userId);

    /** The user's time zone, whose "number" is the zone id. */
    DynamicObject getUserTimezone(long userId);
}
