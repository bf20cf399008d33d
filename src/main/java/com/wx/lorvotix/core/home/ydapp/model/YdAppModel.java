/*
 * Describes one app entry in the app navigation, filled from JSON by fastjson and usable with Java
 * serialization. Most display fields are marked serialize=false, so when fastjson writes an
 * instance it includes only id, home_data_id, localId, user_sort and statusTemp. Reading JSON
 * still fills every field. Instances sort by group order first and then by order within the group,
 * through compareTo.
 */
package com.wx.lorvotix.core.home.ydapp.model;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * 应用导航-应用
 */

@Keep
public class YdAppModel implements Comparable<YdAppModel>, Serializable {
    /**
     * Fixed value, so Java deserialization keeps accepting stored instances while the class stays
     * compatible.
     */
    public static final long serialVersionUID = 4361118721986906494L;

    public Long id;

    public Long home_data_id;

    public Long localId;


    /**
     * 应用分组id
     */
    @JSONField(serialize = false)
    public Long categories_id;

    /**
     * 应用分组名
     */
    @JSONField(serialize = false)
    public String categories_name;

    /**
     * 应用名
     */
    @JSONField(serialize = false)
    public String name;

    /**
     * 应用图标
     */
    @JSONField(serialize = false)
    public String img;

    /**
     * 跳转类型
     */
    @JSONField(serialize = false)
    public int jump;

    /**
     * 提示信息内容
     */
    @JSONField(serialize = false)
    public String msg;

    /**
     * 应用排序
     */
    @JSONField(serialize = false)
    public int sort;

    /**
     * 状态
     */
    @JSONField(serialize = false)
    public int status;

    /**
     * 网页地址
     */
    @JSONField(serialize = false)
    public String url;

    /**
     * 小程序appid
     */
    @JSONField(serialize = false)
    public String appid;

    /**
     * 小程序id
     */
    @JSONField(serialize = false)
    public String AppletId;


    /**
     * 应用分组排序
     */
    @JSONField(serialize = false)
    public int categories_sort;

    /**
     * 用户应用排序
     */
    public int user_sort;

    /**
     * 临时状态值
     */
    public int statusTemp;

    /**
     * Declared explicitly because the full constructor below removes the implicit one; it leaves
     * object fields null and int fields 0.
     */
    public YdAppModel() {

    }

    public String getAppid() {
        return appid;
    }

    public String getAppletId() {
        return AppletId;
    }

    public Long getCategories_id() {
        return categories_id;
    }

    public String getCategories_name() {
        return categories_name;
    }

    public int getCategories_sort() {
        return categories_sort;
    }

    public Long getHome_data_id() {
        return home_data_id;
    }

    public Long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getJump() {
        return jump;
    }

    public Long getLocalId() {
        return localId;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    /**
     * 临时状态值
     */
    public int getStatusTemp() {
        return statusTemp;
    }

    public String getUrl() {
        return url;
    }

    public int getUser_sort() {
        return user_sort;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppletId(String appletId) {
        AppletId = appletId;
    }

    public void setCategories_id(Long categories_id) {
        this.categories_id = categories_id;
    }

    public void setCategories_name(String categories_name) {
        this.categories_name = categories_name;
    }

    public void setCategories_sort(int categories_sort) {
        this.categories_sort = categories_sort;
    }

    public void setHome_data_id(Long home_data_id) {
        this.home_data_id = home_data_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public void setLocalId(Long localId) {
        this.localId = localId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusTemp(int statusTemp) {
        this.statusTemp = statusTemp;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUser_sort(int user_sort) {
        this.user_sort = user_sort;
    }

    /**
     * Sets every instance field except id, which stays null until setId is called.
     */
    public YdAppModel(Long home_data_id, Long localId, Long categories_id, String categories_name, String name, String img, int jump, String msg, int sort, int status, String url, String appid, String AppletId, int categories_sort, int user_sort, int statusTemp) {
        this.home_data_id = home_data_id;
        this.localId = localId;
        this.categories_id = categories_id;
        this.categories_name = categories_name;
        this.name = name;
        this.img = img;
        this.jump = jump;
        this.msg = msg;
        this.sort = sort;
        this.status = status;
        this.url = url;
        this.appid = appid;
        this.AppletId = AppletId;
        this.categories_sort = categories_sort;
        this.user_sort = user_sort;
        this.statusTemp = statusTemp;
    }

    /**
     * Sorts ascending by categories_sort, and by sort only when the groups tie. For example, this
     * (2, 7) against o (2, 4) gives 7 - 4 = 3, so this goes after o; (1, 9) against (3, 0) gives 1
     * - 3 = -2, so this goes first. No other field takes part, so two apps with equal pairs
     * compare as 0 even when their ids differ.
     */
    @Override
    public int compareTo(@NonNull YdAppModel o) {
        int categories_sort = o.getCategories_sort();
        int sort = o.getSort();
        // user_sort is not consulted here, so a user's own ordering needs a separate comparator.
        if (this.categories_sort != categories_sort) {
            return this.categories_sort - categories_sort;
        } else {
            return this.sort - sort;
        }
    }
}
