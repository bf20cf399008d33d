/*
 * Holds version information as four public strings with matching getters and setters: version
 * code, path, description and update status. @Keep stops code shrinking from removing or renaming
 * the class and its members, so the field names stay as written. update_status is a String here,
 * unlike the int in RemoteAppVerModel.
 */
package com.wx.lorvotix.core.common.appupgrate;

import androidx.annotation.Keep;

@Keep
public class AppVersionBean {

    /**
     * version_code
     * path
     * des
     * update_status
     */
    public String des;

    public String path;
    public String update_status;

    public String getVersion_code() {
        return version_code;
    }

    public void setVersion_code(String version_code) {
        this.version_code = version_code;
    }

    public String version_code;

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUpdate_status() {
        return update_status;
    }

    public void setUpdate_status(String update_status) {
        this.update_status = update_status;
    }
}
