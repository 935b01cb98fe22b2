/*
 * Forwards to commons-lang3 StringUtils, so null counts as empty and two nulls compare equal.
 */
package kd.hr.hbp.common.util;

import org.apache.commons.lang3.StringUtils;

/**
 * HR 字符串工具类，对 null 安全
 */
public class HRStringUtils {

    public static boolean isEmpty(String value) {
        return StringUtils.isEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return StringUtils.isNotEmpty(value);
    }

    public static boolean equals(String value1, String value2) {
        return StringUtils.equals(value1, value2);
    }
}
