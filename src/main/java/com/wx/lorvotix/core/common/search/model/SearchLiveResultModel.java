/*
 * Holds one live-stream entry of a search result as nine public String fields, with a debugging
 * toString and Parcelable support. writeToParcel writes the nine Strings in declaration order, the
 * Parcel constructor reads them back in that order, and CREATOR calls that constructor, so the two
 * sequences must stay in step.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;

import androidx.annotation.Keep;

/**
 * 直播
 */
@Keep
public class SearchLiveResultModel extends SearchBaseResultModel {
    public String BS_GUID;
    public String logoImg;
    public String liveImageUrl; //封面链接
    public String liveTitle; //直播标题
    public String liveOrganizer; //公司/机构名称
    public String liveType; //节目名称
    /**
     * Kept as a String, not a number, so it is parcelled and printed as text.
     */
    public String lookerCount; //观看人数
    public String liveUrl; //直播播放链接
    public String BS_STATUS; //状态

    /**
     * Output starts with the label CommonSearchZbBean rather than the class name and lists the
     * nine fields of this class only, not the base-class ones.
     */
    @Override
    public String toString() {
        return "CommonSearchZbBean{" +
                "BS_GUID='" + BS_GUID + '\'' +
                ", logoImg='" + logoImg + '\'' +
                ", liveImageUrl='" + liveImageUrl + '\'' +
                ", liveTitle='" + liveTitle + '\'' +
                ", liveOrganizer='" + liveOrganizer + '\'' +
                ", liveType='" + liveType + '\'' +
                ", lookerCount='" + lookerCount + '\'' +
                ", liveUrl='" + liveUrl + '\'' +
                ", BS_STATUS='" + BS_STATUS + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nine writeString calls in declaration order; the Parcel constructor reads the same nine in
     * the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.BS_GUID);
        dest.writeString(this.logoImg);
        dest.writeString(this.liveImageUrl);
        dest.writeString(this.liveTitle);
        dest.writeString(this.liveOrganizer);
        dest.writeString(this.liveType);
        dest.writeString(this.lookerCount);
        dest.writeString(this.liveUrl);
        dest.writeString(this.BS_STATUS);
    }

    public SearchLiveResultModel() {
    }

    public SearchLiveResultModel(Parcel in) {
        this.BS_GUID = in.readString();
        this.logoImg = in.readString();
        this.liveImageUrl = in.readString();
        this.liveTitle = in.readString();
        this.liveOrganizer = in.readString();
        this.liveType = in.readString();
        this.lookerCount = in.readString();
        this.liveUrl = in.readString();
        this.BS_STATUS = in.readString();
    }

    /**
     * Looked up by this exact name when Android rebuilds the object; newArray returns null-filled
     * slots.
     */
    public static final Creator<SearchLiveResultModel> CREATOR = new Creator<SearchLiveResultModel>() {
        @Override
        public SearchLiveResultModel createFromParcel(Parcel source) {
            return new SearchLiveResultModel(source);
        }

        @Override
        public SearchLiveResultModel[] newArray(int size) {
            return new SearchLiveResultModel[size];
        }
    };
}
