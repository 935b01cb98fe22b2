/*
 * Stand-in for the host platform's class kd.bos.util.FileNameUtils. Not the platform itself.
 */
package kd.bos.util;

public class FileNameUtils {

    /** The attachment's storage path: its parts joined by "/". */
    public static String getAttachmentFileName(String tenantId, String accountId, String appId, String formId,
            String pkId, String fileName) {
        return String.join("/", tenantId, accountId, appId, formId, pkId, fileName);
    }
}
