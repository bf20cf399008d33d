/*
 * Maps a form item's field_code to a view kind. Each constant lists the codes it accepts, and
 * createByType tests them in declaration order and falls back to NONE.
 */
package user.session.userinfo.autoview;

import androidx.annotation.NonNull;

/**
 * 表单字段类型,按 field_code 区分
 */
public enum ItemFieldType {
    /**********
     * 文字 插入文本 包括 text number email url color
     **************/
    普通文本(new String[]{"text", "number", "email", "url", "color"}),

    /**********
     * 长文本
     **************/
    文本域(new String[]{"textarea"}),

    /**********
     * 日期
     **************/
    日期(new String[]{"date"}),

    /**********
     * 多选框
     **************/
    多选(new String[]{"checkbox"}),

    /**********
     * 单选框, 单选下拉框
     **************/
    单选(new String[]{"select", "radio"}),

    /**********
     * 上传
     **************/
    文件选择(new String[]{"upload", "file"}),
    /**
     * Plain "upload" maps to 文件选择; only "upload_img" maps here.
     */
    图片选择(new String[]{"upload_img"}),

    地址(new String[]{"address"}),

    /**********
     * 默认
     **************/
    NONE(new String[]{""});

    /**
     * One per constant, and createByType overwrites it, so it holds the code from the most recent
     * lookup that hit that constant.
     */
    public String filedType;
    @NonNull
    public String[] filedTypes;

    ItemFieldType(@NonNull String[] filedTypes) {
        this.filedTypes = filedTypes;
    }

    @NonNull
    public static ItemFieldType createByType(String filedType) {
        ItemFieldType itemFieldType;
        // For example, "radio" gives 单选. Null matches no constant and gives NONE.
        if (普通文本.contains(filedType)) {
            itemFieldType = 普通文本;
        } else if (文本域.contains(filedType)) {
            itemFieldType = 文本域;
        } else if (日期.contains(filedType)) {
            itemFieldType = 日期;
        } else if (多选.contains(filedType)) {
            itemFieldType = 多选;
        } else if (单选.contains(filedType)) {
            itemFieldType = 单选;
        } else if (文件选择.contains(filedType)) {
            itemFieldType = 文件选择;
        } else if (图片选择.contains(filedType)) {
            itemFieldType = 图片选择;
        } else if (地址.contains(filedType)) {
            itemFieldType = 地址;
        } else {
            itemFieldType = NONE;
        }
        // Writes into the shared enum constant, not into a per-call object.
        itemFieldType.filedType = filedType;
        return itemFieldType;
    }

    public boolean contains(String filedType) {
        for (String type : filedTypes) {
            // Exact, case-sensitive match.
            if (type.equals(filedType)) {
                return true;
            }
        }
        return false;
    }

    public String getFiledType() {
        return filedType;
    }
}
