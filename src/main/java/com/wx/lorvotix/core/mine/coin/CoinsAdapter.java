/*
 * RecyclerView adapter that shows one coin per row, using coins_list_item for every view type. The
 * base adapter holds the list; this class creates a CoinsViewHolder, whose constructor binds its
 * four text views, and onBindViewHolder fills them from the CoinModel at that position.
 */
package com.wx.lorvotix.core.mine.coin;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.mine.coin.model.CoinModel;
import app.util.DecimalUtil;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.List;

public class CoinsAdapter extends BaseRecyclerAdapter<CoinsAdapter.CoinsViewHolder, CoinModel> {

    public CoinsAdapter(@NonNull Context context, @NonNull List<CoinModel> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public CoinsViewHolder onNewViewHolder(View itemView, int viewType) {
        return new CoinsViewHolder(itemView);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.coins_list_item;
    }

    @Override
    public void onBindViewHolder(@NonNull CoinsViewHolder holder, final int position) {
        CoinModel model = getItem(position);
        holder.coinNameTv.setText(model.getCoinName());
        // The count goes through Double.valueOf and is rounded to two decimals by DecimalUtil
        // before it is shown.
        holder.coinNumTv.setText(String.valueOf(DecimalUtil.roundDouble(Double.valueOf(model.getCount()), 2)));
        holder.coinTipsTv.setText(model.getCoinDesc());

        String startTime = model.getStartTime();
        String endTime = model.getEndTime();
        StringBuilder stringBuilder = new StringBuilder();
        // A start and an end give "A - B", and a start alone gives "A - ". When the start is empty
        // the line stays empty even if the end is set, because the end is appended only when the
        // builder already holds text: start "", end "B" gives "".
        if(!TextUtils.isEmpty(startTime)){
            stringBuilder.append(startTime);
            stringBuilder.append(" - ");
        }
        if(!TextUtils.isEmpty(endTime) && stringBuilder.length() > 0){
            stringBuilder.append(endTime);
        }

        holder.coinDateTv.setText(stringBuilder.toString());
    }

    public static class CoinsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.coin_name_tv)
        public TextView coinNameTv;
        @BindView(R.id.coin_num_tv)
        public TextView coinNumTv;
        @BindView(R.id.coin_tips_tv)
        public TextView coinTipsTv;
        @BindView(R.id.coin_date_tv)
        public TextView coinDateTv;

        public CoinsViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the annotated fields against the row view, so the holder is usable as soon as
            // it is constructed.
            ButterKnife.bind(this, itemView);
        }
    }
}
