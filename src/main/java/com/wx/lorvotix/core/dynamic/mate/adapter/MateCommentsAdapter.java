/*
 * Drives the mate detail list. Position 0 is a single header built from a MateDetailModel, and
 * every later position shows one MateCommentModel from the adapter's data list. setDetailModel
 * stores the detail and hands its comment list to update. getItemViewType and getLayoutResId pick
 * the header or comment layout, onNewViewHolder builds the matching holder, and onBindViewHolder
 * fills it. The header holder owns a nested horizontal MateMembersAdapter for attending users.
 * Taps on the header's join, comment, report, details and member views go to one
 * OnDetailClickListener supplied by the host, while an address tap opens MapShowActivity itself.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.dynamic.mate.model.MateCommentModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateDetailModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateUserModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateVSModel;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.TagView;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;
import com.lorvotix.library.util.DateTimeUtils;

import com.bumptech.glide.Glide;
import app.date.DateUtil;
import user.session.UserManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The data list holds only comments; the header lives in detailModel outside that list, which is
 * why the item count and comment indexes are shifted by one.
 */
public class MateCommentsAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, MateCommentModel> {

    /**
     * View type for position 0; getLayoutResId maps it to mate_list_item_detail.
     */
    public static final int TYPE_DETAIL = 1;
    /**
     * View type for every position after 0, mapped to item_matedetails_discuss.
     */
    public static final int TYPE_COMMENT = 2;

    /**
     * Header data. It stays null until setDetailModel; while it is null the header binds nothing
     * and getDetailType reports 0.
     */
    public MateDetailModel detailModel;
    /**
     * Source of the current user's id, which decides whether a join tap means join or cancel.
     */
    public UserManager userManager;
    /**
     * Receiver for header taps. It may be null, and each tap handler that uses it checks it first.
     */
    public MateCommentsAdapter.OnDetailClickListener listener;

    /**
     * Callbacks for the header row. For each join tap the adapter calls exactly one of onJoinClick
     * and onCancelJoinClick, chosen by whether the current user already attends.
     */
    public interface OnDetailClickListener {
        /**
         * 点击参与或回调
         *
         * @param model
         */
        void onJoinClick(MateDetailModel model);

        /**
         * 点击举报
         *
         * @param model
         */
        void onReportClick(MateDetailModel model);

        /**
         * 点击评论
         *
         * @param model
         */
        void onCommentClick(MateDetailModel model);

        /**
         * 点击头像
         *
         * @param model
         */
        void onUserClick(MateUserModel model);

        /**
         * 点击详情
         *
         * @param model
         */
        void onActionClick(MateDetailModel model);

        /**
         * Called instead of onJoinClick when detailModel.contains finds the current user's id.
         */
        void onCancelJoinClick(MateDetailModel model);
    }

    public MateCommentsAdapter(@NonNull Context context, @NonNull List<MateCommentModel> datas) {
        super(context, datas);
        // Fetches the user manager once per adapter from the application object.
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
    }

    public int getDetailType() {
        // Returns 0 while detailModel is null, the same value a detail of type 0 yields.
        return detailModel == null ? 0 : detailModel.getType();
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header. With 3 comments the list has 4 rows, and with none it
        // still shows the header.
        return super.getItemCount() + 1;
    }

