/*
 * Holds one association record of ints, strings and a nullable Long home_data_id, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor walk the
 * fields in the same order, and CREATOR calls that constructor to rebuild instances. The accessors
 * use camel-case names such as getBackColor and setTextColor for the snake-case fields, and they
 * only read or assign them.
 */
package com.wx.lorvotix.core.home.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AssociationBean implements Parcelable
{
    public int id;
    public String title;
    public String cover;
    public String color;
    public String text_color;
    public String back_color;
    public int number;
    public int jump_type;
    public String url;

    public String args;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // id is a primitive int, so writeInt never sees null, unlike home_data_id at the end.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.color);
        dest.writeString(this.text_color);
        dest.writeString(this.back_color);
        dest.writeInt(this.number);
        dest.writeInt(this.jump_type);
        dest.writeString(this.url);
        dest.writeString(this.args);
        // writeValue keeps a null home_data_id as null. It is the last value in the layout and
        // must stay the last one read.
        dest.writeValue(this.home_data_id);
    }

    public AssociationBean(Parcel in)
    {
        // Reads follow exactly the write order; a mismatch would shift every following field.
        this.id = in.readInt();
        this.title = in.readString();
        this.cover = in.readString();
        this.color = in.readString();
        this.text_color = in.readString();
        this.back_color = in.readString();
        this.number = in.readInt();
        this.jump_type = in.readInt();
        this.url = in.readString();
        this.args = in.readString();
        this.home_data_id = (Long) in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances from a Parcel or to allocate
     * typed arrays.
     */
    public static final Creator<AssociationBean> CREATOR = new Creator<AssociationBean>()
    {
        @Override
        public AssociationBean createFromParcel(Parcel source)
        {
            return new AssociationBean(source);
        }

        @Override
        public AssociationBean[] newArray(int size)
        {
            return new AssociationBean[size];
        }
    };

    /**
     * Leaves the strings and home_data_id null and the ints at 0, for code that fills fields
     * afterwards.
     */
    public AssociationBean()
    {
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public String getBackColor()
    {
        return back_color;
    }

    public String getColor()
    {
        return color;
    }

    public String getCover()
    {
        return cover;
    }

    public Long getHomeDataId()
    {
        return home_data_id;
    }

    public int getId()
    {
        return id;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    public int getNumber()
    {
        return number;
    }

    public void setNumber(int number)
    {
        this.number = number;
    }

    public String getTitle()
    {
        return title;
    }

    public String getUrl()
    {
        return url;
    }

    public void setHomeDataId(Long homeDataId)
    {
        home_data_id = homeDataId;
    }

    public void setBackColor(String backColor)
    {
        back_color = backColor;
    }

    public void setColor(String color)
    {
        this.color = color;
    }

    public void setCover(String cover)
    {
        this.cover = cover;
    }

    public void setTextColor(String textColor)
    {
        text_color = textColor;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public int getJumpType()
    {
        return jump_type;
    }

    public void setJumpType(int jump_type)
    {
        this.jump_type = jump_type;
    }

    public String getTextColor()
    {
        return text_color;
    }

    public String getArgs()
    {
        return args;
    }

    public void setArgs(String args)
    {
        this.args = args;
    }

    /**
     * Declared after the methods but parcelled last, after args.
     */
    public Long home_data_id;

    /**
     * Assigns every field, taking the arguments in parcel order.
     */
    public AssociationBean(int id, String title, String cover, String color, String text_color, String back_color, int number,
            int jump_type, String url, String args, Long home_data_id) {
        this.id = id;
        this.title = title;
        this.cover = cover;
        this.color = color;
        this.text_color = text_color;
        this.back_color = back_color;
        this.number = number;
        this.jump_type = jump_type;
        this.url = url;
        this.args = args;
        this.home_data_id = home_data_id;
    }
}
