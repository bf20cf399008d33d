/*
 * Groups an id, a title and a list of FamousBean entries, and passes the whole group through a
 * Parcel, with each bean's own parcel form nested inside. @Keep preserves the class through code
 * shrinking.
 */
package com.wx.lorvotix.core.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class FamousCategory implements Parcelable
{
    public int id;
    public String title;
    public List<FamousBean> list;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        // writeList writes each element through writeValue, so each FamousBean is stored with its
        // class name and its own writeToParcel output.
        dest.writeList(this.list);
    }

    public FamousCategory()
    {
    }

    public FamousCategory(Parcel in)
    {
        this.id = in.readInt();
        this.title = in.readString();
        // The list is created before reading, so it is never null afterwards; a null list written
        // on the other side comes back empty.
        this.list = new ArrayList<FamousBean>();
        // The FamousBean class loader is needed to turn each stored class name back into a
        // FamousBean.
        in.readList(this.list, FamousBean.class.getClassLoader());
    }

    public static final Creator<FamousCategory> CREATOR = new Creator<FamousCategory>()
    {
        @Override
        public FamousCategory createFromParcel(Parcel source)
        {
            return new FamousCategory(source);
        }

        @Override
        public FamousCategory[] newArray(int size)
        {
            return new FamousCategory[size];
        }
    };

    public int getId()
    {
        return id;
    }

    public List<FamousBean> getList()
    {
        return list;
    }

    public String getTitle()
    {
        return title;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setList(List<FamousBean> list)
    {
        this.list = list;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
