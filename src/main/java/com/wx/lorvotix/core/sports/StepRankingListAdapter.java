/*
 * Shows the step ranking as a list whose position 0 is a header with the top three users, and
 * whose later positions each show one ranked user. Header data arrives through setTop3, while rows
 * come from the base adapter's list. For that reason every row position is shifted down by one
 * when reading items. The layout, the view type and the holder class are all chosen from the same
 * two type constants, so these three decisions must stay in step.
 */
package com.wx.lorvotix.core.sports;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import app.util.TextFormatUtil;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 计步排行榜适配器
 */
public class StepRankingListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, StepRankingBean> {
  /**
   * Returned only for position 0, and used to choose both the header layout and the header holder.
   */
  public static final int TYPE_HEADER = 1;
  public static final int TYPE_ITEM = 2;

  /**
   * Null until setTop3 is called. While it is null, onBindViewHolder leaves the header views
   * unchanged.
   */
  public StepRankingTop3Bean top3;

  public StepRankingListAdapter(@NonNull Context context, @NonNull List<StepRankingBean> list) {
    super(context, list);
  }

  @Override
  public int getLayoutResId(int viewType) {
    // Any view type other than TYPE_HEADER gets the row layout.
    return viewType == TYPE_HEADER ? R.layout.include_step_rankinglist : R.layout.item_step_rankinglist;
  }

  public void setTop3(StepRankingTop3Bean top3) {
    this.top3 = top3;
    // Redraws only the header slot; rows are not rebound.
    notifyItemChanged(0);
  }

  @Override
  public int getItemCount() {
    // Adds one slot for the header. An empty list therefore still reports 1, so the header is
    // always present.
    return super.getItemCount() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    }
    return TYPE_ITEM;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
    if (viewType == TYPE_HEADER) {
      return new StepRankHeaderViewHolder(view);
    } else {
      return new StepRankViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    // A header holder with a null top3 falls through to the else-if, fails its instanceof test,
    // and so binds nothing.
    if (holder instanceof StepRankHeaderViewHolder && top3 != null) {
      StepRankHeaderViewHolder headerHolder = (StepRankHeaderViewHolder) holder;
      List<StepRankingBean> list = top3.getKing();
      if (list != null && !list.isEmpty()) {
        // Entries after the third hit the default case and are ignored. With fewer than three
        // entries, the remaining rank views keep what they showed before.
        for (int i = 0; i < list.size(); i++) {
          StepRankingBean bean = list.get(i);
          switch (i) {
            case 0:
              headerHolder.rankFirstRtv.setRankInfo(bean);
              break;
            case 1:
              headerHolder.rankSecondRtv.setRankInfo(bean);
              break;
            case 2:
              headerHolder.rankThirdRtv.setRankInfo(bean);
              break;
            default:
              break;
          }
        }
      }
    } else if (holder instanceof StepRankViewHolder) {
      StepRankViewHolder rankHolder = (StepRankViewHolder) holder;
      // Subtracts the header slot. For example, adapter position 1 shows list item 0, and position
      // 5 shows item 4.
      StepRankingBean bean = getItem(position - 1);

      rankHolder.rankTv.setText(TextFormatUtil.padTwoDigits(bean.getRanking()));
      rankHolder.nicknameTv.setText(bean.getName());
      rankHolder.stepCountsTv.setText(String.valueOf(bean.getStep()));
      String imgUrl = bean.getHead_photo_url();
      // 相对路径的头像需要拼接资源服务器地址
      if (TextUtils.isEmpty(imgUrl) || !imgUrl.toLowerCase().startsWith("http")) {
        // An empty or null url also takes this branch, so it is appended to the resource base
        // address just like a relative path.
        Glide.with(context)
            .load("https://res.stepapp.example/" + bean.getHead_photo_url())
            .apply(GlideOptionsHelper.circle)
            .into(rankHolder.headPortraitCiv);
      } else {
        // Anything starting with "http" in any letter case, which covers https too, is loaded
        // unchanged.
        Glide.with(context)
            .load(bean.getHead_photo_url())
            .apply(GlideOptionsHelper.circle)
            .into(rankHolder.headPortraitCiv);
      }
    }
  }

  /**
   * Holder for the header at position 0. Its three rank views are filled by ButterKnife in the
   * constructor.
   */
  public static class StepRankHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rank_first_rtv)
    public RankTopView rankFirstRtv;
    @BindView(R.id.rank_second_rtv)
    public RankTopView rankSecondRtv;
    @BindView(R.id.rank_third_rtv)
    public RankTopView rankThirdRtv;

    public StepRankHeaderViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  /**
   * Holder for every ranked row after the header. Its views are filled by ButterKnife in the
   * constructor.
   */
  public static class StepRankViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rankingListItem_ranking_tv)
    public TextView rankTv;                    // 排行榜名次

    @BindView(R.id.rankingListItem_headPortrait_civ)
    public ImageView headPortraitCiv;          // 用户头像

    @BindView(R.id.rankingListItem_nickname_tv)
    public TextView nicknameTv;                // 用户昵称

    @BindView(R.id.rankingListItem_stepCounts_tv)
    public TextView stepCountsTv;              // 计步数

    public StepRankViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
