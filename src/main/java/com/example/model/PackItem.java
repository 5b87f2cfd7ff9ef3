/*
 * Holds a named pack with its tags and a timestamp, and passes it between Android components as a
 * Parcelable: writeToParcel writes name, tags and timestamp in that order, and the Parcel
 * constructor, reached through CREATOR, reads them back in the same order.
 */
package com.example.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PackItem implements Parcelable {
    public String name;
    public List<String> tags;
    /**
     * The public constructor leaves this at 0 until setTimestamp is called.
     */
    public long timestamp;

    public PackItem(String name, List<String> tags) {
        this.name = name;
        this.tags = tags;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; changing one without the other shifts
        // every field read after it.
        dest.writeString(name);
        dest.writeStringList(tags);
        dest.writeLong(timestamp);
    }

    public static final Parcelable.Creator<PackItem> CREATOR = new Parcelable.Creator<PackItem>() {

        @Override
        public PackItem createFromParcel(Parcel in) {
            return new PackItem(in);
        }

        @Override
        public PackItem[] newArray(int size) {
            return new PackItem[size];
        }
    };

    protected PackItem(Parcel in) {
        name = in.readString();
        tags = in.createStringArrayList();
        timestamp = in.readLong();
    }
}
