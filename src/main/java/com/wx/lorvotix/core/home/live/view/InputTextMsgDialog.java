/*
 * Bottom-anchored comment input dialog that collects text and hands it, with the comment it
 * replies to, to an OnTextSendListener. The constructor inflates the layout and wires listeners in
 * initViews before configWindow sizes the window, so the views exist before any public setter is
 * called. show opens a top-level comment with the default hint and clears both reply targets.
 * showReply and showWithChildReply instead set the targets and an "@name" hint, then call the base
 * show so those values survive. The dialog closes only through dismiss, which hides the soft
 * keyboard and resets the tracked keyboard height.
 */
package com.wx.lorvotix.core.home.live.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.home.live.model.CommentModel;

import user.session.DisplayNames;

/**
 * 输入框及输入对话框
 */
public class InputTextMsgDialog extends AppCompatDialog {
  /**
   * Message field; its trimmed text is checked against maxLength before it is sent.
   */
  private EditText inputEditText;
  private TextView confirmBtn;
  private Context context;
  /**
   * Must be set through setmOnTextSendListener before the confirm button is tapped with non-empty
   * text.
   */
  private OnTextSendListener textSendListener;
  private InputMethodManager inputMethodManager;
  private RelativeLayout outsideView;
  /**
   * 评论父对象
   */
  @Nullable
  private CommentModel replyComment;
  /**
   * 评论子对象
   */
  @Nullable
  private CommentModel childReplyComment;
  /**
   * Hint used for a top-level comment.
   */
  private CharSequence defaultHint;
  /**
   * Last keyboard height seen by the layout listener. A change from positive to zero or below is
   * read as the keyboard closing, and the dialog is dismissed.
   */
  private int keyboardHeight = 0;
  /**
   * Upper bound on the trimmed message length, checked at send time; 300 unless setMaxLength
   * changes it.
   */
  private int maxLength = 300;

  public InputTextMsgDialog(@NonNull Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    // Set right after the base constructor creates the window, before the views and window
    // attributes are configured.
    getWindow().setWindowAnimations(R.style.comment_dialog_animstyle);  //进入退出的动画
    initViews();
    configWindow();
  }

  @Override
  public void dismiss() {
    // The keyboard is hidden while the field still has a window token, before the base dismiss
    // removes the window.
    hideKeyboard();
    super.dismiss();
    // Reset so that the next show starts from zero, and a first layout without a keyboard does not
    // close the dialog at once.
    keyboardHeight = 0;
  }

