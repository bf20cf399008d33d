package com.wx.lorvotix.core.common.notice;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.notice.model.YDMsgBean;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Notice list with two modes: in normal mode a tap opens the detail, and in edit mode a tap
 * toggles a row checkbox.
 */
public class NoticesAdapter extends BaseRecyclerAdapter<NoticesAdapter.NoticesViewHolder, YDMsgBean> {

    @NonNull
    public YDMessageActivity.ListMode mode = YDMessageActivity.ListMode.normal;

    /**
     * Holds the beans themselves and uses contains and remove, so selection follows YDMsgBean
     * equality. It is cleared on every mode change.
     */
    @NonNull
    public List<YDMsgBean> selectedItems = new ArrayList<>();

    /**
     * Joins selected ids in selection order. For example, selecting 12 then 7 gives "12,7". With
     * no selection it gives an empty string, which the activity treats as nothing to delete.
     */
    @NonNull
    public String getSelectedIds() {
        StringBuilder ids = new StringBuilder();
        if (!selectedItems.isEmpty()) {
            for (YDMsgBean item : selectedItems) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.getId());
            }
        }

        return ids.toString();
    }

    public NoticesAdapter(@NonNull Context context, @NonNull List<YDMsgBean> items) {
        super(context, items);
    }

    /**
     * Does not clear selectedItems. The activity leaves edit mode right after this call, and
     * setMode clears the selection.
     */
    public void deleteSelected() {
        remove(selectedItems);
    }

    @NonNull
    @Override
    public NoticesViewHolder onNewViewHolder(View itemView, int viewType) {
        return new NoticesViewHolder(itemView);
    }

    /**
     * A second tap on the same row unselects it. Only that row rebinds, so only its checkbox
     * updates.
     */
    public void toggleSelection(int position) {
        YDMsgBean item = getItem(position);
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }

        notifyItemChanged(position);
    }

    /**
     * Every mode switch drops the selection and rebinds all rows so the checkboxes appear or
     * disappear.
     */
    public void setMode(YDMessageActivity.ListMode mode) {
        selectedItems.clear();

        this.mode = mode;
        notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull NoticesViewHolder holder, int position) {
        YDMsgBean noticeBean = getItem(position);
        holder.tvTime.setText(noticeBean.getCreate_time() );
        if (mode == YDMessageActivity.ListMode.edit) {
            holder.noticeIsCheckCb.setVisibility(View.VISIBLE);
        } else {
            holder.noticeIsCheckCb.setVisibility(View.GONE);
        }

        // Set on every bind because a recycled holder keeps the checked state of its previous row.
        holder.noticeIsCheckCb.setChecked(selectedItems.contains(noticeBean));

        // Content starting with 【 goes in the bordered view. The other view is hidden so a row
        // never shows both.
        if (!TextUtils.isEmpty(noticeBean.getContent())) {
            if (noticeBean.getContent().startsWith("【")) {
                holder.tvContent.setVisibility(View.GONE);
                holder.tvContentWithBorder.setVisibility(View.VISIBLE);

                holder.tvContentWithBorder.setText(noticeBean.getContent());
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContentWithBorder.setVisibility(View.GONE);
                holder.tvContent.setText(noticeBean.getContent());
            }
        }
        // The title always shows in brackets: "Notice" becomes "【Notice】", and a title already
        // starting with 【 is left unchanged.
        if (!TextUtils.isEmpty(noticeBean.getTitle())) {
            if (noticeBean.getTitle().startsWith("【")) {
                holder.tvTitle.setText(noticeBean.getTitle() );
            } else {
                holder.tvTitle.setText("【"+ noticeBean.getTitle() +"】");
            }
        }
        // Status 0 shows the unread marker. openNoticeDetail sets status 1 once the read call
        // succeeds.
        if(noticeBean.getStatus()==0){
            holder.tvIsread.setVisibility(View.VISIBLE);
        } else {
            holder.tvIsread.setVisibility(View.GONE);
        }
        NoticesViewHolder.bindIcon(holder, noticeBean);

    }

    @Override
    public int getLayoutResId(int viewType) {
        return R.layout.notice_list_item;
    }

    public static class NoticesViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_isCheck_cb)
        public CheckBox noticeIsCheckCb;
        @BindView(R.id.ivIcon)
        public ImageView ivIcon;
        @BindView(R.id.tvIsread)
        public TextView tvIsread;
        @BindView(R.id.tvTitle)
        public TextView tvTitle;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.llTop)
        public LinearLayout llTop;
        @BindView(R.id.tvContent)
        public TextView tvContent;
        @BindView(R.id.tvContentWithBorder)
        public TextView tvContentWithBorder;

        public NoticesViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public static void bindIcon(NoticesViewHolder holder, YDMsgBean noticeBean) {
            holder.setIcon(noticeBean);

        }

        private void setIcon(YDMsgBean noticeBean) {
            String type = noticeBean.getType();
            // Defaults to "0", which takes the system icon in both goodstype branches below.
            String goodstype = "0";
            if(!TextUtils.isEmpty(noticeBean.getExtra_data().getData().getGoodstype())){
                goodstype=noticeBean.getExtra_data().getData().getGoodstype();
            }
            if (type.equals(NoticeConstant.PT_CZ_PAYORDER) || type.equals(NoticeConstant.PT_SS_PAYORDER) || type.equals(NoticeConstant.PT_HD_PAYORDER)
                    || type.equals(NoticeConstant.PT_PXKS_PAYORDER) || type.equals(NoticeConstant.PT_PXKC_PAYORDER)) {   //购买成功通知
                ivIcon.setImageResource(R.drawable.v3_notice_buy);
            } else if (type.equals(NoticeConstant.PT_SS_PROCESS) || type.equals(NoticeConstant.PT_SS_NOTICE)|| type.equals(NoticeConstant.PT_SS_FOCUS)) {   //赛事报名关注通知
                ivIcon.setImageResource(R.drawable.v3_notice_match);
            } else if (type.equals(NoticeConstant.PT_HD_PROCESS) || type.equals(NoticeConstant.PT_HD_NOTICE)|| type.equals(NoticeConstant.PT_HD_FOCUS)) {   //活动报名关注通知
                ivIcon.setImageResource(R.drawable.v3_notice_activity);
            } else if (type.equals(NoticeConstant.PT_SPORTS_RES) || type.equals(NoticeConstant.PT_SCAN_SSHDIN)|| type.equals(NoticeConstant.PT_SH_USE_OUT)||
                    type.equals(NoticeConstant.PT_SH_RESOURCE)|| type.equals(NoticeConstant.PT_PXKS_VENUE)|| type.equals(NoticeConstant.PT_PXKC_VENUE)) {   //商户到场确认提醒通知
                // goodstype 3 shows the match icon, 2 the activity icon, and anything else the
                // system icon.
                if (Integer.parseInt(goodstype) == 3) {
                    ivIcon.setImageResource(R.drawable.v3_notice_match);
                } else if (Integer.parseInt(goodstype) == 2) {
                    ivIcon.setImageResource(R.drawable.v3_notice_activity);
                } else {
                    ivIcon.setImageResource(R.drawable.v3_notice_sys);
                }
            }
            else if (type.equals(NoticeConstant.PT_CZ_VENUE) || type.equals(NoticeConstant.PT_CZ_FOCUS) || type.equals(NoticeConstant.PT_CZ_OUT)|| type.equals(NoticeConstant.PT_SCAN_MARCHIN)) {   //场馆到场确认通知
                ivIcon.setImageResource(R.drawable.v3_notice_site);
            }
            else if (type.equals(NoticeConstant.PT_SCAN_ENTER)) {   //活动、赛事 通知看商户
                // Scan-enter also maps goodstype 1 to the venue icon. Values other than 1, 2 and 3
                // get the system icon.
                if (Integer.parseInt(goodstype) == 1) {
                    ivIcon.setImageResource(R.drawable.v3_notice_site);
                } else if (Integer.parseInt(goodstype) == 3) {
                    ivIcon.setImageResource(R.drawable.v3_notice_match);
                } else if (Integer.parseInt(goodstype) == 2) {
                    ivIcon.setImageResource(R.drawable.v3_notice_activity);
                } else {
                    ivIcon.setImageResource(R.drawable.v3_notice_sys);
                }
            }
            else if (type.equals(NoticeConstant.PT_SYSTEM) || type.equals(NoticeConstant.PT_SCAN_CARD)) {   //系统通知
                    ivIcon.setImageResource(R.drawable.v3_notice_sys);
            }  else if (type.equals(NoticeConstant.PT_COUPON_OUT)) {   //优惠券即将过期提醒
                ivIcon.setImageResource(R.drawable.v3_notice_discounts);
            } else if (type.equals(NoticeConstant.PT_ADD_FRIEND) || type.equals(NoticeConstant.PT_ADD_TEAM) || type.equals(NoticeConstant.PT_GREET_SB)
                    || type.equals(NoticeConstant.PT_ADD_GROUP) || type.equals(NoticeConstant.PT_AGREE_GROUP) || type.equals(NoticeConstant.PT_REFUSE_GROUP) || type.equals(NoticeConstant.PT_MOVE_GROUP)) {   //好友、群组等社交通知
                ivIcon.setImageResource(R.drawable.v3_notice_network);
            }else {
                ivIcon.setImageResource(R.drawable.v3_notice_sys);
            }
        }
    }

}
