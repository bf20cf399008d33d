/*
 * List adapter for picked screenshot paths that always shows one extra cell after the images, used
 * as the add button. getCount reports one more than the number of paths. onDataBind shows an image
 * and a delete icon for positions inside the list and the add icon for the last position. Tapping
 * delete passes that cell's position to deleteListener.
 */
package com.wx.lorvotix.core.sports.additional.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.lorvotix.library.adapter.BaseListAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

public class ScreenshotListAdapter extends BaseListAdapter<ScreenshotListAdapter.ScreenshotListViewHolder, String> {
    /**
     * Optional; delete taps do nothing while it is null.
     */
    public OnDeleteImgClickListener deleteListener;

    public ScreenshotListAdapter(@NonNull Context context, @NonNull List<String> list) {
        super(context, list);
    }

    /**
     * 图片的最后一项是添加图片的按钮
     */
    @Override
    public void onDataBind(ScreenshotListViewHolder holder, int position) {
        //缩略图最后一项为添加按钮
        if (position < dataList.size()) {
            //设置缩略图，删除按钮可用
            holder.screenshotAddIv.setVisibility(View.GONE);
            // For example, with 2 paths getCount is 3, so positions 0 and 1 come here and position
            // 2 goes to the add-button branch.
            holder.screenshotImgFl.setVisibility(View.VISIBLE);
            String path = getItem(position);
            Glide.with(context).asBitmap().load(path).into(holder.screenshotImgIv);

            // The position is stored on the icon and read back on click, so a reused holder
            // reports the position it was last bound to.
            holder.screenshotDeleteIv.setTag(position);
            holder.screenshotDeleteIv.setOnClickListener(view -> {
                if (null != deleteListener) {
                    deleteListener.onDelete((int) view.getTag());
                }
            });
        } else {
            holder.screenshotAddIv.setVisibility(View.VISIBLE);
            holder.screenshotImgFl.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // The +1 is the add cell, so an empty list still shows one cell, the add button.
        return super.getCount() + 1;
    }

    public void setOnDeleteImgClickListener(OnDeleteImgClickListener listener) {
        deleteListener = listener;
    }

    @NonNull
    @Override
    public ScreenshotListViewHolder onNewViewHolder() {
        return new ScreenshotListViewHolder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.additionalrecord_screenshot_list_item;
    }

    public static class ScreenshotListViewHolder {
        @BindView(R.id.screenshot_img_iv)
        public ImageView screenshotImgIv;
        @BindView(R.id.screenshot_delete_iv)
        public ImageView screenshotDeleteIv;
        @BindView(R.id.screenshot_img_fl)
        public FrameLayout screenshotImgFl;
        @BindView(R.id.screenshot_add_iv)
        public ImageView screenshotAddIv;
    }

    public interface OnDeleteImgClickListener {
        void onDelete(int position);
    }

}