    /**
     * Branches on the holder's class rather than on position; position is only used to index
     * comments.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MateDetailViewHolder) {
            final MateDetailViewHolder viewHolder = (MateDetailViewHolder) holder;

            // With no detail yet, the header stays unfilled and no tap handlers are attached on
            // this pass.
            if (detailModel == null) {
                return;
            }
            viewHolder.bindDetail(detailModel);
            // Pushes the attendee list into the nested members adapter each time the header binds.
            MateDetailViewHolder.setAttendUsers(viewHolder, detailModel.getAttendUser());
            // The divider below the header follows isEmpty(): visible when it is false, gone when
            // it is true, and it is refreshed on every header bind.
            if (!isEmpty()) {
                viewHolder.commentDividerView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.commentDividerView.setVisibility(View.GONE);
            }

            // Listeners are reattached on each bind. They read the detailModel field when tapped,
            // so a later setDetailModel is seen without rebinding.
            viewHolder.mateJoinTv.setOnClickListener((view) -> {
                if (detailModel != null && listener != null) {
                    // Membership is checked at tap time: an attending user gets onCancelJoinClick,
                    // anyone else gets onJoinClick.
                    if (detailModel.contains(userManager.getUserId())) {
                        listener.onCancelJoinClick(detailModel);
                    } else {
                        listener.onJoinClick(detailModel);
                    }
                }
            });

            viewHolder.mateCommentTv.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onCommentClick(detailModel);
                }
            });

            viewHolder.mateReportTv.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onReportClick(detailModel);
                }
            });

            viewHolder.llDetails.setOnClickListener((view) -> {
                if (listener != null) {
                    listener.onActionClick(detailModel);
                }
            });

            // The address row is handled here directly rather than through the listener.
            viewHolder.llAddress.setOnClickListener((v) -> {
                if (detailModel == null) {
                    return;
                }
                Intent intent = new Intent();
                // Both coordinates must be non-empty; otherwise only a toast is shown and no
                // screen opens.
                if (TextUtils.isEmpty(detailModel.getLat()) || TextUtils.isEmpty(detailModel.getLng())) {
                    MyApplicationLike.getInstance().showToast("暂未获取到详细地址");
                } else {
                    intent.setClass(context, MapShowActivity.class);
                    // Coordinates are held as strings and parsed here, so they must be numeric;
                    // Double.parseDouble throws NumberFormatException otherwise.
                    intent.putExtra("LAT", Double.parseDouble(detailModel.getLat()));
                    intent.putExtra("LNG", Double.parseDouble(detailModel.getLng()));
                    String desc = detailModel.getAddress();
                    if (desc != null && desc.length() == 0) {
                        desc = detailModel.getAddress();
                    }
                    // ADDRESS and NAME both carry the model's address.
                    intent.putExtra("ADDRESS", desc);
                    intent.putExtra("NAME", detailModel.getAddress());
                    context.startActivity(intent);
                }
            });

            //MateMembersAdapter
            MateDetailViewHolder.getMembersAdapter(viewHolder).setOnItemClickListener((holder1) -> {
                // holder1 is a member row. Its layout position indexes straight into the members
                // adapter's list, which has no header offset.
                if (listener != null) {
                    listener.onUserClick(MateDetailViewHolder.getMembersAdapter(viewHolder).getItem(holder1.getLayoutPosition()));
                }
            });

        } else if (holder instanceof MateCommentsViewHolder) {
            final MateCommentsViewHolder viewHolder = (MateCommentsViewHolder) holder;
            // Shifts past the header: position 1 reads comment 0, and position 3 reads comment 2.
            MateCommentModel model = getItem(position - 1);
            Glide.with(context)
                    .load(model.getHead_photo_url())
                    .apply(GlideOptionsHelper.circle)
                    .into(viewHolder.imageUser);

            viewHolder.tvUsername.setText(model.getYid_nickname());
            // The create time string is parsed by DateUtil.parseDateTime before formatRelativeTime
            // turns it into display text.
            viewHolder.tvTime.setText(DateUtil.formatRelativeTime(DateUtil.parseDateTime(model.getCreate_time())));
            // Content goes through UrlUtils.urlDecode before display, as the header's description
            // does.
            viewHolder.tvDesc.setText(UrlUtils.urlDecode(model.getContent()));
        }
    }

    /**
     * Any view type other than TYPE_DETAIL gets a comment holder. The detail holder also receives
     * the adapter's context for image loading and its nested list.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View convertView, int viewType) {
        if (viewType == TYPE_DETAIL) {
            return new MateDetailViewHolder(convertView, context);
        }
        return new MateCommentsViewHolder(convertView);
    }

    public void setOnDetailViewsClickListener(MateCommentsAdapter.OnDetailClickListener listener) {
        this.listener = listener;
    }

    /**
     * detailModel must be non-null, because its comment list is read at once. That list becomes
     * the adapter's data and appears one position behind the header.
     */
    public void setDetailModel(MateDetailModel detailModel) {
        this.detailModel = detailModel;
        update(detailModel.getCommentList());
    }

