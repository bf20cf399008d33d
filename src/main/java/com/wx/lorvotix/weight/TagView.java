/*
 * A label view that inflates a framed layout, binds its name text view through ButterKnife, and
 * colors the text and background from one of three styles. Every constructor runs initView first,
 * because setTagStyle uses tagviewNameTv and contentView without null checks and both are only set
 * during inflation and binding. The XML constructors then apply name, size and style from layout
 * attributes. The code constructor applies only the given style.
 */
package com.wx.lorvotix.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;

public class TagView extends FrameLayout {

    public static final int BLUE_COLOR = Color.parseColor("#5e77f8");
    public static final int YELLOW_COLOR = Color.parseColor("#ffc322");
    public static final int RED_COLOR = Color.parseColor("#ff9b93");

    public static final int TAG_STYLE_BLUE = 1;
    public static final int TAG_STYLE_YELLOW = 2;
    public static final int TAG_STYLE_RED = 3;

    public FrameLayout contentView;

    @BindView(R.id.tagview_name_tv)
    public TextView tagviewNameTv;

    /**
     * The field starts as blue, but the XML constructors apply colors only when the tagStyle
     * attribute is present in the layout.
     */
    public int tagStyle = TAG_STYLE_BLUE;

    public TagView(@NonNull Context context, int style) {
        super(context);
        initView();
        setTagStyle(style);
    }

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        // The defStyleRes argument is 0, so only the layout attributes, the theme and defStyleAttr
        // supply values; attrs may be null.
        TypedArray mTypedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.TagView, defStyleAttr, 0);
        // getIndexCount and getIndex visit only the attributes that actually hold a value, so
        // unset ones leave the inflated layout's defaults in place.
        int n = mTypedArray.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = mTypedArray.getIndex(i);
            // styleable indices: 0 = name, 1 = name size, 2 = tag style
            switch (attr) {
                case R.styleable.TagView_tagName:
                    setName(mTypedArray.getString(attr));
                    break;
                case R.styleable.TagView_tagNameSize:
                    setNameSize(mTypedArray.getFloat(attr, 14));
                    break;
                case R.styleable.TagView_tagStyle:
                    setTagStyle(mTypedArray.getInt(attr, TAG_STYLE_BLUE));
                    break;
            }
        }
        // The TypedArray goes back to the shared pool here and must not be read afterwards.
        mTypedArray.recycle();
    }

    private void initView() {
        // The layout is inflated with attachToRoot false so that its root is returned and can be
        // cast; the root must be a FrameLayout. It is then bound and added by hand.
        contentView = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.common_tagview, this, false);
        // This fills the @BindView fields of this view from views found inside contentView.
        ButterKnife.bind(this, contentView);
        addView(contentView);
    }

    public void setName(String name) {
        if (tagviewNameTv != null) tagviewNameTv.setText(name);
    }

    public void setNameSize(float size) {
        // The size is in sp, so 14 gives 14sp scaled by the user's font setting.
        if (tagviewNameTv != null) tagviewNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTagStyle(int style) {
        this.tagStyle = style;
        // Any value other than 1 to 3 is still stored in tagStyle, but the colors stay as they
        // were.
        switch (tagStyle) {
            case TAG_STYLE_BLUE:
                tagviewNameTv.setTextColor(BLUE_COLOR);
                contentView.setBackgroundResource(R.drawable.common_tagview_bg_blue);
                break;
            case TAG_STYLE_YELLOW:
                tagviewNameTv.setTextColor(YELLOW_COLOR);
                contentView.setBackgroundResource(R.drawable.common_tagview_bg_yelllow);
                break;
            case TAG_STYLE_RED:
                tagviewNameTv.setTextColor(RED_COLOR);
                contentView.setBackgroundResource(R.drawable.common_tagview_bg_red);
                break;
        }
    }
}
