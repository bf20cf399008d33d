/*
 * Holds one entry made of name, avatar, introduce and url strings, an int type and a nullable Long
 * home_data_id, and carries it between Android components as a Parcelable. CREATOR rebuilds
 * instances through the Parcel constructor, which must read exactly what writeToParcel wrote. The
 * rest are plain accessors and constructors.
 */
package com.wx.lorvotix.core.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class FamousBean implements Parcelable
{
    //姓名
    public String name;
    //头像
    public String avatar;
    //介绍
    public String introduce;
    //跳转的路由地址
    public String url;

    //类型
    public int type;

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * The write order is name, avatar, introduce, url, type, home_data_id. The Parcel constructor
     * reads the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.introduce);
        dest.writeString(this.url);
        dest.writeInt(this.type);
        // writeValue lets a null home_data_id come back as null.
        dest.writeValue(this.home_data_id);
    }

    public FamousBean(Parcel in)
    {
        this.name = in.readString();
        this.avatar = in.readString();
        this.introduce = in.readString();
        this.url = in.readString();
        this.type = in.readInt();
        // This is the last read, matching the last write. The cast is valid for the Long or null
        // that writeValue stored.
        this.home_data_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<FamousBean> CREATOR = new Creator<FamousBean>()
    {
        @Override
        public FamousBean createFromParcel(Parcel source)
        {
            return new FamousBean(source);
        }

        @Override
        public FamousBean[] newArray(int size)
        {
            return new FamousBean[size];
        }
    };

    public FamousBean()
    {
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public void setIntroduce(String introduce)
    {
        this.introduce = introduce;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public int getType()
    {
        return type;
    }

    public String getUrl()
    {
        return url;
    }

    public String getAvatar()
    {
        return avatar;
    }

    public Long getHomeDataId()
    {
        return home_data_id;
    }

    public String getIntroduce()
    {
        return introduce;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setHomeDataId(Long homeDataId)
    {
        home_data_id = homeDataId;
    }

    /**
     * type is not a parameter here, so it stays 0 until setType is called.
     */
    public FamousBean(String name, String avatar, String introduce, String url, Long home_data_id)
    {
        this.name = name;
        this.avatar = avatar;
        this.introduce = introduce;
        this.url = url;
        this.home_data_id = home_data_id;
    }

    /**
     * Declared at the end of the class but part of the parcel layout, and set by the five-argument
     * constructor.
     */
    public Long home_data_id;
}
