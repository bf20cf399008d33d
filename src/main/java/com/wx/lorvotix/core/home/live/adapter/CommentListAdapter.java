/*
 * Shows a list of top-level comments, each row filled by CommentViewHolder. It forwards like taps,
 * reply-count taps and long presses on nested replies to one CommentMenuClickListener. Before
 * forwarding, each handler writes the row's current layout position into the comment model, so the
 * listener can tell which row to refresh.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.CommentModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class CommentListAdapter extends BaseRecyclerAdapter<CommentViewHolder, CommentModel> {

    /**
     * Read when a tap happens, not when a row is bound, so a listener set after rows are bound
     * still gets events. While it is null, taps are ignored.
     */
    public CommentViewHolder.CommentMenuClickListener menuClickListener;

    public CommentListAdapter(@NonNull Context context, @NonNull List<CommentModel> data) {
        super(context, data);
    }

    public void setOnCommentMenuClickListener(CommentViewHolder.CommentMenuClickListener listener) {
        menuClickListener = listener;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.live_list_item_comment;
    }

    @NonNull
    @Override
    public CommentViewHolder onNewViewHolder(View v, int viewType) {
        return new CommentViewHolder(v, context);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        holder.bind(getItem(position));

        holder.likeTv.setTag(position);
        holder.commentsTv.setTag(position);

        holder.likeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time instead of reusing the
                // bind-time position, so the comment found matches the row's current place even if
                // rows moved after binding.
                CommentModel comment = getItem(holder.getLayoutPosition());
                comment.layoutPosition = holder.getLayoutPosition();
                if (menuClickListener != null) {
                    menuClickListener.onLikeClick(comment);
                }
            }
        });
        holder.commentsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommentModel comment = getItem(holder.getLayoutPosition());
                comment.layoutPosition = holder.getLayoutPosition();
                if (menuClickListener != null) {
                    menuClickListener.onCommentsClick(comment);
                }
            }
        });

        // The parent passed in is the comment this row's sub-adapter last got through
        // bindSubComments. Only its position is filled here; the reply comes straight from the
        // sub-adapter.
        holder.subAdapter.setOnItemLongClickListener(new SubCommentListAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(CommentModel parent, CommentModel sub) {
                parent.layoutPosition = holder.getLayoutPosition();
                if (menuClickListener !=  null) {
                    menuClickListener.onSubCommentLongClick(parent, sub);
                }
            }
        });
    }
}
