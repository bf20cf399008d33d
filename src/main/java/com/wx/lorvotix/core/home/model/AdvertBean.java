/*
 * Holds one advert record as public fields and moves it between Android components as a
 * Parcelable. writeToParcel flattens the fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two methods must change
 * together. The two Long fields go through writeValue and readValue, so a null id or home_data_id
 * survives the round trip. The constructors and setters only assign fields and do no checking.
 */
package com.wx.lorvotix.core.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class AdvertBean implements Parcelable
{
    //广告Id
    public Long id;
    public String advert_id;
    public String appid;
    public String area_id;
    public String title;
    public String product_id;

    //端
    public int type;
    //广告图片
    public String photo_url;
    //跳转的路由地址
    public String url;
    //广告状态
    public int advert_status;

    public int types;

    //小程序id
    public String AppletId;

    @Override
    public int describeContents()
    {
        // Returns 0 because none of the written values is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // writeValue tags the boxed Long with its type, so a null id is written and read back as
        // null; unboxing a null id for writeLong would throw.
        dest.writeValue(this.id);
        dest.writeString(this.advert_id);
        dest.writeString(this.appid);
        dest.writeString(this.area_id);
        dest.writeString(this.title);
        dest.writeString(this.product_id);
        dest.writeInt(this.type);
        dest.writeString(this.photo_url);
        dest.writeString(this.url);
        dest.writeInt(this.advert_status);
        dest.writeInt(this.types);
        dest.writeString(this.AppletId);
        // Written last. Adding a field means inserting its write here and its read in the Parcel
        // constructor at the same position, or every later read picks up the wrong value.
        dest.writeValue(this.home_data_id);
    }

    public AdvertBean(Parcel in)
    {
        // The cast holds because this slot was filled by writeValue from a Long, or is null.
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

    /**
     * Android looks up this static field by name to rebuild AdvertBean instances; newArray lets it
     * size typed arrays.
     */
    public static final Creator<AdvertBean> CREATOR = new Creator<AdvertBean>()
    {
        @Override
        public AdvertBean createFromParcel(Parcel source)
        {
            return new AdvertBean(source);
        }

        @Override
        public AdvertBean[] newArray(int size)
        {
            return new AdvertBean[size];
        }
    };

    public AdvertBean()
    {
    }

    /**
     * Fills only advert_id, photo_url and url. The Long fields and other strings stay null, and
     * the int fields stay 0.
     */
    public AdvertBean(String advert_id, String photo_url, String url)
    {
        this.advert_id = advert_id;
        this.photo_url = photo_url;
        this.url = url;
    }

    public String getAdvert_id()
    {
        return advert_id;
    }

    public int getAdvert_status()
    {
        return advert_status;
    }

    public String getAppid()
    {
        return appid;
    }

    public String getAppletId()
    {
        return AppletId;
    }

    public String getArea_id()
    {
        return area_id;
    }

    public Long getHome_data_id()
    {
        return home_data_id;
    }

    public Long getId()
    {
        return id;
    }

    public String getPhoto_url()
    {
        return photo_url;
    }

    public String getProduct_id()
    {
        return product_id;
    }

    public String getTitle()
    {
        return title;
    }

    public int getType()
    {
        return type;
    }

    public int getTypes()
    {
        return types;
    }

    public String getUrl()
    {
        return url;
    }

    public void setAdvert_id(String advert_id)
    {
        this.advert_id = advert_id;
    }

    public void setAdvert_status(int advert_status)
    {
        this.advert_status = advert_status;
    }

    public void setAppid(String appid)
    {
        this.appid = appid;
    }

    public void setAppletId(String appletId)
    {
        AppletId = appletId;
    }

    public void setArea_id(String area_id)
    {
        this.area_id = area_id;
    }

    public void setHome_data_id(Long home_data_id)
    {
        this.home_data_id = home_data_id;
    }

    public void setId(Long id)
    {
        this.id = id;
    }

    public void setPhoto_url(String photo_url)
    {
        this.photo_url = photo_url;
    }

    public void setProduct_id(String product_id)
    {
        this.product_id = product_id;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setTypes(int types)
    {
        this.types = types;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    /**
     * Sets every field, taking the arguments in the same order as the parcel layout.
     */
    public AdvertBean(Long id, String advert_id, String appid, String area_id, String title, String product_id, int type,
            String photo_url, String url, int advert_status, int types, String AppletId, Long home_data_id) {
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

    public Long home_data_id;
}
