/*
 * Bottom-anchored dialog for typing and sending a comment. The constructor inflates and binds the
 * layout, attaches listeners, then sizes the window, and show opens the keyboard. Sending through
 * the send label or the keyboard's Done or Send action trims the text, hands non-empty text to the
 * listener and dismisses. Empty text only shows a toast. A layout listener watches the keyboard
 * height and closes the dialog once the keyboard goes away; dismiss hides the keyboard and resets
 * that height.
 */
package com.wx.lorvotix.core.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;

public class DynamicCommentDialog extends AppCompatDialog {

    @BindView(R.id.comment_content_et)
    public EditText commentContentEt;
    @BindView(R.id.comment_send_tv)
    public TextView commentSendTv;
    @BindView(R.id.comment_container_ll)
    public LinearLayout commentContainerLl;

    //记录键盘高度
    public int keyboardHeight = 0;

    public Context context;

    /**
     * May be null; sendComment then dismisses without notifying anyone.
     */
    public OnCommentSendListener sendListener;

    /**
     * Builder with an optional listener and a theme defaulting to dialog_center; build passes both
     * to the constructor.
     */
    public static final class Builder {

        public OnCommentSendListener listener;

        @StyleRes public int themeResId = R.style.dialog_center;

        @NonNull
        public Context context;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        public Builder setListener(OnCommentSendListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTheme(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }


        public DynamicCommentDialog build() {
            return new DynamicCommentDialog(context, themeResId, listener);
        }

    }

    public interface OnCommentSendListener {

        void onSend(String content);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input service or the text field is null.
        if (imm != null && commentContentEt != null) {
            imm.hideSoftInputFromWindow(commentContentEt.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void initView() {
        // Content must be set before binding, because binding looks the views up in the window's
        // decor view.
        this.setContentView(R.layout.dynamic_dialog_comment);
        ButterKnife.bind(this);
    }

    private void configWindow() {
        // Makes the window full width, sized to its content and pinned to the bottom with the
        // comment animation style. SOFT_INPUT_STATE_VISIBLE asks for the keyboard when the window
        // takes focus.
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.comment_dialog_animstyle);
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
            setCancelable(true);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    private void setListeners() {
        commentContentEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @SuppressLint("SetTextI18n") @Override
            public void afterTextChanged(Editable s) {
                // The colour tracks the raw length, so whitespace-only text shows the non-empty
                // colour even though sendComment rejects it after trimming.
                if (s.length() == 0) {
                    commentSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_8f9dea));
                } else {
                    commentSendTv.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_627aff));
                }
            }
        });
        commentContentEt.setOnEditorActionListener((v, actionId, event) -> {
            // Done or Send sends and consumes the event.
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_SEND:
                    sendComment();
                    return true;
                default:
                    // Other actions return false, so the editor's default handling still runs.
                    return false;
            }
        });

        commentSendTv.setOnClickListener(v -> sendComment());

        commentContainerLl.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Visible display frame of the dialog window; its bottom moves up when the keyboard
            // covers part of the screen.
            Rect r = new Rect();
            Window window = getWindow();
            if (window != null) {
                window.getDecorView().getWindowVisibleDisplayFrame(r);
                // Keyboard height is the screen height minus the visible frame bottom. Example: screen
                // 2000, bottom 1200 gives 800. After the keyboard hides, bottom 2000 gives 0.
                int currentKeyboardHeight = getContext().getResources().getDisplayMetrics().heightPixels - r.bottom;
                //判断键盘收起
                if (currentKeyboardHeight <= 0 && keyboardHeight > 0) {
                    // Dismisses only on the switch from shown to hidden. A previous height of 800
                    // followed by 0 closes the dialog, but 0 followed by 0, as happens before the
                    // keyboard first appears, does nothing.
                    dismiss();
                }

                // Stored on every layout so the next change compares against it.
                keyboardHeight = currentKeyboardHeight;
            }
        });

        this.setOnKeyListener((dialog, keyCode, event) -> {
            // A repeat count of 0 reacts only to the first event of a held Back key. Returning
            // false leaves the event to default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                this.dismiss();
            }
            return false;
        });

    }

    private void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && commentContentEt != null) {
            commentContentEt.setFocusable(true);
            commentContentEt.setFocusableInTouchMode(true);
            // Focus is requested first because showSoftInput needs the field it targets to hold
            // focus.
            commentContentEt.requestFocus();
            inputMethodManager.showSoftInput(commentContentEt, InputMethodManager.SHOW_FORCED);
        }
    }

    @Override public void dismiss() {
        // The keyboard is hidden before super.dismiss, while the field's window token is still
        // attached. keyboardHeight is reset afterwards, so a later show starts from hidden.
        hideKeyboard();
        super.dismiss();
        keyboardHeight = 0;
    }

    @Override public void show() {
        super.show();
        // The keyboard is requested after super.show, so the window already exists.
        showKeyboard();
    }

    public DynamicCommentDialog(@NonNull Context context, int themeResId, OnCommentSendListener sendListener) {
        super(context, themeResId);
        this.context = context;
        this.sendListener = sendListener;
        // Order matters: views must be bound before listeners use them, and window setup comes
        // last.
        initView();
        setListeners();
        configWindow();
    }

    private void sendComment() {
        // Example: "  hi " becomes "hi" and is sent, while "   " trims to empty and shows the
        // toast with the dialog left open.
        String content = commentContentEt.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            if (sendListener != null) {
                sendListener.onSend(content);
            }
            dismiss();
        } else {
            MyApplicationLike.getInstance().showToast("请输入文字");
        }
    }

    @OnClick(R.id.comment_send_tv)
    public void onViewClicked() {
    }
}