    /**
     * Only position 0 is the header, however many comments exist.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_DETAIL : TYPE_COMMENT;
    }

    @Override
    public int getLayoutResId(int viewType) {
        return viewType == TYPE_DETAIL ? R.layout.mate_list_item_detail : R.layout.item_matedetails_discuss;
    }

    /**
     * Holder for the header row. It binds its views through ButterKnife and owns the horizontal
     * list of attending users.
     */
    public static class MateDetailViewHolder extends RecyclerView.ViewHolder {

        /**
         * Used for Glide loads, for the members list's layout manager and for reading the join
         * icons.
         */
        public @NonNull
        Context context;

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
        @BindView(R.id.mate_user_info_ll)
        public LinearLayout userInfoLl;

        @BindView(R.id.mate_report_tv)
        public TextView mateReportTv;
        @BindView(R.id.mate_join_tv)
        public TextView mateJoinTv;
        @BindView(R.id.mate_comment_tv)
        public TextView mateCommentTv;

        @BindView(R.id.mate_comment_divider_view)
        public View commentDividerView;
        @BindView(R.id.recycler_register)
        public RecyclerView recyclerRegister;
        /**
         * Supplies the user id that bindDetail checks to choose the join button's text and icon.
         */
        public UserManager userManager;

        /**
         * Created once per holder in initMembersList and reused across binds; each bind replaces
         * its data through update.
         */
        public MateMembersAdapter membersAdapter;

        public MateDetailViewHolder(@NonNull View itemView, @NonNull Context context) {
            super(itemView);
            this.context = context;
            userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
            // bind must come before initMembersList, which uses recyclerRegister; that field is
            // null until bind fills it.
            ButterKnife.bind(this, itemView);
            initMembersList();
        }

        /**
         * 更新详情参与的人员
         *
         * @param holder
         * @param models
         */
        public static void setAttendUsers(MateDetailViewHolder holder, List< MateUserModel > models) {
            // Static entry point used by the adapter; it forwards to updateMembers on the given
            // holder.
            holder.updateMembers(models);
        }

        public static MateMembersAdapter getMembersAdapter(MateDetailViewHolder holder) {
            return holder.membersAdapter;
        }

        /**
         * 更新参与的人员
         *
         * @param models
         */
        private void updateMembers(List< MateUserModel > models) {
            if (membersAdapter != null) {
                membersAdapter.update(models);
            }
        }

        /**
         * 初始化参与人员的列表
         */
        private void initMembersList() {
            // 1.创建LinearLayoutManager对象
            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);

            // 2.设置RecyclerView的布局管理器
            recyclerRegister.setLayoutManager(manager);

            // 3.给RecyclerView设置适配器
            membersAdapter = new MateMembersAdapter(context, new ArrayList<MateUserModel>());
            // The list starts empty; setAttendUsers fills it on every header bind.
            recyclerRegister.setAdapter(membersAdapter);
        }

