/*
 * Shows a list of recommended sport entries below one summary header row. getItemCount adds a
 * single extra row, getItemViewType gives position 0 the header type, and getLayoutResId and
 * onNewViewHolder choose a layout and holder for each type. onBindViewHolder fills the header from
 * sportModel and fills item rows from the data list, shifted back by one. The caller supplies new
 * header data through updateSportModel, which refreshes only row 0. Clicks are forwarded to two
 * listener interfaces, and each handler reads its listener at click time, so listeners may be set
 * after rows are bound.
 */
package com.wx.lorvotix.core.sports.reconnend.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.SportHomeDataModel;
import com.wx.lorvotix.core.sports.reconnend.model.MySportModel;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import app.util.StringNumberUtil;
import com.bumptech.glide.Glide;

import java.util.Date;
import java.util.List;

public class RecommendListAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, RecommendModel> {

    public OnHeaderViewClickListener headerClickListener;
    public OnItemViewsClickListener itemClickListener;

    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;
    /**
     * Header summary data; while it is null the header shows zeros for distance, duration and
     * steps.
     */
    public MySportModel sportModel;

    public RecommendListAdapter(@NonNull Context context, @NonNull List<RecommendModel> data) {
        super(context, data);
    }

    // one extra row for the header at position 0
    @Override
    public int getItemCount() {
        // With three models this reports four rows. With an empty list it still reports one, so
        // the header always shows.
        return super.getItemCount() + 1;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof RecommendSportHeaderViewHolder) {
            RecommendSportHeaderViewHolder headerViewHolder =  (RecommendSportHeaderViewHolder)holder;
            // Only the header's child views respond to taps; the row itself is made non-clickable.
            headerViewHolder.itemView.setClickable(false);
            if (sportModel != null){
                double distance = sportModel.getDistance();
                // The distance is passed to formatTwoDecimals as its String form, whereas duration
                // and steps are shown as plain numbers.
                headerViewHolder.tvAllTime.setText(StringNumberUtil.formatTwoDecimals(String.valueOf(distance)));
                headerViewHolder.tvNowMonthTime.setText(String.valueOf(sportModel.getDuration()));
                headerViewHolder.tvNowDayFoot.setText(String.valueOf(sportModel.getStep()));
            }else {
                //在没有数据的情况下显示默认0
                headerViewHolder.tvNowDayFoot.setText("0");
                // The zero fallback goes through the same formatter as a real distance, so both
                // cases look alike.
                headerViewHolder.tvAllTime.setText(StringNumberUtil.formatTwoDecimals("0"));
                headerViewHolder.tvNowMonthTime.setText("0");
            }


            // Listeners are attached again on every bind, and each one checks headerClickListener
            // only when tapped.
            headerViewHolder.mytrackBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onTrackClick();
                    }
                }
            });

            headerViewHolder.tvStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        // The listener gets the model's first-use value, or null when no summary
                        // has arrived yet, so implementations must accept null.
                        headerClickListener.onStartClick(sportModel != null ? sportModel.getIsFirstUseGo() : null);
                    }
                }
            });

            //总运动历史
            headerViewHolder.tvAllTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onHistoryClick();
                    }
                }
            });
            // The month block and the total-distance text both lead to onHistoryClick, as does
            // tvLookhistory below.
            headerViewHolder.llMonth.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onHistoryClick();
                    }
                }
            });
            //时间历史
            headerViewHolder.tvLookhistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onHistoryClick();
                    }
                }
            });
            headerViewHolder.llStep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onStepClick();
                    }
                }
            });
            headerViewHolder.tvAdditionalrecord.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(headerClickListener != null){
                        headerClickListener.onAdditionalRecordClick();
                    }
                }
            });

        } else if (holder instanceof RecommendSportItemViewHolder) {
            RecommendSportItemViewHolder itemViewHolder = (RecommendSportItemViewHolder) holder;
            // list items are shifted by one because of the header
            RecommendModel model = getItem(position - 1);
            Drawable leftDrawable;
            // A like_status of 1 selects the praised icon and any other value selects the plain
            // one. Setting the icon in both cases matters because recycled holders would otherwise
            // keep the previous row's icon.
            if (model.getLike_status() == 1) {
                leftDrawable = context.getResources().getDrawable(R.drawable.recommendsport_praised_icon);
            } else {
                leftDrawable = context.getResources().getDrawable(R.drawable.recommendsport_praise_icon);
            }
            itemViewHolder.recommendsportPraiseTv.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, null, null, null);

            Glide.with(context).load(model.getImg()).into(itemViewHolder.recommendsportIv);
            itemViewHolder.recommendsportNameTv.setText(model.getName());

            // create_time is parsed and then reformatted as year.month.day for the info line.
            Date date = DateTimeUtils.parse(model.getCreate_time());
            // The info line joins the nickname, the distance in km, the date and the "距您" distance
            // from getLl, separated by runs of seven spaces.
            itemViewHolder.recommendsportInfoTv.setText(model.getNickname() + "       " + model.getDistance() + "km" + "       " + DateTimeUtils.format(date, "yyyy.MM.dd") + "       "  + "距您"+model.getLl()+"km");

            itemViewHolder.recommendsportPraiseTv.setText(String.valueOf(model.getLikes()));
            itemViewHolder.recommendsportViewTv.setText(String.valueOf(model.getHits()));
            itemViewHolder.recommendsportDownloadTv.setText(String.valueOf(model.getDown()));
            itemViewHolder.recommendsportRunTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        // The model is fetched from the holder's current layout position minus
                        // one, not from the captured position, so the lookup follows the row if it
                        // has moved since binding.
                        itemClickListener.onRunClick(getItem(holder.getLayoutPosition() - 1));
                    }
                }
            });
            itemViewHolder.recommendsportPraiseTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onPraiseClick(getItem(holder.getLayoutPosition() - 1));
                    }
                }
            });
            itemViewHolder.recommendsportViewTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onViewClick(getItem(holder.getLayoutPosition() - 1));
                    }
                }
            });
            itemViewHolder.recommendsportDownloadTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClickListener != null) {
                        itemClickListener.onDownloadClick(getItem(holder.getLayoutPosition() - 1));
                    }
                }
            });
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View view, int viewType) {
        // Any type other than TYPE_HEADER gets an item holder, matching the layout choice in
        // getLayoutResId.
        if (viewType == TYPE_HEADER) {
            return new RecommendSportHeaderViewHolder(view);
        } else {
            return new RecommendSportItemViewHolder(view);
        }
    }

    public void setOnHeaderViewClickListener(OnHeaderViewClickListener listener) {
        headerClickListener = listener;
    }

    public void setOnItemViewsClickListener(OnItemViewsClickListener listener) {
        itemClickListener = listener;
    }

    public void updateSportModel(MySportModel model){
        this.sportModel = model;
        // Only the header row is rebound; item rows keep their current content.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // This is the only rule that makes position 0 the header, and both getItemCount and the
        // minus-one lookups depend on it.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getLayoutResId(int viewType) {
        if (viewType == TYPE_HEADER) {
            return R.layout.recommendsport_list_header;
        } else {
            return R.layout.recommendsport_list_item;
        }
    }

    /**
     * ButterKnife.bind fills the annotated fields through the matching binding class, so every id
     * listed here must exist in the header layout.
     */
    public static class RecommendSportHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommendsport_mytrack_tv)
        public TextView mytrackBtn;

        @BindView(R.id.tv_start)
        public TextView tvStart;

        @BindView(R.id.tv_all_time)
        public TextView tvAllTime;
        @BindView(R.id.tv_additionalrecord)
        public TextView tvAdditionalrecord;
        @BindView(R.id.tv_lookhistory)
        public TextView tvLookhistory;
        @BindView(R.id.tv_now_month_time)
        public TextView tvNowMonthTime;
        @BindView(R.id.ll_month)
        public LinearLayout llMonth;
        @BindView(R.id.textView5)
        public TextView textView5;
        @BindView(R.id.tv_now_day_foot)
        public TextView tvNowDayFoot;
        @BindView(R.id.llStep)
        public LinearLayout llStep;

        public RecommendSportHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Each annotated id must exist in the item layout, or binding fails when the holder is
     * created.
     */
    public static class RecommendSportItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recommendsport_cover_iv)
        public ImageView recommendsportIv;
        @BindView(R.id.recommendsport_name_tv)
        public TextView recommendsportNameTv;
        @BindView(R.id.recommendsport_run_tv)
        public TextView recommendsportRunTv;
        @BindView(R.id.recommendsport_info_tv)
        public TextView recommendsportInfoTv;
        @BindView(R.id.recommendsport_praise_tv)
        public TextView recommendsportPraiseTv;
        @BindView(R.id.recommendsport_view_tv)
        public TextView recommendsportViewTv;
        @BindView(R.id.recommendsport_download_tv)
        public TextView recommendsportDownloadTv;

        public RecommendSportItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callbacks for header taps; onHistoryClick is shared by three different views.
     */
    public interface OnHeaderViewClickListener {

        void onTrackClick();

        void onStartClick(SportHomeDataModel model);

        void onHistoryClick();

        void onStepClick();
        void onAdditionalRecordClick();
    }

    /**
     * Each callback receives the model behind the tapped row, looked up when the tap happens.
     */
    public interface OnItemViewsClickListener {
        void onRunClick(RecommendModel model);

        void onPraiseClick(RecommendModel model);

        void onViewClick(RecommendModel model);

        void onDownloadClick(RecommendModel model);
    }
}
