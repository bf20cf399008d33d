/*
 * Shows a dropdown of sport categories under a title TextView. Each option reports a code, a label
 * and a tag to the listener, then closes the menu. While the menu is open the title's right
 * drawable shows the up arrow, and on close it switches back to the down arrow. showMenu loads
 * those arrows only when type is not 0. The two showAsDropDown overrides affect only calls made on
 * this object; showMenu shows the inner popupWindow field instead.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;

public class MyMomentumPopWindow extends PopupWindow {
    // 上下文
    public Context mContext;
    public PopupWindow popupWindow;
    public View contentView;
    /**
     * Read only in showMenu: 0 reuses whatever pulldown_press already holds, and any other value
     * loads both arrow drawables.
     */
    public int type = 0;
    public Drawable pulldown_press;
    /**
     * Arrow drawn on the title after the menu closes; it is assigned in showMenu.
     */
    public Drawable pulldown;
    public TextView tvTitle;


    public MyMomentumPopWindow(Context context, int type, TextView tvTitle) {
        this.mContext = context;
        this.type = type;
        this.tvTitle = tvTitle;
        initPopWindow();
    }

    private void initPopWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_my_momentum_popwindow, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 浮动下拉框动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        TextView tvAll = contentView.findViewById(R.id.tvAll);
        TextView tvRun = contentView.findViewById(R.id.tvRun);
        TextView tvWalk = contentView.findViewById(R.id.tvWalk);
        TextView tvDriver = contentView.findViewById(R.id.tvDriver);
        TextView tvTrains = contentView.findViewById(R.id.tvTrains);
        TextView tvMatch = contentView.findViewById(R.id.tvMatch);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every close, including outside touches and Back, so the title arrow is
                // reset however the menu ends.
                tvTitle.setCompoundDrawables(null, null, pulldown, null);
                popupWindow.dismiss();
            }
        });
        // Taps on the content area that fall outside the option views, which handle their own
        // clicks, reset the arrow and close the menu.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setCompoundDrawables(null, null, pulldown, null);
                popupWindow.dismiss();
            }
        });
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    // "All" and "match" both send code 5; only the tag, "freedom" or "activity",
                    // tells them apart.
                    onItemSelectListener.onItemSelect(5, "所有运动", "freedom");
                }
                popupWindow.dismiss();
            }
        });
        tvRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(1, "跑步", "freedom");
                }
                popupWindow.dismiss();
            }
        });
        tvWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(2, "徒步", "freedom");
                }
                popupWindow.dismiss();
            }
        });
        tvDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(3, "骑行", "freedom");
                }
                popupWindow.dismiss();
            }
        });
        tvTrains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option only shows a toast and closes; the listener is not called.
                MyApplicationLike.getInstance().showToast("敬请期待！");
                popupWindow.dismiss();
            }
        });
        tvMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(5, "赛事活动", "activity");
                }
                popupWindow.dismiss();
            }
        });

    }

    public OnItemSelectListener onItemSelectListener;

    /**
     * 设置选中监听
     */
    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, String content, String tag);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only on API 24 (N) is the position computed by hand. Example: anchor at window y 200,
        // height 100, yoff 10 gives y = 310 with NO_GRAVITY. x is xoff alone, not the anchor's x.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {// Android 7.0 上按窗口坐标手动定位
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }


    public void showMenu(View view) {
        if (popupWindow == null) {
            return;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);

        if (type == 0) {
            tvTitle.setCompoundDrawables(null, null, pulldown_press, null);
        }else {

            // The drawables are reloaded from resources on each call when type is not 0.
            pulldown_press = mContext.getResources().getDrawable(R.drawable.my_momentum_up);
            pulldown = mContext.getResources().getDrawable(R.drawable.my_momentum_down);
            // 必须设置边界，否则不会显示
            pulldown_press.setBounds(0, 0, pulldown_press.getMinimumWidth(), pulldown_press.getMinimumHeight());
            pulldown.setBounds(0, 0, pulldown.getMinimumWidth(), pulldown.getMinimumHeight());

            tvTitle.setCompoundDrawables(null, null, pulldown_press, null);
        }

        // Shows the inner window directly below the anchor with no offset.
        popupWindow.showAsDropDown(view);

    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {// Android 7.0 上按窗口坐标手动定位
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            // Same placement as the three-argument override, with both offsets zero.
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

}
