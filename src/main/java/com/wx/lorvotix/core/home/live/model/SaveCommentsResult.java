/*
 * Holds one CommentModel in its adds field from a save-comment response.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

@Keep
public class SaveCommentsResult
{
    public CommentModel adds;
}
