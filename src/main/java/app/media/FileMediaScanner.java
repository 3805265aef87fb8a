/*
 * Scans one file into the media store. The constructor connects, the connected callback asks for a
 * scan of the target's absolute path, and the completion callback disconnects, so creating an
 * instance is enough to start it.
 */
package app.media;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class FileMediaScanner implements MediaScannerConnection.MediaScannerConnectionClient {

    public final MediaScannerConnection mMs;
    public final File mTargetFile;

    public FileMediaScanner(Context ctxt, File target) {
        mTargetFile = target;
        mMs = new MediaScannerConnection(ctxt, this);
        mMs.connect();
    }

    @Override
    public void onMediaScannerConnected() {
        mMs.scanFile(mTargetFile.getAbsolutePath(), null);
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        mMs.disconnect();
    }
}
