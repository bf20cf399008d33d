package com.wx.lorvotix.core.dynamic.frend.model;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of the friends/lists reply: the number of friends and the friends.
 */
@Keep
public class GetAllFriendResult {

    public int count;
    public List<MyFriendModel> list = new ArrayList<>();

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<MyFriendModel> getList() {
        return list;
    }

    public void setList(List<MyFriendModel> list) {
        this.list = list;
    }
}
