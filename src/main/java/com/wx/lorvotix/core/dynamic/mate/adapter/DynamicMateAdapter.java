/*
 * Binds each MateModel in a RecyclerView list to an item_dynamic_mate row, choosing between two
 * looks. One is a single poster with a signup count and a type tag; the other is a
 * left-versus-right team pairing, used when the item carries a VS model. onBindViewHolder sets the
 * visibility of each toggled view in both directions, so a recycled row does not keep the previous
 * item's state. It also attaches click listeners that look up the item by the holder's current
 * layout position. Tapping the address opens MapShowActivity when coordinates exist, and tapping
 * the details area starts MateDetailsActivity with the item's companion id.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.core.dynamic.mate.model.MateModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateVSModel;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import java.util.Date;
import java.util.List;

public class DynamicMateAdapter extends BaseRecyclerAdapter<DynamicMateAdapter.DynamicMateViewHolder,MateModel> {

    public DynamicMateAdapter(@NonNull Context context, @NonNull List<MateModel> items) {
        super(context, items);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull DynamicMateViewHolder holder, int position) {
        MateModel itemData = getItem(position);
        holder.tvAddress.setText(itemData.getAddress());
        // An empty start time hides the time view, so a recycled row does not show the previous
        // item's time.
        if (!TextUtils.isEmpty(itemData.getStart_time())) {
            holder.createTimeTv.setVisibility(View.VISIBLE);
            Date date = DateTimeUtils.parse(itemData.getStart_time());
            Date nowDate = new Date();
            // Date.getYear counts years since 1900 for both values, so only the calendar years are
            // compared; a start in the current year gets the shorter pattern without the year.
            if (date.getYear() == nowDate.getYear()) {
                holder.createTimeTv.setText(DateTimeUtils.format(date, "MM-dd HH:mm"));
            }else{
                holder.createTimeTv.setText(DateTimeUtils.format(date, "yyyy-MM-dd HH:mm"));
            }
        }else{
            holder.createTimeTv.setVisibility(View.GONE);
        }

        holder.tvTitle.setText(itemData.getTitle());
        // guid stays null unless type 2 has a non-empty activity goods name or type 3 has a match
        // goods name; a null or empty guid then hides tvGuid below.
        String guid = null;//2活动约球3赛事约球
        if (itemData.getType() == 2) {
            if (!TextUtils.isEmpty(itemData.getActivity_goods_name())) {
                guid = itemData.getActivity_goods_name();
            }
        } else if (itemData.getType() == 3) {
            guid = itemData.getMatch_goods_name();
        }

        if (!TextUtils.isEmpty(guid)) {
            holder.tvGuid.setVisibility(View.VISIBLE);
            holder.tvGuid.setText(guid);
        }else{
            holder.tvGuid.setVisibility(View.GONE);
        }
        // The description prefers the URL-decoded content and falls back to the URL-decoded title,
        // so tvDesc is reassigned on every bind.
        if (!TextUtils.isEmpty(itemData.getContent())) {
            holder.tvDesc.setText(UrlUtils.urlDecode(itemData.getContent()));
        }else{
            holder.tvDesc.setText(UrlUtils.urlDecode(itemData.getTitle()));
        }

        MateVSModel mateVS = itemData.getVS();

        // Type 1 rows show the team name and logo as the poster, and every other type shows the
        // nickname and head photo; both load through Glide with the circle options into imageUser.
        if (itemData.getType() != 1) {
            holder.tvName.setText(itemData.getNickname());
            Glide.with(context).load(itemData.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(holder.imageUser);
        } else {
            holder.tvName.setText(itemData.getTeam_name());
            Glide.with(context).load(itemData.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.imageUser);
        }

        if (mateVS == null) {//没有约阵
            holder.llVs.setVisibility(View.GONE);

            // These three views are hidden in the VS branch, so they must be made visible again
            // here when a row is recycled.
            holder.userInfoLl.setVisibility(View.VISIBLE);
            holder.imageUser.setVisibility(View.VISIBLE);
            holder.llMateMatchTopic.setVisibility(View.VISIBLE);

            holder.tvNum.setText(itemData.getNum() + "人已报名");

            holder.sportTypeTagview.setName(itemData.getM_name());
            // Each of types 0 to 3 maps to its own one-character label on the type tag.
            switch (itemData.getType()) {
                case 0:
                    holder.mateTypeTagview.setName("普");
                    break;
                case 1:
                    holder.mateTypeTagview.setName("战");
                    break;
                case 3:
                    holder.mateTypeTagview.setName("赛");
                    break;
                case 2:
                    holder.mateTypeTagview.setName("活");
                    break;
            }
        } else {//有约阵
            // The left side shows the item's own team and the right side shows the team from the
            // VS model; the sport name goes to tvVsspots instead of a tag view.
            holder.tvLeft.setText(itemData.getTeam_name());
            Glide.with(context).load(itemData.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.imageLeft);

            holder.tvRight.setText(mateVS.getTeam_name());
            Glide.with(context).load(mateVS.getLogo_url()).apply(GlideOptionsHelper.circle).into(holder.imageRight);

            holder.llVs.setVisibility(View.VISIBLE);

            holder.userInfoLl.setVisibility(View.GONE);
            holder.imageUser.setVisibility(View.GONE);
            holder.llMateMatchTopic.setVisibility(View.GONE);
            holder.tvVsspots.setText(itemData.getM_name());
        }

        // Listeners are replaced on every bind and call getLayoutPosition only when tapped, so a
        // moved or recycled row acts on the item it currently shows, not on the position from bind
        // time.
        holder.llAddress.setOnClickListener(v -> {

            MateModel model = getItem(holder.getLayoutPosition());
            Intent intent = new Intent();
            // Both coordinate strings must be non-empty; they are parsed to doubles and sent as
            // LAT and LNG extras, and otherwise a toast is shown and no activity starts.
            if (!TextUtils.isEmpty(model.getLat()) && !TextUtils.isEmpty(model.getLng())) {
                intent.setClass(context, MapShowActivity.class);
                intent.putExtra("LAT", Double.parseDouble(model.getLat()));
                intent.putExtra("LNG", Double.parseDouble(model.getLng()));
                String address = model.getAddress();
                if (address != null && address.length() == 0) {
                    address = model.getAddress();
                }
                intent.putExtra("ADDRESS", address);
                //跳转地图地址使用name
                intent.putExtra("NAME", model.getAddress());
                context.startActivity(intent);
            }else{
                MyApplicationLike.getInstance().showToast("暂未获取到详细地址");
            }

        });

        holder.llDetails.setOnClickListener(v -> {
                    MateModel mateModel = getItem(holder.getLayoutPosition());
                    // Only the companion id is passed on to the details screen.
                    MateDetailsActivity.start(context, mateModel.getCompanion_id());
                }
        );

    }

    @NonNull
    @Override
    public DynamicMateViewHolder onNewViewHolder(View view, int i) {
        return new DynamicMateViewHolder(view);
    }

    /**
     * The int argument is ignored, so every row uses the same item_dynamic_mate layout.
     */
    @Override
    public int getLayoutResId(int i) {
        return R.layout.item_dynamic_mate;
    }

    /**
     * Holds the row's views as public fields that ButterKnife.bind fills in the constructor, so
     * they are ready before any onBindViewHolder call.
     */
    public static class DynamicMateViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_user)
        public ImageView imageUser;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.sport_type_tagview)
        public TagView sportTypeTagview;
        @BindView(R.id.mate_type_tagview)
        public TagView mateTypeTagview;
        @BindView(R.id.tv_num)
        public TextView tvNum;
        @BindView(R.id.create_time_tv)
        public TextView createTimeTv;
        @BindView(R.id.image_left)
        public ImageView imageLeft;
        @BindView(R.id.tv_left)
        public TextView tvLeft;
        @BindView(R.id.tv_vsspots)
        public TextView tvVsspots;
        @BindView(R.id.image_right)
        public ImageView imageRight;
        @BindView(R.id.tv_right)
        public TextView tvRight;
        /**
         * Shown only for items that have a VS model; otherwise it is hidden.
         */
        @BindView(R.id.ll_vs)
        public LinearLayout llVs;

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.ll_mate_match_topic)
        public LinearLayout llMateMatchTopic;

        @BindView(R.id.tv_guid)
        public TextView tvGuid;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.ll_address)
        public LinearLayout llAddress;
        @BindView(R.id.ll_details)
        public LinearLayout llDetails;

        /**
         * Hidden together with imageUser and llMateMatchTopic whenever the row shows a VS pairing.
         */
        @BindView(R.id.mate_user_info_ll)
        public LinearLayout userInfoLl;

        public DynamicMateViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
