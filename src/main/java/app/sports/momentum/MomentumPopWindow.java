/*
 * Shows a dropdown menu of activity categories under a title view and reports the tapped category
 * to a listener. The object extends PopupWindow, but the menu actually lives in a second
 * PopupWindow built by initView, and showWithArrow is what displays it. The two showAsDropDown
 * overrides position this outer window only. Opening the menu puts the up arrow on the title.
 * Every way the inner window closes runs its dismiss listener, which puts the down arrow back. The
 * click listeners read the title, arrows, window and listener through static accessors when each
 * event fires, so they always see the current field values.
 */
package app.sports.momentum;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.weight.DensityUtil;

public class MomentumPopWindow extends PopupWindow {
    public Context context;

    public View contentView;
    /**
     * The window that showWithArrow displays and that every item tap dismisses; the showAsDropDown
     * overrides act on this object's own window instead.
     */
    public PopupWindow popupWindow;
    public OnItemSelectListener itemSelectListener;

    public TextView titleView;
    /**
     * Loaded only by showWithArrow when arrowMode is non-zero; the dismiss paths read downArrow
     * back through getDownArrow to restore the title.
     */
    public Drawable upArrow, downArrow;

    /**
     * Zero keeps whatever upArrow already holds; any other value reloads both arrow drawables on
     * every showWithArrow call.
     */
    public int arrowMode = 0;

    /**
     * The listener is read at click time, so it can be set any time before a tap; with none set,
     * item taps only close the menu.
     */
    public  void setOnItemSelectListener(OnItemSelectListener listener) {
        itemSelectListener = listener;
    }

    /**
     * The inner window and all its click handlers are built here, so the menu exists before any
     * show call.
     */
    public MomentumPopWindow(Context context,int arrowMode,TextView titleView) {
        this.context  = context;
        this.arrowMode= arrowMode;
        this.titleView= titleView;
        initView();
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        // Only API 24 exactly takes this branch. xoff becomes an absolute x in the window rather
        // than an offset from the anchor, and y is the anchor's bottom plus yoff: an anchor at y
        // 200, height 48 and yoff 10 places the popup at y 258.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // API 24 上手动计算位置，显示在anchor下方
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, xoff, location[1] + anchor.getHeight() + yoff);
        } else {
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }



    private void initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_my_momentum_popwindow, null);
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable plus a non-null background lets outside taps and Back
        // close the window, which in turn runs the dismiss listener.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);

        // 设置各个控件的点击响应
        TextView tvAll = (TextView) contentView.findViewById(R.id.tvAll);
        TextView tvRun = (TextView) contentView.findViewById(R.id.tvRun);
        TextView tvWalk= (TextView) contentView.findViewById(R.id.tvWalk);
        TextView tvDriver= (TextView) contentView.findViewById(R.id.tvDriver);
        TextView tvTrains= (TextView) contentView.findViewById(R.id.tvTrains);
        TextView tvMatch = (TextView) contentView.findViewById(R.id.tvMatch);

        // Runs however the inner window closes, so the title arrow points down again after outside
        // taps and Back as well as after item taps.
        popupWindow.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                getTitleView(MomentumPopWindow.this).setCompoundDrawables(null,null,getDownArrow(MomentumPopWindow.this),null);
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        // Taps on the menu's own background, away from any item, close it the same way.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getTitleView(MomentumPopWindow.this).setCompoundDrawables(null,null,getDownArrow(MomentumPopWindow.this),null);
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item选中回调
                if (getItemSelectListener(MomentumPopWindow.this) != null)
                {
                    // Both this entry and the event entry report id 5; only the mode string,
                    // freedom here and activity there, tells them apart.
                    getItemSelectListener(MomentumPopWindow.this).onItemSelect(5, "所有运动", "freedom");
                }
                // The listener runs before the dismiss, and the dismiss happens even when no
                // listener is set.
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item选中回调
                if (getItemSelectListener(MomentumPopWindow.this) != null)
                {
                    getItemSelectListener(MomentumPopWindow.this).onItemSelect(1, "跑步", "freedom");
                }
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item选中回调
                if (getItemSelectListener(MomentumPopWindow.this) != null)
                {
                    getItemSelectListener(MomentumPopWindow.this).onItemSelect(2, "徒步", "freedom");
                }
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item选中回调
                if (getItemSelectListener(MomentumPopWindow.this) != null)
                {
                    getItemSelectListener(MomentumPopWindow.this).onItemSelect(3, "骑行", "freedom");
                }
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvTrains.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls no listener; it only shows a coming-soon toast and closes the menu.
                MyApplicationLike.getInstance().showToast("敬请期待");
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });

        tvMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item选中回调
                if (getItemSelectListener(MomentumPopWindow.this) != null)
                {
                    getItemSelectListener(MomentumPopWindow.this).onItemSelect(5, "赛事活动", "activity");
                }
                getPopupWindow(MomentumPopWindow.this).dismiss();
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Same as the three-argument override with zero offsets: on API 24 the popup goes at x 0
        // directly under the anchor's bottom edge.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
            // API 24 上手动计算位置，显示在anchor下方
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        } else {
            super.showAsDropDown(anchor);
        }
    }

    /**
     * Calls the inner window's own showAsDropDown, not the overrides in this class, so the API 24
     * adjustment does not apply here; it does nothing if the inner window is missing.
     */
    public void showWithArrow(View anchor){
        if (popupWindow==null) return;

        DensityUtil.dip2px(context, 70.0F);

        // 获取anchor的位置
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);

        if (arrowMode == 0) {
            titleView.setCompoundDrawables(null, null, upArrow, null);
        } else {
            upArrow = context.getResources().getDrawable(R.drawable.my_momentum_up);
            downArrow = context.getResources().getDrawable(R.drawable.my_momentum_down);
            // setCompoundDrawables draws nothing without bounds, unlike the intrinsic-bounds
            // variant; the minimum size draws each arrow at its natural size.
            upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
            downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
            titleView.setCompoundDrawables(null, null, upArrow, null);
        }

        popupWindow.showAsDropDown(anchor);
    }
    //使用接口回调，监听item选中事件
    public interface OnItemSelectListener {

        /**
         * itemId and itemName identify the category; mode is freedom for sport categories and
         * activity for the event entry.
         */
        void onItemSelect(int itemId, String itemName, String mode);

    }

    /**
     * These static accessors let the anonymous listeners reach the outer fields at event time
     * instead of capturing their values at construction.
     */
    public static Drawable getDownArrow(MomentumPopWindow instance) {
        return instance.downArrow;
    }

    public static TextView getTitleView(MomentumPopWindow instance) {
        return instance.titleView;
    }

    public static PopupWindow getPopupWindow(MomentumPopWindow instance) {
        return instance.popupWindow;
    }

    public static OnItemSelectListener getItemSelectListener(MomentumPopWindow instance) {
        return instance.itemSelectListener;
    }
}
