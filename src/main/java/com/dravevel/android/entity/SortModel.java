/*
 * Stores a contact's name, jid, sortLetters and Bitmap image and moves them through Parcels.
 * writeToParcel writes the four values in a fixed order, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.dravevel.android.entity;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/** A chat contact in the letter-sorted friend list; it is handed to the chat screens as a Parcelable. */
public class SortModel implements Parcelable {

    private String name;
    private String jid;
    private String sortLetters;
    private Bitmap image;

    public SortModel() {
    }

    /**
     * The reads must stay in the same order as writeToParcel; swapping the first two readString
     * calls would silently put jid into name.
     */
    protected SortModel(Parcel in) {
        name = in.readString();
        jid = in.readString();
        sortLetters = in.readString();
        // The Bitmap class loader is passed so readParcelable can rebuild the image, and a null
        // image written by writeParcelable comes back as null.
        image = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            return new SortModel(in);
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJid() {
        return jid;
    }

    public void setJid(String jid) {
        this.jid = jid;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public Bitmap getImage() {
        return image;
    }

    public void setImage(Bitmap image) {
        this.image = image;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(jid);
        dest.writeString(sortLetters);
        dest.writeParcelable(image, flags);
    }
}
