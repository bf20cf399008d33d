/*
 * Shows a list of integers as pager pages, one lv_sports_goal view per number with the value in
 * tvNum. getView builds a page view or reuses convertView through a ViewHolder tag.
 * getItemPosition makes every page rebuild after addItems notifies a change.
 */
package com.wx.lorvotix.core.sports.sporttarget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.RecyclingPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SportTargetsPageAdapter extends RecyclingPagerAdapter {
    public final Context context;
    public final List<Integer> items;

    public LayoutInflater inflater;

    public SportTargetsPageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
        this.context = context;
    }

    /**
     * Appends to the current list rather than replacing it, so adding the same list twice shows
     * each number twice.
     */
    public void addItems(List<Integer> items) {
        this.items.addAll(items);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup container) {
        ViewHolder holder;
        // A new view gets its holder stored as its tag, and a recycled view reads that holder
        // back, so tvNum is looked up once per view.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.lv_sports_goal, container, false);
            holder.numberView = convertView.findViewById(R.id.tvNum);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Integer number = items.get(position);
        holder.numberView.setText(String.valueOf(number));
        return convertView;
    }

    public class ViewHolder {
        public TextView numberView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // newly added numbers appear.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object ); //删除页卡
    }
}
