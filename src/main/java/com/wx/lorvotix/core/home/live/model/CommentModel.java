/*
 * Maps one comment record: its ids, parent and top ids, author fields, counts and text. Replies
 * sit in subs as CommentModel objects of the same shape, so comments can nest into a tree.
 */
package com.wx.lorvotix.core.home.live.model;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 类说明：评论数据映射类
 */
@Keep
public class CommentModel
{
    public int id;
    public int layoutPosition; // 当前的布局 position 数据，在删除的时候获取数据需要
    public int live_id;
    public int parent_id;
    public int top_id;
    public String yid;
    public String content;
    public int is_star;
    public int value_star;
    public String create_time;
    public String avatar;
    public String yid_name;
    public int value_comment;
    public String at;
    public List<CommentModel> subs;
}
