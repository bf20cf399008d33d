/*
 * Shows String URLs in the inherited nine-cell grid: the constructor installs an adapter that
 * loads each URL into its cell with Glide, setUrlList passes the list to setImagesData, and
 * setIsShowAll switches the inherited maxSize between no limit and DEFAULT_MAX_SIZE.
 */
package com.wx.lorvotix.weight.gridlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;
import com.wx.lorvotix.weight.nineimg.NineGridImageViewAdapter;

import java.util.List;

/**
 * Nine-cell grid of pictures loaded from URLs. Unless told to show all, it shows the first nine.
 */
public class NineGridViewLayout extends NineGridImageView<String> {

    public boolean isShowAll;

    public NineGridViewLayout(Context context) {
        this(context, null);
    }

    public NineGridViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setAdapter(new NineGridImageViewAdapter<String>() {
            @Override
            public void onDisplayImage(Context context, ImageView imageView, String url) {
                // Glide is bound to whichever context the grid passes to the adapter on each call.
                Glide.with(context).load(url).into(imageView);
            }
        });
    }

    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
        // Integer.MAX_VALUE lifts the cap. Only the field changes here; nothing is redrawn or
        // re-laid out.
        maxSize = isShowAll ? Integer.MAX_VALUE : DEFAULT_MAX_SIZE;
    }

    public void setUrlList(List<String> urlList) {
        setImagesData(urlList);
    }
}
