/*
 * A FrameLayout card that shows one platform's image and name. Each constructor inflates the item
 * layout, binds the image and text views from that inflated child, and then adds it to this
 * layout. setImg loads the given string with Glide and setName sets the text. Both setters do
 * nothing while their view is unbound.
 */
package com.wx.lorvotix.core.home.view;

import android.content.Context;
import android.content.res.Resources;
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

import com.bumptech.glide.Glide;

public class PlatformView extends FrameLayout {
    @BindView(R.id.platform_img_iv)
    public ImageView platformImgIv;
    @BindView(R.id.platform_name_tv)
    public TextView platformNameTv;

    public View itemView;

    public PlatformView(@NonNull Context context) {
        super(context);

        initView(context);
    }

    /**
     * Passes 0, so no default style attribute is used.
     */
    public PlatformView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlatformView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is false, so the layout's own root is returned and can be bound before it
        // is added below, while its layout params still come from this FrameLayout.
        itemView = LayoutInflater.from(context).inflate(R.layout.home_platform_item_view, this, false);
        // Views are looked up in itemView rather than in this, because they belong to the inflated
        // layout.
        ButterKnife.bind(this, itemView);

        addView(itemView);
    }

    private void readAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        // Values come from the PlatformView styleable, with defStyleAttr as the fallback style and
        // no default style resource.
        TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.PlatformView, defStyleAttr, 0);

        int count = a.getIndexCount();
        for (int i = 0; i < count; i++) {
            int id = a.getIndex(i);
            // only the attribute at index 1 is applied, as the name
            switch (id) {
                case 0:

                    break;
                case 1:
                    setName(a.getString(id));

                    break;
            }
        }
        // The TypedArray must be recycled once reading is done.
        a.recycle();
    }

    public void setImg(String image) {
        if (platformImgIv != null) {
            // Glide ties the load to this view's lifecycle, and into replaces any earlier request
            // on the same ImageView.
            Glide.with(this).load(image).into(platformImgIv);
        }
    }

    public void setName(String name) {
        if (platformNameTv != null) {
            platformNameTv.setText(name);
        }
    }
}
