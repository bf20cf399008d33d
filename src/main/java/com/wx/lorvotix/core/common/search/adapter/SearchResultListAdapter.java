/*
 * Fills one mixed list of search results, picking a row holder by each item's category string and
 * routing taps to a detail screen or to a per-category more screen. getItemViewType turns the
 * category into a TYPE_ constant, onNewViewHolder turns that constant into a holder subclass, and
 * onBindViewHolder hands the item and the current keyword to that holder. keyword is shared state:
 * updateWithKeyword sets it before refreshing, and openMore reads it later when a tap happens. The
 * three switches on category must stay in step with each other.
 */
package com.wx.lorvotix.core.common.search.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.search.model.SearchBaseResultModel;
import com.wx.lorvotix.core.common.search.model.SearchCoachResultModel;
import com.wx.lorvotix.core.common.search.model.SearchMAResultModel;
import com.wx.lorvotix.core.common.search.model.SearchPersonResultModel;
import com.wx.lorvotix.core.common.search.model.SearchSiteResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTeamResultModel;
import com.wx.lorvotix.core.common.search.model.SearchTrainResultModel;
import com.wx.lorvotix.core.common.search.more.MoreCoachesActivity;
import com.wx.lorvotix.core.common.search.more.MoreMatchesActivity;
import com.wx.lorvotix.core.common.search.more.MoreMembersActivity;
import com.wx.lorvotix.core.common.search.more.MoreSitesActivity;
import com.wx.lorvotix.core.common.search.more.MoreTeamsActivity;
import com.wx.lorvotix.core.common.search.more.MoreTrainsActivity;
import com.wx.lorvotix.core.common.search.viewholder.ActivityViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.CoachViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.EmptyViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.LiveViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.MatchViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.PersonViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.SearchBaseViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.SiteViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.TeamViewHolder;
import com.wx.lorvotix.core.common.search.viewholder.TrainViewHolder;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.dynamic.commom.DynamicCenterActivity;
import com.wx.lorvotix.core.dynamic.team.TeamDetailsActivity;
import com.wx.lorvotix.core.find.site.SiteDetailsActivity;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 搜索结果列表
 */

public class SearchResultListAdapter extends BaseRecyclerAdapter<SearchBaseViewHolder, SearchBaseResultModel> {

    /**
     * View type codes returned by getItemViewType and consumed by onNewViewHolder; 0 is left for
     * unknown categories and gets an EmptyViewHolder.
     */
    public static final int TYPE_SITE = 1, TYPE_ACTIVITY = 2, TYPE_MATCH = 3;
    @Deprecated
    public static final int TYPE_LIVE = 4;
    public static final int TYPE_TEAM = 5, TYPE_PERSON = 6, TYPE_TRAIN = 7, TYPE_COACH = 8;

    /**
     * Search term passed to each holder's bind and to the more screens; it stays null until
     * updateWithKeyword is first called.
     */
    public String keyword;

    public SearchResultListAdapter(@NonNull Context context, @NonNull List<SearchBaseResultModel> list) {
        super(context, list);
    }

    /**
     * Keyword is assigned first so it is already current when update refreshes the list.
     */
    public void updateWithKeyword(@Nullable List<SearchBaseResultModel> list, String keyword) {
        this.keyword = keyword;
        update(list);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: an item whose category is "px_jl" yields TYPE_COACH (8), which onNewViewHolder
        // turns into a CoachViewHolder.
        switch (getItem(position).getCategory()) {
            case "cz":
                return TYPE_SITE;

            case "hd":
                return TYPE_ACTIVITY;

            case "ss":
                return TYPE_MATCH;

            case "yh":
                return TYPE_PERSON;

            case "td":
                return TYPE_TEAM;

            case "px_jl":
                return TYPE_COACH;

            case "px_xm":
                return TYPE_TRAIN;

            // Any category not listed gives 0 and falls through to EmptyViewHolder.
            default:
                return 0;
        }
    }

    @Override
    public int getLayoutResId(int itemViewType) {
        // Every view type inflates the same layout; the holder subclasses decide how it is filled.
        return R.layout.search_list_item_common;
    }

