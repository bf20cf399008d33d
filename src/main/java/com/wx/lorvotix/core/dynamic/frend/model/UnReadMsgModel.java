/*
 * A plain data holder for one message record with ten public fields: ids, a type, the sender's
 * nickname and photo, the content, status and code ints, and a creation time. It only has getters
 * and setters. Unlike the other models beside it, it is not Parcelable, so it cannot be passed as
 * a Parcelable extra.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import androidx.annotation.Keep;

/**
 * 朋友未读消息
 */
@Keep
public class UnReadMsgModel {

    public String yid;
    public String user_yid;
    public String target_id;
    /**
     * type, status and code are ints that default to 0. This class gives their values no meaning.
     */
    public int type;
    public String nickname;
    public String head_photo_url;
    public String content;
    public int status;
    public int code;
    /**
     * Kept as the raw string, with no parsing.
     */
    public String create_time;

    public int getCode() {
        return code;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    public String getNickname() {
        return nickname;
    }

    public int getStatus() {
        return status;
    }

    public String getTarget_id() {
        return target_id;
    }

    public int getType() {
        return type;
    }

    public String getUser_yid() {
        return user_yid;
    }

    public String getYid() {
        return yid;
    }


    public void setCode(int code) {
        this.code = code;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUser_yid(String user_yid) {
        this.user_yid = user_yid;
    }

    public void setYid(String yid) {
        this.yid = yid;
    }
}
