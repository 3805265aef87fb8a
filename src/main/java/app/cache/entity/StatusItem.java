/*
 * Parcelable record for a status entry. Identity fields are fixed at construction, while label,
 * items, totalSize, pathSaved and isSelected are filled in later. setItems keeps totalSize equal
 * to the sum of the album sizes. Parcel transport rebuilds every field, including the nested Album
 * list.
 */
package app.cache.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker pack: path is its publisher, thumbnail its tray file, mimeType, folder, dateCreated and
 * caption the publisher's e-mail, website, privacy policy and licence links, hash its image data
 * version, isVideo "avoid cache", isSaved "animated", items its stickers and isSelected "added to
 * WhatsApp".
 * Parcelable status entry. Field order in the Parcel constructor must match writeToParcel exactly,
 * or every later field reads the wrong value.
 */
public class StatusItem implements Parcelable {
    /**
     * Parcel and Bundle use this to rebuild StatusItem objects and arrays of them from transported
     * data.
     */
    public static final Creator<StatusItem> CREATOR = new Creator<StatusItem>() {
        @Override
        public StatusItem createFromParcel(Parcel in) {
            return new StatusItem(in);
        }

        @Override
        public StatusItem[] newArray(int size) {
            return new StatusItem[size];
        }
    };
    public final String id;
    public final String name;
    public final String path;
    public final String thumbnail;
    public final String mimeType;
    public final String folder;
    public final String dateCreated;
    public final String caption;
    public String label;
    public List<Album> items;
    public long totalSize;
    public String pathSaved;
    public boolean isSelected;
    public final String hash;
    public final boolean isVideo;
    public final boolean isSaved;

    public StatusItem(Parcel in) {
        id = in.readString();
        name = in.readString();
        path = in.readString();
        thumbnail = in.readString();
        mimeType = in.readString();
        folder = in.readString();
        dateCreated = in.readString();
        caption = in.readString();
        label = in.readString();
        // A list written by writeTypedList as null comes back as null here; otherwise each element
        // is rebuilt through Album.CREATOR.
        items = in.createTypedArrayList(Album.CREATOR);
        totalSize = in.readLong();
        pathSaved = in.readString();
        // Booleans travel as one byte each; any non-zero byte reads as true.
        isSelected = in.readByte() != 0;
        hash = in.readString();
        isVideo = in.readByte() != 0;
        isSaved = in.readByte() != 0;
    }

    /**
     * Leaves label, items and pathSaved null, totalSize 0 and isSelected false until they are set
     * later.
     */
    public StatusItem(String id, String name, String path, String thumbnail, String mimeType, String folder, String dateCreated, String caption, String hash, boolean isVideo, boolean isSaved) {
        this.id = id;
        this.name = name;
        this.path = path;
        this.thumbnail = thumbnail;
        this.mimeType = mimeType;
        this.folder = folder;
        this.dateCreated = dateCreated;
        this.caption = caption;
        this.hash = hash;
        this.isVideo = isVideo;
        this.isSaved = isSaved;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Albums of 1200 and 800 give totalSize 2000; setting items directly bypasses this and leaves
     * totalSize stale.
     */
    public void setItems(List<Album> items) {
        this.items = items;
        // Reset before summing, so calling setItems again replaces the total rather than adding to
        // it.
        this.totalSize = 0;
        for (Album group : items) {
            this.totalSize += group.size;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(thumbnail);
        dest.writeString(mimeType);
        dest.writeString(folder);
        dest.writeString(dateCreated);
        dest.writeString(caption);
        dest.writeString(label);
        dest.writeTypedList(items);
        // Sent as stored rather than recomputed, so the receiver gets whatever total was last set.
        dest.writeLong(totalSize);
        dest.writeString(pathSaved);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeString(hash);
        dest.writeByte((byte) (isVideo ? 1 : 0));
        dest.writeByte((byte) (isSaved ? 1 : 0));
    }
}
