/*
 * Drives a RecyclerView list of dynamic posts that can be topped by one user-statistics header
 * row. getItemCount adds a row once userSportsData is set and raises hasUserHeader;
 * getItemViewType and every data lookup then shift row positions down by one. setUserInfo fills
 * the header and notifies row 0. onBindViewHolder fills the header from userSportsData, and fills
 * each post row as one of three layouts: a shared activity or team card parsed from JSON content,
 * a companion card, or text with one image or a nine-image grid. Like and comment taps reach
 * OnDynamicClickListener; card taps open MateDetailsActivity for companion posts and otherwise
 * reach the listener; image taps open the image browser.
 */
package com.wx.lorvotix.core.dynamic.commom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.commom.model.YdUserSportsData;
import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;
import com.wx.lorvotix.weight.nineimg.NineGridImageViewAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;
import app.dynamic.DynamicShareUtils;
import app.date.DateUtil;
import user.session.UserManager;

import java.util.List;

public class DynamicCenterAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, DynamicModel> {
    /**
     * Header data. While it is null, no header row is counted.
     */
    public YdUserSportsData userSportsData;
    /**
     * Set only by getItemCount, and only ever to true. It tells getItemViewType and the position
     * arithmetic whether row 0 is the header.
     */
    public boolean hasUserHeader;
    /**
     * 列表类型：2、3 显示团队名称与标志，其余显示用户昵称与头像
     */
    public int listType;
    /**
     * Profile user id. UserInfoViewHolder compares it with the signed-in id to choose first- or
     * third-person header titles.
     */
    public String userId;
    public UserManager userManager;

    /**
     * Null until setOnPersonalDynamicClickListener is called; the like, comment and card handlers
     * check for null and then do nothing.
     */
    public OnDynamicClickListener listener;
    /**
     * View type codes. onNewViewHolder and getLayoutResId must map them the same way.
     */
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    public DynamicCenterAdapter(@NonNull Context context, @NonNull List<DynamicModel> dataList, int listType, String userId) {
        super(context, dataList);
        this.listType = listType;
        this.userId = userId;
        userManager = MyApplicationLike.getInstance().getManager(UserManager.class);
    }

