/*
 * Carries an app version record that can be passed between Android components as a Parcelable:
 * version code, path, description and an integer update status. writeToParcel and the Parcel
 * constructor must write and read the fields in the same order: three strings, then one int.
 */
package com.wx.lorvotix.core.common.appupgrate;

import android.os.Parcel;
import android.os.Parcelable;

public class RemoteAppVerModel implements Parcelable {
    public String version_code;
    public String path;
    public String des;
    public int update_status;

    public String getDes() {
        return des;
    }

    public String getPath() {
        return path;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String getVersion_code() {
        return version_code;
    }

    /**
     * True only when version_code equals "6.1.2" exactly. A null version_code gives false rather
     * than throwing, because equals is called on the literal.
     */
    public boolean isTargetVersion() {
        return "6.1.2".equals(version_code);
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written to the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor; a new field has to be added at the same
        // position in both.
        dest.writeString(this.version_code);
        dest.writeString(this.path);
        dest.writeString(this.des);
        dest.writeInt(this.update_status);
    }

    public RemoteAppVerModel() {
    }

    public RemoteAppVerModel(Parcel in) {
        this.version_code = in.readString();
        this.path = in.readString();
        this.des = in.readString();
        this.update_status = in.readInt();
    }

    /**
     * Parcel uses this to rebuild instances; the Parcelable contract requires a static field with
     * the name CREATOR.
     */
    public static final Parcelable.Creator<RemoteAppVerModel> CREATOR = new Parcelable.Creator<RemoteAppVerModel>() {
        @Override
        public RemoteAppVerModel createFromParcel(Parcel source) {
            return new RemoteAppVerModel(source);
        }

        @Override
        public RemoteAppVerModel[] newArray(int size) {
            return new RemoteAppVerModel[size];
        }
    };

    public void setDes(String des) {
        this.des = des;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(int update_status) {
        this.update_status = update_status;
    }
}
