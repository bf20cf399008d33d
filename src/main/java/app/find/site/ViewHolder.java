/*
 * Wraps one inflated layout and offers helpers that find a child view by id and set its text,
 * images, colours, visibility, listeners or adapter. The constructor inflates the layout, tags the
 * root with this holder and starts an empty id-to-view cache. Every helper reaches its view
 * through findView, which searches the root once per id and then answers from the cache. Most
 * setters return this so calls can be chained, and getView hands the root to whatever container
 * adds it.
 */
package app.find.site;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;

import com.bumptech.glide.Glide;

public class ViewHolder {
    /**
     * Maps a view id to the view found under convertView. An id that isn't in the layout is stored
     * as null and searched again on the next call.
     */
    public SparseArray<View> views;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Root of the inflated layout. It is created in the constructor and returned by getView.
     */
    public View convertView;

    public View getView() {
        return convertView;
    }

    public ViewHolder(Context context, int layoutResId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        // Because the parent is null, the root's layout_ attributes are not turned into layout
        // params here; they apply only once a container adds the view.
        this.convertView = inflater.inflate(layoutResId, null);
        this.views = new SparseArray<View>();
        // The tag lets code that holds only the root view get this holder back through getTag.
        this.convertView.setTag(this);
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView view = findView(viewId);
        view.setText(text);
        return this;
    }

    public ImageView getImageView(@IdRes int viewId) {
        ImageView view = findView(viewId);
        return view;
    }

