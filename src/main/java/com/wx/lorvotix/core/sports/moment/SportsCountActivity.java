/*
 * Shows sport statistics as bar-chart pages in a ViewPager, with three tabs for month, year and
 * whole-career views. onCreate binds views, reads the motion type and category from the intent,
 * and initViews requests the list of dates that have data. loadDateData turns that list into
 * month, year and single career entries, newest first, and opens the month tab. Each tab change
 * points monthList at one of those lists and initPage builds one chart page per entry.
 * showPagerBtn then leads to getIndexToCurrent, which requests chart data for the selected entry,
 * and bindChartData draws it and fills the totals. selectIndex is the current page, while
 * selectMonthIndex and selectYearIndex remember the selected entry within their own lists.
 */
package com.wx.lorvotix.core.sports.moment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.BarChart;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.sports.moment.adapter.ViewPagerAdapter;
import com.wx.lorvotix.core.sports.moment.model.MomentNumChartBean;
import com.wx.lorvotix.core.sports.moment.model.SportMonthDataModel;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.wx.lorvotix.core.sports.moment.model.SportsCountBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import app.sports.momentum.ViewHolder;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SportsCountActivity extends BaseSwipeBackActivity {

    public int motionType = 5; //运动类型：1-跑步，2-徒步，3-骑行，5-全部
    public String motionCategory = "freedom";//运动分类，如 "freedom" 自由
    public String dateUnit = "month"; //date单位 month、 year、all
    /**
     * Entry whose chart is shown; its comYear and comMonth are the request parameters in
     * getStanceData.
     */
    public SportsCountBean selectBean = null;
    public int selectIndex = 0;
    public int selectMonthIndex = 0;
    public int selectYearIndex = 0;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.btnMonth)
    public TextView btnMonth;
    @BindView(R.id.btnYear)
    public TextView btnYear;
    @BindView(R.id.btnTotal)
    public TextView btnTotal;
    @BindView(R.id.ivLeft)
    public LinearLayout ivLeft;
    @BindView(R.id.ivRight)
    public LinearLayout ivRight;
    @BindView(R.id.tvTotalStance)
    public TextView tvTotalStance;
    @BindView(R.id.tvValue1)
    public TextView tvDuration;
    @BindView(R.id.tvValue2)
    public TextView tvCalorie;
    @BindView(R.id.tvValue3)
    public TextView tvSpeed;
    @BindView(R.id.tvValue4)
    public TextView tvSpeedAverage;
    @BindView(R.id.pager)
    public ViewPager mViewPager;

    public List<View> mViews;
    /**
     * Maps page position to that page's chart manager; initPage replaces the map, so positions
     * always refer to the current tab's pages.
     */
    public HashMap<Integer, BarChartManager> myMaps;
    public ViewPagerAdapter pagerAdapter;

    /**
     * After loading, this is not a list of its own but points at totalList, yearList or total,
     * depending on the active tab.
     */
    public List<SportsCountBean> monthList;
    /**
     * Despite its name, holds one entry per month.
     */
    public List<SportsCountBean> totalList;
    public List<SportsCountBean> yearList;
    /**
     * Holds the single whole-career entry.
     */
    public List<SportsCountBean> total;


    private View createChartView(int position) {
        ViewHolder holder = new ViewHolder(this, R.layout.view_item_mpchat);
        BarChart mChart = (BarChart) holder.findView(R.id.barChat);
        BarChartManager chartManager = new BarChartManager(this, mChart, false);
        chartManager.setChatWidth(0.6f);
        chartManager.setChatValue(R.color.app_color_8b8894, false);
        // Registering the manager under its position is what lets findChart, and so getStanceData,
        // reach this page later.
        myMaps.put(position, chartManager);
        return holder.getView();
    }

    /**
     * Scans the map for the position and returns null when the map is null or empty or when no key
     * matches.
     */
    private BarChartManager findChart(int position) {
        BarChartManager myChart = null;
        if (!(myMaps == null || myMaps.size() <= 0)) {
            for (Map.Entry<Integer, BarChartManager> entrys : myMaps.entrySet()) {
                if (entrys.getKey() == position) {
                    myChart = entrys.getValue();
                }
            }
        }
        return myChart;
    }

    /**
     * Position 1, 2 and 3 select the month, year and all views. The arrows are hidden for all
     * because that list has one entry. Any other value changes nothing but still rebuilds the
     * pages.
     */
    private void selectTab(int position) {
        if (position == 1) {
            btnMonth.setActivated(true);
            btnYear.setActivated(false);
            btnTotal.setActivated(false);
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            dateUnit = "month";
            monthList=totalList;
        } else if (position == 2) {
            btnMonth.setActivated(false);
            btnYear.setActivated(true);
            btnTotal.setActivated(false);
            ivLeft.setVisibility(View.VISIBLE);
            ivRight.setVisibility(View.VISIBLE);
            dateUnit = "year";
            monthList=yearList;
        } else if (position == 3) {
            btnMonth.setActivated(false);
            btnYear.setActivated(false);
            btnTotal.setActivated(true);
            ivLeft.setVisibility(View.INVISIBLE);
            ivRight.setVisibility(View.INVISIBLE);
            dateUnit = "all";
            monthList=total;
        }
        initPage();
    }

    /**
     * A swipe stores the new page as selectIndex and runs the same update as the arrow buttons.
     */
    public class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            selectIndex = position;
            tuChange();
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    }

    private String getTitleMsg() {
        String titleMsg = "运动统计";
        // Types other than 1, 2, 3 and 5 keep the default title. For 5 the title depends on
        // whether the category is "freedom".
        switch (motionType) {
            case 1:
                titleMsg = "跑步统计";
                break;
            case 2:
                titleMsg = "徒步统计";
                break;
            case 3:
                titleMsg = "骑行统计";
                break;
            case 5:
                titleMsg = motionCategory.equals("freedom") ? "所有运动统计" : "赛事活动统计";
                break;
        }
        return titleMsg;
    }

    private void initViews() {
        mViews = new ArrayList<>();
        myMaps = new HashMap<>();

        monthList = new ArrayList<>();
        totalList = new ArrayList<>();
        yearList= new ArrayList<>();
        total= new ArrayList<>();
        mViewPager.setOnPageChangeListener(new PageListener());
        // Keeps two pages on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(2);

        //设置字体样式
        applyTypeface();
        loadDateArray();
    }

    private void getIndexToCurrent() {
        // selectIndex must be a valid index into monthList here.
        selectBean = monthList.get(selectIndex);
        mViewPager.setCurrentItem(selectIndex);
        tvTitle.setText(selectBean.getShowValue());

        int curIndex = selectIndex;
        BarChartManager myChart = findChart(curIndex);
        // Chart data is requested only when a manager exists for this position, so the request
        // always draws into the visible tab's page.
        if (myChart != null) {
            getStanceData(myChart);
        }
    }

    private void loadDateArray() {
        ResponseCallback<List<SportYearModel>> responseCallBack = new ResponseCallback<List<SportYearModel>>() {
            @Override
            public void onSuccess(List<SportYearModel> monthArray) {
                loadDateData(monthArray);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
            }
        };
        // Everything on the screen depends on this response. On failure the lists stay empty and
        // no pages are built.
        request(HttpRequester.sportsApi().getSportsDateArr(motionType, motionCategory), responseCallBack);
    }

    private void applyTypeface() {
        Typeface numType = Typeface.createFromAsset(getAssets(), "fonts/beabas.ttf");
        tvTotalStance.setTypeface(numType);
        tvDuration.setTypeface(numType);
        tvCalorie.setTypeface(numType);
        tvSpeed.setTypeface(numType);
        tvSpeedAverage.setTypeface(numType);
    }

    private void initPage() {
        // Views and managers are reset before the empty check, so an empty list leaves the map
        // with no managers.
        mViews = new ArrayList<>();
        myMaps = new HashMap<>();
        if (ListUtil.isNullOrEmpty(monthList)) {
            return;
        }

        for (int i = 0; i < monthList.size(); i++) {
            // If several entries are marked selected, the last one wins. If none is, selectBean
            // and selectIndex keep their previous values.
            if (monthList.get(i).isSelected()) {
                selectBean = monthList.get(i);
                selectIndex = i;
            }
            View view = createChartView(i);
            mViews.add(view);
        }
        tvTitle.setText(selectBean.getShowValue());

        pagerAdapter = new ViewPagerAdapter(mViews);
        mViewPager.setAdapter(pagerAdapter);
        // After the pages exist, showPagerBtn sets the arrows and loads the selected page's chart.
        pagerAdapter.notifyDataSetChanged();

        showPagerBtn();
    }


    private void tuChange() {
        // Returns early whenever the month list is empty, whatever the active tab.
        if (ListUtil.isNullOrEmpty(totalList)) {
            return;
        }
        if (dateUnit.equals("month")) {
            // Moves the selected flag from the old entry to the new one. For example, with
            // selectMonthIndex 3 and selectIndex 4, entry 3 is cleared, entry 4 is set and
            // selectMonthIndex becomes 4. This relies on the arrows being hidden at the ends so
            // selectIndex stays in range.
            totalList.get(selectMonthIndex).setSelected(false);
            totalList.get(selectIndex).setSelected(true);
            selectMonthIndex = selectIndex;
            monthList=totalList;
        } else if (dateUnit.equals("year")) {
            yearList.get(selectYearIndex).setSelected(false);
            yearList.get(selectIndex).setSelected(true);
            selectYearIndex = selectIndex;
            monthList=yearList;
        } else {
            total.get(0).setSelected(true);
            monthList=total;
        }
        showPagerBtn();
    }

    private void showPagerBtn() {
        // For the all tab the arrows are left as selectTab set them, hidden.
        if (!dateUnit.equals("all")) {
            // For a list of 3 entries: index 0 hides left and shows right, index 2 shows left and
            // hides right, index 1 shows both. A single entry hides both, because index 0 with
            // size 1 hides right too.
            if (selectIndex == 0) {
                ivLeft.setVisibility(View.INVISIBLE);
                ivRight.setVisibility(monthList.size() > 1 ? View.VISIBLE : View.INVISIBLE);
            } else if (selectIndex == monthList.size() - 1) {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.INVISIBLE);
            } else {
                ivLeft.setVisibility(View.VISIBLE);
                ivRight.setVisibility(View.VISIBLE);
            }
        }
        getIndexToCurrent();
    }


    @OnClick({R.id.btnMonth, R.id.btnYear, R.id.btnTotal, R.id.ivRight, R.id.ivLeft})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.btnMonth:
                selectTab(1);
                break;
            case R.id.btnYear:
                selectTab(2);
                break;
            case R.id.btnTotal:
                selectTab(3);
                break;
            case R.id.ivRight:
                // The arrows only move the index by one; tuChange and showPagerBtn then move the
                // pager and load the new chart.
                selectIndex = selectIndex + 1;
                tuChange();
                break;
            case R.id.ivLeft:
                selectIndex = selectIndex - 1;
                tuChange();
                break;
        }
    }

    @Override
    public void initialize() {
    }

    public void readExtrasAndInitViews() {
        // motionType defaults to 5. motionCategory has no default here, so the "freedom"
        // initializer is replaced by whatever the intent holds, and getStringExtra returns null
        // when the extra is absent.
        motionType = getIntent().getIntExtra("motionType", 5);
        motionCategory = getIntent().getStringExtra("motionCategory");
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and binding must come before
        // readExtrasAndInitViews because initViews uses the bound pager and text views.
        setContentView(R.layout.activity_sports_count);
        ButterKnife.bind(this);
        commonNavView.bindActivity(this);
        readExtrasAndInitViews();
    }

    /**
     * The manager is captured when the request is sent, so the response draws into the page that
     * asked for it. Year entries send an empty month, and the career entry sends an empty year and
     * month.
     */
    private void getStanceData( final BarChartManager chartManager) {
        ResponseCallback<MomentNumChartBean> responseCallBack = new ResponseCallback<MomentNumChartBean>() {
            @Override
            public void onSuccess(MomentNumChartBean data) {
                bindChartData(chartManager, data);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
            }
        };
        request(HttpRequester.sportsApi().getChartByYearMonth(
                motionType,
                motionCategory,
                dateUnit,
                selectBean.getComYear(),
                selectBean.getComMonth()), responseCallBack);
    }

    private void bindChartData(BarChartManager chartManager, MomentNumChartBean data) {
        if (dateUnit.equals("month")) {
            chartManager.setXYUnit("日", " km");
            // Month granularity is derived from the largest value in the series (0 when empty).
            chartManager.setMonthGranularity(ListUtil.isNullOrEmpty(data.getyValue()) ? 0f : Collections.max(data.getyValue()), 5);
        } else if (dateUnit.equals("year")) {
            // Year view labels the x axis with months and the all view labels it with years, both
            // with kilometres on the y axis.
            chartManager.setXYUnit("月", " km");
            chartManager.setYearGranularity();
        } else {
            chartManager.setXYUnit("年", " km");
            chartManager.setTotalGranularity();
        }

        // An empty series and a series whose largest value is 0 both show the empty chart. For
        // example, [0, 0] is shown as empty, while [0, 3.2] is drawn.
        if (ListUtil.isNullOrEmpty(data.getyValue())) {
            chartManager.setEmptyData();
        } else {
            float maxVal = Collections.max(data.getyValue());
            if (maxVal == 0) {
                chartManager.setEmptyData();
            } else {
                chartManager.showBarChart(data.getxValue(), data.getyValue());
            }
        }

        // Totals are shown even when the chart is empty.
        showTotals(data.getTotal());
    }

    private void showTotals(SportMonthDataModel total) {
        tvDuration.setText(total.getDuration());
        tvCalorie.setText(total.getCalorie());
        tvSpeed.setText(total.getSpeed());
        tvSpeedAverage.setText(total.getSpeed_average());
        // Distance is shown with a " KM" suffix, while the other totals are shown as received.
        tvTotalStance.setText(total.getDistance() + " KM");
    }

    private void loadDateData(List<SportYearModel> monthArray) {
        // An empty or null response leaves all lists empty and no tab selected.
        if (ListUtil.isNullOrEmpty(monthArray)) {
            return;
        }
        for (int i = 0; i < monthArray.size(); i++) {
            for (int j = 0; j < monthArray.get(i).getMonth().size(); j++) {
                SportsCountBean yearM = new SportsCountBean();
                yearM.setShowValue(monthArray.get(i).getYear() + "年" + monthArray.get(i).getMonth().get(j).getMonth());
                yearM.setComYear(monthArray.get(i).getYear());
                yearM.setComMonth(monthArray.get(i).getMonth().get(j).getValue());
                if (monthArray.get(i).getMonth().get(j).isSelected()) {
                    // The list size before the add is this entry's index. If several months are
                    // flagged the last wins, and if none is the index stays 0.
                    selectMonthIndex = totalList.size();
                    yearM.setSelected(true);
                } else {
                    yearM.setSelected(false);
                }
                totalList.add(yearM);
            }
        }

        for (int i = 0; i < monthArray.size(); i++) {
            SportsCountBean yearM = new SportsCountBean();
            yearM.setShowValue(monthArray.get(i).getYear() + "年");
            yearM.setComYear(monthArray.get(i).getYear());
            yearM.setComMonth("");
            // selectYearIndex is the year's position in the response, since each year adds exactly
            // one entry.
            if (monthArray.get(i).isSelected()) {
                selectYearIndex = i;
                yearM.setSelected(true);
            } else {
                yearM.setSelected(false);
            }
            yearList.add(yearM);
        }

        // The career entry is always selected and has no year or month, so its chart request
        // covers all dates.
        SportsCountBean yearM = new SportsCountBean();
        yearM.setShowValue("我的运动生涯");
        yearM.setComMonth("");
        yearM.setComYear("");
        yearM.setSelected(true);
        total.add(yearM);
        Collections.reverse(totalList);
        Collections.reverse(yearList);
        Collections.reverse(total);
        // The selected indices follow their entries to the reversed positions.
        selectMonthIndex = totalList.size() - 1 - selectMonthIndex;
        // For example, with 3 years and the selected year at 0 before reversing, the index becomes
        // 3 - 1 - 0 = 2.
        selectYearIndex = yearList.size() - 1 - selectYearIndex;
        monthList=totalList;
        // Opening the month tab builds the pages and, through showPagerBtn, loads the first chart.
        selectTab(1);
    }

}
