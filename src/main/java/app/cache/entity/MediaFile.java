/*
 * Marks a media entry as video when the first argument ends in ".mp4", and keeps the second as
 * path.
 */
package app.cache.entity;

import java.io.Serializable;

public class MediaFile implements Serializable {
    public boolean isVideo;
    public String path;

    public MediaFile(String path, String label) {
        this.path = label;
        this.isVideo = path.endsWith(".mp4");
    }
}