        /**
         * Fills the header from one model. The model's type code picks the guide text, the name
         * source and the type tag, and a present VS model switches the row to a face-off layout.
         */
        @SuppressLint("SetTextI18n")
        public void bindDetail(MateDetailModel model) {
            tvAddress.setText(model.getAddress());
            // The start time view is hidden entirely when the model has no start time.
            if (!TextUtils.isEmpty(model.getStart_time())) {
                createTimeTv.setVisibility(View.VISIBLE);
                Date startDate = DateTimeUtils.parse(model.getStart_time());
                // 同一年不显示年份
                Date today = new Date();
                // getYear values are compared directly, so only the calendar year matters. A start
                // eleven months ahead in the same year omits the year, while a start one day ahead
                // that falls in the next year includes it.
                if (startDate.getYear() == today.getYear()) {
                    createTimeTv.setText(DateTimeUtils.format(startDate, "MM-dd HH:mm"));
                } else {
                    createTimeTv.setText(DateTimeUtils.format(startDate, "yyyy-MM-dd HH:mm"));
                }
            } else {
                createTimeTv.setVisibility(View.GONE);
            }
            tvTitle.setText(model.getTitle());
            String detail = null;
            int type = model.getType();
            // Type 2 takes activity_goods_name and type 3 takes match_goods_name; other types
            // leave detail null, which hides tvGuid.
            if (type == 2) {
                if (!TextUtils.isEmpty(model.getActivity_goods_name())) {
                    detail = model.getActivity_goods_name();
                }
            } else if (type == 3) {
                detail = model.getMatch_goods_name();
            }

            if (!TextUtils.isEmpty(detail)) {
                tvGuid.setVisibility(View.VISIBLE);
                tvGuid.setText(detail);
            } else {
                tvGuid.setVisibility(View.GONE);
            }

            // Falls back to the title when content is empty; either way the text goes through
            // urlDecode.
            if (!TextUtils.isEmpty(model.getContent())) {
                tvDesc.setText(UrlUtils.urlDecode(model.getContent()));
            } else {
                tvDesc.setText(UrlUtils.urlDecode(model.getTitle()));
            }

            final MateVSModel vsModel = model.getVS();
            // Type 1 puts the title in the name slot and other types put the nickname there; the
            // avatar is the same head photo in both cases.
            if (type != 1) {
                tvName.setText(model.getNickname());
                Glide.with(context)
                        .load(model.getHead_photo_url())
                        .apply(GlideOptionsHelper.circle)
                        .into(imageUser);
            } else {
                tvName.setText(model.getTitle());
                Glide.with(context)
                        .load(model.getHead_photo_url())
                        .apply(GlideOptionsHelper.circle)
                        .into(imageUser);
            }

            // Without a VS model, the single-user layout is used: the VS row is hidden, the user
            // info, avatar and topic rows are shown, and the attend count and tags are set.
            if (vsModel == null) {
                llVs.setVisibility(View.GONE);
                userInfoLl.setVisibility(View.VISIBLE);
                imageUser.setVisibility(View.VISIBLE);
                llMateMatchTopic.setVisibility(View.VISIBLE);
                tvNum.setText(model.getAttendCount() + "人已报名");
                sportTypeTagview.setName(model.getName());
                // Types 0, 1, 3 and 2 each get their own one-character tag; any other type sets
                // none here.
                if (type == 0) {
                    mateTypeTagview.setName("普");
                } else if (type == 1) {
                    mateTypeTagview.setName("战");
                } else if (type == 3) {
                    mateTypeTagview.setName("赛");
                } else if (type == 2) {
                    mateTypeTagview.setName("活");
                }
            } else {
                // With a VS model, the row becomes a face-off. The poster's nickname and photo go
                // on the left, the VS team's name and logo go on the right, and the single-user
                // parts are hidden.
                tvLeft.setText(model.getNickname());
                Glide.with(context)
                        .load(model.getHead_photo_url())
                        .apply(GlideOptionsHelper.circle)
                        .into(imageLeft);

                tvRight.setText(vsModel.getTeam_name());
                Glide.with(context)
                        .load(vsModel.getLogo_url())
                        .apply(GlideOptionsHelper.circle)
                        .into(imageRight);

                llVs.setVisibility(View.VISIBLE);
                userInfoLl.setVisibility(View.GONE);
                imageUser.setVisibility(View.GONE);
                llMateMatchTopic.setVisibility(View.GONE);
                tvVsspots.setText(model.getName());
            }

            // The join button uses the same membership check as the adapter's join tap, so the
            // label shown and the callback chosen agree.
            if (model.contains(userManager.getUserId())) {
                mateJoinTv.setText("已报名");
                Drawable drawable = context.getResources().getDrawable(R.drawable.mate_joined_icon);
                // setCompoundDrawables draws using the drawable's own bounds, so the bounds are
                // set to its minimum size first; with zero bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mateJoinTv.setCompoundDrawables(drawable, null, null, null);
            } else {
                mateJoinTv.setText("报名");
                Drawable drawable = context.getResources().getDrawable(R.drawable.mate_join_icon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mateJoinTv.setCompoundDrawables(drawable, null, null, null);
            }
        }

    }

    /**
     * Holder for a comment row; ButterKnife binds its four views in the constructor.
     */
    public static class MateCommentsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.image_user)
        public ImageView imageUser;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_username)
        public TextView tvUsername;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;

        public MateCommentsViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
