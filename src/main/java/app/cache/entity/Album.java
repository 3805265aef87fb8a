package app.cache.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A sticker of a pack: name is its file, paths its emojis and size its file size.
 * Parcelable album. The Parcel constructor must read name, paths and size in the same order that
 * writeToParcel writes them.
 */
public class Album implements Parcelable {
    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel in) {
            return new Album(in);
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
    public final String name;
    public final List<String> paths;
    public long size;

    public Album(Parcel in) {
        name = in.readString();
        paths = in.createStringArrayList();
        size = in.readLong();
    }

    /**
     * size starts at 0 here. StatusItem.setItems sums it, so set it before passing the album
     * there.
     */
    public Album(String name, List<String> paths) {
        this.name = name;
        this.paths = paths;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeStringList(paths);
        dest.writeLong(size);
    }
}
