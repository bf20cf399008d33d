/*
 * Shows a list of Tag objects as rows in a FlowLayout and keeps mTags in step with the rows it
 * adds. Each add or setTags call appends the Tag to mTags and then builds one row. The type string
 * picks the row: "1" builds a checkable TagView row whose clicks and check changes go to the two
 * listener interfaces, while "2" and "3" build search rows that report their title through
 * incOnDialogSearchKey. Text colour and delete mode are read only while a row is built, so they
 * must be set before tags are added. Listeners are read at tap time.
 */
package com.wx.lorvotix.weight.tagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wx.lorvotix.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 标签显示view
 */
public class TagListView extends FlowLayout implements View.OnClickListener {

    /**
     * Every Tag added, in call order, including any whose type string matched no row layout and so
     * got no view.
     */
    public final List<Tag> mTags = new ArrayList<>();
    public OnTagClickListener mOnTagClickListener;
    public OnTagCheckedChangedListener mOnTagCheckedChangedListener;
    /**
     * Read only while a type "1" row is built, so changing it later leaves existing rows as they
     * are.
     */
    public boolean mIsDeleteMode;
    public int mTagViewBackgroundResId;
    /**
     * 0, the int default, or any non-positive value means unset and selects the fallback text
     * colour.
     */
    public int mTagViewTextColorResId;
    public Context mContext;
    /**
     * Called when a type "2" or "3" row is tapped; there is no null check, so it must be set
     * before such a row can be clicked.
     */
    public INCOnDialogSearchKey incOnDialogSearchKey;

    public TagListView(Context context) {
        super(context);
        this.mContext = context;
        init();
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init();
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init();
    }

    private void init() {
    }

    /**
     * Builds a new Tag from the id and title, with checking left disabled.
     */
    public void addTag(final int id, final String title,String type) {
        addTag(id, title, false,type);
    }

    public void addTag(final int id, final String title, boolean checkEnable,String type) {
        final Tag tag = new Tag(id, title);

        addTag(tag, checkEnable,type);
    }

    /**
     * Only type "1" rows store the Tag on a view, so only they are found here. The match is the
     * TagView nested inside the inflated row, so the loop climbs parents until it reaches the
     * direct child of this layout, which is what removeView removes.
     */
    public void removeTag(final Tag tag) {
        mTags.remove(tag);
        View tagView = getViewByTag(tag);
        while (tagView != null && tagView.getParent() != this) {
            tagView = (View) tagView.getParent();
        }
        removeView(tagView);
    }

    public void addTags(List<Tag> tags,String type) {
        addTags(tags, false,type);
    }

    public void addTags(List<Tag> tags, boolean checkEnable,String type) {
        for (int i = 0; i < tags.size(); i++) {
            addTag(tags.get(i), checkEnable,type);
        }
    }

    public void addTag(Tag tag,String type) {
        addTag(tag, false,type);
    }

    /**
     * The Tag is added to mTags before its row is built, so mTags order matches the order of the
     * rows.
     */
    public void addTag(Tag tag, boolean checkEnable,String type) {
        mTags.add(tag);
        inflateTagView(tag, checkEnable,type);
    }

    /**
     * 设置需要显示的Tags
     *
     * @param newTags
     */
    public void setTags(List<? extends Tag> newTags,String type) {
        setTags(newTags, false,type);
    }

    /**
     * 设置需要显示的Tags
     *
     * @param newTags
     * @param checkEnable 是否允许选中
     */
    public void setTags(List<? extends Tag> newTags, boolean checkEnable,String type) {
        // Views are removed and the list is cleared before re-adding, so tags from an earlier call
        // never remain; an empty list leaves the layout empty.
        removeAllViews();
        mTags.clear();
        for (int i = 0; i < newTags.size(); i++) {
            addTag(newTags.get(i), checkEnable,type);
        }
    }

    @SuppressLint("NewApi")
    private void inflateTagView(final Tag tag, boolean checkEnable,String type) {
        // type must not be null, since equals is called on it. Any value other than "1", "2" or
        // "3" adds no view, though the Tag still stays in mTags.
        if ((type.equals("1"))) {
            addSiteTagView(tag, checkEnable);

        } else if ((type.equals("2"))) {
            addCommonSearchView(tag, checkEnable);
        } else if ((type.equals("3"))) {
            addSearchHistory(tag, checkEnable);
        }
    }

