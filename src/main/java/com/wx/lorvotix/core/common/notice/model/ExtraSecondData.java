/*
 * Parcelable holder for the innermost message payload fields: a url, order, team and captain ids,
 * and a goods type kept as a string. YDMessageDetailsActivity reads these fields to choose and
 * fill the screen it opens. writeToParcel and the Parcel constructor both handle the seven string
 * fields in one fixed order, starting with Id.
 */
package com.wx.lorvotix.core.common.notice.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ExtraSecondData implements Parcelable {
    public String yid;
    public String url;

    public String order_id;
    /**
     * Kept as a string, although YDMessageDetailsActivity parses it with Integer.parseInt to
     * choose an order screen, so it should hold a decimal number.
     */
    public String goodstype;
    public String captainID;
    public String team_id;

    /**
     * Id is parcelled first, but it has no accessor here and is left out of toString.
     */
    public String Id;

    public String getCaptainID() {
        return captainID;
    }

    public String getGoodstype() {
        return goodstype;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getUrl() {
        return url;
    }

    public String getYid() {
        return yid;
    }

    public void setCaptainID(String captainID) {
        this.captainID = captainID;
    }

    public void setGoodstype(String goodstype) {
        this.goodstype = goodstype;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }

    @Override
    public String toString() {
        return "ExtraSecondData{" +
                "url='" + url + '\'' +
                ", goodstype='" + goodstype + '\'' +
                ", team_id='" + team_id + '\'' +
                ", captainID='" + captainID + '\'' +
                ", yid='" + yid + '\'' +
                ", order_id='" + order_id + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order Id, url, goodstype, team_id, captainID, yid, order_id is a contract with
        // the Parcel constructor, and changing one side without the other would shift every later
        // field.
        out.writeString(this.Id);
        out.writeString(this.url);
        out.writeString(this.goodstype);
        out.writeString(this.team_id);
        out.writeString(this.captainID);
        out.writeString(this.yid);
        out.writeString(this.order_id);
    }

    public static final Parcelable.Creator<ExtraSecondData> CREATOR
            = new Parcelable.Creator<ExtraSecondData>() {
        @Override
        public ExtraSecondData createFromParcel(Parcel source) {
            return new ExtraSecondData(source);
        }

        @Override
        public ExtraSecondData[] newArray(int size) {
            return new ExtraSecondData[size];
        }
    };

    public ExtraSecondData() {
    }

    /**
     * This mirrors writeToParcel slot by slot; a field added in one place must be added at the
     * same position in the other.
     */
    public ExtraSecondData(Parcel in) {
        this.Id = in.readString();
        this.url = in.readString();
        this.goodstype = in.readString();
        this.team_id = in.readString();
        this.captainID = in.readString();
        this.yid = in.readString();
        this.order_id = in.readString();
    }
}
