/*
 * Navigation bar for the live screens that forwards back, more and search actions to an
 * OnNavViewClickListener. ButterKnife binds the child views in onFinishInflate, which then wires
 * the click and editor listeners, so the bar is only interactive when inflated from XML. Each
 * callback checks for a listener, so actions taken before setOnNavViewClickListener are ignored.
 * setMode hides different children depending on its flag.
 */
package com.wx.lorvotix.core.home.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.DensityUtil;

public class LiveNavView extends LinearLayout {
  @BindView(R.id.live_navview_search_et)
  EditText liveNavviewSearchEt;
  @BindView(R.id.live_navview_back_iv)
  ImageView liveNavviewBackIv;
  @BindView(R.id.live_navview_more_iv)
  ImageView moreIv;
  @BindView(R.id.live_navview_back_tv)
  TextView backTv;
  @BindView(R.id.live_navview_menu_ll)
  LinearLayout menuLl;
  private OnNavViewClickListener navListener;

  public LiveNavView(@NonNull Context context) {
    super(context);
  }

  public LiveNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public LiveNavView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    ButterKnife.bind(this);
    initListeners();
  }

  private void initListeners() {
    // The back icon and the back text both lead to onBack.
    liveNavviewBackIv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (navListener != null) {
          navListener.onBack();
        }
      }
    });
    backTv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (navListener != null) {
          navListener.onBack();
        }
      }
    });

    moreIv.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (navListener != null) {
          navListener.onMore();
        }
      }
    });

    liveNavviewSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled. The keyword is trimmed and may be empty. The keyboard
        // is hidden whether or not a listener is set, and true consumes the event.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          if (navListener != null) {
            navListener.onSearchClick(v.getText().toString().trim());
          }
          hideKeyboard();
          return true;
        }
        return false;
      }
    });
  }

  /**
   * Compact mode makes the more icon invisible (keeping its space) and removes the menu. The other
   * mode makes the search field invisible and strips the back text's drawables. Neither branch
   * undoes the other's changes.
   */
  public void setMode(boolean isModeCompact) {
    if (isModeCompact) {
      // The null checks allow calls before binding has run.
      if (moreIv != null) {
        moreIv.setVisibility(INVISIBLE);
      }
      if (menuLl != null) {
        menuLl.setVisibility(GONE);
      }

    } else {
      if (liveNavviewSearchEt != null) {
        liveNavviewSearchEt.setVisibility(INVISIBLE);
      }
      if (backTv != null) {
        backTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
      }

    }
  }

  public void setOnNavViewClickListener(OnNavViewClickListener clickListener) {
    navListener = clickListener;
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    } else {
      if (liveNavviewSearchEt == null) {
        return;
      }
      imm.hideSoftInputFromWindow(liveNavviewSearchEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  private void adjustHeight() {
    // Height is a fraction of screen width with a floor. A width of 1080 px gives 1080 / 2.77 ≈
    // 389.9, rounded to 390 px, unless 135 dp in pixels is larger.
    float height = getResources().getDisplayMetrics().widthPixels / 2.77f;
    float minHeight = DensityUtil.dip2px(getContext(), 135f);
    height = height < minHeight ? minHeight : height;
    // The parent must supply LinearLayout layout params, or this cast fails.
    LayoutParams layoutParams = (LayoutParams) getLayoutParams();
    layoutParams.height = Math.round(height);
    setLayoutParams(layoutParams);
  }

  public interface OnNavViewClickListener {
    void onBack();

    /**
     * Receives the trimmed search text.
     */
    void onSearchClick(String keyword);

    void onMore();
  }

}
