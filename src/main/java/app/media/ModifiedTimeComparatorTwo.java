/*
 * Orders File objects newest first by last-modified time through the shared INSTANCE; a non-File
 * argument throws ClassCastException.
 */
package app.media;

import java.io.File;
import java.util.Comparator;

public final class ModifiedTimeComparatorTwo implements Comparator {
    public static final ModifiedTimeComparatorTwo INSTANCE = new ModifiedTimeComparatorTwo();
    @Override
    public final int compare(Object obj, Object obj2) {
        File file = (File) obj;
        File file2 = (File) obj2;
        long lastModified = file.lastModified();
        // The arguments are swapped, so a later time sorts earlier.
        return Long.compare(file2.lastModified(), lastModified);
    }
}
