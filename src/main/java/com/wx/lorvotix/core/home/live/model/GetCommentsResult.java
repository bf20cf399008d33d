/*
 * Holds a list of CommentModel entries under the field list.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class GetCommentsResult
{
    public List<CommentModel> list;
}
