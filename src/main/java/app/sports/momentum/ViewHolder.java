/*
 * Inflates a layout once and wraps it with chainable helpers that find child views by id and set
 * text, images, colours, listeners and adapters on them. The constructor stores the holder as the
 * root view's tag so it can be recovered from the view. findView caches each lookup in a
 * SparseArray, so later calls for the same id skip findViewById. Most setters cast the found view
 * to the expected widget type and return this for chaining. Images from URLs load through Glide
 * bound to the stored context.
 */
package app.sports.momentum;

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

import com.bumptech.glide.Glide;

public class ViewHolder {

  public Context context;
  public LayoutInflater inflater;
  public View root;
  public SparseArray<View> views;

  public ViewHolder(Context context, int layoutId) {
    this.context = context;
    inflater = LayoutInflater.from(context);
    // With no parent given, the layout_ attributes on the layout's root element are not turned
    // into layout params.
    root = inflater.inflate(layoutId, null);
    views = new SparseArray<View>();
    // Code that holds only the root view can get this holder back through getTag.
    root.setTag(this);
  }

  public View getView() {
    return root;
  }



  /**
   * If the id is missing, the call throws NullPointerException. If the id names a view that is not
   * a TextView, it throws ClassCastException; the other setters behave the same way for their
   * expected types.
   */
  public ViewHolder setText(int viewId, CharSequence text) {
    ((TextView) findView(viewId)).setText(text);
    return this;
  }





  public ImageView getImageView(int viewId) {
    ImageView imageView = (ImageView) findView(viewId);
    return imageView;
  }

  public ViewHolder setImageFromResource(int viewId, int id) {
    ((ImageView) findView(viewId)).setImageDrawable(context.getResources().getDrawable(id));
    return this;
  }






  /**
   * A missing id is stored as null, so its lookup repeats on every call. The unchecked cast means
   * a wrong T fails with ClassCastException only where the caller assigns the result.
   */
  public <T extends View> T findView(int viewId) {
    View view = views.get(viewId);
    if (view == null) {
      view = root.findViewById(viewId);
      views.put(viewId, view);
    }
    return (T) view;
  }




  /**
   * color is a colour resource id resolved through Resources.getColor, not an ARGB value;
   * setTextColor and setTextBackgroundColor take the same kind of argument.
   */
  public ViewHolder setLayoutBackgroundColor(int viewId, int color) {
    ((LinearLayout) findView(viewId)).setBackgroundColor(context.getResources().getColor(color));
    return this;
  }

  public ViewHolder setTextColor(int viewId, int color) {
    ((TextView) findView(viewId)).setTextColor(context.getResources().getColor(color));
    return this;
  }

  public boolean isImageButtonSelected(int viewId) {
    return ((ImageButton) findView(viewId)).isSelected();
  }

  public ViewHolder setHint(int viewId, CharSequence hint) {
    ((TextView) findView(viewId)).setHint(hint);
    return this;
  }

  /**
   * dimId is a dimension resource converted to whole pixels. The view must already have layout
   * params, or the assignment throws NullPointerException.
   */
  public ViewHolder setHeight(int viewId, int dimId) {
    TextView textView = (TextView) findView(viewId);
    ViewGroup.LayoutParams lp = textView.getLayoutParams();
    lp.height = context.getResources().getDimensionPixelSize(dimId);
    textView.setLayoutParams(lp);
    return this;
  }

  public ViewHolder loadImage(int viewId, String url) {
    ImageView imageView = (ImageView) findView(viewId);
    // Glide loads the image asynchronously, so it can appear after this method has already
    // returned.
    Glide.with(context).load(url).into(imageView);
    return this;
  }

  /**
   * Returns "" instead of null when the view is missing or its text is empty, so callers can
   * compare the result directly.
   */
  public String getText(int viewId) {
    String result = "";
    TextView textView = null;
    textView = (TextView) findView(viewId);
    if (textView != null) {
      String text = textView.getText().toString();
      if (!TextUtils.isEmpty(text)) {
        result = text;
      }
    }
    return result;
  }

  public boolean isImageButtonClickable(int viewId) {
    return ((ImageButton) findView(viewId)).isClickable();
  }

  public boolean isCheckBoxChecked(int viewId) {
    return ((CheckBox) findView(viewId)).isChecked();
  }

  public ViewHolder setTextWithType(int viewId, CharSequence text, TextView.BufferType type) {
    ((TextView) findView(viewId)).setText(text, type);
    return this;
  }

