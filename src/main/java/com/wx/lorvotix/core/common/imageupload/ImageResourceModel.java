package com.wx.lorvotix.core.common.imageupload;

import androidx.annotation.Keep;

/**
 * One uploaded file in the reply of common/clientUploadImage.
 */
@Keep
public class ImageResourceModel {

    /**
     * Full address of the stored file.
     */
    public String imgUrl;
    /**
     * The name the server stored the file under; sent back in later requests.
     */
    public String saveName;
    /**
     * The file's original name.
     */
    public String fileName;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSaveName() {
        return saveName;
    }

    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
