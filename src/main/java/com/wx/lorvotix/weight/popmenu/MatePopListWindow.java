/*
 * Shows a dimmed drop-down list of ContextMenuItem titles below an anchor, highlights the row at
 * index pos, and switches an arrow drawable on a caller-supplied TextView between pressed and
 * normal states. setItemList must run before showMenu, because showMenu and the dismiss handlers
 * use textView, which is null until then. The items are copied into this class's own ArrayList,
 * and a non-zero type makes showMenu load another pair of arrow drawables. Row clicks are bound
 * per row in getView; each one notifies the listener, restores the activity window alpha and
 * dismisses the popup.
 */
package com.wx.lorvotix.weight.popmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.popmenu.model.ContextMenuItem;

import java.util.ArrayList;
import java.util.List;

public class MatePopListWindow {

    public Context mContext;
    public List<ContextMenuItem> itemList;
    public MaxListView mLvMenuList;
    public View contentView;
    public MyPopWindow popupWindow;
    public OnItemSelectListener onItemSelectListener;
    public MatePopListAdapter menuAdapter;
    public TextView textView;
    public Drawable pulldown;
    public Drawable pulldown_press;
    /**
     * Index of the row drawn as selected; getView compares it with each position, so a value
     * outside the list highlights nothing.
     */
    public int pos =0;
    /**
     * At 0, showMenu uses whichever arrow drawables the fields already hold; any other value makes
     * it load the v3 pair first.
     */
    public int type = 0;

    public MatePopListWindow(Context context) {
        this.mContext = context;
        itemList = new ArrayList<>();
        initPopWindow();
    }

