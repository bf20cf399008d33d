/*
 * Parcelable model of one notification message, with its type, title, content, timestamps, status
 * and a nested ExtraData payload. The string constants are the type values that
 * YDMessageDetailsActivity compares with getType() to decide whether the go button shows and which
 * screen opens. writeToParcel and the Parcel constructor handle the fields in one fixed order, so
 * a message can cross an intent extra intact.
 */
package com.wx.lorvotix.core.common.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class YDMsgBean implements Parcelable {
    /**
     * These constants are matched with equals against the type field, so they must equal the
     * incoming type strings exactly, including case.
     */
    public final static String PUSH_CZ_PAY_BEEN = "pushCzPayOrder";
    public final static String PUSH_SS_PAY_BEEN = "pushSsPayOrder";
    public final static String PUSH_HD_PAY_BEEN = "pushHdPayOrder";
    public final static String PUSH_PXKC_PAY_BEEN = "pushPxkcPayOrder";
    public final static String PUSH_PXKS_PAY_BEEN = "pushPxksPayOrder";

    public final static String PUSH_SS_PROCESS = "pushSsProcess";
    public final static String PUSH_SS_NOTICE = "pushSsNotice";
    public final static String PUSH_SS_FOCUS = "pushSsFocus";

    public final static String PUSH_HD_PROCESS = "pushHdProcess";
    public final static String PUSH_HD_NOTICE = "pushHdNotice";
    public final static String PUSH_HD_FOCUS = "pushHdFocus";

    public final static String USER_ADD_FRIEND = "userAddFriend";
    public final static String USER_JOIN_TEAM_APPLY = "userJoinTeamApply";

    public final static String PUSH_GREET_SB = "pushGreetSb";

    /**
     * The two order types below share one branch in the activity, where goodstype decides the
     * order screen; the two types after them go straight to MatchOrderActivity.
     */
    public final static String USER_OUT_DATE_ORDER = "useOutDateOrder";
    public final static String USER_SCAN_QR_ENTER = "scanQREnter";
    public final static String PUSH_REMINDER = "pushReminder";
    public final static String PUSH_SCAN_MATCH_ENTER = "scanQRssHdIn";

    public final static String PUSH_VENUE = "pushVenue";
    public final static String PUSH_RESULT = "pushResult";
    public final static String PUSH_PXKC_REMINER = "pushPxkcReminder";
    public final static String PUSH_PXKS_REMINER = "pushPxksReminder";

    public int id;
    public String type;
    public String target;
    public String yid;
    public String user_yid;
    public String title;
    public String content;
    public String create_time;
    public String update_time;
    /**
     * The int fields id and status are parcelled with writeInt, so they come back as 0 when they
     * were never set, never as null.
     */
    public int status;
    /**
     * This may be null after unparcelling if it was null when written, and the activity reads it
     * without a null check inside its guarded click handler.
     */
    public ExtraData extra_data;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public ExtraData getExtra_data() {
        return extra_data;
    }

    public int getId() {
        return id;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget() {
        return target;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public String getUser_yid() {
        return user_yid;
    }

    public String getYid() {
        return yid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setExtra_data(ExtraData extra_data) {
        this.extra_data = extra_data;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setUser_yid(String user_yid) {
        this.user_yid = user_yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        return "YDMsgBean{" +
                "id=" + id +
                ", type='" + type + '\'' +
                ", target='" + target + '\'' +
                ", yid='" + yid + '\'' +
                ", user_yid='" + user_yid + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", create_time='" + create_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", status=" + status +
                ", extra_data=" + extra_data +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order is id, type, target, yid, user_yid, title, content, create_time, update_time,
        // status, extra_data; the Parcel constructor below reads in exactly this sequence.
        out.writeInt(this.id);
        out.writeString(this.type);
        out.writeString(this.target);
        out.writeString(this.yid);
        out.writeString(this.user_yid);
        out.writeString(this.title);
        out.writeString(this.content);
        out.writeString(this.create_time);
        out.writeString(this.update_time);
        out.writeInt(this.status);
        // The nested payload is written with its class name, which is why the reader supplies
        // ExtraData's class loader.
        out.writeParcelable(this.extra_data, flags);
    }

    public static final Parcelable.Creator<YDMsgBean> CREATOR
            = new Parcelable.Creator<YDMsgBean>() {
        @Override
        public YDMsgBean createFromParcel(Parcel source) {
            return new YDMsgBean(source);
        }

        @Override
        public YDMsgBean[] newArray(int size) {
            return new YDMsgBean[size];
        }
    };

    public YDMsgBean() {
    }

    /**
     * Every read must match the write at the same position; an int slot read as a string, or a
     * skipped field, would break every field after it.
     */
    public YDMsgBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.target = in.readString();
        this.yid = in.readString();
        this.user_yid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.create_time = in.readString();
        this.update_time = in.readString();
        this.status = in.readInt();
        this.extra_data = in.readParcelable(ExtraData.class.getClassLoader());
    }
}
