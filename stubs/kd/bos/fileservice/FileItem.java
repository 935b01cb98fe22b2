/*
 * Stand-in for the host platform's class kd.bos.fileservice.FileItem, a file to upload. Not the
 * platform itself: the stand-in file service keeps files by path, so the shown name is not kept.
 */
package kd.bos.fileservice;

import java.io.InputStream;

public class FileItem {
    private final String path;
    private final InputStream inputStream;

    public FileItem(String name, String path, InputStream inputStream) {
        this.path = path;
        this.inputStream = inputStream;
    }

    public String getPath() {
        return path;
    }

    public InputStream getInputStream() {
        return inputStream;
    }
}
