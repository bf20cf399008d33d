/*
 * Holds a file's path and name as two public strings and lets them move between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor, reached through CREATOR, must agree
 * on field order.
 */
package com.wx.lorvotix.core.find;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

@Keep
public class FileListBean implements Parcelable {

    public String filepath;
    public String filename;

    public String getFilename() {
        return filename;
    }

    public String getFilepath() {
        return filepath;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written into the parcel.
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "FileListBean{" +
                "filepath='" + filepath + '\'' +
                ", filename='" + filename + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Path goes first, then name. The Parcel constructor reads in exactly this order, so
        // swapping either side would silently exchange the two values.
        dest.writeString(this.filepath);
        dest.writeString(this.filename);
    }

    public FileListBean() {
    }

    public FileListBean(Parcel in) {
        this.filepath = in.readString();
        this.filename = in.readString();
    }

    public static final Parcelable.Creator<FileListBean> CREATOR = new Parcelable.Creator<FileListBean>() {
        @Override
        public FileListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor so the read order is kept in one place.
            return new FileListBean(source);
        }

        @Override
        public FileListBean[] newArray(int size) {
            return new FileListBean[size];
        }
    };
}
