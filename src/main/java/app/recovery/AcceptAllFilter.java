/*
 * Filename filter whose accept returns true for every name, shared as the single INSTANCE.
 */
package app.recovery;

import java.io.File;
import java.io.FilenameFilter;

public final class AcceptAllFilter implements FilenameFilter {
    public static final AcceptAllFilter INSTANCE = new AcceptAllFilter();

    @Override
    public final boolean accept(File file, String str) {
        return true;
    }
}
