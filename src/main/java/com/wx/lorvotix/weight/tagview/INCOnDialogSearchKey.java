/*
 * Callback that reports a tapped search term with an action code.
 */
package com.wx.lorvotix.weight.tagview;

/**
 * @Description: 搜索对话框回调接口
 */
public interface INCOnDialogSearchKey {

    void onDialogSearchKey(String key, String type);
}