  public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
    this.textSendListener = onTextSendListener;
  }

  @Override
  public void show() {
    // Restores the hint captured from the layout or given to setHint, replacing any "@name" hint
    // left from a reply.
    inputEditText.setHint(defaultHint);
    super.show();
    showKeyboard();
    // The targets are cleared after showing, so a send from this path reports both as null,
    // meaning a top-level comment.
    replyComment = null;
    childReplyComment = null;
  }

  private void configWindow() {
    // window setting
    getWindow().setGravity(Gravity.BOTTOM); // bottom
    getWindow().getWindowManager().getDefaultDisplay();
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(layoutParams);

    setCancelable(true);// can cancel
    // Asks for the soft keyboard when the window gains focus, alongside the explicit showKeyboard
    // call.
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
  }

  /**
   * 显示软件盘
   */
  private void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null && inputEditText != null) {
      // Focus is forced first because showSoftInput acts on the focused view.
      inputEditText.setFocusable(true);
      inputEditText.setFocusableInTouchMode(true);
      inputEditText.requestFocus();
      imm.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
    }
  }

  public void setHint(String hint) {
    // Stored so that later show calls restore this hint.
    defaultHint = hint;
    inputEditText.setHint(hint);
  }

  private void initViews() {
    setContentView(R.layout.dialog_input_text_msg_new);
    inputEditText = (EditText) findViewById(R.id.et_input_message);
    // Captures the layout's own hint as the default before any setHint call.
    defaultHint = inputEditText.getHint();
    LinearLayout ll = (LinearLayout) findViewById(R.id.rl_inputdlg_view);
    inputEditText.addTextChangedListener(new TextWatcher() {
      @SuppressLint("SetTextI18n")
      @Override
      public void afterTextChanged(Editable s) {
        int length = s.length();
        int maxLength = InputTextMsgDialog.this.maxLength;
        // The button colour shows whether there is text: one colour while empty, another once any
        // character is present.
        if (s.length() == 0) {
          confirmBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_8f9dea));
        } else {
          confirmBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.app_color_627aff));
        }
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }
    });
    confirmBtn = (TextView) findViewById(R.id.confrim_btn);
    inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    confirmBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Trimming means whitespace-only input counts as empty, and outer spaces do not count
        // toward the limit. With maxLength 300, 301 characters show a toast and keep the text.
        String content = inputEditText.getText().toString().trim();
        if (content.length() > maxLength) {
          MyApplicationLike.getInstance().showToast("超过最大字数限制" + maxLength);
          return;
        }
        if (!TextUtils.isEmpty(content)) {
          // Passes the current reply targets; both null means a top-level comment.
          textSendListener.onTextSend(replyComment, childReplyComment, content);
          inputMethodManager.showSoftInput(inputEditText, InputMethodManager.SHOW_FORCED);
          inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
          inputEditText.setText("");
          InputTextMsgDialog.this.dismiss();
        } else {
          MyApplicationLike.getInstance().showToast("请输入文字");
        }
        // Also runs on the empty branch, so whitespace-only text is cleared.
        inputEditText.setText(null);
      }
    });
    inputEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        switch (actionId) {
          // The send action only closes the dialog. The listener is reached solely through the
          // confirm button.
          case EditorInfo.IME_ACTION_SEND:
            InputTextMsgDialog.this.dismiss();
            break;
          case EditorInfo.IME_ACTION_DONE:
          case KeyEvent.KEYCODE_ENTER:
            // Here the text is checked untrimmed. Non-empty text within the limit hides the
            // keyboard and closes the dialog. The event is consumed in all three outcomes.
            if (inputEditText.getText().length() > maxLength) {
              MyApplicationLike.getInstance().showToast("超过最大字数限制");
            } else if (inputEditText.getText().length() > 0) {
              //发送消息
              inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
              InputTextMsgDialog.this.dismiss();
            } else {
              MyApplicationLike.getInstance().showToast("请输入文字");
            }
            return true;
          default:
            // Any other action is left to default handling.
            return false;
        }
        return false;
      }
    });

    inputEditText.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View v, int keyCode, KeyEvent event) {
        Log.d("My test", "onKey " + event.getCharacters());
        return false;
      }
    });

    outsideView = (RelativeLayout) findViewById(R.id.rl_outside_view);
    outsideView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Tapping the surrounding area closes the dialog.
        if (v.getId() != R.id.rl_inputdlg_view) {
          InputTextMsgDialog.this.dismiss();
        }
      }
    });

    ll.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Keyboard height is the screen height minus the bottom of the visible frame. For
        // example, a screen height of 2340 with a visible bottom of 1500 gives 840.
        Rect r = new Rect();
        // The visible frame shrinks from the bottom while the soft keyboard is shown.
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        // 获取屏幕的高度
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        // 获取软件盘的高度
        int keyboardHeight = screenHeight - r.bottom;
        // Closes the dialog only when the keyboard goes from visible (previous height above zero)
        // to hidden. A first layout with no keyboard just records zero.
        if (keyboardHeight <= 0) {
          if (InputTextMsgDialog.this.keyboardHeight > 0) {
            InputTextMsgDialog.this.dismiss();
          }
        }
        InputTextMsgDialog.this.keyboardHeight = keyboardHeight;
      }
    });
    // Tapping the input panel itself also hides the keyboard and closes the dialog.
    ll.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        inputMethodManager.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
        InputTextMsgDialog.this.dismiss();
      }
    });

    this.setOnKeyListener(new OnKeyListener() {

      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

        // A repeat count of 0 limits this to the first back event. Returning false leaves the
        // event to default handling as well.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
          InputTextMsgDialog.this.dismiss();
        }
        return false;
      }
    });
  }

  @SuppressLint("SetTextI18n")
  public void setMaxLength(int maxLength) {
    // Affects only later sends; text already entered is not re-checked.
    this.maxLength = maxLength;
  }

  public void setConfirmText(String text) {
    confirmBtn.setText(text);
  }

  /**
   * 展示为回复列表
   */
  public void showReply(CommentModel replyComment) {
    // Reply to a top-level comment: the child target is cleared, so the listener sees only the
    // parent.
    this.replyComment = replyComment;
    this.childReplyComment = null;
    if (replyComment != null) {
      // The hint changes only for a non-null comment; with null, the previous hint stays.
      inputEditText.setHint("@" + DisplayNames.pickDisplayName(null,replyComment.yid_name));
    }
    // Calls the base show rather than this class's show, so the targets and hint set above are
    // kept. The keyboard then depends on the window's soft input mode.
    super.show();
  }

  /**
   * 展示子回复列表
   */
  public void showWithChildReply(CommentModel replyComment, CommentModel childReplyComment) {
    this.replyComment = replyComment;
    // Both targets are kept, and the hint is built from the child comment's yid_name.
    this.childReplyComment = childReplyComment;
    if (childReplyComment != null) {
      inputEditText.setHint("@" + DisplayNames.pickDisplayName(null, childReplyComment.yid_name));
    }
    super.show();
  }

  public interface OnTextSendListener {
    /**
     * Both are null for a top-level comment, replyComment alone is set for a direct reply, and
     * both are set for a reply to a child comment; msg is trimmed and non-empty.
     */
    void onTextSend(@Nullable CommentModel replyComment, @Nullable CommentModel childReply, String msg);
  }

  private void hideKeyboard() {
    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    // Returns quietly when there is no input service or no field yet.
    if (imm == null) {
      return;
    } else {
      if (inputEditText == null) {
        return;
      }
      imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }
}
