/*
 * Full-screen popup that offers accept, refuse, delete or cancel for one friend application. show
 * stores the application in model and displays the popup over the context's activity. Each action
 * button passes its status code and that model to the listener, which must be set with setListener
 * before any button is tapped. Dismissing clears model, so the dialog holds an application only
 * while it is shown. Action buttons do not close the popup; callers use dismiss for that.
 */
package app.dynamic.friend;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.frend.model.FriendApplyModel;

/**
 * 好友申请处理对话框
 */
public class FriendApplyDialog {

    public View contentView;
    public PopupWindow popupWindow;

    public TextView acceptButton;
    public TextView refuseButton;
    public TextView deleteButton;
    public TextView cancelButton;

    public FriendApplyModel model;
    public FriendApplyListener listener;

    public FriendApplyDialog(Context context){
        // The context must be an Activity, because show casts the inflated view's context back to
        // one.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_new_friend_deal,null);
        popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        FrameLayout flBack = contentView.findViewById(R.id.flBack);
        flBack.setOnClickListener(v -> popupWindow.dismiss());
        //同意
        acceptButton = contentView.findViewById(R.id.tvJS);
        refuseButton = contentView.findViewById(R.id.tvRefulse);
        deleteButton = contentView.findViewById(R.id.tvDel);
        cancelButton = contentView.findViewById(R.id.tvCancle);

        // status codes: 1 accept, 2 refuse, -1 delete
        acceptButton.setOnClickListener(v -> listener.onApplyDeal(1,model));
        refuseButton.setOnClickListener(v -> listener.onApplyDeal(2,model));
        deleteButton.setOnClickListener(v -> listener.onApplyDeal(-1,model));
        cancelButton.setOnClickListener(v -> popupWindow.dismiss());

        // Clearing here means a later show must supply the application again.
        popupWindow.setOnDismissListener(()->model=null);
    }

    public void setListener(FriendApplyListener listener){
        this.listener = listener;
    }

    /**
     * Checking isShowing keeps repeated calls from dismissing a popup that is already hidden.
     */
    public void dismiss(){
        if(popupWindow != null && popupWindow.isShowing())
        popupWindow.dismiss();
    }

    public void show(FriendApplyModel applyModel){
        this.model = applyModel;
        popupWindow.showAtLocation(((Activity) contentView.getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

}
