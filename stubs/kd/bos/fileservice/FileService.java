/*
 * Stand-in for the host platform's file service kd.bos.fileservice.FileService. Not the platform
 * itself: files are kept under a local folder, named by the system property "fileservice.root"
 * (default: "hbp-fileservice" under java.io.tmpdir).
 */
package kd.bos.fileservice;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

public class FileService {

    /** Stores the item's bytes under its path, closes its stream, and returns the path. */
    public String upload(FileItem item) {
        Path target = resolve(item.getPath());
        try (InputStream in = item.getInputStream()) {
            Files.createDirectories(target.getParent());
            Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return item.getPath();
    }

    /** Host: the content stored under a path that upload returned. */
    public InputStream getInputStream(String path) throws IOException {
        return new FileInputStream(resolve(path).toFile());
    }

    private static Path resolve(String path) {
        String root = System.getProperty("fileservice.root",
                new File(System.getProperty("java.io.tmpdir"), "hbp-fileservice").getPath());
        return new File(root, path).toPath();
    }
}
