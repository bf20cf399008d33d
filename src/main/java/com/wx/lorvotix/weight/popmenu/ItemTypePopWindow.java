/*
 * Shows a full-screen popup, anchored at the bottom, that lists ItemTypeBean entries with a type
 * name and description, and reports the tapped row position. The constructor inflates the layout
 * and wires every click handler once. Callers then set the list and listener and call showMenu.
 * Tapping a row, the cancel text or the ll_back layout dismisses the window, and a row tap
 * notifies the listener first. The adapter reads the outer itemList field directly, so replacing
 * the list and notifying the adapter is how the content changes.
 */
package com.wx.lorvotix.weight.popmenu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.popmenu.model.ItemTypeBean;

import java.util.ArrayList;
import java.util.List;

public class ItemTypePopWindow {
    public Context mContext;
    public List<ItemTypeBean> itemList;
    public MaxListView mLvMenuList;
    public View contentView;
    public PopupWindow popupWindow;
    public OnItemSelectListener onItemSelectListener;
    public ItemTypeAdapter menuAdapter;

    public ItemTypePopWindow(Context context) {
        this.mContext = context;
        itemList = new ArrayList<>();
        initPopWindow();
    }

    private void initPopWindow() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.view_popbottom_select, null);
        // MATCH_PARENT in both directions lets the semi-transparent 0xB0000000 background dim the
        // whole window behind the list.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        // Focusable plus outside-touchable, together with the background drawable set next, lets
        // the back key and outside touches close the window.
        popupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        mLvMenuList = (MaxListView) contentView.findViewById(R.id.lv_select);
        TextView tvCancle = (TextView) contentView.findViewById(R.id.tv_cancle);
        LinearLayout llBg = (LinearLayout) contentView.findViewById(R.id.ll_back);
        llBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        mLvMenuList.setListViewHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        menuAdapter = new ItemTypeAdapter();
        mLvMenuList.setAdapter(menuAdapter);
        mLvMenuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // The listener is optional; without one a tap still dismisses the popup.
                if (onItemSelectListener != null) {
                    onItemSelectListener.onItemSelect(position);
                }
                popupWindow.dismiss();
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Keeps a reference to the caller's list rather than copying it, so later changes to that list
     * appear after the next notifyDataSetChanged. A null list gives zero rows because getCount
     * checks for null.
     */
    public void setItemList(List<ItemTypeBean> itemList) {
        this.itemList = itemList;
        menuAdapter.notifyDataSetChanged();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    /**
     * popupWindow is created in the constructor, so this check only matters if the public field is
     * reassigned. The window is placed relative to the bottom of the anchor's window with a 500
     * pixel y offset.
     */
    public void showMenu(View view) {
        if (popupWindow == null) {
            return;
        }
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 500);
    }

    public class ItemTypeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return itemList == null ? 0 : itemList.size();
        }

        @Override
        public Object getItem(int position) {
            // ListView asks only for positions below getCount, which returns 0 for a null list, so
            // a null list does not reach this call.
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Reuses the holder stored in a recycled row's tag, so findViewById runs only once per
            // inflated row.
            ItemTypeViewHolder typeViewHolder = null;
            if (convertView == null) {
                typeViewHolder = new ItemTypeViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_text, null);
                typeViewHolder.title = (TextView) convertView.findViewById(R.id.tv_text);
                typeViewHolder.desc = (TextView) convertView.findViewById(R.id.tv_desc);
                convertView.setTag(typeViewHolder);
            } else {
                typeViewHolder = (ItemTypeViewHolder) convertView.getTag();
            }
            typeViewHolder.title.setText(itemList.get(position).getTypeName());
            typeViewHolder.desc.setText(itemList.get(position).getText());
            return convertView;
        }

        public class ItemTypeViewHolder {
            public TextView title;
            public TextView desc;
        }
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

}
