/*
 * Stand-in for the host platform's class kd.bos.dataentity.resource.ResManager. Not the platform
 * itself: this project ships only its source-language texts, so the running language's text is
 * that text.
 */
package kd.bos.dataentity.resource;

public class ResManager {

    public static String loadKDString(String text, String resourceId, String systemType, Object... args) {
        return text;
    }
}
