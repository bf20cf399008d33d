/*
 * Reusable top bar that inflates an AppBarLayout holding a toolbar, title, back icon and an
 * optional image or text menu, and exposes setters for them. Construction inflates and binds the
 * views first, then applies XML attributes through the same setters. A hosting activity must call
 * bindActivity to install the toolbar as its support action bar and wire the back icon, passing
 * false for showBack from a child fragment. menuType, set by initMenu, decides which menu view
 * setMenuVisible later shows or hides.
 */
package com.wx.lorvotix.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.wx.lorvotix.R;

/**
 * 全局导航条
 * 说明：使用时如是子fragment则调用bindActivity需要传入false参数
 */
public class CommonNavView extends FrameLayout {

  /**
   * Inflated root and the only child of this FrameLayout; the bound fields below are looked up
   * inside it.
   */
  public AppBarLayout appBarLayout;
  @BindView(R.id.nav_title_tv)
  public TextView navTitleTv;
  @BindView(R.id.nav_toolbar)
  public Toolbar navToolbar;
  @BindView(R.id.nav_menu_tv)
  public TextView navMenuTv;
  @BindView(R.id.nav_menu_iv)
  public ImageView navMenuIv;
  @BindView(R.id.nav_back_iv)
  public ImageView navBackIv;
  @BindView(R.id.nav_content_layout)
  public View contentLayout;

  /**
   * Stays none until an initMenu overload runs, and while it is none setMenuVisible changes
   * nothing.
   */
  @NonNull
  public MenuType menuType = MenuType.none;
  public enum MenuType{
    image,
    text,
    none
  }

  /**
   * This constructor inflates and binds the layout but applies no styleable attributes.
   */
  public CommonNavView(@NonNull Context context) {
    super(context);
    initView(context);
  }

