/*
 * Renders one app tile: the constructor inflates the tile's own layout, and the view then shows
 * the app's name and icon and switches add and delete icons according to edit mode, tile type and
 * app status. setEditable and setType only store values. setYdApp is where the icons are
 * recomputed, so those two must be called before it.
 */
package com.wx.lorvotix.core.home.ydapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;

import com.bumptech.glide.Glide;

/**
 * 应用块view
 */

public class AppView extends FrameLayout {
    @BindView(R.id.ydapp_img_iv)
    public ImageView ydappImgIv;
    @BindView(R.id.ydapp_name_iv)
    public TextView ydappNameIv;
    @BindView(R.id.ydapp_add_iv)
    public ImageView ydappAddIv;
    @BindView(R.id.ydapp_delete_iv)
    public ImageView ydappDeleteIv;

    public View contentView;

    public YdAppModel ydApp;
    /**
     * Comes from the XML attribute or from setType; setYdApp treats the value 1 differently from
     * all others.
     */
    public int type;
    public boolean editable;

    /**
     * This constructor skips attribute parsing, so type stays 0 unless setType is called.
     */
    public AppView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public AppView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        parseAttributes(context, attrs, defStyleAttr);
    }


    private void initView(Context context) {
        // Inflated with attachToRoot false, so the layout root is returned and bound first, then
        // attached by addView.
        contentView = LayoutInflater.from(context).inflate(R.layout.ydapps_view_app, this, false);
        ButterKnife.bind(this, contentView);
        addView(contentView);
    }

    private void parseAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        // defStyleRes is 0, so values come only from the XML attributes, the theme and
        // defStyleAttr.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AppView, defStyleAttr, 0);
        final int attrCount = typedArray.getIndexCount();
        // getIndexCount counts only attributes that have a value, so an unset type leaves the
        // field untouched.
        for (int i = 0; i < attrCount; ++i) {
            int attr = typedArray.getIndex(i);
            // index 0 of AppView's attributes is the type
            if (attr == 0) {
                setType(typedArray.getInt(attr, 0));
            }
        }
        // Returns the array to the framework pool; it must not be read after this line.
        typedArray.recycle();
    }

    /**
     * 应用图标
     */
    private void setImg(String url) {
        if (null != ydappImgIv) {
            // Glide.with(this) ties the image load to this view's lifecycle.
            Glide.with(this).load(url).into(ydappImgIv);
        }
    }

    /**
     * 应用名
     */
    private void setName(String name) {
        if (null != ydappNameIv) {
            ydappNameIv.setText(name);
        }
    }

    public void setEditable(boolean isEditable) {
        editable = isEditable;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * A null app is ignored and the previous ydApp stays shown.
     */
    public void setYdApp(YdAppModel app) {
        if (null != app) {
            ydApp = app;
            setName(ydApp.getName());
            setImg(ydApp.getImg());

            // When editable and type is 1, status 1 shows only delete and any other status shows
            // only add. When editable with another type, delete stays hidden and add shows unless
            // status is 1. When not editable, both icons are hidden. For example, type 0 with
            // status 1 shows neither icon.
            if (editable) {
                if (type == 1) {
                    if (ydApp.getStatus() == 1) {
                        ydappDeleteIv.setVisibility(View.VISIBLE);
                        ydappAddIv.setVisibility(View.GONE);
                    } else {
                        ydappDeleteIv.setVisibility(View.GONE);
                        ydappAddIv.setVisibility(View.VISIBLE);
                    }
                } else {
                    ydappDeleteIv.setVisibility(View.GONE);
                    if (ydApp.getStatus() == 1) {
                        ydappAddIv.setVisibility(View.GONE);
                    } else {
                        ydappAddIv.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                ydappDeleteIv.setVisibility(View.GONE);
                ydappAddIv.setVisibility(View.GONE);
            }
        }
    }


}
