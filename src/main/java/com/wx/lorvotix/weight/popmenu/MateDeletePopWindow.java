/*
 * Shows a small wrap-content context menu of ContextMenuItem rows next to an anchor view, and
 * hands the tapped position plus the attached MateWithMyPublishBean to a listener. Callers set the
 * item list, the bean through setData and the listener, then call showMenu. The row click reads
 * mData at tap time, so setData must run before the tap. showMenu places the popup at the anchor's
 * screen x, but when less than 130dp remains to the right edge it moves the popup left, also
 * subtracting the right padding and margins of the anchor's ancestors.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.DensityUtil;
import com.wx.lorvotix.weight.popmenu.model.ContextMenuItem;
import com.wx.lorvotix.weight.popmenu.model.MateWithMyPublishBean;

import java.util.ArrayList;
import java.util.List;

/**
 * mate在我的发布标签下点击删除
 */
public class MateDeletePopWindow {
    public Context mContext;
    public List<ContextMenuItem> itemList;
    public ListView mLvMenuList;
    public View contentView;
    public PopupWindow popupWindow;
    public OnItemSelectListener onItemSelectListener;
    public MateDeleteAdapter menuAdapter;
    /**
     * The bean passed back with every selection; it stays null until setData is called and is not
     * cleared on dismiss.
     */
    public MateWithMyPublishBean mData;

    public MateDeletePopWindow(Context context) {
        this.mContext = context;
        itemList = new ArrayList<>();
        initPopWindow();
    }

    private void initPopWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_matedelete_pop, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set alongside the focus and outside-touch flags so touches
        // outside the menu can close it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        mLvMenuList = (ListView) contentView.findViewById(R.id.lv_menu);

        menuAdapter = new MateDeleteAdapter();
        mLvMenuList.setAdapter(menuAdapter);
        mLvMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {

                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position, mData);
                }
                popupWindow.dismiss();

            }
        });
    }

    public void setData(MateWithMyPublishBean mData) {
        this.mData = mData;
    }

    /**
     * Stores the caller's list by reference; a null list yields zero rows through getCount's null
     * check.
     */
    public void setItemList(List<ContextMenuItem> itemList) {
        this.itemList = itemList;
        menuAdapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public void showMenu(View view) {
        if (popupWindow == null) {
            return;
        }

        // The window width is compared with the anchor's left edge in screen coordinates to decide
        // whether a 130dp-wide menu still fits to the right of the anchor.
        int width = DensityUtil.getWindowWidth(mContext);
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];

        if (width - left < DensityUtil.dip2px(mContext, 130.0F)) {
            //获取layout_width_right的值
            int paddingRight = ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
            View childView = view;

            // Walks up through every View ancestor and adds each one's right padding. An
            // ancestor's right margin is added only when it has MarginLayoutParams and a View
            // parent of its own, so the topmost view's margin is not counted.
            while (childView.getParent() != null && childView.getParent() instanceof View) {
                View parentView = (View) childView.getParent();
                //叠加上 parentView的padding and margin right值
                paddingRight = paddingRight + parentView.getPaddingRight();

                if (parentView.getLayoutParams() != null && parentView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams && parentView.getParent() != null && parentView.getParent() instanceof View) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) parentView.getLayoutParams();
                    paddingRight = paddingRight + params.rightMargin;
                }
                childView = parentView;
            }
            // Example: with width 1080, 130dp converting to 390 px and an accumulated paddingRight
            // of 48, left = 1080 - 390 - 48 = 642.
            left = width - DensityUtil.dip2px(mContext, 130.0F) - paddingRight;

        }
        // With Gravity.NO_GRAVITY, x and y are absolute screen offsets. y is the anchor's screen
        // top plus 8dp plus half its height, so the menu starts a little below the anchor's
        // vertical centre.
        popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, left, (int) (location[1] + DensityUtil.dip2px(mContext, 8.0F) + view.getHeight() * 0.5));

    }

    public class MateDeleteAdapter extends BaseAdapter {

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

            MateDeleteViewHolder menuViewHolder = null;
            if (convertView == null) {
                menuViewHolder = new MateDeleteViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.lv_matedeletepop_item, null);
                menuViewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_icon);
                menuViewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
                menuViewHolder.divider = convertView.findViewById(R.id.view_divider);
                convertView.setTag(menuViewHolder);

            } else {
                menuViewHolder = (MateDeleteViewHolder) convertView.getTag();
            }
            menuViewHolder.title.setText(itemList.get(position).getTitle());
            // Items without a drawable hide the icon with GONE. VISIBLE is set again in the other
            // branch because a recycled row may have hidden it.
            if (itemList.get(position).getImgDrawable() == null) {
                menuViewHolder.icon.setVisibility(View.GONE);
            } else {
                menuViewHolder.icon.setVisibility(View.VISIBLE);
                menuViewHolder.icon.setImageDrawable(itemList.get(position).getImgDrawable());
            }

            // The last row hides its divider with INVISIBLE, which keeps the row height unchanged.
            // Both branches set visibility because rows are recycled.
            if (position == (itemList.size() - 1)) {
                menuViewHolder.divider.setVisibility(View.INVISIBLE);
            } else {
                menuViewHolder.divider.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        public class MateDeleteViewHolder {
            public TextView title;
            public ImageView icon;
            public View divider;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position, MateWithMyPublishBean data);
    }

}
