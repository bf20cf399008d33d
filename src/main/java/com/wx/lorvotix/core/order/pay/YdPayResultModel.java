/*
 * Holds the success-screen response: a title, a name, the order id, a goods type and a list of
 * other users, each with an avatar, nickname, yid and friend flag. Both classes implement
 * Parcelable by writing their fields in a fixed order and reading them back in that same order
 * through a Parcel constructor, with a CREATOR for each. @Keep stops code shrinking from removing
 * or renaming these classes and their fields.
 */
package com.wx.lorvotix.core.order.pay;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class YdPayResultModel implements Parcelable {

    private String title;
    private String name;
    private String order_id;
    private int goodsType;
    private List<UserListBean> userList;

    public int getGoodsType() {
        return goodsType;
    }

    public String getName() {
        return name;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel constructor must read in exactly this write order: title, name, order_id,
     * goodsType, then the user list. Swapping two writes would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.name);
        dest.writeString(this.order_id);
        dest.writeInt(this.goodsType);
        // A null list is written as a marker, and createTypedArrayList reads it back as null.
        dest.writeTypedList(this.userList);
    }

    public YdPayResultModel() {
    }

    public YdPayResultModel(Parcel in) {
        this.title = in.readString();
        this.name = in.readString();
        this.order_id = in.readString();
        this.goodsType = in.readInt();
        // Each element is rebuilt through UserListBean.CREATOR, which must read the same fields
        // UserListBean.writeToParcel writes.
        this.userList = in.createTypedArrayList(UserListBean.CREATOR);
    }

    public static final Parcelable.Creator<YdPayResultModel> CREATOR = new Parcelable.Creator<YdPayResultModel>() {
        @Override
        public YdPayResultModel createFromParcel(Parcel source) {
            return new YdPayResultModel(source);
        }

        @Override
        public YdPayResultModel[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator expects.
            return new YdPayResultModel[size];
        }
    };

    @Keep
    public static class UserListBean implements Parcelable {


        private String avatar;
        private String nickname;
        private String yid;
        private boolean is_friend;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getYid() {
            return yid;
        }

        public boolean isIs_friend() {
            return is_friend;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setIs_friend(boolean is_friend) {
            this.is_friend = is_friend;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setYid(String yid) {
            this.yid = yid;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.avatar);
            dest.writeString(this.nickname);
            dest.writeString(this.yid);
            // The flag is stored as byte 1 or 0, and the reader treats any non-zero byte as true.
            dest.writeByte(this.is_friend ? (byte) 1 : (byte) 0);
        }

        public UserListBean() {
        }

        /**
         * Reads the avatar, nickname, yid and flag in the order writeToParcel wrote them.
         */
        public UserListBean(Parcel in) {
            this.avatar = in.readString();
            this.nickname = in.readString();
            this.yid = in.readString();
            this.is_friend = in.readByte() != 0;
        }

        public static final Creator<UserListBean> CREATOR = new Creator<UserListBean>() {
            @Override
            public UserListBean createFromParcel(Parcel source) {
                return new UserListBean(source);
            }

            @Override
            public UserListBean[] newArray(int size) {
                return new UserListBean[size];
            }
        };
    }
}
