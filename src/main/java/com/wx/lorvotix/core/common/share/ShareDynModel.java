/*
 * Carries the data of one in-app share post: its kind, image, title, link, goods type, user,
 * product and team ids. It is passed between components as a Parcelable. writeToParcel writes its
 * eight string fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The sharing code also serializes the whole object to JSON as the post body.
 */
package com.wx.lorvotix.core.common.share;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ShareDynModel implements Parcelable {

    /**
     * 分享动态类型
     */
    public static final String TYPE_TEAM     = "teamShare";
    public static final String TYPE_ACTIVITY = "activityShare";

    /**
     * Holds one of the two TYPE_ constants. The sharing code picks its request by comparing
     * against them, and reports any other value, null included, as an error.
     */
    public String dynamicType;

    public String imgUrl;
    public String title;
    public String view_link;

    public String goodsType;

    public String userID;

    public String product_id;

    /**
     * 团队id
     */
    public String teamID;

    @Override
    public String toString() {
        return "ShareDynDataBean{" +
                "dynamicType='" + dynamicType + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", title='" + title + '\'' +
                ", view_link='" + view_link + '\'' +
                ", goodsType='" + goodsType + '\'' +
                ", userID='" + userID + '\'' +
                ", product_id='" + product_id + '\'' +
                '}';
    }

    public ShareDynModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes must match the reads in ShareDynModel(Parcel), so a new field
        // has to be added at the same spot in both.
        dest.writeString(this.dynamicType);
        dest.writeString(this.imgUrl);
        dest.writeString(this.title);
        dest.writeString(this.view_link);
        dest.writeString(this.goodsType);
        dest.writeString(this.userID);
        dest.writeString(this.product_id);
        dest.writeString(this.teamID);
    }

    public ShareDynModel(Parcel in) {
        this.dynamicType = in.readString();
        this.imgUrl = in.readString();
        this.title = in.readString();
        this.view_link = in.readString();
        this.goodsType = in.readString();
        this.userID = in.readString();
        this.product_id = in.readString();
        this.teamID = in.readString();
    }

    public static final Creator<ShareDynModel> CREATOR = new Creator<ShareDynModel>() {
        @Override
        public ShareDynModel createFromParcel(Parcel source) {
            return new ShareDynModel(source);
        }

        @Override
        public ShareDynModel[] newArray(int size) {
            return new ShareDynModel[size];
        }
    };
}
