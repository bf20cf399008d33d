/*
 * Builds a reusable row view by inflating the mine_item_view layout into itself, binding its
 * arrow, icon and name views, and then applying the MineItemView styleable attributes. The
 * attribute setters only act on views that binding has filled, so the two-argument and
 * three-argument constructors inflate and bind before reading attributes. Each setter does nothing
 * when its view field is null.
 */
package com.wx.lorvotix.core.mine;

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
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;

public class MineItemView extends FrameLayout {
    @BindView(R.id.mine_itemview_arrow_iv)
    public ImageView mineItemviewArrowIv;
    @BindView(R.id.mine_itemview_icon_iv)
    public ImageView mineItemviewIconIv;
    @BindView(R.id.mine_itemview_name_tv)
    public TextView mineItemviewNameTv;

    /**
     * This constructor inflates and binds the layout but applies no styleable attributes.
     */
    public MineItemView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    private void setArrow(@DrawableRes int drawable) {
        if (mineItemviewArrowIv != null) {
            mineItemviewArrowIv.setImageResource(drawable);
        }
    }

    /**
     * Visibility is set to VISIBLE before the image, so an icon attribute shows the icon whatever
     * visibility the layout gave that view.
     */
    private void setIcon(@DrawableRes int drawable) {
        if (mineItemviewIconIv != null) {
            mineItemviewIconIv.setVisibility(View.VISIBLE);
            mineItemviewIconIv.setImageResource(drawable);
        }
    }

    private void initView(Context context) {
        // attachToRoot is false, so the returned view is the inflated layout root itself, which
        // serves as the binding source and is then added as this view's child.
        View view = LayoutInflater.from(context).inflate(R.layout.mine_item_view, this, false);

        // Binding must come before readAttributes, because the setters null-check the bound fields
        // and would skip every attribute if this ran later.
        ButterKnife.bind(this, view);

        addView(view);
    }

    private void setName(String name) {
        if (mineItemviewNameTv != null) {
            mineItemviewNameTv.setText(name);
        }
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
        readAttributes(context, attrs, defStyleAttr);
    }

    private void setNameOffset(float dimension) {
        if (mineItemviewNameTv != null) {
            // The float is truncated toward zero, e.g. 12.7 px becomes 12, and the top, right and
            // bottom padding are all reset to 0.
            mineItemviewNameTv.setPadding((int) dimension, 0, 0, 0);
        }
    }

    private void readAttributes(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        Resources.Theme theme = context.getTheme();
        //读一下属性

        TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.MineItemView, defStyleAttr, 0);
        // getIndexCount counts only attributes that have a value, so an attribute absent from both
        // the XML and the style is never visited and its view keeps what the layout set.
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArray.getIndex(i);
            // indices within R.styleable.MineItemView
            switch (index) {
                case 0:
                    int arrow = typedArray.getResourceId(index, R.drawable.city_right);
                    setArrow(arrow);
                    break;

                case 1:
                    int icon = typedArray.getResourceId(index, R.drawable.personal_order);
                    setIcon(icon);
                    break;

                case 2:
                    String name = typedArray.getString(index);
                    setName(name);
                    break;

                case 3:
                    // getDimension yields pixels, so the fallback 12 is 12 px, not 12 dp.
                    float dimension = typedArray.getDimension(index, 12);
                    setNameOffset(dimension);
                    break;
            }
        }
        typedArray.recycle();
    }
}
