/*
 * Holds a status as a label and a code string, declares named status strings, and moves label and
 * code through an Android Parcel. SearchTrainResultModel nests one in its time_status_txt field.
 */
package com.wx.lorvotix.core.common.search.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class SearchTimeStatusModel implements Parcelable {
    /**
     * label : string
     * code : string
     */

    public String label;
    public String code;


    /**
     * These are plain constants, and code is an ordinary String, so nothing in this class limits
     * code to these values.
     */
    public static final String STATUS_WAIT_START = "waitStart";
    public static final String STATUS_HOT_START = "hotStart";
    public static final String STATUS_WAIT_ENROLL = "waitEnroll";
    public static final String STATUS_HOT_ENROLL = "hotEnroll";
    public static final String STATUS_FINISH = "finish";


    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public SearchTimeStatusModel() {}

    /**
     * Reads label, then code, the same order that writeToParcel writes them.
     */
    public SearchTimeStatusModel(Parcel in) {
        label = in.readString();
        code = in.readString();
    }

    /**
     * Found by name when readParcelable rebuilds the nested time_status_txt of
     * SearchTrainResultModel.
     */
    public static final Creator<SearchTimeStatusModel> CREATOR = new Creator<SearchTimeStatusModel>() {
        @Override
        public SearchTimeStatusModel createFromParcel(Parcel in) {
            return new SearchTimeStatusModel(in);
        }

        @Override
        public SearchTimeStatusModel[] newArray(int size) {
            return new SearchTimeStatusModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(code);
    }
}
