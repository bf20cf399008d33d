/*
 * Top bar with a search field and a cancel label, inflated into an AppBarLayout and bound the same
 * way as CommonNavView. Every text change and each IME search action go to one
 * OnSearchChangeListener, installed by bindActivity or setOnSearchChangeListener. Without a
 * listener, edits are ignored and the search key falls through to default handling. bindActivity
 * also installs the toolbar as the support action bar, makes cancel hide the keyboard and go back,
 * and can open the keyboard shortly afterwards.
 */
package com.wx.lorvotix.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.wx.lorvotix.R;

/**
 * 全局带搜索导航条
 */
public class CommonSearchNavView extends FrameLayout {

    public AppBarLayout appBarLayout;

    @BindView(R.id.nav_toolbar)
    public Toolbar navToolbar;
    @BindView(R.id.nav_search_sv)
    public EditText navSearchSv;
    @BindView(R.id.nav_cancel_tv)
    public TextView navCancelTv;

    /**
     * Read on every text change and search action, so a replacement takes effect at once; null
     * silences both.
     */
    public OnSearchChangeListener onSearchChangeListener;

    public CommonSearchNavView(@NonNull Context context) {
        // Every constructor funnels into the three-argument one, so attributes are applied after
        // the views are bound.
        this(context, null);
    }

    public CommonSearchNavView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSearchNavView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, @AttrRes int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CommonSearchNavView, defStyleAttr, 0);
        int indexCount = typedArray.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            // Index 0 of R.styleable.CommonSearchNavView is passed to setHint; other indices are
            // ignored.
            if (attr == 0) {
                setHint(typedArray.getString(attr));
            }
        }
        typedArray.recycle();
    }

    private void initView(Context context) {
        appBarLayout = (AppBarLayout) LayoutInflater.from(context).inflate(R.layout.common_navbar_search_view, this, false);
        ButterKnife.bind(this, appBarLayout);
        addView(appBarLayout);
        navSearchSv.setFocusable(true);
        navSearchSv.setFocusableInTouchMode(true);
        navSearchSv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (onSearchChangeListener != null) {
                    onSearchChangeListener.onTextChanged(charSequence.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        navSearchSv.setOnEditorActionListener((textView, keyCode, keyEvent) -> {
            // The second argument is the IME action id. Only the search action is handled, and the
            // keyboard is hidden before the listener decides whether the event is consumed.
            if( keyCode == EditorInfo.IME_ACTION_SEARCH) {
                if (onSearchChangeListener != null) {
                    hideSoftInputWindow();
                    return onSearchChangeListener.onSearchClick(textView.getText().toString());
                }
            }
            // Returning false leaves other actions, and the case with no listener, to the editor's
            // default handling.
            return false;
        });
    }

    public void bindActivity(@NonNull AppCompatActivity appCompatActivity, boolean showSoftInput, OnSearchChangeListener onSearchChangeListener) {
        //设置ToolBar
        appCompatActivity.setSupportActionBar(navToolbar);
        ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
        if (supportActionBar != null) {
            //隐藏标题
            supportActionBar.setDisplayShowTitleEnabled(false);
            //不显示系统自带的返回箭头
            supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
        // Replaces any listener set earlier.
        this.onSearchChangeListener = onSearchChangeListener;
        navCancelTv.setOnClickListener(v -> {
            hideSoftInputWindow();
            appCompatActivity.onBackPressed();
        });
        if (showSoftInput) {
            // The 100 ms delay gives the field time to be attached to a window before it takes
            // focus and the keyboard is requested.
            navSearchSv.postDelayed(() -> showSoftInputWindow(), 100);
        }
    }

    public void clean() {
        if (navSearchSv != null)
            navSearchSv.setText("");
    }

    public EditText getNavSearchView() {
        return navSearchSv;
    }

    public Toolbar getToolbar() {
        return navToolbar;
    }

    public void setHint(String hint) {
        if (navSearchSv != null)
            navSearchSv.setHint(hint);
    }

    public void setText(String s) {
        if (navSearchSv != null) {
            navSearchSv.setText(s);
            // Moves the cursor to the end; after setText("abc") the selection is at 3.
            navSearchSv.setSelection(navSearchSv.length());
        }
    }

    public void setOnSearchChangeListener(OnSearchChangeListener onSearchChangeListener) {
        this.onSearchChangeListener = onSearchChangeListener;
    }

    private void showSoftInputWindow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && navSearchSv != null) {
            navSearchSv.requestFocus();
            imm.showSoftInput(navSearchSv, 1);
        }
    }

    private void hideSoftInputWindow() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && navSearchSv != null) {
            imm.hideSoftInputFromWindow(navSearchSv.getWindowToken(), 0);
        }
    }

    public interface OnSearchChangeListener {
        void onTextChanged(String value);

        /**
         * Its return value becomes the editor action result, where true marks the search key as
         * consumed.
         */
        boolean onSearchClick(String value);
    }

}