  /**
   * false uses GONE rather than INVISIBLE, so the hidden view takes no layout space.
   */
  public ViewHolder setVisible(int viewId, boolean visible) {
    findView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    return this;
  }

  public ViewHolder setBackgroundRes(int viewId, int resId) {
    findView(viewId).setBackgroundResource(resId);
    return this;
  }

  public ViewHolder loadImageUrl(int viewId, String url) {
    ImageView imageView = (ImageView) findView(viewId);
    Glide.with(context).load(url).into(imageView);
    return this;
  }

  /**
   * A disabled EditText stops taking user input and focus from touch.
   */
  public ViewHolder disableEditText(int viewId, boolean focus) {
    ((EditText) findView(viewId)).setEnabled(false);
    return this;
  }

  public ViewHolder setImageButtonSelected(int viewId, boolean selected) {
    ((ImageButton) findView(viewId)).setSelected(selected);
    return this;
  }

  public ViewHolder setImageResource(int viewId, int resId) {
    ((ImageView) findView(viewId)).setImageResource(resId);
    return this;
  }

  /**
   * Same empty-string rule as getText, but the view must be an EditText.
   */
  public String getEditText(int viewId) {
    EditText editText = null;
    String result = "";
    editText = (EditText) findView(viewId);
    if (editText != null) {
      String text = editText.getText().toString();
      if (!TextUtils.isEmpty(text)) {
        result = text;
      }
    }
    return result;
  }

  public ViewHolder setTypeface(int viewId, Typeface typeface) {
    ((TextView) findView(viewId)).setTypeface(typeface);
    return this;
  }

  public ViewHolder setOnClickListener(int viewId, View.OnClickListener onClickListener) {
    findView(viewId).setOnClickListener(onClickListener);
    return this;
  }

  public ViewHolder setGridAdapter(int viewId, ListAdapter adapter) {
    ((GridView) findView(viewId)).setAdapter(adapter);
    return this;
  }

  public ViewHolder setOnLongClickListener(int viewId, View.OnLongClickListener onLongClickListener) {
    findView(viewId).setOnLongClickListener(onLongClickListener);
    return this;
  }

  public ViewHolder setImageButtonClickable(int viewId, boolean clickable) {
    ((ImageButton) findView(viewId)).setClickable(clickable);
    return this;
  }

  public ViewHolder setOnEditorActionListener(int viewId, TextView.OnEditorActionListener onEditorActionListener) {
    ((EditText) findView(viewId)).setOnEditorActionListener(onEditorActionListener);
    return this;
  }

  /**
   * Replaces all four compound drawables, so any existing left, right or bottom drawable is
   * removed, and the drawable's intrinsic size is used as its bounds.
   */
  public ViewHolder setTopDrawable(int viewId, Drawable drawable) {
    ((TextView) findView(viewId)).setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
    return this;
  }

  /**
   * The filter is set on the drawable object itself, so it stays with that drawable until
   * clearImageColorFilter is called; a view with no drawable throws NullPointerException.
   */
  public ViewHolder setImageColorFilter(int viewId, int color, PorterDuff.Mode mode) {
    ((ImageView) findView(viewId)).getDrawable().setColorFilter(color, mode);
    return this;
  }

  /**
   * Like setImageColorFilter, this acts on the current drawable object and needs the view to have
   * one.
   */
  public ViewHolder clearImageColorFilter(int viewId) {
    ((ImageView) findView(viewId)).getDrawable().clearColorFilter();
    return this;
  }

  public ViewHolder setTextBackgroundColor(int viewId, int color) {
    ((TextView) findView(viewId)).setBackgroundColor(context.getResources().getColor(color));
    return this;
  }

  /**
   * The id must name a LinearLayout, and the added view must not already have a parent, or addView
   * throws IllegalStateException.
   */
  public ViewHolder addView(int viewId, View view) {
    ((LinearLayout) findView(viewId)).addView(view);
    return this;
  }

  public ViewHolder setListAdapter(int viewId, ListAdapter adapter) {
    ((ListView) findView(viewId)).setAdapter(adapter);
    return this;
  }

  public ViewHolder setCheckBoxChecked(int viewId, boolean checked) {
    ((CheckBox) findView(viewId)).setChecked(checked);
    return this;
  }

  /**
   * Unlike setTopDrawable, the drawable must already have bounds set, because setCompoundDrawables
   * uses them as given. This also removes any left, top or bottom drawable.
   */
  public ViewHolder setRightDrawable(int viewId, Drawable drawable) {
    ((TextView) findView(viewId)).setCompoundDrawables(null, null, drawable, null);
    return this;
  }
}
