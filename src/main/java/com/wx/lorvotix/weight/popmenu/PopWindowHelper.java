/*
 * Wraps a PopupWindow that shows ContextMenuItem rows as a dropdown below an anchor view and
 * reports the tapped position to a listener. Each row gets a title, an optional icon, a background
 * chosen by its position (rounded top, rounded bottom, or plain) and a divider that is hidden on
 * the last row. setItemList keeps the caller's list by reference and refreshes the adapter, so it
 * should run before showMenu for rows to appear.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.popmenu.model.ContextMenuItem;

import java.util.ArrayList;
import java.util.List;

public class PopWindowHelper {
    public Context mContext;
    public PopupWindow popupWindow;
    // 列表
    public ListView mLvMenuList;
    public View contentView;
    // 列表的适配器
    public PopMenuAdapter menuAdapter;
    // 数据
    public List<ContextMenuItem> itemList;

    public PopWindowHelper(Context context) {
        this.mContext = context;
        itemList = new ArrayList<>();
        initPopWindow();
    }

    private void initPopWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_popwindow_menu, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置动画
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        // 定义列表对象
        mLvMenuList = (ListView) contentView.findViewById(R.id.lv_menu);
        // Reads the outer itemList on every call, so replacing the list takes effect after
        // notifyDataSetChanged.
        menuAdapter = new PopMenuAdapter();
        // 设置Adapter
        mLvMenuList.setAdapter(menuAdapter);
        // 设置列表点击事件
        mLvMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (onItemSelectListener != null) {
                    // Only the index is reported; the caller maps it to its own copy of the list.
                    onItemSelectListener.onItemSelect(position);
                }
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 设置列表
     */
    public void setItemList(List<ContextMenuItem> itemList) {
        // The list is stored by reference, not copied.
        this.itemList = itemList;
        menuAdapter.notifyDataSetChanged();
    }

    public OnItemSelectListener onItemSelectListener;

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener){
        this.onItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener{
        void onItemSelect(int position);
    }

    /**
     * 列表的数据适配器
     */
    public class PopMenuAdapter extends BaseAdapter {
        @Override
        public int getCount()
        {
            // A null list gives an empty menu.
            return (itemList == null) ? 0 : itemList.size();
        }

        @Override
        public Object getItem(int i)
        {
            return itemList.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            PopViewHolder holder;
            // Rows are recycled, so the five views are looked up once per inflated row and then
            // read back from the tag.
            if (view == null) {
                holder = new PopViewHolder();
                view = LayoutInflater.from(mContext).inflate(R.layout.lv_popmenu_item, null);
                holder.iconView = (ImageView) view.findViewById(R.id.iv_icon);
                holder.msgIconView = (ImageView) view.findViewById(R.id.ivMsg);
                holder.titleView = (TextView) view.findViewById(R.id.tv_title);
                holder.dividerView = view.findViewById(R.id.view_divider);
                holder.backgroundLayout = (RelativeLayout) view.findViewById(R.id.ll_bac);
                view.setTag(holder);
            } else {
                holder = (PopViewHolder) view.getTag();
            }

            // 首尾项使用圆角背景
            if (i == 0) {
                // A one-item list takes this branch, so its only row gets the top-rounded
                // background, not the bottom one.
                holder.backgroundLayout.setBackground(mContext.getResources().getDrawable(R.drawable.app_list_corner_round_top));
            } else if (i == itemList.size() - 1) {
                holder.backgroundLayout.setBackground(mContext.getResources().getDrawable(R.drawable.app_list_corner_round_bottom));
            } else {
                // Middle rows use the plain shape. The background is set on every call because
                // recycled rows keep the previous one.
                holder.backgroundLayout.setBackground(mContext.getResources().getDrawable(R.drawable.app_list_corner_shape));
            }

            holder.titleView.setText(itemList.get(i).getTitle());

            // When an item has no drawable, the row shows no icon.
            if(itemList.get(i).getImgDrawable() != null){
                holder.iconView.setImageDrawable(itemList.get(i).getImgDrawable());
            } else {
                // Clearing is needed because a recycled row would otherwise keep the icon of the
                // item it showed before.
                holder.iconView.setImageDrawable(null);
            }

            if (i == itemList.size() -1 ) {
                // INVISIBLE hides the last divider but keeps its space, so the last row stays the
                // same height as the others.
                holder.dividerView.setVisibility(View.INVISIBLE);
            } else {
                holder.dividerView.setVisibility(View.VISIBLE);
            }

            // getTitle must not be null, because equals is called on it here and setText above
            // also uses it.
            if(itemList.get(i).getTitle().equals("我的好友")){
                getNewCount(holder.msgIconView);
            }

            return view;
        }

        public class PopViewHolder {
            public ImageView iconView;
            public ImageView msgIconView;
            public TextView titleView;
            public View dividerView;
            public RelativeLayout backgroundLayout;
        }
    }

    private void getNewCount(final ImageView ivMsg) {
    }

    /**
     * 外部调用显示的框
     */
    public void showMenu(View view) {

        if (popupWindow == null) {
            return;
        }

        // Shown below the anchor with the default offsets; nothing is shown if the window was
        // never created.
        popupWindow.showAsDropDown(view);

    }

}
