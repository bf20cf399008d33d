/*
 * Represents one live or video item and lets Android components pass it around as a Parcelable.
 * writeToParcel flattens the fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR hands that constructor to the framework. An item can point at
 * another LiveModel through mParent, which is written as a nested Parcelable so the parent chain
 * travels with it.
 */
package com.wx.lorvotix.core.home.live.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * 类说明：直播数据实体 使用 Parcelable 实现 Bean 间可传递
 */
@Keep
public class LiveModel implements Parcelable {
    public int default_path;
    public String inner_url;

    public String video;
    public String url;
    public String share_url;
    public String cover;
    public String title;
    public int visit;
    public int current;
    public int share;
    public int id;
    public String live_time;
    public String video_time;
    public String start_time;
    public String create_time;
    public String end_time;
    public int live_status;
    public int comment;
    public String introduce;
    public String label_text;
    public LiveModel mParent;

    /**
     * These are the values compared against live_status; DetailVideoView.setStatus switches on
     * them and hides both status views for any other value.
     */
    public static final int STATUS_NON = -1;   // 直播未开始
    public static final int STATUS_PLAYING = 0;  // 直播中
    public static final int STATUS_END = 1;   // 直播已结束

    /**
     * A freshly built instance has live_status 0, which equals STATUS_PLAYING, so it reports
     * living until the field is set.
     */
    public boolean isLiving() {
        return live_status == STATUS_PLAYING;
    }

    public LiveModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order, with default_path after comment and inner_url near the end, must match
        // the reads in LiveModel(Parcel) one for one; a new field goes in at the same spot in
        // both.
        dest.writeString(this.video);
        dest.writeString(this.url);
        dest.writeString(this.share_url);
        dest.writeString(this.cover);
        dest.writeString(this.title);
        dest.writeInt(this.visit);
        dest.writeInt(this.current);
        dest.writeInt(this.share);
        dest.writeInt(this.id);
        dest.writeString(this.live_time);
        dest.writeString(this.video_time);
        dest.writeString(this.start_time);
        dest.writeString(this.create_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.live_status);
        dest.writeInt(this.comment);
        dest.writeInt(this.default_path);
        dest.writeString(this.introduce);
        dest.writeString(this.label_text);
        dest.writeString(this.inner_url);
        // Writes the parent recursively with the same flags; a null parent is written as null and
        // read back as null.
        dest.writeParcelable(this.mParent, flags);
    }

    public LiveModel(Parcel in) {
        this.video = in.readString();
        this.url = in.readString();
        this.share_url = in.readString();
        this.cover = in.readString();
        this.title = in.readString();
        this.visit = in.readInt();
        this.current = in.readInt();
        this.share = in.readInt();
        this.id = in.readInt();
        this.live_time = in.readString();
        this.video_time = in.readString();
        this.start_time = in.readString();
        this.create_time = in.readString();
        this.end_time = in.readString();
        this.live_status = in.readInt();
        this.comment = in.readInt();
        this.default_path = in.readInt();
        this.introduce = in.readString();
        this.label_text = in.readString();
        this.inner_url = in.readString();
        // The class loader lets Parcel find LiveModel when it unpacks the nested parent.
        this.mParent = in.readParcelable(LiveModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveModel> CREATOR = new Parcelable.Creator<LiveModel>() {
        @Override
        public LiveModel createFromParcel(Parcel source) {
            return new LiveModel(source);
        }

        @Override
        public LiveModel[] newArray(int size) {
            return new LiveModel[size];
        }
    };
}
