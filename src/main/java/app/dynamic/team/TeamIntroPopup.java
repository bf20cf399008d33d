/*
 * Shows a full-screen pop-up with a nickname and a team introduction text. The constructor
 * inflates the layout, configures the window and fills both text views from its arguments; show
 * only displays the prepared window.
 */
package app.dynamic.team;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;

public class TeamIntroPopup {
    public Context context;
    public PopupWindow popupWindow;
    public View rootView;
    public TextView nickView;
    public TextView contentView;
    public String teamContent = "";
    public String userNick = "";

    public TeamIntroPopup(Context context, String userNick, String content) {
        this.context = context;
        this.userNick = userNick;
        this.teamContent = content;
        rootView = LayoutInflater.from(context).inflate(R.layout.dialog_team_introduce_v3, null);
        // Width and height of -1 are MATCH_PARENT, so the window covers the screen; the final true
        // makes it focusable.
        popupWindow = new PopupWindow(rootView, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // A background with no bitmap keeps the window transparent but non-null, which PopupWindow
        // needs on older Android versions to dismiss on outside touches.
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        FrameLayout flBack = rootView.findViewById(R.id.flBack);
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        nickView = rootView.findViewById(R.id.tvUserNick);
        contentView = rootView.findViewById(R.id.tvTeamContent);

        nickView.setText(userNick);
        contentView.setText(this.teamContent);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    public void show() {
        // The context must be an Activity, or the cast throws ClassCastException; the pop-up is
        // centred on that activity's decor view.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
}