    private void addCommonSearchView(final Tag tag, boolean checkEnable) {
        View view;
        view = View.inflate(getContext(), R.layout.tagview_view_search, null);
        TextView localTagView = (TextView) view.findViewById(R.id.tvTag);
        ImageView ivDel = (ImageView) view.findViewById(R.id.ivDel);
        LinearLayout llItem = (LinearLayout) view.findViewById(R.id.llItem);
        localTagView.setText(tag.getTitle());
        // The delete icon is hidden in this row, and tapping the row reports the title with action
        // code "1".
        ivDel.setVisibility(View.GONE);
        llItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                incOnDialogSearchKey.onDialogSearchKey(tag.getTitle(), "1");
            }
        });
        addView(view);
    }
    private void addSearchHistory(final Tag tag, boolean checkEnable) {
        View view;
        view = View.inflate(getContext(), R.layout.tagview_view_search, null);
        TextView localTagView = (TextView) view.findViewById(R.id.tvTag);
        ImageView ivDel = (ImageView) view.findViewById(R.id.ivDel);
        LinearLayout llItem = (LinearLayout) view.findViewById(R.id.llItem);
        localTagView.setText(tag.getTitle());
        ivDel.setVisibility(View.GONE);
        // The delete icon reports the title with code "2" and the row reports it with code "1";
        // the icon starts out hidden here.
        ivDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                incOnDialogSearchKey.onDialogSearchKey(tag.getTitle(), "2");
            }
        });
        llItem.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                incOnDialogSearchKey.onDialogSearchKey(tag.getTitle(), "1");
            }
        });
        addView(view);
    }

    /**
     * 场馆标签
     *
     * @param tag
     * @param checkEnable
     */
    private void addSiteTagView(final Tag tag, boolean checkEnable) {
        View view;
        view = View.inflate(getContext(), R.layout.tagview_view_list, null);

        TagView localTagView = (TagView) view.findViewById(R.id.localTagView);
        ImageView imageView = view.findViewById(R.id.image_tag);
        // An empty or null title hides the toggle instead of showing a blank one.
        localTagView.setVisibility(TextUtils.isEmpty(tag.getTitle()) ? View.GONE : View.VISIBLE);
        localTagView.setText(tag.getTitle());
        // Storing the Tag on the view lets onClick and getViewByTag map the view back to its Tag.
        localTagView.setTag(tag);
        if (!TextUtils.isEmpty(tag.getImageUrl())) {
            Glide.with(getContext()).load(tag.getImageUrl()).into(imageView);
        }


        // With no colour set the field holds 0, so the first branch picks the default colour; a
        // positive resource id passed to setTagViewTextColorRes is used instead.
        if (mTagViewTextColorResId <= 0) {
            localTagView.setTextColor(getResources().getColor(R.color.app_color_595466));
        } else {
            localTagView.setTextColor(getResources().getColor(mTagViewTextColorResId));
        }
//默认选中
        localTagView.setChecked(tag.isChecked());
        // setChecked runs first, while the view's mCheckEnable still defaults to true, so the
        // Tag's stored state is applied. If checkEnable is false, this call then clears it: a Tag
        // with isChecked true shows as unchecked.
        localTagView.setCheckEnable(checkEnable);

        if (mIsDeleteMode) {
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getContext().getResources().getDisplayMetrics());
            localTagView.setPadding(localTagView.getPaddingLeft(), localTagView.getPaddingTop(), localTagView.getPaddingRight(), localTagView.getPaddingBottom());
        }
        // Both branches set a transparent background with no corner radius and no stroke, which
        // replaces the layout's own background.
        if (tag.getColor() != null) {
            GradientDrawable bg = new GradientDrawable();
            int bgColor = getResources().getColor(R.color.transparent);
            bg.setColor(getResources().getColor(R.color.transparent));
            bg.setCornerRadius(0);
            bg.setStroke(0, bgColor);
            localTagView.setBackground(bg);
        } else {
            GradientDrawable bg = new GradientDrawable();
            int bgColor = getResources().getColor(R.color.transparent);
            bg.setColor(getResources().getColor(R.color.transparent));
            bg.setCornerRadius(0);
            bg.setStroke(0, bgColor);
            localTagView.setBackground(bg);
        }

        // A resource id of 0 means no drawable on that side, so one positive id is enough to set
        // both sides in a single call.
        if (tag.getLeftDrawableResId() > 0 || tag.getRightDrawableResId() > 0) {
            localTagView.setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
        }
        localTagView.setOnClickListener(this);
        // Attached after the initial setChecked, so building the row does not fire it. Each later
        // change is first written back to the Tag, which keeps isChecked in step with the view.
        localTagView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tag.setChecked(isChecked);
                if (mOnTagCheckedChangedListener != null) {
                    mOnTagCheckedChangedListener.onTagCheckedChanged((TagView) buttonView, tag);
                }
            }
        });
        addView(view);
    }


    /**
     * Returns mTags itself, not a copy, so callers see later adds and removes.
     */
    public List<Tag> getTags() {
        return mTags;
    }

    public View getViewByTag(Tag tag) {
        return findViewWithTag(tag);
    }

    @Override
    public void onClick(View v) {
        // Only type "1" rows register this class as their click listener, so the instanceof check
        // and the Tag cast match the tag stored when the row was built.
        if (v instanceof TagView) {
            Tag tag = (Tag) v.getTag();
            if (mOnTagClickListener != null) {
                mOnTagClickListener.onTagClick((TagView) v, tag);
            }
        }
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    public void setOnTagCheckedChangedListener(OnTagCheckedChangedListener mOnTagCheckedChangedListener) {
        this.mOnTagCheckedChangedListener = mOnTagCheckedChangedListener;
    }

    /**
     * Takes effect only for type "1" rows built after the call.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.mIsDeleteMode = deleteMode;
    }

    public void setTagViewBackgroundRes(int resId) {
        this.mTagViewBackgroundResId = resId;
    }

    /**
     * Applies only to type "1" rows built after the call; the id is resolved through getColor at
     * that time.
     */
    public void setTagViewTextColorRes(int resId) {
        this.mTagViewTextColorResId = resId;
    }

    public void setIncOnDialogSearchKey(INCOnDialogSearchKey incOnDialogSearchKey) {
        this.incOnDialogSearchKey = incOnDialogSearchKey;
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }

    public interface OnTagCheckedChangedListener {
        void onTagCheckedChanged(TagView tagView, Tag tag);
    }

}
