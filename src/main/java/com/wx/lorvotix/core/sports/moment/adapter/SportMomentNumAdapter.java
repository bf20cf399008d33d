/*
 * Feeds a RecyclerView that shows, for one sport type, year and month, a bar chart at position 0,
 * a month summary at position 1 and one row per SportRecordModel from position 2 on, with sticky
 * day headers over the rows. getItemViewType picks the row kind from the position, onNewViewHolder
 * builds the matching holder and onBindViewHolder fills it, subtracting 2 to map a position to a
 * list index. Chart and summary data arrive later through setChartBean and setMonthData and are
 * held in fields until bound; tapping a record opens its view link in WebViewActivity.
 */
package com.wx.lorvotix.core.sports.moment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.sports.moment.model.MomentNumChartBean;
import com.wx.lorvotix.core.sports.moment.model.SportMonthDataModel;
import com.wx.lorvotix.core.sports.moment.model.SportMonthModel;
import com.wx.lorvotix.core.sports.moment.model.SportRecordModel;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import app.sport.metric.SportType;
import app.sports.momentum.StatisticsChart;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 瞬间-数字 adapter/
 */
public class SportMomentNumAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, SportRecordModel> implements
        StickyRecyclerHeadersAdapter<SportMomentNumAdapter.SportDateViewHolder> {
    /**
     * Read in onNewViewHolder, together with year and month, to build the summary title; year is
     * also used by getHeaderId to complete each record's date.
     */
    public SportType sportType;
    public SportYearModel year;
    public SportMonthModel month;
    public static final int TYPE_CHART = 1;
    public static final int TYPE_MONTH_DATA = 2;
    public static final int TYPE_ITEM = 3;
    /**
     * Null until setChartBean is called; the chart holder draws nothing while it is null.
     */
    public MomentNumChartBean chartBean;
    /**
     * Null until setMonthData is called; the summary holder then shows zeros.
     */
    public SportMonthDataModel monthData;

    public SportMomentNumAdapter(@NonNull Context context, @NonNull List<SportRecordModel> list, @NonNull SportType sportType, @NonNull SportYearModel year, @NonNull SportMonthModel month) {
        super(context, list);
        this.sportType = sportType;
        this.year = year;
        this.month = month;
    }

    public void setChartBean(MomentNumChartBean chartBean) {
        this.chartBean = chartBean;
        // Only position 0 is refreshed, because the chart is always the first row.
        notifyItemChanged(0);
    }

    @Override
    public long getHeaderId(int position) {
        // Positions 0 and 1 are the chart and the summary; both get the id -1 instead of a record
        // date.
        if (position < 2) {
            return -1;
        }
        // The id is the parsed day's epoch milliseconds, so records whose date strings name the
        // same day return equal ids; item.date must supply the MM月dd日 part of the pattern that
        // follows the year.
        SportRecordModel item = getItem(position - 2);
        String dateStr = year.getYear() + "年" + item.date;
        Date date = DateTimeUtils.parse(dateStr, "yyyy年MM月dd日");
        return date.getTime();
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_CHART) {
            return R.layout.sports_list_item_momentnum_chart;
        } else if (viewType == TYPE_MONTH_DATA) {
            return R.layout.sports_list_item_momentnum_monthdata;
        }
        return R.layout.sports_list_item_momentnum;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the position, decides what to bind; record rows read list index
        // position - 2.
        if (holder instanceof SportMomentNumChartViewHolder) {
            ((SportMomentNumChartViewHolder) holder).bind(chartBean);
        } else if (holder instanceof SportMomentNumMonthDataViewHolder) {
            ((SportMomentNumMonthDataViewHolder) holder).bind(monthData);
        } else if (holder instanceof SportMomentNumItemViewHolder) {
            ((SportMomentNumItemViewHolder) holder).bind(getItem(position - 2));
            // The click reads the holder's current layout position rather than the bound position,
            // so a row that has moved since binding opens the record it now shows.
            holder.itemView.setOnClickListener(v -> {
                SportRecordModel item = getItem(holder.getLayoutPosition() - 2);
                WebViewActivity.startWithUrl(context, item.getViewLink());
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_CHART;
        } else if (position == 1) {
            return TYPE_MONTH_DATA;
        } else {
            return TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        if (viewType == TYPE_CHART) {
            return new SportMomentNumChartViewHolder(view, context);
        } else if (viewType == TYPE_MONTH_DATA) {
            // The summary holder copies the type name, year and month value as strings when it is
            // created; later changes to the adapter's fields do not reach a holder that already
            // exists.
            return new SportMomentNumMonthDataViewHolder(view, sportType.getName(), year.getYear(), month.getValue());
        }
        return new SportMomentNumItemViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // Two extra rows for the chart and the summary: an empty record list still yields 2 items,
        // and list index i sits at position i + 2.
        return super.getItemCount() + 2;
    }

    @Override
    public SportDateViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.sports_list_item_momentnum_sportdate, parent, false);
        return new SportDateViewHolder(view);
    }

    /**
     * Unlike setChartBean this does not notify the adapter, so the new data appears only once
     * position 1 is rebound by some other refresh.
     */
    public void setMonthData(SportMonthDataModel monthData) {
        this.monthData = monthData;
    }

    @Override
    public void onBindHeaderViewHolder(SportDateViewHolder holder, int position) {
        // Uses the same position - 2 offset as the record rows and shows the record's date string
        // as is.
        SportRecordModel item = getItem(position - 2);
        holder.sportDateTv.setText(item.date);
    }

    public static class SportDateViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.sport_date_tv)
        public TextView sportDateTv;

        public SportDateViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class SportMomentNumChartViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.momentnum_chart_bc)
        public BarChart momentnumChartBc;

        /**
         * Built in the constructor from the bound BarChart, so ButterKnife.bind has to run before
         * initChart.
         */
        public StatisticsChart chartHelper;

        public SportMomentNumChartViewHolder(@NonNull View itemView, Context context) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initChart(context);
        }

        private void initChart(Context context) {
            chartHelper = new StatisticsChart(momentnumChartBc, context);
        }

        public void bind(MomentNumChartBean chartBean) {
            if (chartBean != null) {
                // The largest y value is passed as the first argument to showData; getyValue must
                // be non-empty, since Collections.max throws NoSuchElementException on an empty
                // collection.
                chartHelper.showData(Collections.max(chartBean.getyValue()).floatValue(), chartBean.getxValue(), chartBean.getyValue());
            }
        }
    }

    public static class SportMomentNumMonthDataViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_allunits)
        public TextView tvAllunits;
        @BindView(R.id.tv_distance)
        public TextView tvDistance;
        @BindView(R.id.tv_min)
        public TextView tvMin;
        @BindView(R.id.tv_pace)
        public TextView tvPace;
        @BindView(R.id.tv_kcal)
        public TextView tvKcal;

        public String year, month, typeName;

        public SportMomentNumMonthDataViewHolder(@NonNull View itemView, String typeName, String year, String month) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.typeName = typeName;
            this.year = year;
            this.month = month;
        }

        @SuppressLint("SetTextI18n")
        public void bind(SportMonthDataModel monthData) {
            // With no month data every figure shows zero, while the title below is set either way
            // from the constructor values.
            if (monthData != null) {
                tvDistance.setText(monthData.getDistance() + "KM");
                tvMin.setText(monthData.getDuration());
                tvKcal.setText(monthData.getCalorie());
                tvPace.setText(monthData.getSpeed());
            } else {
                tvDistance.setText("0KM");
                tvMin.setText("0");
                tvKcal.setText("0");
                tvPace.setText("0");
            }
            tvAllunits.setText(year + "年" + month + "月" + typeName + "总里程");
        }
    }

    public static class SportMomentNumItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivException)
        public ImageView ivException;
        @BindView(R.id.tv_starttime)
        public TextView tvStarttime;
        @BindView(R.id.tv_distance)
        public TextView tvDistance;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_pace)
        public TextView tvPace;
        @BindView(R.id.tv_kcal)
        public TextView tvKcal;
        @BindView(R.id.img_one)
        public ImageView imgOne;
        @BindView(R.id.img_two)
        public ImageView imgTwo;
        @BindView(R.id.img_three)
        public ImageView imgThree;
        @BindView(R.id.view_line)
        public View viewLine;

        public SportMomentNumItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(SportRecordModel item) {
            // Distance gets a KM suffix and calories a 千卡 suffix; start time and pace are hidden
            // with GONE when empty rather than shown blank.
            tvDistance.setText(item.getDistance() + "KM");
            tvKcal.setText(item.getCalorie() + "千卡");
            tvTime.setText(item.getFormatTime());
            if (TextUtils.isEmpty(item.getTime())) {
                tvStarttime.setVisibility(View.GONE);
            } else {
                tvStarttime.setVisibility(View.VISIBLE);
                tvStarttime.setText(item.getTime());
            }
            if (TextUtils.isEmpty(item.getSpeed())) {
                tvPace.setVisibility(View.GONE);
            } else {
                tvPace.setVisibility(View.VISIBLE);
                tvPace.setText(item.getSpeed());
            }

            // source_type 0 hides imgOne and imgTwo and gives imgThree the tubu icon; any other
            // value shows both and gives the shoubiao icon. Each branch sets every affected view,
            // which matters because holders are reused across records.
            if (item.getSource_type() == 0) {
                imgTwo.setVisibility(View.GONE);
                imgOne.setVisibility(View.GONE);
                imgThree.setImageResource(R.drawable.icon_sports_tubu);
            } else {
                imgTwo.setVisibility(View.VISIBLE);
                imgOne.setVisibility(View.VISIBLE);
                imgThree.setImageResource(R.drawable.icon_sports_shoubiao);
            }
            // is_legal 0 shows the exception icon; any other value hides it.
            if (item.getIs_legal() == 0) {
                ivException.setVisibility(View.VISIBLE);
            } else {
                ivException.setVisibility(View.GONE);
            }
        }
    }
}
