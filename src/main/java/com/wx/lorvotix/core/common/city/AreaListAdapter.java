/*
 * Lists areas below a fixed header row that shows the selected city and a located city. Position 0
 * is always the header, so getItemCount adds one and item rows read their data at position - 1.
 * filter swaps the shown list for search results and keeps a copy of the full list, which it
 * restores when the keyword becomes empty. The keyword also drives match highlighting and hides
 * the expand arrows. Rows indent by level through the divider's left margin.
 */
package com.wx.lorvotix.core.common.city;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.weight.DensityUtil;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import app.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 地区列表适配器
 */
public class AreaListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, AreaModel> {

    /**
     * The values only need to differ; getItemViewType, onNewViewHolder and getLayoutResId must
     * agree on them.
     */
    public static final int TYPE_HEADER = 2;
    public static final int TYPE_ITEM = 1;

    public String selectedCityName;
    /**
     * May be null; the header then leaves its located-city text unset and ignores clicks on it.
     */
    public AreaModel locCity;

    // 定位城市点击监听
    public OnLocCityClickListener locCityClickListener;

    // 搜索的上一个全部数据
    public List<AreaModel> originalList;

    // 搜索关键词
    public String searchKeyword;

    public AreaListAdapter(@NonNull Context context, @NonNull List<AreaModel> dataList, String selectedCityName, AreaModel locCity) {
        super(context, dataList);
        this.selectedCityName = selectedCityName;
        this.locCity = locCity;
    }

    /**
     * 过滤方法
     */
    public void filter(List<AreaModel> filterDataList, String keyword) {
        // 记录搜索关键词
        this.searchKeyword = keyword;
        // The snapshot is taken only while none is held, and it is copied into a separate list.
        // Example: with 30 areas, filter "a" saves all 30 and shows 5 results. Filter "ab" keeps
        // that snapshot and shows 2. Filter "" shows the 30 again.
        if (originalList == null) {
            originalList = new ArrayList<>(dataList);
        }
        if (TextUtils.isEmpty(keyword)) {
            super.update(originalList);
            // Clearing the snapshot lets the next search capture whatever list is current at that
            // time.
            originalList = null;
        } else {
            update(filterDataList);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new AreaListHeaderViewHolder(view);
        } else {
            return new AreaListViewHolder(view);
        }
    }

    /**
     * Calling this directly bypasses filter, so originalList and searchKeyword are left as they
     * were.
     */
    @Override
    @Deprecated
    public void update(@Nullable List<AreaModel> dataList) {
        super.update(dataList);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Branching on the holder class relies on onNewViewHolder creating a header holder only
        // for TYPE_HEADER, which getItemViewType gives just at position 0.
        if (viewHolder instanceof AreaListHeaderViewHolder) {
            AreaListHeaderViewHolder holder = (AreaListHeaderViewHolder) viewHolder;
            holder.areaSelectedCityBtn.setText(selectedCityName);
            // 定位的城市
            if (locCity != null) {
                holder.areaLocCityBtn.setText(locCity.getShortname());
            }
            // locCityClickListener and locCity are read at click time, so a listener set after
            // binding still takes effect.
            holder.areaLocCityBtn.setOnClickListener(v -> {
                if (this.locCityClickListener != null && locCity != null) {
                    this.locCityClickListener.onLocCityClick(locCity);
                }
            });
        } else if (viewHolder instanceof AreaListViewHolder) {
            AreaListViewHolder holder = (AreaListViewHolder) viewHolder;
            // Offset by one for the header: adapter position 1 shows data item 0.
            AreaModel areaBean = getItem(position - 1);
            String areaName = areaBean.getShortname();
            // Rows below level 1 get five leading spaces on top of the margin indent, and the
            // padded name is what goes to highlightMatches.
            if (areaBean.getLevel() > 1) {
                areaName = "     " + areaName;
            }
            holder.areaNameTv.setText(TextFormatUtil.highlightMatches(areaName, searchKeyword));
            if (areaBean.getLevel() == 1) {
                // While searching, the arrow hides even on level-1 rows. Otherwise city_down shows
                // for an open row and city_right for a closed one.
                holder.areaArrowView.setVisibility(TextUtils.isEmpty(searchKeyword) ? View.VISIBLE : View.GONE);
                if (areaBean.isOpen) {
                    holder.areaArrowView.setImageResource(R.drawable.city_down);
                } else {
                    holder.areaArrowView.setImageResource(R.drawable.city_right);
                }
            } else {
                holder.areaArrowView.setVisibility(View.GONE);
            }
            // Level 1 gets a 0dp margin, level 2 gets 38dp and level 3 gets 76dp; setIndent
            // converts the value to pixels.
            setIndent(holder.areaDividerView, (areaBean.getLevel() - 1) * 38);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return (viewType == TYPE_HEADER) ? R.layout.area_liset_header : R.layout.area_list_item;
    }

    /**
     * 设置缩进对齐
     */
    private void setIndent(View view, int dp) {
        // The cast requires the divider's parent to be a LinearLayout; any other parent layout
        // throws ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.leftMargin = DensityUtil.dip2px(context, dp);
        view.setLayoutParams(lp);
    }

    public void setOnLocCityClickListener(OnLocCityClickListener locCityClickListener) {
        this.locCityClickListener = locCityClickListener;
    }

    public void setLocCity(AreaModel locCity) {
        this.locCity = locCity;
        // Only the header at position 0 shows locCity, so only that row is redrawn.
        notifyItemChanged(0);
    }

    public interface OnLocCityClickListener {
        void onLocCityClick(AreaModel areaModel);
    }


    @Override
    public int getItemCount() {
        // The +1 is the header, so an empty data list still shows the header alone.
        return super.getItemCount() + 1;
    }

    public static class AreaListHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.area_selectedCity_btn)
        public TextView areaSelectedCityBtn;
        @BindView(R.id.area_locCity_btn)
        public TextView areaLocCityBtn;

        public AreaListHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class AreaListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.area_name_tv)
        public TextView areaNameTv;
        @BindView(R.id.area_arrow_view)
        public ImageView areaArrowView;
        @BindView(R.id.area_divider_view)
        public View areaDividerView;

        public AreaListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
