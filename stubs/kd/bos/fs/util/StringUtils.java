/*
 * Stand-in for the host platform's class kd.bos.fs.util.StringUtils. Not the platform itself: it
 * hands on to commons-lang3.
 */
package kd.bos.fs.util;

public class StringUtils {

    public static boolean isBlank(String value) {
        return org.apache.commons.lang3.StringUtils.isBlank(value);
    }
}
