/*
 * Shows a full-screen popup where the user writes a note and sends a friend request to the user id
 * given at construction. Tapping the back area dismisses it. The send button checks the id, falls
 * back to a default greeting when the note is empty, and sends the request through HttpRequester.
 * Whether the request succeeds or fails, a toast shows the callback's message and the popup
 * closes. show needs the constructor's context to be an Activity, because it anchors the popup on
 * that activity's decor view.
 */
package app.dynamic.friend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

/**
 * 申请好友对话框
 */
public class AddFriendDialog {

    public View contentView;
    public PopupWindow popupWindow;
    public Context context;
    public EditText messageInput;
    public TextView sendButton;
    public String userId ="";

    public CompleteListener listener;


    public AddFriendDialog(Context context,String userId){
        this.context = context;
        this.userId = userId;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_join_friend_v3,null);
        // The last argument makes the popup focusable so the EditText can take keyboard input, and
        // MATCH_PARENT makes it cover the screen.
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A drawable with no bitmap gives a transparent background while still setting one, so
        // touches outside the popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        FrameLayout flBack = contentView.findViewById(R.id.flBack);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        messageInput = contentView.findViewById(R.id.etMsg);
        sendButton = contentView.findViewById(R.id.tvSend);
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendFriendRequest();
            }
        });

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    private void sendFriendRequest() {
        // A null or empty id stops before any request is sent, with a toast and a dismissal.
        if (TextUtils.isEmpty(this.userId)){
            MyApplicationLike.getInstance().showToast("用户信息为空！");
            popupWindow.dismiss();
            return;
        }

        // Example: blank input sends the default greeting, while any non-empty text, even only
        // spaces, is sent as typed.
        String msg = TextUtils.isEmpty(messageInput.getText()
                .toString()) ? "亲，我们加一个好友吧！" : messageInput.getText().toString();
        HttpRequester.request(HttpRequester.dynamicApi().addUser(this.userId, msg), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void response) {
                // message is a field inherited from ResponseCallback, shown as is for both
                // outcomes.
                MyApplicationLike.getInstance().showToast(message);
                popupWindow.dismiss();
            }

            @Override
            public void onFailure(Throwable e) {
                MyApplicationLike.getInstance().showToast(message);
                popupWindow.dismiss();
            }
        });
    }

    public void show() {
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
