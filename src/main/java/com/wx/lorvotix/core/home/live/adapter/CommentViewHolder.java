/*
 * Fills one comment row with the avatar, name, time, text, like and reply counts, a like icon
 * chosen by star state, and a nested list of replies. The nested list and its
 * SubCommentListAdapter are built once in the constructor and reused. Each bind hands the new
 * comment and its subs to that same adapter. Click wiring is done by CommentListAdapter through
 * the public view fields.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.home.live.model.CommentModel;

import user.session.DisplayNames;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class CommentViewHolder extends RecyclerView.ViewHolder {
    @NonNull
    public Context context;

    @BindView(R.id.comments_rv)
    public RecyclerView commentsRv;
    /**
     * Created in the constructor, so it is set before any bind call and stays with the holder
     * through recycling.
     */
    @NonNull
    public SubCommentListAdapter subAdapter;

    @BindView(R.id.avatar_iv)
    public ImageView avatarIv;
    @BindView(R.id.name_tv)
    public TextView nameTv;
    @BindView(R.id.time_tv)
    public TextView timeTv;
    @BindView(R.id.content_tv)
    public TextView contentTv;
    @BindView(R.id.like_tv)
    public TextView likeTv;
    @BindView(R.id.comments_tv)
    public TextView commentsTv;

    public CommentViewHolder(@NonNull View itemView, @NonNull Context context) {
        super(itemView);
        this.context = context;

        // Must run before commentsRv is used below, because the binding is what fills that field.
        ButterKnife.bind(this, itemView);

        // Vertical scrolling is turned off so the reply list never scrolls inside its row, and
        // vertical drags stay with the outer comment list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        commentsRv.setLayoutManager(linearLayoutManager);
        subAdapter = new SubCommentListAdapter(context, new ArrayList<CommentModel>());
        commentsRv.setAdapter(subAdapter);
        commentsRv.setHasFixedSize(true);
    }

    public void bind(CommentModel data) {
        // A null model returns early, so the recycled row keeps the values it showed before.
        if (data == null) {
            return;
        }

        Glide.with(context)
                .load(data.avatar)
                .apply(GlideOptionsHelper.circle)
                .into(avatarIv);

        nameTv.setText(DisplayNames.pickDisplayName(null, data.yid_name));
        timeTv.setText(data.create_time);
        contentTv.setText(data.content);
        likeTv.setText(String.valueOf(data.value_star));
        commentsTv.setText(String.valueOf(data.value_comment));

        Drawable drawable;
        // Only an is_star of exactly 1 shows the pressed icon; 0 or any other value shows the
        // normal one.
        if (data.is_star == 1) {
            drawable = context.getResources().getDrawable(R.drawable.live_like_pressed_icon);
        } else {
            drawable = context.getResources().getDrawable(R.drawable.live_like_normal_icon);
        }
        // setCompoundDrawables uses the drawable's own bounds. Without this call the icon would
        // have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        likeTv.setCompoundDrawables(drawable, null, null, null);

        List<CommentModel> subs = data.subs;
        if (subs == null || subs.isEmpty()) {
            commentsRv.setVisibility(View.GONE);
        } else {
            commentsRv.setVisibility(View.VISIBLE);
        }

        // Called even when the list is hidden, so the sub-adapter's parentComment always matches
        // the comment this row now shows.
        subAdapter.bindSubComments(data, data.subs);
    }

    public interface CommentMenuClickListener {
        void onCommentsClick(CommentModel comment);

        void onSubCommentLongClick(CommentModel parent, CommentModel sub);

        void onLikeClick(CommentModel comment);
    }
}