  public CommonNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommonNavView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // initView must run before initAttrs because the attribute setters write into the views it
    // binds.
    initView(context);
    initAttrs(context, attrs, defStyleAttr);
  }

  private void initAttrs(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
    TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
        R.styleable.CommonNavView, defStyleAttr, 0);
    // Only attributes set in XML or the style appear, so absent ones keep the layout's defaults;
    // the compared numbers are indices into R.styleable.CommonNavView.
    int indexCount = typedArray.getIndexCount();
    for (int i = 0; i < indexCount; i++) {
      int attr = typedArray.getIndex(i);
      if (attr == 2) {
        //设置标题
        setTitle(typedArray.getString(attr));
      } else if (attr == 0) {
        //设置返回按钮图标
        setNavBackIcon(typedArray.getResourceId(attr, R.drawable.nav_back_icon));
      } else if (attr == 1) {
        //设置导航背景色
        setNavBackgroundColor(typedArray.getColor(attr, getResources().getColor(R.color.common_white_color)));
      } else if (attr == 3) {
        //设置标题颜色
        setTitleColor(typedArray.getColor(attr, getResources().getColor(R.color.common_white_color)));
      }
    }
    // The TypedArray must not be read after it is recycled.
    typedArray.recycle();
  }

  private void initView(Context context) {
    // With attachToRoot false the cast gets the AppBarLayout itself rather than this parent;
    // addView attaches it after binding.
    appBarLayout = (AppBarLayout) LayoutInflater.from(context).inflate(R.layout.common_navbar_view, this, false);
    ButterKnife.bind(this, appBarLayout);
    addView(appBarLayout);
  }

  public void bindActivity(@NonNull AppCompatActivity activity) {
    bindActivity(activity, true, null);
  }

  public Toolbar getToolbar() {
    return navToolbar;
  }

  public void hideTitle(){
    if(navTitleTv != null){
      navTitleTv.setVisibility(GONE);
    }
  }

  public void initMenu(@DrawableRes int menuIcon, OnClickListener listener) {
    menuType = MenuType.image;
    // The listener goes only on the image view; the text view's listener is left as it was.
    navMenuIv.setOnClickListener(listener);
    navMenuIv.setImageResource(menuIcon);
    setMenuVisible(true);
  }

  public void initMenu(String menuText, OnClickListener listener) {
    menuType = MenuType.text;
    navMenuTv.setOnClickListener(listener);
    if (!TextUtils.isEmpty(menuText)) {
      navMenuTv.setVisibility(VISIBLE);
      navMenuTv.setText(menuText);
    } else {
      navMenuTv.setVisibility(GONE);
    }
    setMenuVisible(true);
  }

  /**
   * 设置定制样式
   *
   * @param coverStartColor 开始颜色
   * @param coverEndColor   结束颜色，为空时使用开始颜色
   */
  public void setCustomColor(@NonNull String coverStartColor, @Nullable String coverEndColor) {
    // Forces a white title and swaps the back icon, overriding earlier setTitleColor or
    // setNavBackIcon calls.
    this.setTitleColor(ContextCompat.getColor(this.getContext(), R.color.common_white_color)); // 设置白色字体

    if (TextUtils.isEmpty(coverEndColor)) {
      coverEndColor = coverStartColor;
    }

    // Color.parseColor throws IllegalArgumentException for unparseable strings; with start
    // "#FF0000" and a null end, both entries are "#FF0000" and the fill is solid red.
    int[] colors = {Color.parseColor(coverStartColor), Color.parseColor(coverEndColor)};   //分别为开始颜色，结束颜色
    GradientDrawable gradientDrawable = new GradientDrawable();
    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
    gradientDrawable.setColors(colors);
    // 设置渐变样式
    gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
    // The gradient goes on contentLayout, not appBarLayout, so it is separate from
    // setNavBackgroundColor.
    contentLayout.setBackground(gradientDrawable);
    this.setNavBackIcon(R.drawable.h5_back_icon); // 设置白色返回箭头
  }

  public void setMenuText(String text) {
    navMenuTv.setText(text);
  }

  /**
   * Changes only the view that matches menuType.
   */
  public void setMenuVisible(boolean visible) {
    if(menuType == MenuType.image){
      navMenuIv.setVisibility(visible?VISIBLE:GONE);
    }else if(menuType == MenuType.text){
      navMenuTv.setVisibility(visible?VISIBLE:GONE);
    }
  }

  public void setNavBackIcon(@DrawableRes int navBackIcon) {
    // These null checks turn the setters into no-ops once unbind has cleared the fields.
    if(navBackIv != null){
      navBackIv.setImageResource(navBackIcon);
    }
  }

  public void setNavBackgroundColor(@ColorInt int navColor) {
    if(appBarLayout != null){
      appBarLayout.setBackgroundColor(navColor);
    }
  }

  public void setTitle(String title) {
    if(navTitleTv != null){
      navTitleTv.setText(title);
    }
  }

  public void setTitleColor(@ColorInt int titleColor) {
    if(navTitleTv != null){
      navTitleTv.setTextColor(titleColor);
    }
  }

  /**
   * 绑定到Activity
   *
   * @param appCompatActivity AppCompatActivity
   * @param showBack          是否显示返回按钮（fragment不显示）
   * @param title             标题（未使用）
   */
  public void bindActivity(@NonNull AppCompatActivity appCompatActivity, boolean showBack, String title) {
    //设置ToolBar
    appCompatActivity.setSupportActionBar(navToolbar);
    // This returns the action bar for the toolbar just installed, so the flags apply to it; the
    // custom title and back icon stand in for the built-in ones.
    ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
    if (supportActionBar != null) {
      //隐藏标题
      supportActionBar.setDisplayShowTitleEnabled(false);
      //不显示系统自带的返回箭头
      supportActionBar.setDisplayHomeAsUpEnabled(false);
    }
    if (showBack) {
      navBackIv.setVisibility(VISIBLE);
    } else {
      navBackIv.setVisibility(GONE);
    }
    // Set even when the icon is hidden; a click calls onBackPressed on the bound activity.
    navBackIv.setOnClickListener(v -> appCompatActivity.onBackPressed());
  }
}
