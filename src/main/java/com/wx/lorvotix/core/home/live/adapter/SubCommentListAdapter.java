/*
 * Lists the replies under one comment, each shown as one styled line made of the name, an optional
 * mention and the text. Long presses are reported together with the parent comment. The parent and
 * its replies arrive together through bindSubComments, which CommentViewHolder calls on every
 * bind. The parent is kept in one field shared by all rows.
 */
package com.wx.lorvotix.core.home.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.live.model.CommentModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import user.session.DisplayNames;

import java.util.List;

public class SubCommentListAdapter extends BaseRecyclerAdapter<SubCommentListAdapter.SubCommentViewHolder, CommentModel> {
    public OnItemLongClickListener longClickListener;
    /**
     * Set in bindSubComments before the list is updated, so rows bound as a result of that update
     * already see the matching parent.
     */
    public CommentModel parentComment;

    public SubCommentListAdapter(@NonNull Context context, @NonNull List<CommentModel> data) {
        super(context, data);
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        longClickListener = listener;
    }

    public void bindSubComments(CommentModel parent, List<CommentModel> subs) {
        parentComment = parent;
        update(subs);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.live_list_item_subcomment;
    }

    @NonNull
    @Override
    public SubCommentViewHolder onNewViewHolder(View v, int viewType) {
        return new SubCommentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final SubCommentViewHolder holder, int position) {
        CommentModel comment = getItem(position);

        // Example: if the display name is "Ann", at is "Bo" and content is "hi", the text is
        // "Ann：" (length 4), then "Bo" colored over 4 to 6, a space, then "hi" colored over 7 to
        // 9. The name and colon keep the view's default color.
        SpannableStringBuilder builder = new SpannableStringBuilder(DisplayNames.pickDisplayName(null, comment.yid_name));
        builder.append("：");
        // An empty or null at skips both the mention and its trailing space, so the content
        // follows the colon directly.
        if (!TextUtils.isEmpty(comment.at)) {
            int s = builder.length();
            builder.append(comment.at);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5a3f")),
                    s, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(" ");
        }
        int s = builder.length();
        builder.append(comment.content);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),
                s, builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.contentTv.setText(builder);

        // The reply is looked up by its position at press time. Returning true consumes the long
        // press, so no click follows it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onItemLongClick(parentComment, getItem(holder.getLayoutPosition()));
                }
                return true;
            }
        });
    }

    public static class SubCommentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        public TextView contentTv;

        public SubCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(CommentModel parent, CommentModel sub);
    }
}