    @Override
    public int getItemCount() {
        // Example: with 5 posts and userSportsData set, this returns 6, and the posts sit in rows
        // 1 to 5.
        int itemCount = super.getItemCount();
        if (userSportsData != null) {
            hasUserHeader = true;
            itemCount++;
        }
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Only row 0 can be the header, and only after getItemCount has set hasUserHeader.
        return (position == 0 && hasUserHeader) ? TYPE_HEADER : TYPE_ITEM;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class that onNewViewHolder created, not on the position.
        if (holder instanceof UserInfoViewHolder) {
            UserInfoViewHolder userHolder = (UserInfoViewHolder) holder;
            if (userSportsData != null) {
                String userName = userSportsData.getNickname();
                // An empty or null nickname falls back to a fixed default name, as the post rows
                // do.
                userName = TextUtils.isEmpty(userName) ? "易动用户" : userName;
                Glide.with(context)
                        .load(userSportsData.getHead_photo_url())
                        .apply(GlideOptionsHelper.circle)
                        .into(userHolder.ivUserIcon);
                userHolder.tvUserName.setText(userName);
                // An empty province shows a fixed privacy text instead of a location; otherwise
                // province and city are joined with a bullet.
                if (TextUtils.isEmpty(userSportsData.getProvince_txt())) {
                    userHolder.tvAddr.setText("地址保密");
                } else {
                    userHolder.tvAddr.setText(userSportsData.getProvince_txt() + " • " + userSportsData.getCity_txt());
                }
                // Concatenating with an empty string passes a CharSequence, so setText never takes
                // the count for a resource id.
                userHolder.tvTeamNum.setText(userSportsData.getTotleTeamCount() + "");
                String distance = userSportsData.getDistance();
                // A missing distance shows as 0.0 instead of an empty field.
                userHolder.tvDisNum.setText(TextUtils.isEmpty(distance) ? "0.0" : distance);
                userHolder.tvTimeNum.setText(userSportsData.getDuration());
            }
        } else if (holder instanceof TeamPersonalDynamicViewHolder) {

            // Row positions include the header, so when it is present the data index is one less:
            // row 3 reads item 2.
            DynamicModel item = getItem(hasUserHeader ? position - 1 : position);
            TeamPersonalDynamicViewHolder teamHolder = (TeamPersonalDynamicViewHolder) holder;

            ImageView ivUserIcon = teamHolder.ivUserIcon;
            ImageView ivShare = teamHolder.ivShare;
            // Reset first so a recycled row does not keep another post's share image while a new
            // one loads.
            ivShare.setImageResource(R.drawable.default_icon);

            // Appending three zeros multiplies the value by 1000 so it can be subtracted from
            // currentTimeMillis. Example: 100 becomes "100000"; with the clock at 280000 ms the
            // difference is 180000 ms, which is 3 minutes. Non-numeric text makes parseLong throw.
            String createTime = DateUtil.parseDateTimeToSeconds(item.getCreate_time()) + "000";
            long currentTime = System.currentTimeMillis();
            long timestamp = Long.parseLong(createTime);
            // Integer division drops partial minutes, so 119999 ms gives 1.
            long minutes = (currentTime - timestamp) / (60 * 1000);

            NineGridImageView<String> nglImages = teamHolder.nglImages;
            ImageView ivOneImg = teamHolder.ivOneImg;

            // Shared activity or team posts carry JSON in content. Those rows show only the share
            // card and hide the plain text and images.
            if (DynamicShareUtils.isActivityShare(item.getContent()) || DynamicShareUtils.isTeamShare(item.getContent())) {

                // fastjson maps content onto ShareDynModel; a null result skips the image and
                // title updates.
                ShareDynModel model = JSON.parseObject(item.getContent(), ShareDynModel.class);
                teamHolder.tvCommentContent.setVisibility(View.GONE);

                teamHolder.llShareDynamic.setVisibility(View.VISIBLE);
                teamHolder.LLGridView.setVisibility(View.GONE);
                if (model != null) {
                    // The tag is set to the image URL and then compared. The test fails only when
                    // imgUrl is null; in that case the default icon stays and the title is not
                    // set.
                    ivShare.setTag(model.imgUrl);
                    ivShare.setImageResource(R.drawable.default_icon);

                    //判断当前ImageView是否需要加载请求的图片
                    if (ivShare.getTag() != null && ivShare.getTag().equals(model.imgUrl)) {
                        Glide.with(context)
                                .load(model.imgUrl)
                                .apply(GlideOptionsHelper.rounded5dp)
                                .into(teamHolder.ivShare);
                        if (!TextUtils.isEmpty(model.title)) {
                            teamHolder.tvShareContent.setText(model.title);
                        } else {
                            // Falls back to the post's own title when the share model has none.
                            teamHolder.tvShareContent.setText(item.getTitle());
                        }
                    } else {
                        ivShare.setImageResource(R.drawable.default_icon);
                    }
                }
            } else {
                // A companion id that is present and not "0" marks a companion post. The card
                // click handler uses the same test to open the detail page.
                if (!(item.getCompanion_id() == null || item.getCompanion_id().equals("0"))) {
                    teamHolder.llShareDynamic.setVisibility(View.VISIBLE);
                    teamHolder.LLGridView.setVisibility(View.GONE);
                    teamHolder.tvCommentContent.setVisibility(View.GONE);
                    Glide.with(context)
                            .load(item.getPath())
                            .apply(GlideOptionsHelper.avatarRoundHolder.placeholder(R.drawable.mate).error(R.drawable.mate))
                            .into(teamHolder.ivShare);
                    // Content is URL-decoded before display, here and for plain posts.
                    teamHolder.tvShareContent.setText(UrlUtils.urlDecode(item.getContent()));
                } else {
                    teamHolder.tvCommentContent.setVisibility(View.VISIBLE);

                    teamHolder.llShareDynamic.setVisibility(View.GONE);
                    teamHolder.LLGridView.setVisibility(View.VISIBLE);

                    // One photo uses the single large ImageView, two or more go into the
                    // nine-grid, and none hides both.
                    if (item.getPhotoList() != null && item.getPhotoList().size() > 0) {
                        if (item.getPhotoList().size() == 1) {
                            ivOneImg.setVisibility(View.VISIBLE);
                            nglImages.setVisibility(View.GONE);
                            Glide.with(context)
                                    .load(item.getPhotoList().get(0))
                                    .apply(GlideOptionsHelper.rounded8dp)
                                    .into(ivOneImg);
                        } else {
                            ivOneImg.setVisibility(View.GONE);
                            nglImages.setVisibility(View.VISIBLE);
                            // The shared imageAdapter is set on every bind; setImagesData supplies
                            // this post's URLs.
                            nglImages.setAdapter(imageAdapter);
                            nglImages.setImagesData(item.getPhotoList());
                        }
                    } else {
                        ivOneImg.setVisibility(View.GONE);
                        nglImages.setVisibility(View.GONE);
                    }
                    // Visibility is decided again after the images: empty content hides the text
                    // even though it was made visible above.
                    if (TextUtils.isEmpty(item.getContent())) {
                        teamHolder.tvCommentContent.setVisibility(View.GONE);
                    } else {
                        teamHolder.tvCommentContent.setVisibility(View.VISIBLE);
                        teamHolder.tvCommentContent.setText(UrlUtils.urlDecode(item.getContent()));
                    }
                }

            }

            String userName, icon;
            // Both branches fall back to the same default name when the chosen name is empty.
            if (listType == 2 || listType == 3) {
                userName = TextUtils.isEmpty(item.getTeam_name()) ? "易动用户" : item.getTeam_name();
                icon = item.getLogo_url();
                item.getYid().equals(userManager.getUserId());
            } else {
                userName = TextUtils.isEmpty(item.getNickname()) ? "易动用户" : item.getNickname();
                icon = item.getHead_photo_url();
                item.getYid().equals(userManager.getUserId());
            }

            // minutes is passed as text, so a post 3 minutes old passes "3".
            teamHolder.tvTime.setText(DateUtil.describeMinutesAgo(minutes + ""));
            teamHolder.tvUserName.setText(userName);
            Glide.with(context)
                    .load(icon)
                    .apply(GlideOptionsHelper.circle)
                    .into(ivUserIcon);


            teamHolder.likesTv.setText(item.getPraize_num() + "");
            // The icon is chosen from isLiked on every bind, so a recycled row does not keep
            // another post's like state.
            if (item.isLiked()) {
                teamHolder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                teamHolder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
            teamHolder.commentsTv.setText(item.getComment_num() + "");
            item.getComment_num();

            // Each handler looks the item up again from the holder's current layout position at
            // click time, so an earlier change such as the header row arriving does not shift it
            // onto the wrong post. The listener receives the layout position, which still counts
            // the header row.
            teamHolder.llShareDynamic.setOnClickListener(v -> {
                DynamicModel item1 = getItem(hasUserHeader ? holder.getLayoutPosition() - 1 : holder.getLayoutPosition());
                // Companion posts open the mate detail page directly and skip the listener.
                if (!(item1.getCompanion_id() == null || item1.getCompanion_id().equals("0"))) {
                    MateDetailsActivity.start(context, item1.getCompanion_id());
                } else {
                    if (listener != null) {
                        listener.onItemClick(item1,teamHolder.getLayoutPosition());
                    }
                }
            });
            teamHolder.ivOneImg.setOnClickListener(v -> {
                int position1 = hasUserHeader ? holder.getLayoutPosition() - 1 : holder.getLayoutPosition();
                DynamicModel item12 = getItem(position1);
                // A single-image post opens the browser at index 0.
                SiftImageviewActivity.startWithImages(context, item12.getPhotoList(), 0);
            });
            teamHolder.likesTv.setOnClickListener(v -> {
                int position1 = hasUserHeader ? holder.getLayoutPosition() - 1 : holder.getLayoutPosition();
                if (listener != null) {
                    listener.onLikeClick(getItem(position1), teamHolder.getLayoutPosition());
                }
            });
            teamHolder.commentsTv.setOnClickListener(v -> {
                int position1 = hasUserHeader ? holder.getLayoutPosition() - 1 : holder.getLayoutPosition();
                if (listener != null) {
                    listener.onCommentClick(getItem(position1), teamHolder.getLayoutPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onNewViewHolder(View root, int viewType) {
        // Any view type other than TYPE_HEADER gets a post holder.
        if (viewType == TYPE_HEADER) {
            return new UserInfoViewHolder(root);
        }
        return new TeamPersonalDynamicViewHolder(root);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // Must agree with onNewViewHolder: the header layout supplies the ids that
        // UserInfoViewHolder binds, and the item layout those of TeamPersonalDynamicViewHolder.
        return viewType == TYPE_HEADER ? R.layout.dynamic_list_header_userinfo : R.layout.dynamic_list_item;
    }

    /**
     * 个人动态列表点击事件
     */
    public interface OnDynamicClickListener {
        /**
         * The positions passed to these callbacks are layout positions, so they include the header
         * row when it is shown.
         */
        void onLikeClick(DynamicModel dynamicModel, int position);

        void onCommentClick(DynamicModel dynamicModel, int position);

        void onItemAction(DynamicModel dynamicModel, int position);

        void onItemClick(DynamicModel dynamicModel, int position);
    }

    /**
     * 设置点击事件
     *
     * @param listener 事件监听
     */
    public void setOnPersonalDynamicClickListener(OnDynamicClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared by every grid row. It loads images through the adapter's own context rather than the
     * one passed in.
     */
    public NineGridImageViewAdapter<String> imageAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String url) {
            Glide.with(DynamicCenterAdapter.this.context)
                    .load(url)
                    .apply(GlideOptionsHelper.rounded5dp)
                    .into(imageView);
        }

        @Override
        public ImageView generateImageView(Context context) {
            return super.generateImageView(context);
        }

        @Override
        public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            // index is the tapped image, so the browser opens at that picture within the full
            // list.
            SiftImageviewActivity.startWithImages(DynamicCenterAdapter.this.context, list, index);
        }
    };

    /**
     * 设置用户信息数据
     *
     * @param userSportsData 用户信息
     */
    public void setUserInfo(YdUserSportsData userSportsData) {
        // added is true only for the first non-null data after none. Any other call, including
        // clearing to null, reports a change to row 0.
        boolean added = this.userSportsData == null && userSportsData != null;
        this.userSportsData = userSportsData;
        // The header always occupies row 0: the first data adds that row, later data changes it.
        if (added) {
            notifyItemInserted(0);
        } else {
            notifyItemChanged(0);
        }
    }

    /**
     * 用户信息holder
     */
    public class UserInfoViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvAddr)
        public TextView tvAddr;
        @BindView(R.id.tvDisNum)
        public TextView tvDisNum;
        @BindView(R.id.tvTimeNum)
        public TextView tvTimeNum;
        @BindView(R.id.tvTeamNumName)
        public TextView tvTeamNumName;
        @BindView(R.id.tvTeamNum)
        public TextView tvTeamNum;
        @BindView(R.id.tvDynamic)
        public TextView tvDynamic;

        /**
         * Inner rather than static because bindTitles reads the adapter's userManager and userId.
         * The titles are set once here, not on each bind.
         */
        public UserInfoViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            bindTitles();
        }

        // 根据userid 设置标题的内容
        private void bindTitles() {
            // Any id other than the signed-in user's, null included, gives the third-person
            // titles.
            if (!userManager.getUserId().equals(userId)) {
                tvDynamic.setText("他的动态");
                tvTeamNumName.setText("他的团队");
            } else {
                tvDynamic.setText("我的动态");
                tvTeamNumName.setText("我的团队");
            }
        }
    }

    /**
     * Static, so it holds no adapter reference. ButterKnife.bind fills its fields in the
     * constructor.
     */
    public static class TeamPersonalDynamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivUserIcon)
        public ImageView ivUserIcon;
        @BindView(R.id.tvUserName)
        public TextView tvUserName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.tvCommentContent)
        public TextView tvCommentContent;
        @BindView(R.id.ivOneImg)
        public ImageView ivOneImg;
        @BindView(R.id.ngl_images)
        public NineGridImageView<String> nglImages;
        @BindView(R.id.LLGridView)
        public LinearLayout LLGridView;
        @BindView(R.id.ivShare)
        public ImageView ivShare;
        @BindView(R.id.tvShareContent)
        public TextView tvShareContent;
        @BindView(R.id.llShareDynamic)
        public LinearLayout llShareDynamic;
        @BindView(R.id.dynamic_likes_tv)
        public TextView likesTv;
        @BindView(R.id.dynamic_comments_tv)
        public TextView commentsTv;

        public TeamPersonalDynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the like count and icon the same way onBindViewHolder does, touching only likesTv,
         * so a caller can refresh likes alone without rebinding the row.
         */
        public void bindLikes(@NonNull DynamicModel model) {
            likesTv.setText(String.valueOf(model.getPraize_num()));
            if (model.isLiked()) {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
        }
    }
}
