/*
 * Holds the URLs of the back and front photos of an identity card, through public fields or plain
 * getters and setters; @Keep stops shrinking from renaming or removing them.
 */
package com.wx.lorvotix.core.user.userinfo.model;

import androidx.annotation.Keep;

@Keep
public class IdCardModel {

    public String id_back_photo_url;
    public String id_front_photo_url;

    public String getId_back_photo_url() {
        return id_back_photo_url;
    }

    public String getId_front_photo_url() {
        return id_front_photo_url;
    }

    public void setId_back_photo_url(String id_back_photo_url) {
        this.id_back_photo_url = id_back_photo_url;
    }

    public void setId_front_photo_url(String id_front_photo_url) {
        this.id_front_photo_url = id_front_photo_url;
    }
}
