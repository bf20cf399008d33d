/*
 * Feeds the online-match list into a RecyclerView with one extra row in front: position 0 is
 * always the "go sport" entry and the positions after it show matches. getItemCount adds one to
 * the data count and getItemViewType picks the type from the position. getLayoutResId and
 * onNewViewHolder map each type to its layout and holder, and onBindViewHolder shifts the position
 * back by one to read the model. A tap on the lead row's button is passed to the listener given to
 * setOnGoSportClickListener.
 */
package com.wx.lorvotix.core.sports.onlinematch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class MyOnlineMatchesAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, MyOnlineMatchModel> {

    /**
     * View type of the lead row; TYPE_MATCH covers every later row.
     */
    private static final int TYPE_GO_SPORT = 1;
    private static final int TYPE_MATCH = 2;

    public interface OnGoSportClickListener{
        void onGoSportClick();
    }

    /**
     * May be null, in which case taps on the lead row do nothing.
     */
    private OnGoSportClickListener goSportClickListener;

    public MyOnlineMatchesAdapter(@NonNull Context context, @NonNull List<MyOnlineMatchModel> dataList) {
        super(context, dataList);
    }

    public void setOnGoSportClickListener(OnGoSportClickListener goSportClickListener){
        this.goSportClickListener = goSportClickListener;
    }

    @Override
    public int getItemCount() {
        // With 3 matches the list shows 4 rows, and with an empty list it still shows the lead row
        // alone.
        return super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 is the "go sport" entry; every other position is a match.
        if (position == 0){
            return TYPE_GO_SPORT;
        }else {
            return TYPE_MATCH;
        }
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_GO_SPORT){
            return R.layout.sports_list_item_go_sport;
        }
        return R.layout.sports_list_item_online_match;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoSportViewHolder){
            ((GoSportViewHolder) holder).goSportBtn.setOnClickListener(view -> {
                // The listener field is read at tap time, so a listener set after binding still
                // receives the click.
                if (goSportClickListener != null)goSportClickListener.onGoSportClick();
            });
        }else if (holder instanceof MyOnlineMatchViewHolder) {
            MyOnlineMatchViewHolder matchViewHolder = (MyOnlineMatchViewHolder) holder;
            // Row 1 maps to item 0 and row n to item n-1, which matches the extra row counted in
            // getItemCount.
            MyOnlineMatchModel matchModel = getItem(position-1);

            matchViewHolder.matchNameTv.setText(matchModel.getName());
            matchViewHolder.matchDateTv.setText(matchModel.getTm());
            // Glide loads the cover with the matchHolder options; on a recycled row the new
            // request replaces the earlier one on the same ImageView.
            Glide.with(context).load(matchModel.getImg())
                    .apply(GlideOptionsHelper.matchHolder)
                    .into(matchViewHolder.matchCoverIv);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View itemView, int viewType) {
        // Any view type other than TYPE_GO_SPORT gets a match holder, in line with getLayoutResId.
        if (viewType == TYPE_GO_SPORT){
            return new GoSportViewHolder(itemView);
        }
        return new MyOnlineMatchViewHolder(itemView);
    }

    @SuppressLint("NonConstantResourceId")
    public static class GoSportViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.go_sport_btn)
        LinearLayout goSportBtn;

        public GoSportViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills goSportBtn from the item view, and throws if the layout does not contain
            // go_sport_btn.
            ButterKnife.bind(this, itemView);
        }
    }

    @SuppressLint("NonConstantResourceId")
    public static class MyOnlineMatchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.match_cover_iv)
        ImageView matchCoverIv;
        @BindView(R.id.match_name_tv)
        TextView matchNameTv;
        @BindView(R.id.match_date_tv)
        TextView matchDateTv;

        public MyOnlineMatchViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the cover, name and date fields that onBindViewHolder writes into.
            ButterKnife.bind(this, itemView);
        }
    }
}
