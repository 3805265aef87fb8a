/*
 * Orders File objects newest first by last-modified time, through one shared raw Comparator
 * instance.
 */
package app.status.download;

import java.io.File;
import java.util.Comparator;

public final class ModifiedDateComparator implements Comparator {
    public static final ModifiedDateComparator instance = new ModifiedDateComparator();

    @Override
    public final int compare(Object object, Object object2) {
        File file = (File) object;
        File file2 = (File) object2;
        long lastModified = file.lastModified();
        // Arguments are swapped to sort descending: times 100 and 200 give Long.compare(200, 100)
        // > 0, so 200 comes first.
        return Long.compare(file2.lastModified(), lastModified);
    }
}
