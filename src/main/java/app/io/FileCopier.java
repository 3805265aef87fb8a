/*
 * Copies a file's bytes to a destination path, making any missing parent folders first and
 * replacing whatever file is already there.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies one file to another path, creating the destination's folders and overwriting an earlier
 * copy.
 */
public final class FileCopier {

    public static void copyFile(File source, File dest) throws IOException {
        File parent = dest.getParentFile();
        // A parent that already exists is left alone. If a missing parent cannot be created, the
        // copy stops before any output file is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("Cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int length;
            // read returns -1 at the end of the stream, which ends the loop; only the bytes
            // actually read are written.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }
}