    @NonNull
    @Override
    public SearchBaseViewHolder onNewViewHolder(View itemView, int viewType) {

        switch (viewType) {
            case TYPE_SITE:
                return new SiteViewHolder(itemView);

            case TYPE_ACTIVITY:
                return new ActivityViewHolder(itemView);

            case TYPE_MATCH:
                return new MatchViewHolder(itemView);

            case TYPE_LIVE:
                return new LiveViewHolder(itemView);

            case TYPE_TEAM:
                return new TeamViewHolder(itemView);

            case TYPE_PERSON:
                return new PersonViewHolder(itemView);

            case TYPE_TRAIN:
                return new TrainViewHolder(itemView);

            case TYPE_COACH:
                return new CoachViewHolder(itemView);

            // Unknown codes, including 0, break out to the EmptyViewHolder return below.
            default:
                break;
        }

        return new EmptyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchBaseViewHolder holder, int position) {
        try {
            // Listeners read getLayoutPosition at click time instead of capturing position, so a
            // tap resolves to the item the row shows then, not the one it showed when it was
            // bound.
            holder.resultMoreLl.setOnClickListener(v -> {
                openMore(getItem(holder.getLayoutPosition()));
            });
            holder.itemView.setOnClickListener(v -> openDetail(getItem(holder.getLayoutPosition())));
            holder.bind(getItem(position), keyword);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Deprecated
    @Override
    public void update(@Nullable List<SearchBaseResultModel> list) {
        super.update(list);
    }

    /**
     * Casts the item to the model class matching its category, so a model whose class does not
     * match its category string throws ClassCastException on tap.
     */
    private void openDetail(SearchBaseResultModel item) {
        switch (item.getCategory()) {
            case "cz":
                Intent intent = new Intent();
                intent.setClass(context, SiteDetailsActivity.class);
                intent.putExtra("INTENT_DATA", ((SearchSiteResultModel) item).getProduct_id());
                context.startActivity(intent);
                break;

            // Both categories share SearchMAResultModel and open its view link in the web view
            // along with the product id and list type.
            case "hd":
            case "ss":
                SearchMAResultModel maModel = (SearchMAResultModel) item;
                WebViewActivity.start(context, maModel.getView_link(), maModel.getProduct_id(), maModel.getList_type());
                break;

            case "yh":
                DynamicCenterActivity.start(context, 4, ((SearchPersonResultModel) item).getYid(), "", "");
                break;

            case "td":
                SearchTeamResultModel teamModel = (SearchTeamResultModel) item;
                // Example: a "td" item opens TeamDetailsActivity with extra teamID from getTeam_id
                // and extra captainID from getYid.
                intent = new Intent(context, TeamDetailsActivity.class);
                intent.putExtra("teamID", teamModel.getTeam_id());
                intent.putExtra("captainID", teamModel.getYid());
                context.startActivity(intent);
                break;

            case "px_jl":
                WebViewActivity.startWithUrl(context, ((SearchCoachResultModel) item).getView_link());
                break;

            case "px_xm":
                WebViewActivity.startWithUrl(context, ((SearchTrainResultModel) item).getView_link());
                break;

            // Unlisted categories do nothing on tap.
            default:
        }
    }

    /**
     * Opens the full list for the tapped item's category, passing that category and the current
     * keyword; "hd" and "ss" share MoreMatchesActivity but keep their own category string.
     */
    private void openMore(SearchBaseResultModel item) {
        switch (item.getCategory()) {
            case "cz":
                MoreSitesActivity.start(context, item.getCategory(), keyword);
                break;

            case "hd":
            case "ss":
                MoreMatchesActivity.start(context, item.getCategory(), keyword);
                break;

            case "yh":
                MoreMembersActivity.start(context, item.getCategory(), keyword);
                break;

            case "td":
                MoreTeamsActivity.start(context, item.getCategory(), keyword);
                break;

            case "px_jl":
                MoreCoachesActivity.start(context, item.getCategory(), keyword);
                break;

            case "px_xm":
                MoreTrainsActivity.start(context, item.getCategory(), keyword);
                break;

            // Unlisted categories ignore the more tap.
            default:
        }
    }
}