    public ViewHolder setImageDrawableById(@IdRes int viewId,
                                           @DrawableRes int drawableId) {
        ImageView imageView = (ImageView) this.findView(viewId);
        imageView.setImageDrawable(context.getResources().getDrawable(drawableId));
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int viewId) {
        // A hit in the cache skips findViewById. The cache stays valid because the root never
        // changes after construction.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * 设置LinearLayout背景色
     *
     * @param id    控件id
     * @param color 颜色id
     */
    public ViewHolder setLinearBackgroundColor(int id, int color) {
        LinearLayout linearLayout = (LinearLayout) this.findView(id);
        // color is a colour resource id, resolved through getResources().getColor, not an ARGB
        // value. The same holds for setTextColor and setTextBackgroundColor.
        linearLayout.setBackgroundColor(context.getResources().getColor(color));
        return this;
    }

    /**
     * 设置textView颜色
     *
     * @param id    控件id
     * @param color 颜色id
     */
    public ViewHolder setTextColor(int id, int color) {
        TextView textView = (TextView) this.findView(id);
        textView.setTextColor(context.getResources().getColor(color));
        return this;
    }

    public boolean isImageButtonSelected(int id) {
        ImageButton imageButton = findView(id);
        return imageButton.isSelected();
    }

    public ViewHolder setHint(int id, CharSequence text) {
        TextView view = findView(id);
        view.setHint(text);
        return this;
    }

    public ViewHolder setTextViewHeight(int textViewId, int dimenId) {
        TextView view = findView(textViewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();

        // The dimension resource is turned into whole pixels. For example, 48dp on a density of
        // 2.0 gives 96.
        int height = context.getResources().getDimensionPixelSize(dimenId);
        // This changes the view's existing params, so the view must already have layout params.
        params.height = height;

        view.setLayoutParams(params);

        return this;
    }

    public ViewHolder loadImage(int id, String imageUrl) {
        ImageView imageView = findView(id);

        Glide.with(context).load(imageUrl).into(imageView);
        return this;
    }

    /**
     * 获取TextView的文字
     *
     * @param id id
     */
    public String getText(int id) {
        // The result is never null: it is "" when the id is not found or the text is empty.
        String content = "";
        TextView textView = findView(id);
        if (textView != null) {
            content = textView.getText().toString();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
        }
        return content;
    }

    /**
     * 是否可点击
     */
    public boolean isImageButtonClickable(int viewId) {
        ImageButton imageButton = this.findView(viewId);
        return imageButton.isClickable();
    }

    /**
     * 是否已选择
     */
    public boolean isCheckBoxChecked(int viewId) {
        CheckBox checkBox = (CheckBox) this.findView(viewId);
        return checkBox.isChecked();
    }

    public ViewHolder setTextWithType(int id, CharSequence text, TextView.BufferType bufferType) {
        TextView view = findView(id);
        view.setText(text, bufferType);

        return this;
    }

    public ViewHolder setVisible(int id, boolean isVisible) {
        View view = findView(id);
        // false uses GONE, not INVISIBLE, so the hidden view takes no space in its layout.
        view.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        return this;
    }

    public ViewHolder setBackgroundResource(int id, int drawableId) {
        View view = findView(id);
        view.setBackgroundResource(drawableId);

        return this;
    }

    public ViewHolder loadBannerImage(int id, String imageUrl) {
        ImageView imageView = this.findView(id);
        Glide.with(context).load(imageUrl)
                .apply(GlideOptionsHelper.bannerHolder).into(imageView);
        return this;
    }

    public ViewHolder loadPlainImage(int id, String imageUrl) {
        ImageView imageView = this.findView(id);
        Glide.with(context).load(imageUrl).into(imageView);
        return this;
    }

    public ViewHolder setImageButtonSelected(int id, boolean selected) {
        ImageButton imageButton = (ImageButton) this.findView(id);
        imageButton.setSelected(selected);
        return this;
    }

    public ViewHolder setImageResource(int id, int resId) {
        ImageView imageView = (ImageView) this.findView(id);
        imageView.setImageResource(resId);
        return this;
    }

    public String getEditText(int id) {
        // Like getText, this returns "" when the id is missing or the field is empty, and never
        // null.
        String content = "";
        EditText editText = findView(id);
        if (editText != null) {
            content = editText.getText().toString();
            if (TextUtils.isEmpty(content)) {
                content = "";
            }
        }
        return content;
    }

    public ViewHolder setTypeface(int id, Typeface typeface) {
        TextView view = findView(id);
        view.setTypeface(typeface);
        return this;
    }

    public ViewHolder disableEditText(int id, boolean editable) {
        EditText editText = this.findView(id);
        editText.setEnabled(false);
        return this;
    }

    public ViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        View view = findView(id);
        view.setOnClickListener(listener);
        return this;
    }

    public ViewHolder setGridAdapter(int id, ListAdapter listAdapter) {
        GridView gridView = (GridView) this.findView(id);
        gridView.setAdapter(listAdapter);
        return this;
    }

    public ViewHolder setOnLongClickListener(int id, View.OnLongClickListener listener) {
        View view = findView(id);
        view.setOnLongClickListener(listener);
        return this;
    }

    public ViewHolder setImageButtonClickable(int id, boolean clickable) {
        ImageButton imageButton = this.findView(id);
        imageButton.setClickable(clickable);
        return this;
    }

    public ViewHolder setOnEditorActionListener(int id, TextView.OnEditorActionListener listener) {
        EditText editText = findView(id);
        editText.setOnEditorActionListener(listener);

        return this;
    }

    public ViewHolder setTopDrawable(int id, Drawable top) {
        TextView textView = findView(id);
        // Uses the drawable's intrinsic size for its bounds, so the caller does not need to set
        // them.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
        return this;
    }

    public ViewHolder setImageColorFilter(int id, int color, PorterDuff.Mode mode) {
        ImageView imageView = findView(id);
        // Works on whatever drawable the ImageView holds now, so an image must already be set
        // before the filter is applied.
        Drawable drawable = imageView.getDrawable();
        drawable.setColorFilter(color, mode);

        return this;
    }

    public ViewHolder clearImageColorFilter(int id) {
        ImageView imageView = findView(id);
        Drawable drawable = imageView.getDrawable();
        drawable.clearColorFilter();

        return this;
    }

    public ViewHolder setTextBackgroundColor(int id, int color) {
        TextView textView = findView(id);
        textView.setBackgroundColor(context.getResources().getColor(color));

        return this;
    }

    public ViewHolder addView(int id, View view) {
        // The id must belong to a LinearLayout, or the cast in findView fails.
        LinearLayout container = findView(id);
        container.addView(view);

        return this;
    }

    public ViewHolder setListAdapter(int id, ListAdapter adapter) {
        ListView listView = (ListView) findView(id);
        listView.setAdapter(adapter);

        return this;
    }

    public ViewHolder setCheckBoxChecked(int id, boolean isChecked) {
        CheckBox checkBox = (CheckBox) this.findView(id);
        checkBox.setChecked(isChecked);
        return this;
    }

    public ViewHolder setRightDrawable(int id, Drawable drawable) {
        TextView view = findView(id);
        // setCompoundDrawables uses the drawable's current bounds, so the caller must set them
        // first; unlike setTopDrawable, no intrinsic size is applied.
        view.setCompoundDrawables(null, null, drawable, null);

        return this;
    }
}
