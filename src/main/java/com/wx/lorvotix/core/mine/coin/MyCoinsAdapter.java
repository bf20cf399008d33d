/*
 * List adapter that fills one item_mycoins row per CoinModel: the name, the count rounded to two
 * decimals, the description, optional start and end times, a QR icon and an action label.
 * onNewViewHolder, getLayoutResId and onDataBind are the hooks it overrides from BaseListAdapter,
 * which supplies getItem and context. Each click handler reads the row position from the clicked
 * view's tag. The QR icon opens CodeCoinsActivity with the item's QR string, and the action label
 * opens a web page or a mini program.
 */
package com.wx.lorvotix.core.mine.coin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.mine.coin.model.CoinModel;
import app.util.DecimalUtil;
import app.util.WeChatMiniProgramUtil;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;
import com.lorvotix.library.adapter.BaseListAdapter;

import java.util.List;

public class MyCoinsAdapter extends BaseListAdapter<MyCoinsAdapter.MyCoinsViewHolder, CoinModel> {

    public MyCoinsAdapter(@NonNull Context context, @NonNull List<CoinModel> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public MyCoinsViewHolder onNewViewHolder() {
        // The holder is created empty; its annotated fields are set by
        // MyCoinsAdapter$MyCoinsViewHolder_ViewBinding, not here.
        return new MyCoinsViewHolder();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_mycoins;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDataBind(MyCoinsViewHolder holder, int position) {
        final CoinModel item = getItem(position);
        holder.tvNameOne.setText(item.getCoinName());
        // The count goes through Double.valueOf, is rounded to two decimals by DecimalUtil and is
        // turned into text by concatenating an empty string.
        holder.tvCoinsOne.setText(DecimalUtil.roundDouble(Double.valueOf(item.getCount()), 2) + "");
        holder.tvCoindescOne.setText(item.getCoinDesc());
        // Each time view is hidden when its value is empty and shown again otherwise; both
        // branches are needed because a reused row may still carry the visibility set for an
        // earlier item.
        if (TextUtil.isEmpty(item.getStartTime()))
            holder.tvStartTimeOne.setVisibility(View.GONE);
        else {
            holder.tvStartTimeOne.setVisibility(View.VISIBLE);
            holder.tvStartTimeOne.setText("\u5f00\u59cb:" + item.getStartTime());
        }
        if (TextUtil.isEmpty(item.getEndTime()))
            holder.tvEndtimeOne.setVisibility(View.GONE);
        else {
            holder.tvEndtimeOne.setVisibility(View.VISIBLE);
            holder.tvEndtimeOne.setText("\u7ed3\u675f:" + item.getEndTime());
        }
        // The QR icon shows only when the item has a QR string, so its click handler runs only for
        // such items.
        if (TextUtil.isEmpty(item.getQrCodeStr())) holder.imgCodeOne.setVisibility(View.GONE);
        else holder.imgCodeOne.setVisibility(View.VISIBLE);
        // The action label shows when the URL contains "http" anywhere, or else when the appid is
        // non-empty. For example, url "" with appid "x" shows it, and url "abc" with an empty
        // appid hides it.
        boolean isShow = false;
        if (!TextUtil.isEmpty(item.getUrl()) && item.getUrl().contains("http"))
            isShow = true;
        else if (!TextUtil.isEmpty(item.getAppid())) isShow = true;
        if (isShow)
            holder.tvOkOne.setVisibility(View.VISIBLE);
        else holder.tvOkOne.setVisibility(View.GONE);

        // The click handler looks up the item from this tag when it is clicked, rather than using
        // the local item variable.
        holder.imgCodeOne.setTag(position);
        holder.imgCodeOne.setOnClickListener((v) -> {
            CoinModel model = this.getItem((Integer) v.getTag());
            Intent intent = new Intent(context, CodeCoinsActivity.class);
            intent.putExtra("filePath", model.getQrCodeStr());
            context.startActivity(intent);
        });
          holder.tvOkOne.setTag(position);
        // A URL containing "http" opens the web view. Otherwise a non-empty appid opens the mini
        // program with the appid, applet id and path, and failing that a toast is shown. The
        // empty-URL branch and the non-http branch end in the same appid check.
        holder.tvOkOne.setOnClickListener((v) -> {
            CoinModel model = this.getItem((Integer) v.getTag());
            if (!TextUtil.isEmpty(model.getUrl())) {
                if (model.getUrl().contains("http")) {
                    WebViewActivity.startWithUrl(context, model.getUrl());
                } else {
                    if (!TextUtil.isEmpty(model.getAppid())) {
                        WeChatMiniProgramUtil.openMiniProgramWithPath(context, model.getAppid(), model.getAppletId(), model.getPath());
                    } else
                        MyApplicationLike.getInstance().showToast("\u6682\u65e0\u6570\u636e");
                }
            } else {
                if (!TextUtil.isEmpty(model.getAppid())) {

                    WeChatMiniProgramUtil.openMiniProgramWithPath(context, model.getAppid(), model.getAppletId(), model.getPath());
                } else
                    MyApplicationLike.getInstance().showToast("\u6682\u65e0\u6570\u636e");
            }


        });


    }

    /**
     * Plain holder with no constructor logic; its fields are set by the matching ViewBinding
     * class.
     */
    public static class MyCoinsViewHolder {
        @BindView(R.id.tv_name_one)
        public TextView tvNameOne;
        @BindView(R.id.tv_coins_one)
        public TextView tvCoinsOne;
        @BindView(R.id.tv_ok_one)
        public TextView tvOkOne;
        @BindView(R.id.tv_coindesc_one)
        public TextView tvCoindescOne;
        @BindView(R.id.img_code_one)
        public ImageView imgCodeOne;
        @BindView(R.id.tv_startTime_one)
        public TextView tvStartTimeOne;
        @BindView(R.id.tv_endtime_one)
        public TextView tvEndtimeOne;
        @BindView(R.id.ll_yd)
        public LinearLayout llYd;

    }
}
