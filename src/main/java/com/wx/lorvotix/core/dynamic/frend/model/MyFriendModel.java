/*
 * One entry in a letter-sectioned contact list: an id, a name, a phone and a photo URL, plus the
 * section letter. getLetter supplies the section key and maps a missing letter to "#". compareTo
 * orders entries by that key, with "@" ahead of everything and "#" behind. Entries with equal
 * letters compare as 0, so the stable Collections.sort keeps their incoming order inside each
 * section.
 */
package com.wx.lorvotix.core.dynamic.frend.model;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.wx.lorvotix.weight.easyrecyclerviewsidebar.sections.EasySection;

/**
 * 我的朋友
 */
@Keep
public class MyFriendModel implements EasySection, Comparable<MyFriendModel> {

    /**
     * Section key for entries with no letter. compareTo sorts it after every other letter.
     */
    public static final String LAST_LETTER = "#";
    /**
     * Section key that compareTo sorts ahead of every other letter.
     */
    public static final String FIRST_LETTER = "@";

    public String user_yid;
    public String nickname;
    public String head_photo_url;
    /**
     * Starts as an empty string only with the no-arg constructor. The five-argument constructor
     * stores whatever phone it is given, including null.
     */
    public String phone = "";
    public String mLetter;

    /**
     * The first argument becomes user_yid and the second becomes nickname.
     */
    public MyFriendModel(String yid, String name, String phone, String head_photo_url, String letter) {
        this.user_yid = yid;
        this.nickname = name;
        this.phone = phone;
        this.head_photo_url = head_photo_url;
        this.mLetter = letter;
    }

    public String getHead_photo_url() {
        return head_photo_url;
    }

    @NonNull
    @Override
    public String getLetter() {
        // A null or empty letter falls back to "#". For example, mLetter null gives "#", so that
        // entry lands in the last section.
        if (TextUtils.isEmpty(mLetter)) {
            return LAST_LETTER;
        } else {
            return mLetter;
        }
    }

    /**
     * Unlike getLetter, this returns the raw field with no "#" fallback. getmLetter below returns
     * the same value.
     */
    public String getMLetter() {
        return mLetter;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getUser_yid() {
        return user_yid;
    }

    public String getmLetter() {
        return mLetter;
    }

    public void setHead_photo_url(String head_photo_url) {
        this.head_photo_url = head_photo_url;
    }

    public void setMLetter(String mLetter) {
        this.mLetter = mLetter;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUser_yid(String user_yid) {
        this.user_yid = user_yid;
    }

    public void setmLetter(String mLetter) {
        this.mLetter = mLetter;
    }

    /**
     * Equal letters compare as 0; otherwise any side that is "@" on this object or "#" on the other
     * sorts this object first. The mirror
     * cases sort it after. Everything else uses plain String order of the letters, so "A" comes
     * before "B".
     */
    @Override
    public int compareTo(@NonNull MyFriendModel info) {
        // Compares through getLetter, so an entry with a null letter is treated exactly like one
        // with "#".
        if (this.getLetter().equals(info.getLetter())) {
            return 0;
        } else if (FIRST_LETTER.equals(this.getLetter()) || LAST_LETTER.equals(info.getLetter())) {
            return -1;
        } else if (LAST_LETTER.equals(this.getLetter()) || FIRST_LETTER.equals(info.getLetter())) {
            return 1;
        } else {
            return this.getLetter().compareTo(info.getLetter());
        }
    }

    /**
     * Leaves phone as "" and every other field null.
     */
    public MyFriendModel() {
    }
}
