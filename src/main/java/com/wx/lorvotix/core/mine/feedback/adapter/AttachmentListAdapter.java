/*
 * Shows attachment image URLs as a list with one extra trailing slot for adding another image.
 * getCount adds one to the base count. onDataBind shows the add icon for the slot at
 * dataList.size(), and a rounded image with a delete icon for each real entry. Delete taps go to
 * the registered listener with the row's position; the adapter itself does not change dataList.
 */
package com.wx.lorvotix.core.mine.feedback.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class AttachmentListAdapter extends BaseListAdapter<AttachmentListAdapter.AttachmentViewHolder, String> 
{
    /**
     * May stay null, in which case delete taps are ignored.
     */
    public AttachmentDeleteListener deleteListener;

    public AttachmentListAdapter(@NonNull Context context, @NonNull List<String> dataList)
    {
        super(context, dataList);
    }

    @Override
    public void onDataBind(AttachmentViewHolder holder, int position) 
    {
        // The extra last item shows the add button instead of an image
        if (position == dataList.size()) 
        {
            holder.attachmentAddIv.setVisibility(View.VISIBLE);
            holder.attachmentImgFl.setVisibility(View.GONE);
        }
        else 
        {
            holder.attachmentAddIv.setVisibility(View.GONE);
            holder.attachmentImgFl.setVisibility(View.VISIBLE);
        }

        // Only real entries load an image and wire up delete. With three URLs, positions 0 to 2
        // load images and position 3 only shows the add icon.
        if (position < dataList.size()) 
        {
            String imgUrl = getItem(position);
            Glide.with(context).load(imgUrl).apply(GlideOptionsHelper.rounded5dp).into(holder.attachmentImgIv);

            // The position is kept in the tag because holders are reused, so a click reports the
            // row the view was last bound to.
            holder.attachmentDeleteIv.setTag(position);
            holder.attachmentDeleteIv.setOnClickListener(view -> 
            {
                if (deleteListener != null) deleteListener.onDelete((Integer) view.getTag());
            });
        }
    }

    @Override
    public int getCount() 
    {
        int count = super.getCount();
        // The extra count creates the add slot at index dataList.size().
        return count + 1;
    }

    public void setOnDeleteAttachmentListener(AttachmentDeleteListener listener)
    {
        deleteListener = listener;
    }

    public interface AttachmentDeleteListener
    {
        /**
         * 删除图片
         * 
         * @param position 下标
         */
        void onDelete(int position);
    }

    @NonNull
    @Override
    public AttachmentViewHolder onNewViewHolder()
    {
        return new AttachmentViewHolder();
    }

    @Override
    public int getLayoutResId()
    {
        return R.layout.feedback_list_item_attachment;
    }

    public static class AttachmentViewHolder 
    {
        @BindView(R.id.attachment_img_iv)
        public ImageView attachmentImgIv;
        @BindView(R.id.attachment_delete_iv)
        public ImageView attachmentDeleteIv;
        @BindView(R.id.attachment_img_fl)
        public FrameLayout attachmentImgFl;
        @BindView(R.id.attachment_add_iv)
        public ImageView attachmentAddIv;
    }
}
