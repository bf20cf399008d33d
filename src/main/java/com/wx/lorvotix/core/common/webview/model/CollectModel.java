/*
 * Parcelable holder for an item's type, product id and collect flag, so it can travel in Intents
 * or Bundles. writeToParcel and the Parcel constructor must handle the fields in the same order
 * (type, productId, then isCollect), or values are read into the wrong fields.
 */
package com.wx.lorvotix.core.common.webview.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class CollectModel implements Parcelable {

    public String type;
    public String productId;
    public Boolean isCollect;


    public CollectModel(String type, String productId) {
        this.type = type;
        this.productId = productId;
        // Null means the collect state is not known yet, which is distinct from false.
        this.isCollect = null;
    }

    public Boolean getCollect() {
        return isCollect;
    }

    public String getProductId() {
        return productId;
    }

    public String getType() {
        return type;
    }

    public void setCollect(Boolean collect) {
        isCollect = collect;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.productId);
        // writeValue writes a type tag, so a null flag survives the round trip, unlike a plain
        // boolean write.
        dest.writeValue(this.isCollect);
    }

    public CollectModel() {
    }

    public CollectModel(Parcel in) {
        this.type = in.readString();
        this.productId = in.readString();
        this.isCollect = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * CREATOR is the entry Android uses to rebuild instances from a Parcel and to size arrays of
     * them.
     */
    public static final Parcelable.Creator<CollectModel> CREATOR = new Parcelable.Creator<CollectModel>() {
        @Override
        public CollectModel createFromParcel(Parcel source) {
            return new CollectModel(source);
        }

        @Override
        public CollectModel[] newArray(int size) {
            return new CollectModel[size];
        }
    };
}
