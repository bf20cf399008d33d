/*
 * Holds one advert record as public fields with matching getters and setters, and lets it travel
 * between Android components through a Parcel. writeToParcel and the Parcel constructor handle the
 * same thirteen fields in the same order, because a Parcel is read back in sequence with no field
 * names. CREATOR is the entry point Android uses to rebuild instances. The two Long fields go
 * through writeValue and readValue so that null survives the round trip, while the int fields are
 * written directly.
 */
package com.wx.lorvotix.core.entry;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class EntryAdvertBean implements Parcelable{
    /**
     * Required by the Parcelable contract: Android finds this static field by name to rebuild
     * beans, and newArray sizes typed arrays for lists of them.
     */
    public static final  Creator<EntryAdvertBean> CREATOR = new Creator<EntryAdvertBean>() {
        @Override
        public EntryAdvertBean createFromParcel(Parcel source) {
            return new EntryAdvertBean(source);
        }
        @Override
        public EntryAdvertBean[] newArray(int size) {
            return new EntryAdvertBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id is written and later read back as
        // null; writeString likewise accepts null.
        dest.writeValue(this.id);
        dest.writeString(this.advert_id);
        dest.writeString(this.appid);
        dest.writeString(this.area_id);
        dest.writeString(this.title);
        dest.writeString(this.product_id);
        // Primitive ints are written raw, so their position in this sequence is the only thing
        // that identifies them on read.
        dest.writeInt(this.type);
        dest.writeString(this.photo_url);
        dest.writeString(this.url);
        dest.writeInt(this.advert_status);
        dest.writeInt(this.types);
        dest.writeString(this.AppletId);
        dest.writeValue(this.home_data_id);
    }

    public EntryAdvertBean() {
    }

    public EntryAdvertBean(Parcel in) {
        // Reads must mirror writeToParcel field by field; adding or reordering a field on one side
        // only shifts every later read onto the wrong data.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.advert_id = in.readString();
        this.appid = in.readString();
        this.area_id = in.readString();
        this.title = in.readString();
        this.product_id = in.readString();
        this.type = in.readInt();
        this.photo_url = in.readString();
        this.url = in.readString();
        this.advert_status = in.readInt();
        this.types = in.readInt();
        this.AppletId = in.readString();
        this.home_data_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public EntryAdvertBean(Long id, String advert_id, String appid, String area_id, String title, String product_id, int type, String photo_url, String url, int advert_status, int types, String AppletId, Long home_data_id) {
        this.id = id;
        this.advert_id = advert_id;
        this.appid = appid;
        this.area_id = area_id;
        this.title = title;
        this.product_id = product_id;
        this.type = type;
        this.photo_url = photo_url;
        this.url = url;
        this.advert_status = advert_status;
        this.types = types;
        this.AppletId = AppletId;
        this.home_data_id = home_data_id;
    }

    /**
     * Fills only the fields needed for an image link: the Long fields stay null, the ints stay 0
     * and the other strings stay null.
     */
    public EntryAdvertBean(String advert_id, String photo_url, String url){
        this.advert_id = advert_id;
        this.photo_url = photo_url;
        this.url = url;
    }

    public Long id;
    public String advert_id;
    public String appid ;
    public String area_id;
    public String title;
    public String product_id;
    public int type;
    public String photo_url;
    public String url;
    public int advert_status;
    public int types;
    public String AppletId;
    public Long home_data_id;

    public void setId(Long id) {
        this.id = id;
    }

    public void setAdvert_id(String advert_id) {
        this.advert_id = advert_id;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPhoto_url(String photo_url) {
        this.photo_url = photo_url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setAdvert_status(int advert_status) {
        this.advert_status = advert_status;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    /**
     * The parameter differs from the field only in case, so the bare name refers to the field and
     * no this qualifier is needed.
     */
    public void setAppletId(String appletId) {
        AppletId = appletId;
    }

    public void setHome_data_id(Long home_data_id) {
        this.home_data_id = home_data_id;
    }

    public Long getId() {
        return this.id;
    }

    public String getAdvert_id() {
        return this.advert_id;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getArea_id() {
        return this.area_id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getProduct_id() {
        return this.product_id;
    }

    public int getType() {
        return this.type;
    }

    public String getPhoto_url() {
        return this.photo_url;
    }

    public String getUrl() {
        return this.url;
    }

    public int getAdvert_status() {
        return this.advert_status;
    }

    public int getTypes() {
        return this.types;
    }

    public String getAppletId() {
        return this.AppletId;
    }

    public Long getHome_data_id() {
        return this.home_data_id;
    }
}
