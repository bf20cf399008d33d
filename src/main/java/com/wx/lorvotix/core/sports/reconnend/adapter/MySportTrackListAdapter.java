/*
 * Shows one list row per RecommendModel, filling the recommendsport_list_item layout with a cover
 * image loaded by Glide, the track name, a combined info line, and like, view and download counts.
 * The base adapter builds rows through getLayoutResId and onNewViewHolder, then calls
 * onBindViewHolder for each position. Taps on the run, like, view and download views are forwarded
 * to one shared listener set by setOnItemViewsClickListener. While that listener is null, the taps
 * do nothing.
 */
package com.wx.lorvotix.core.sports.reconnend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

/**
 * 我的上传下载运动轨迹的适配器
 */
public class MySportTrackListAdapter extends BaseRecyclerAdapter<MySportTrackListAdapter.RecommendSportItemViewHolder, RecommendModel>{

    /**
     * Shared by all rows and read only when a tap happens, so setting it after rows are bound
     * still takes effect.
     */
    public RecommendItemClickListener itemClickListener;

    /**
     * Each callback receives the model of the row whose view was tapped.
     */
    public interface RecommendItemClickListener{
        void onViewClick(RecommendModel recommendModel);
        void onPraiseClick(RecommendModel recommendModel);
        void onRunClick(RecommendModel recommendModel);
        void onDownloadClick(RecommendModel recommendModel);
    }

    public void setOnItemViewsClickListener(RecommendItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }

    public MySportTrackListAdapter(@NonNull Context context, @NonNull List<RecommendModel> data) {
        super(context, data);
    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.recommendsport_list_item;
    }

    @NonNull
    @Override
    public RecommendSportItemViewHolder onNewViewHolder(View itemView, int viewType) {
        return new RecommendSportItemViewHolder(itemView);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecommendSportItemViewHolder holder, int position) {
        //设置绑定数据
        RecommendModel model = getItem(position);
        Drawable drawable;
        // A like_status of 1 picks the liked icon; any other value, including 0, shows the
        // not-liked icon.
        if (model.getLike_status() == 1){
            //已点赞
            drawable = context.getResources().getDrawable(R.drawable.recommendsport_praised_icon);
        }else {
            //未点赞
            drawable = context.getResources().getDrawable(R.drawable.recommendsport_praise_icon);
        }
        // The icon sits to the left of the like count, and it is set on every bind so a reused row
        // never keeps the previous model's state.
        holder.recommendsportPraiseTv.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        Glide.with(context).load(model.getImg()).into(holder.recommendsportIv);
        holder.recommendsportNameTv.setText(model.getName());

        // create_time is parsed and then shown as year.month.day. Example: nickname "Ann",
        // distance 5.2 and ll 3 give "Ann    5.2km    <yyyy.MM.dd>    距您3km", with four spaces
        // between the parts.
        Date date = DateTimeUtils.parse(model.getCreate_time());
        holder.recommendsportInfoTv.setText(model.getNickname()+"    "+
                model.getDistance()+"km    "+DateTimeUtils.format(date,"yyyy.MM.dd")
        +"    距您"+model.getLl()+"km");

        // The counts are turned into strings with String.valueOf, so the int overload of setText,
        // which expects a resource id, is never called.
        holder.recommendsportPraiseTv.setText(String.valueOf(model.getLikes()));
        holder.recommendsportViewTv.setText(String.valueOf(model.getHits()));
        holder.recommendsportDownloadTv.setText(String.valueOf(model.getDown()));

        holder.recommendsportRunTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    // The model is looked up again from the holder's current layout position when
                    // the tap happens, not from the position captured at bind time, so a row that
                    // has moved since binding reports its current item.
                    itemClickListener.onRunClick(getItem(holder.getLayoutPosition()));
                }
            }
        });

        holder.recommendsportPraiseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onPraiseClick(getItem(holder.getLayoutPosition()));
                }
            }
        });
        holder.recommendsportViewTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onViewClick(getItem(holder.getLayoutPosition()));
                }
            }
        });
        holder.recommendsportDownloadTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null){
                    itemClickListener.onDownloadClick(getItem(holder.getLayoutPosition()));
                }
            }
        });
    }

    public static class RecommendSportItemViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.recommendsport_cover_iv)
        public ImageView recommendsportIv;

        @BindView(R.id.recommendsport_name_tv)
        public TextView recommendsportNameTv;

        @BindView(R.id.recommendsport_run_tv)
        public TextView recommendsportRunTv;

        @BindView(R.id.recommendsport_info_tv)
        public TextView recommendsportInfoTv;

        @BindView(R.id.recommendsport_praise_tv)
        public TextView recommendsportPraiseTv;        //点赞

        @BindView(R.id.recommendsport_view_tv)
        public TextView recommendsportViewTv;          //观看

        @BindView(R.id.recommendsport_download_tv)
        public TextView recommendsportDownloadTv;      //下载

        public RecommendSportItemViewHolder(@NonNull View itemView){
            super(itemView);
            // Binding in the constructor means every view field is set before onBindViewHolder
            // first uses it.
            ButterKnife.bind(this,itemView);
        }
    }

}
