/*
 * Shows recommended teams in a grid with a "more" link. After inflation the views are bound and an
 * empty adapter is attached. setTeams sizes the grid's columns to the window width and passes the
 * list to that adapter. Tapping a cell opens the team details screen with that team's ids, and the
 * more link is forwarded to an optional listener.
 */
package com.wx.lorvotix.core.dynamic.team.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.wx.lorvotix.R;
import app.util.ListUtil;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.dynamic.team.adapter.RecommendTeamListAdapter;
import com.wx.lorvotix.core.dynamic.team.model.RecommendTeamModel;
import com.wx.lorvotix.weight.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <br>Description: 推荐组队界面view
 */
public class RecommendTeamView extends LinearLayout {

    @BindView(R.id.team_list_ngv)
    public GridView teamListNgv;

    /**
     * Created in initAdapter during onFinishInflate, so it is null until then; setTeams and
     * onItemClick both need inflation to have finished.
     */
    public RecommendTeamListAdapter adapter;

    /**
     * May stay null; onClick then ignores taps on the more link.
     */
    public OnMoreTeamClickListener moreTeamListener;

    public interface OnMoreTeamClickListener {

        void onMoreTeamClick();

    }

    public void setOnMoreTeamClickListener(OnMoreTeamClickListener listener) {
        moreTeamListener = listener;
    }

    public RecommendTeamView(Context context) {
        super(context);
    }

    public RecommendTeamView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendTeamView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binding has to come first: teamListNgv is null until then, and initAdapter sets the
        // adapter on it.
        ButterKnife.bind(this);

        // 加载Adapter
        initAdapter();
    }

    /**
     * 加载Adapter
     */
    private void initAdapter() {
        adapter = new RecommendTeamListAdapter(getContext(), new ArrayList<RecommendTeamModel>());
        teamListNgv.setAdapter(adapter);
    }

    @OnItemClick(R.id.team_list_ngv)
    public void onItemClick(int position) {
        // The position comes straight from the grid, so the item is the one the adapter currently
        // shows in that cell.
        RecommendTeamModel item = adapter.getItem(position);

        Intent intent = new Intent(getContext(), TeamDetailsActivity.class);
        // The team id and the captain id (taken from getYid) go under the keys "teamID" and
        // "captainID", so renaming them changes what the details screen receives.
        intent.putExtra("teamID", item.getTeam_id());
        intent.putExtra("captainID", item.getYid());
        getContext().startActivity(intent);
    }

    @OnClick(R.id.more_team_tv)
    public void onClick() {

        if (moreTeamListener != null) {
            moreTeamListener.onMoreTeamClick();
        }

    }

    /**
     * 设置数据
     *
     * @param list list
     */
    public void setTeams(List<RecommendTeamModel> list) {
        // For a null or empty list the column layout is left as the last call set it, but the
        // adapter is still updated below.
        if (!ListUtil.isNullOrEmpty(list)) {
            int width = DensityUtil.getWindowWidth(getContext());
            // 设置每个item固定宽度
            int itemWidth = DensityUtil.dip2px(getContext(), 73);
            // Available width is the window width minus 24dp of horizontal margin.
            int allItemsWidth = width - DensityUtil.dip2px(getContext(), 24);
            // 根据可用宽度计算列数
            int col;
            if (allItemsWidth > 0) {
                // Integer division drops the remainder. For example, a 1080px window at density 3
                // gives itemWidth 219 and allItemsWidth 1008, so col = 1008 / 219 = 4.
                col = allItemsWidth / itemWidth;
            } else {
                // Used only when the margin is at least as wide as the window.
                col = 5;
            }
            teamListNgv.setColumnWidth(itemWidth); // 设置每个item宽度
            teamListNgv.setNumColumns(col); // 重新设置列数
            // The adapter gets the same column count as its cap, so the items it shows match the
            // grid's columns.
            adapter.setMaxCount(col); // 重新设置器展示最大列数
        }

        // Runs for empty and null lists too, so the adapter always ends up with the latest list
        // given.
        adapter.update(list);
    }
}