    private void initPopWindow() {
        pulldown_press = mContext.getResources().getDrawable(R.drawable.company_rightpulldown_press);
        pulldown = mContext.getResources().getDrawable(R.drawable.company_rightpulldown);
        // Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
        // draws each drawable using its current bounds.
        pulldown_press.setBounds(0, 0, pulldown_press.getMinimumWidth(), pulldown_press.getMinimumHeight());
        pulldown.setBounds(0, 0, pulldown.getMinimumWidth(), pulldown.getMinimumHeight());

        WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_popwindow_mate, null);
        popupWindow = new MyPopWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable(0x66000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        mLvMenuList = (MaxListView) contentView.findViewById(R.id.lv_menu);
        LinearLayout last = (LinearLayout) contentView.findViewById(R.id.ll_bottom);
        // The list height is a third of the display height, with 300 px as a fallback when the
        // display reports 0; for example, a 1920 px tall display gives 640.
        if (manager.getDefaultDisplay().getHeight() == 0) {
            mLvMenuList.setListViewHeight(300);
        } else {
            mLvMenuList.setListViewHeight(manager.getDefaultDisplay().getHeight() / 3);

        }

        menuAdapter = new MatePopListAdapter();
        mLvMenuList.setAdapter(menuAdapter);
        last.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Every dismissal resets the TextView arrow to the normal drawable, so textView must
        // already be set by setItemList by the time the window closes.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                textView.setCompoundDrawables(null, null, pulldown, null);
                popupWindow.dismiss();
            }
        });
        // Taps on the content view outside the list also restore the arrow and close the window.
        popupWindow.getContentView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setCompoundDrawables(null, null, pulldown, null);
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Copies the items into the owned list, so later changes to the caller's list are not seen,
     * and a null argument throws NullPointerException from addAll. It also resets type to 0, so
     * showMenu keeps the current drawables instead of loading the v3 pair.
     */
    public void setItemList(List<ContextMenuItem> itemList, int pos, TextView dt) {
        this.textView = dt;
        this.itemList.clear();
        this.itemList.addAll(itemList);
        this.pos = pos;
        type = 0;
        menuAdapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void showMenu(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);

        // Type 0 shows the pressed arrow already loaded. Any other type first replaces both fields
        // with the v3 pair, and they stay replaced for later calls and for the dismiss handlers.
        if (type == 0) {
            textView.setCompoundDrawables(null, null, pulldown_press, null);
        } else {
            pulldown_press = mContext.getResources().getDrawable(R.drawable.v3_ic_jilu_xiala_icon_p);
            pulldown = mContext.getResources().getDrawable(R.drawable.v3_ic_jilu_xiala_icon_n);
            pulldown_press.setBounds(0, 0, pulldown_press.getMinimumWidth(), pulldown_press.getMinimumHeight());
            pulldown.setBounds(0, 0, pulldown.getMinimumWidth(), pulldown.getMinimumHeight());
            textView.setCompoundDrawables(null, null, pulldown_press, null);
        }
        // Below API 24 the window resizes for the soft keyboard and drops down with its
        // MATCH_PARENT height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            popupWindow.showAsDropDown(view);
        } else {
            // on Android 7.0+ limit the popup to the screen area below the anchor
            Rect visibleFrame = new Rect();
            view.getGlobalVisibleRect(visibleFrame);
            // Example: on a 1920 px tall screen with the anchor's visible bottom at 400, the popup
            // height becomes 1520.
            int height = view.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            popupWindow.setHeight(height);
            popupWindow.showAsDropDown(view, 0, 0);
        }

    }

    /**
     * Sets the hosting activity window's alpha and adds FLAG_DIM_BEHIND; mContext must be an
     * Activity, or the cast throws ClassCastException. Row clicks call this with 1.0f to restore
     * full opacity.
     */
    public void backgroundAlpaha(float bgAlpha) {
        Activity mContextActivity = (Activity) mContext;
        WindowManager.LayoutParams lp = ((Activity) mContext)
                .getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mContextActivity.getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mContextActivity.getWindow().setAttributes(lp);
    }

    /**
     * Works like the three-argument version but keeps the given type, so a non-zero value makes
     * the next showMenu load the v3 arrows.
     */
    public void setItemList(List<ContextMenuItem> itemList, int pos, TextView dt, int type) {
        this.textView = dt;
        this.itemList.clear();
        this.itemList.addAll(itemList);
        this.pos = pos;
        this.type = type;
        menuAdapter.notifyDataSetChanged();
    }

    public class MatePopListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            MatePopListViewHolder menuViewHolder = null;
            if (convertView == null) {
                menuViewHolder = new MatePopListViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_matepop_item, null);
                menuViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                menuViewHolder.divider = convertView.findViewById(R.id.view_divider);
                convertView.setTag(menuViewHolder);
            } else {
                menuViewHolder = (MatePopListViewHolder) convertView.getTag();
            }
            menuViewHolder.title.setText(itemList.get(position).getTitle());
            // Both branches set the colours because rows are recycled; without the else, a reused
            // row would keep the highlight.
            if (pos==position){
                menuViewHolder.title.setTextColor(mContext.getResources().getColor(R.color.app_color_f85b46));
                menuViewHolder.title.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_f2eff7));
            }else {
                menuViewHolder.title.setTextColor(mContext.getResources().getColor(R.color.app_color_2a2733));
                menuViewHolder.title.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_ffffff));
            }

            if (position == (itemList.size() - 1)) {
                menuViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                menuViewHolder.divider.setVisibility(View.VISIBLE);
            }
            // Click handlers go on the title rather than through an item click listener. They are
            // rebound on each getView, so the captured position and holder match the row now
            // shown.
            bindItemClick(position, menuViewHolder);
            return convertView;
        }

        private void bindItemClick(final int position, final MatePopListViewHolder holder) {
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectListener != null) {
                        onItemSelectListener.onItemSelect(position);
                    }
                    backgroundAlpaha(1.0f);
                    // The tapped row is highlighted at once, but pos is not updated. The next
                    // render still highlights the old pos unless the caller passes the new one to
                    // setItemList.
                    holder.title.setTextColor(mContext.getResources().getColor(R.color.app_color_f85b46));
                    holder.title.setBackgroundColor(mContext.getResources().getColor(R.color.app_color_f2eff7));
                    popupWindow.dismiss();
                }
            });

        }

        public class MatePopListViewHolder {
            public TextView title;
            public ImageView icon;
            public View divider;
            public LinearLayout layout;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

}
