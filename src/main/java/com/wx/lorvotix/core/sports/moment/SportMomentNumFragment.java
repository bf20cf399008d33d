/*
 * Shows one month of sport records for a single sport type as a list under a chart header. The
 * sport type, year and month come from the arguments written by newInstance and feed every
 * request. Loading is a chain: initData, retry and refresh all call loadChart, and only a
 * successful chart response hands its chart and month totals to the adapter and then calls
 * loadMotionList for page 1. loadMoreData asks for the page after adapter.curPage and appends it.
 * A page with fewer than ten records ends paging.
 */
package com.wx.lorvotix.core.sports.moment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.sports.moment.adapter.SportMomentNumAdapter;
import com.wx.lorvotix.core.sports.moment.model.MomentNumChartBean;
import com.wx.lorvotix.core.sports.moment.model.MyMomentumFreeBean;
import com.wx.lorvotix.core.sports.moment.model.SportMonthModel;
import com.wx.lorvotix.core.sports.moment.model.SportRecordModel;
import com.wx.lorvotix.core.sports.moment.model.SportYearModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import app.sport.metric.SportType;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SportMomentNumFragment extends BaseListFragment {
    /**
     * Set in onCreate from the arguments and read by every request, so the fragment has to be
     * created through newInstance or these stay null.
     */
    public SportType sportType;
    public SportYearModel yearModel;
    public SportMonthModel monthModel;

    /**
     * Holds the int type code, which onCreate turns back into a SportType and defaults to
     * SportType.all's code when absent.
     */
    public static final String KEY_SPORT_TYPE = "moment_key_sport_type";
    public static final String KEY_YEAR = "key_year";
    public static final String KEY_MONTH = "key_month";

    public SportMomentNumAdapter adapter;

    private void loadChart() {
        ResponseCallback<MomentNumChartBean> responseCallBack = new ResponseCallback<MomentNumChartBean>() {
            @Override
            public void onSuccess(MomentNumChartBean response) {
                if (adapter != null){
                    adapter.setChartBean(response);
                    adapter.setMonthData(response.getTotal());
                }
                // The record list loads only after the chart succeeds, so a chart failure shows
                // the failure state without asking for records.
                loadMotionList();
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                onLoadFailed();
            }
        };
        request(HttpRequester.sportsApi().getChartByYearMonth(
                sportType.getUniqueType(),
                sportType.getCategory(),
                "month",
                yearModel.getYear(),
                monthModel.getValue()), responseCallBack);
    }

    private void loadMotionList() {
        ResponseCallback<MyMomentumFreeBean> responseCallBack = new ResponseCallback<MyMomentumFreeBean>() {
            @Override
            public void onSuccess(MyMomentumFreeBean response) {
                List<SportRecordModel> parseList = parseRecords(response);
                if (adapter != null)
                    adapter.update(parseList);
                // The flag is true when fewer than ten records came back: 7 records gives true,
                // while exactly 10 gives false and keeps load-more available.
                finishLoading(parseList.size() < 10);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                onLoadFailed();
            }
        };

        // The first load always asks for page 1 and replaces the adapter's data through update;
        // later pages go through loadMoreData.
        request(HttpRequester.sportsApi().getMotion(
                sportType.getUniqueType(),
                sportType.getCategory(), "month",
                yearModel.getYear(),
                monthModel.getValue(),
                1), responseCallBack);
    }

    @Override
    public boolean isDataEmpty() {
        // Always false, so the base list never treats this screen as empty, even when no records
        // come back.
        return false;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sports_fragment_momentnum;
    }

    @Override
    public void initData() {
        // Retry reruns the whole chain from the chart, not just the record list.
        cardLoadingLayout.setRetryListener(view -> loadChart());
        adapter = new SportMomentNumAdapter(getContext(), new ArrayList<>(), sportType, yearModel, monthModel);
        listRv.setAdapter(adapter);
        StickyRecyclerHeadersDecoration headersExtras = new StickyRecyclerHeadersDecoration(adapter);
        listRv.addItemDecoration(headersExtras);
        // Sticky headers are recomputed only on a full onChanged notification; range notifications
        // do not reach this observer.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                headersExtras.invalidateHeaders();
            }
        });
        refreshLayout.setEnableLoadMore(true);
        cardLoadingLayout.setPadding(0, 0, 0, 0);
        showLoading();
        loadChart();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getInt falls back to SportType.all's code when the key is missing.
            sportType = SportType.getInstanceByType(bundle.getInt(KEY_SPORT_TYPE, SportType.all.getType()));
            yearModel = bundle.getParcelable(KEY_YEAR);
            monthModel = bundle.getParcelable(KEY_MONTH);
        }
    }

    @Override
    public void loadMoreData() {
        super.loadMoreData();
        ResponseCallback<MyMomentumFreeBean> responseCallBack = new ResponseCallback<MyMomentumFreeBean>() {
            @Override
            public void onSuccess(MyMomentumFreeBean response) {
                List<SportRecordModel> parseList = parseRecords(response);
                if (adapter != null)
                    adapter.addToLast(parseList);
                // Same ten-record rule as the first page, applied to the appended page.
                setNoMoreData(parseList.size() < 10);
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage(message);
                // A failed page only ends the refresh state; the records already shown are kept.
                finishRefresh();
            }
        };
        request(HttpRequester.sportsApi().getMotion(sportType.getUniqueType(),
                sportType.getCategory(), "month",
                yearModel.getYear(),
                monthModel.getValue(),
                adapter.curPage + 1), responseCallBack);
    }

    @Override
    public void refreshData() {
        // Pull-to-refresh restarts at the chart, which then reloads page 1 and replaces the list.
        loadChart();
    }

    public static SportMomentNumFragment newInstance(@NonNull SportType sportType,
                                                     @NonNull SportYearModel yearModel,
                                                     @NonNull SportMonthModel monthModel) {
        SportMomentNumFragment fragment = new SportMomentNumFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SPORT_TYPE, sportType.getType());
        bundle.putParcelable(KEY_YEAR, yearModel);
        bundle.putParcelable(KEY_MONTH, monthModel);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * 将分组数据展开为一个列表，并把分组标题写入每条记录的 date
     */
    private List<SportRecordModel> parseRecords(MyMomentumFreeBean momentBean) {
        // Each record is mutated in place and takes its group's title as date. For example, groups
        // A with 2 records and B with 1 give 3 records dated A, A, B. Groups with a null or empty
        // data list add nothing, and a null response gives an empty list.
        List<SportRecordModel> list = new ArrayList<>();
        if (momentBean != null) {
            List<MyMomentumFreeBean.ListBean> beans = momentBean.getList();
            if (!ListUtil.isNullOrEmpty(beans)) {
                for (MyMomentumFreeBean.ListBean b : beans) {
                    List<SportRecordModel> ls = b.getDataList();
                    if (!ListUtil.isNullOrEmpty(ls)) {
                        for (SportRecordModel r : ls) {
                            r.date = b.getTitle();
                        }
                        list.addAll(ls);
                    }
                }
            }
        }
        return list;
    }


}
