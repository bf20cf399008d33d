/*
 * Single public flag, kept through code shrinking by @Keep.
 */
package com.wx.lorvotix.core.common.webview.model;

import androidx.annotation.Keep;

@Keep
public class MatchCollectStatus {

    /**
     * is_collected  bool   true-被收藏，false-没被收藏
     */

    public boolean is_collected;
}
