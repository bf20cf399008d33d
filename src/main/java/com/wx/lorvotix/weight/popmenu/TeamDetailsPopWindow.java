/*
 * Builds a team-details dropdown menu of five text items inside an inner PopupWindow that this
 * class creates, owns and shows. The constructor inflates the layout, binds the items and two
 * divider views, applies the membership visibility rules, and wires each item to report a fixed
 * index to the listener and then close. Callers set the listener before any item can be tapped,
 * may change the flags, and then call showMenu, which reapplies visibility and drops the menu
 * below the clicked view. The overridden showAsDropDown variants place the window by hand on API
 * 24 only, and they act only when this object itself is shown, not the inner window.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;

/**
 * 功能描述：团队详情页面选择navigationItemBar
 * popupWindow menu
 */
public class TeamDetailsPopWindow extends PopupWindow {
    public Context mContext;
    /**
     * Read by checkMenu at construction and again on every showMenu, so changing them has no
     * visible effect until the next showing.
     */
    public boolean isTeamMember;
    public boolean isShowSet;//是否显示设置

    /**
     * This is the window that showMenu displays and that every item click dismisses; it is a
     * separate object from this PopupWindow instance.
     */
    public PopupWindow popupWindow;
    public TextView tvSet;
    public TextView tvChat;
    public TextView tvMsg;
    public TextView tvIntroduce;
    public TextView tvMember;
    /**
     * Divider views that checkMenu shows and hides together with the chat item.
     */
    public View view;
    public View view1;

    /**
     * Must be set before the user taps any item, because each click handler calls it without a
     * null check.
     */
    public OnItemSelectListener onItemSelectListener;
    public View contentView;
    //定义回调接口
    public interface OnItemSelectListener {
        /**
         * Receives 1 for introduce, 2 for set, 3 for chat, 4 for member and 5 for message.
         */
        void onItemSelect(int index);
    }


    //【设置、群聊、分割线view】根据是否是团队成员显示
    public TeamDetailsPopWindow(Context mContext, boolean isTeamMember, boolean isShowSet) {
        this.mContext = mContext;
        this.isTeamMember = isTeamMember;
        this.isShowSet = isShowSet;
        initPopWindow();
    }

    /**
     * 设置是否是团队成员及是否显示设置
     */
    public void setIsShowSetAndIsMember(boolean isTeamMember, boolean isShowSet) {
        // Only stores the flags; the visibility is reapplied by the next showMenu call.
        this.isTeamMember = isTeamMember;
        this.isShowSet = isShowSet;
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    private void initPopWindow() {
        // Inflated with no parent, so the root view's own layout params are not applied; the
        // window size comes from the WRAP_CONTENT values below.
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_team_details_popwindow, null);

        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the window take key events such as back, and with outside touch
        // enabled and a background drawable set, a tap outside closes it.
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //动画样式
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        //bindView
        tvSet = contentView.findViewById(R.id.tvSet);
        tvChat = contentView.findViewById(R.id.tvChat);
        tvMsg = contentView.findViewById(R.id.tvMsg);
        tvIntroduce = contentView.findViewById(R.id.tvIntroduce);
        tvMember = contentView.findViewById(R.id.tvMember);
        view = contentView.findViewById(R.id.view);
        view1 = contentView.findViewById(R.id.view1);
        // Runs after the views are bound above; called any earlier, it would dereference null
        // fields.
        checkMenu();
        //事件监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow.dismiss();
            }
        });

        // A tap on the content area outside any item also closes the menu.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is reported before the dismiss call, so the listener runs while the
                // menu is still showing.
                onItemSelectListener.onItemSelect(2);
                popupWindow.dismiss();
            }
        });
        tvChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemSelect(3);
                popupWindow.dismiss();
            }
        });
        tvIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemSelect(1);
                popupWindow.dismiss();
            }
        });
        tvMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemSelect(4);
                popupWindow.dismiss();
            }
        });
        tvMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemSelectListener.onItemSelect(5);
                popupWindow.dismiss();
            }
        });
    }
    private void checkMenu() {
        // Members see chat plus both divider views, and set when isShowSet is true. Everyone else
        // loses all four, and the message, introduce and member items keep their layout visibility.
        if(isTeamMember) {
            tvSet.setVisibility(isShowSet ? View.VISIBLE : View.GONE);
            tvChat.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
            view1.setVisibility(View.VISIBLE);
        }else {
            tvSet.setVisibility(View.GONE);
            tvChat.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
        }
    }
    //在点击的View下方显示菜单
    public void showMenu(View clickView) {
        // Reapplied on each showing, so flags changed through setIsShowSetAndIsMember take effect
        // here.
        checkMenu();
        if (popupWindow == null) {
            return;
        }
        // These are raw pixels, not scaled for density: the menu's top-left sits 250 px left of
        // the anchor's left edge and 20 px above its bottom edge. For example, an anchor with left
        // 600 and bottom 200 gives 350, 180, before any edge adjustment by the platform.
        int xoffInPixels = -250;
        int yoffInPixels = -20;
        int[] location = new int[2];
        //获取要在其下方显示弹出窗口的View的屏幕坐标。
        clickView.getLocationOnScreen(location);
        // This calls the plain inner window, so the API 24 overrides in this class are not used on
        // this path.
        popupWindow.showAsDropDown(clickView, xoffInPixels, yoffInPixels);
    }
    //Android 7.0 (API 24) 下按锚点位置显示
    @Override
    public void showAsDropDown(View anchor) {
        // On API 24 only, the position is computed from the anchor's top within its window plus
        // its height. For example, top 300 and height 100 place the window at y 400 and x 0.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    //Android 7.0 (API 24) 下按锚点位置显示
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Here xoff is an absolute x from the window's left edge rather than an offset from
            // the anchor, while yoff is added to the anchor's bottom: top 300, height 100 and yoff
            // -20 give y 380.
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
