/*
 * Shows the saved search keywords in a three-column grid with a delete icon. History changes come
 * in through showHistory, addHistory and clearHistory, and each also sets the delete icon's
 * visibility. A tap on a keyword is forwarded to the listener set by the host screen. A tap on the
 * delete icon removes every stored keyword from the database before clearing the list.
 */
package com.wx.lorvotix.core.common.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.adapter.SearchHistoryListAdapter;

import app.database.DatabaseManager;
import app.model.timed.DatedText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索Default界面
 */
public class SearchDefaultView extends LinearLayout {
    @BindView(R.id.search_delete_history_iv)
    public ImageView searchDeleteHistoryIv;
    @BindView(R.id.search_history_rv)
    public RecyclerView searchHistoryRv;

    public SearchHistoryListAdapter historyAdapter;

    public OnHistoryKeywordClickListener keywordClickListener;

    public SearchDefaultView(Context context) {
        super(context);
    }

    public SearchDefaultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchDefaultView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound here, after inflation, because initHistoryList needs searchHistoryRv to
        // be set.
        ButterKnife.bind(this);
        initHistoryList();
    }

    public void setOnHistoryKeywordClickListener(OnHistoryKeywordClickListener keywordClickListener) {
        this.keywordClickListener = keywordClickListener;
    }

    public void showHistory(List<DatedText> historyList) {
        historyAdapter.update(historyList);
        // An empty list makes the icon INVISIBLE, which keeps its space; clearHistory uses GONE
        // instead.
        searchDeleteHistoryIv.setVisibility(historyAdapter.isEmpty() ? INVISIBLE : VISIBLE);
    }

    public void addHistory(DatedText keyword) {
        historyAdapter.addToFirst(keyword);
        // Adding a keyword always shows the icon, because the list is no longer empty.
        searchDeleteHistoryIv.setVisibility(VISIBLE);
    }

    public void clearHistory() {
        historyAdapter.update(null);
        searchDeleteHistoryIv.setVisibility(GONE);
    }

    @OnClick(R.id.search_delete_history_iv)
    public void onClick() {
        try {
            // Rows are deleted from the database first, so if that throws, the shown list is kept.
            DatabaseManager.getInstance().getDaoSession().getSearchKeywordDao().deleteAll();
            clearHistory();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHistoryList() {
        historyAdapter = new SearchHistoryListAdapter(getContext(), new ArrayList<>());
        searchHistoryRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        searchHistoryRv.setAdapter(historyAdapter);
        historyAdapter.setOnItemClickListener(holder -> {
            if (keywordClickListener != null) {
                // Reads the clicked keyword by the holder's layout position; with no listener set,
                // the click is ignored.
                keywordClickListener.onKeywordClick(historyAdapter.getItem(holder.getLayoutPosition()).getText());
            }
        });
    }

    public interface OnHistoryKeywordClickListener {
        void onKeywordClick(String keyword);
    }
}
