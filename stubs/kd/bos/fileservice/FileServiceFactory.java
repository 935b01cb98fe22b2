/*
 * Stand-in for the host platform's class kd.bos.fileservice.FileServiceFactory. Not the platform
 * itself.
 */
package kd.bos.fileservice;

public class FileServiceFactory {
    private static final FileService ATTACHMENT_FILE_SERVICE = new FileService();

    public static FileService getAttachmentFileService() {
        return ATTACHMENT_FILE_SERVICE;
    }
}
