/*
 * Groups a list of CoinModel entries with a close flag and a set of text, link, id and counter
 * fields, and makes the whole group parcelable. The nested list is written with writeTypedList and
 * rebuilt with createTypedArrayList using CoinModel.CREATOR, so each element goes through
 * CoinModel's own write and read order. coinList and isCloseCoinList have no getters or setters
 * and are reached only as public fields.
 */
package com.wx.lorvotix.core.mine.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class CoinsBean implements Parcelable {

    /**
     * Used by Android to rebuild a CoinsBean from a Parcel via the constructor below.
     */
    public static final Creator<CoinsBean> CREATOR = new Creator<CoinsBean>() {
        @Override
        public CoinsBean createFromParcel(Parcel in) {
            return new CoinsBean(in);
        }

        @Override
        public CoinsBean[] newArray(int size) {
            return new CoinsBean[size];
        }
    };

    public String getAdvert_status() {
        return advert_status;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppletId() {
        return AppletId;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getLink() {
        return link;
    }

    public String getMess() {
        return mess;
    }

    public int getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public String getTypes() {
        return types;
    }


    public void setAdvert_status(String advert_status) {
        this.advert_status = advert_status;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppletId(String appletId) {
        AppletId = appletId;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMess(String mess) {
        this.mess = mess;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTypes(String types) {
        this.types = types;
    }


    /**
     * May be null; writeTypedList records a null list and createTypedArrayList returns null for it
     * again.
     */
    public List<CoinModel> coinList;
    public boolean isCloseCoinList;
    public String title;
    public String link;
    public String img_url;
    public String types;
    public String advert_status;
    public String appid;
    public String AppletId;
    public int num;
    public String mess;

    public CoinsBean() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the element count first, then each CoinModel through its
        // writeToParcel, so the reader must use CoinModel.CREATOR.
        parcel.writeTypedList(coinList);
        // The boolean goes out as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        parcel.writeByte((byte) (isCloseCoinList ? 1 : 0));
        parcel.writeString(title);
        parcel.writeString(link);
        parcel.writeString(img_url);
        parcel.writeString(types);
        parcel.writeString(advert_status);
        parcel.writeString(appid);
        parcel.writeString(AppletId);
        // num is the only int in the sequence and is written with writeInt; the reader must call
        // readInt at the same position.
        parcel.writeInt(num);
        parcel.writeString(mess);

    }
    /**
     * Field order here must match writeToParcel step for step; the list comes first and mess last.
     */
    public CoinsBean(Parcel in) {
        coinList = in.createTypedArrayList(CoinModel.CREATOR);
        isCloseCoinList = in.readByte() != 0;
        title = in.readString();
        link = in.readString();
        img_url = in.readString();
        types = in.readString();
        advert_status = in.readString();
        appid = in.readString();
        AppletId = in.readString();
        num = in.readInt();
        mess = in.readString();
    }
}
