/*
 * Holds a single integer status from a comment-like response.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

@Keep
public class LikeCommentResult
{
    public int status;
}
