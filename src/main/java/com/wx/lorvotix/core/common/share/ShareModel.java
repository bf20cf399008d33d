/*
 * Describes one share action: the text and logo shown, the link or image path to share, a flag for
 * sharing inside the app, and, for that case, a nested ShareDynModel. It is passed between
 * components as a Parcelable, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.wx.lorvotix.core.common.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 描述:分享
 */
@Keep
public class ShareModel implements Parcelable {

    public static final String TYPE_IMAGE = "image";
    public static final String TYPE_LINK  = "link";

    public String  title;
    public String  description;
    public String  logo;
    public String  link;
    public boolean isShareYD; //是否为应用内分享

    public String         shareType;
    public ShareDynModel  dynData;
    public String shareImgPath;
    public boolean isSuccessRequest;

    @Override
    public String toString() {
        return "ShareBean{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", logo='" + logo + '\'' +
                ", link='" + link + '\'' +
                ", isShareYD=" + isShareYD +
                ", dynData=" + dynData +
                '}';
    }

    public ShareModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.logo);
        dest.writeString(this.link);
        // Booleans go through the parcel as one byte, 1 for true and 0 for false, and the reader
        // treats any nonzero byte as true.
        dest.writeByte(this.isShareYD ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareType);
        // The nested model is written together with its class name, so a null dynData round-trips
        // as null. The reader must pass ShareDynModel's class loader to rebuild it.
        dest.writeParcelable(this.dynData, flags);
        dest.writeByte(this.isSuccessRequest ? (byte) 1 : (byte) 0);
        dest.writeString(this.shareImgPath);
    }

    public ShareModel(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.logo = in.readString();
        this.link = in.readString();
        this.isShareYD = in.readByte() != 0;
        this.shareType = in.readString();
        this.dynData = in.readParcelable(ShareDynModel.class.getClassLoader());
        this.isSuccessRequest = in.readByte() != 0;
        this.shareImgPath = in.readString();
    }

    public static final Creator<ShareModel> CREATOR = new Creator<ShareModel>() {
        @Override
        public ShareModel createFromParcel(Parcel source) {
            return new ShareModel(source);
        }

        @Override
        public ShareModel[] newArray(int size) {
            return new ShareModel[size];
        }
    };
}
