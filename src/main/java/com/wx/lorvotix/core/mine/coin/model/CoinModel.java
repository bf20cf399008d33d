/*
 * Holds one coin entry's text, amount, time and link fields, and lets it be passed between Android
 * components inside a Parcel. writeToParcel writes ten values in a fixed order, and the Parcel
 * constructor reads them back in that same order. CREATOR rebuilds instances through that
 * constructor, so the write and read sequences must always change together. Fields are public and
 * can also be reached through the getters and setters.
 */
package com.wx.lorvotix.core.mine.coin.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CoinModel  implements Parcelable {

    /**
     * Android looks up this static field by name when unparceling; createFromParcel delegates to
     * the Parcel constructor and newArray only allocates an empty array of the requested size.
     */
    public static final Creator<CoinModel> CREATOR = new Creator<CoinModel>() {
        @Override
        public CoinModel createFromParcel(Parcel in) {
            return new CoinModel(in);
        }

        @Override
        public CoinModel[] newArray(int size) {
            return new CoinModel[size];
        }
    };

    public String getAppid() {
        return appid;
    }


    public String getAppletId() {
        return AppletId;
    }


    public String getCoinDesc() {
        return coinDesc;
    }

    public String getCoinName() {
        return coinName;
    }


    public double getCount() {
        return count;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getPath() {
        return path;
    }

    public String getQrCodeStr() {
        return qrCodeStr;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getUrl() {
        return url;
    }


    public String coinName;
    public String coinDesc;
    /**
     * Stored as a double and carried with writeDouble/readDouble, so a fractional amount such as
     * 2.5 survives the round trip unchanged.
     */
    public double count;
    public String startTime;
    public String endTime;
    public String appid;
    public String AppletId;
    public String path;
    public String url;
    public String qrCodeStr;

    public CoinModel() {

    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppletId(String appletId) {
        AppletId = appletId;
    }

    public void setCoinDesc(String coinDesc) {
        this.coinDesc = coinDesc;
    }

    public void setCoinName(String coinName) {
        this.coinName = coinName;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setQrCodeStr(String qrCodeStr) {
        this.qrCodeStr = qrCodeStr;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Zero means the parcel holds no file descriptors; every field here is a string or a double.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order: coinName, coinDesc, count, startTime, endTime, appid, AppletId, path, url, qrCodeStr.
     * Swapping two strings would silently swap their values on read, and moving count would make
     * the reader take string data as a double. The flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(coinName);
        parcel.writeString(coinDesc);
        parcel.writeDouble(count);
        parcel.writeString(startTime);
        parcel.writeString(endTime);
        parcel.writeString(appid);
        parcel.writeString(AppletId);
        parcel.writeString(path);
        parcel.writeString(url);
        parcel.writeString(qrCodeStr);

    }


    /**
     * Reads must mirror writeToParcel exactly; null strings written there come back as null here.
     */
    public CoinModel(Parcel in) {
        coinName = in.readString();
        coinDesc = in.readString();
        count = in.readDouble();
        startTime = in.readString();
        endTime = in.readString();
        appid = in.readString();
        AppletId = in.readString();
        path = in.readString();
        url = in.readString();
        qrCodeStr = in.readString();
    }
}
