/*
 * Dialog whose window position, size, animation, opacity and dimming come from a Builder. The
 * Builder collects values, build passes it to the Builder constructor, and that constructor copies
 * them into public fields and sets the title and content view. The window is left untouched until
 * init copies those fields into its attributes. Touch handling hides the soft keyboard when a
 * press lands outside the dialog window.
 */
package com.wx.lorvotix.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Keep;
import androidx.annotation.StyleRes;

@Keep
public class CustomDialog extends Dialog {

    public float alpha;
    public int animResId;
    public float dimAmount;
    public int gravity;
    public int height, width;
    public int x, y;

    /**
     * Defaults are full width, wrapped height, bottom-centred, fully opaque, no animation and
     * theme 0. dimAmount and titleResId start at 0 because they are uninitialised fields.
     */
    public static class Builder{

        public float alpha = 1.0f;
        public int animResId = 0;
        public Context context;
        public View contentView;
        public float dimAmount;
        public int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT, width = WindowManager.LayoutParams.MATCH_PARENT;
        public int themeResId;
        public int titleResId;
        public int x = 0, y = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public CustomDialog build(){
            return new CustomDialog(this);
        }

        public Builder setAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        public Builder setAnimResId(@StyleRes int animResId) {
            this.animResId = animResId;
            return this;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setDimAmount(float dimAmount) {
            this.dimAmount = dimAmount;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public Builder setThemeResId(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setTitleResId(int titleResId) {
            this.titleResId = titleResId;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setX(int x) {
            this.x = x;
            return this;
        }

        public Builder setY(int y) {
            this.y = y;
            return this;
        }
    }

    public CustomDialog(Context context) {
        super(context);
    }

    public CustomDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public CustomDialog(Builder builder){
        // A themeResId of 0 makes Dialog fall back to the context's dialog theme.
        this(builder.context, builder.themeResId);
        this.alpha = builder.alpha;
        this.animResId = builder.animResId;
        this.dimAmount = builder.dimAmount;
        this.gravity = builder.gravity;
        this.height = builder.height;
        this.width = builder.width;
        this.x = builder.x;
        this.y = builder.y;
        // A titleResId of 0 or less means no title is set.
        if(builder.titleResId > 0)
            this.setTitle(builder.titleResId);
        this.setContentView(builder.contentView);
    }

    /**
     * Uses the focused view's window token. With no focused view or no input service, it returns
     * without doing anything.
     */
    private void hideKeyboard() {
        View lastFocus = getCurrentFocus();
        if (lastFocus == null) {
            return;
        }

        Context context = lastFocus.getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        inputMethodManager.hideSoftInputFromWindow(lastFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * The coordinates are relative to the dialog window, and the slop margin treats touches just
     * past the edge as inside. With slop 16 and a decor width of 1080, x 1090 is inside and x 1100
     * is outside.
     */
    private boolean isOutOfBounds(Context context, MotionEvent event) {
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        return (x < -slop) || (y < -slop)
                || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    /**
     * 初始化对话框
     */
    public void init(){
        // The caller must invoke this after construction; the constructor never applies these
        // fields to the window.
        Window window = getWindow();
        if(window != null){

            window.setGravity(gravity);

            window.setWindowAnimations(animResId);

            // Writes into the LayoutParams object returned by getAttributes. alpha is the opacity
            // of the whole window, and dimAmount darkens what lies behind it.
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.y = y;
            layoutParams.x = x;
            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.alpha = alpha;
            layoutParams.dimAmount = dimAmount;
        }
    }

    // 点击对话框外部区域时收起软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent still runs, so Dialog's own outside-touch cancel handling is
        // unchanged.
        if (isShowing() && shouldCloseOnTouch(getContext(), event)) {
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    /**
     * True only for ACTION_DOWN beyond the bounds plus slop, and only once a decor view exists;
     * peekDecorView checks this without creating one.
     */
    public boolean shouldCloseOnTouch(Context context, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN
                && isOutOfBounds(context, event)
                && getWindow().peekDecorView() != null){
            return true;
        }else{
            return false;
        }
    }
}
