/*
 * Binds a list of DynamicModel posts into rows of one layout. Each bind resets the photo views,
 * fills in the elapsed time, nickname, avatar, decoded text and like and comment counts. It then
 * picks one of three layouts: an activity share with a product id, a companion post, or an
 * ordinary post showing one photo or a nine-image grid. Click handlers read the item at the
 * holder's current layout position and pass it to the optional listener; photo taps and companion
 * shares open screens directly. All rows share one image adapter for their grids.
 */
package com.wx.lorvotix.core.dynamic.ydmoments;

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

import com.wx.lorvotix.R;
import app.date.DateUtil;
import app.dynamic.DynamicShareUtils;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.imageloader.GlideOptionsHelper;
import com.wx.lorvotix.core.common.share.ShareDynModel;
import com.wx.lorvotix.core.dynamic.commom.model.DynamicModel;
import com.wx.lorvotix.core.dynamic.mate.MateDetailsActivity;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.nineimg.NineGridImageView;
import com.wx.lorvotix.weight.nineimg.NineGridImageViewAdapter;
import com.lorvotix.library.adapter.BaseRecyclerAdapter;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * <br>Description: 动态公共适配器
 */
public class YdMomentsAdapter extends BaseRecyclerAdapter<YdMomentsAdapter.PersonalDynamicViewHolder, DynamicModel> {


    public YdMomentsAdapter(@NonNull Context context, @NonNull List<DynamicModel> dataList) {
        super(context, dataList);
    }

    @NonNull
    @Override
    public PersonalDynamicViewHolder onNewViewHolder(View view, int viewType) {
        // Every viewType gets the same holder type, matching the single layout below.
        return new PersonalDynamicViewHolder(view);
    }

    @Override
    public int getLayoutResId(int viewType) {
        // The same layout is returned whatever viewType is passed.
        return R.layout.dynamic_list_item;
    }

    /**
     * Callbacks for row interactions. onLikeClick also gets the layout position, so the caller can
     * tell which row to refresh.
     */
    public interface OnPersonalDynamicClickListener {

        void onAvatarClick(DynamicModel item);

        void onLikeClick(DynamicModel item, int position);

        void onCommentClick(DynamicModel item);

        void onShareClick(DynamicModel item);

        void onItemClick(DynamicModel item);
    }

    /**
     * Optional. Every handler that uses it checks for null first, so those clicks do nothing until
     * a listener is set.
     */
    public OnPersonalDynamicClickListener listener;

    public void setOnPersonalDynamicClickListener(OnPersonalDynamicClickListener listener) {
        this.listener = listener;
    }

    /**
     * One instance serves every row's grid. Images are loaded with the adapter's own context
     * rather than the one passed in.
     */
    public NineGridImageViewAdapter<String> imageAdapter = new NineGridImageViewAdapter<String>() {
        @Override
        public void onDisplayImage(Context context, ImageView imageView, String s) {
            Glide.with(YdMomentsAdapter.this.context).load(s).apply(GlideOptionsHelper.rounded5dp).into(imageView);
        }

        @Override
        public ImageView generateImageView(Context context) {
            // Uses the base image view unchanged.
            ImageView imageView = super.generateImageView(context);
            return imageView;
        }

        @Override
        public void onItemImageClick(Context context, ImageView imageView, int index, List<String> list) {
            // Opens the image browser on the whole list of that grid, starting at the tapped
            // index.
            SiftImageviewActivity.startWithImages(YdMomentsAdapter.this.context, list, index);
        }

    };

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull final PersonalDynamicViewHolder holder, final int i) {

        final DynamicModel item = getItem(i);

        // The parsed value is in seconds; appending "000" multiplies it by 1000 as text, so 1500
        // seconds becomes "1500000" milliseconds.
        String dateSecond1970 = DateUtil.parseDateTimeToSeconds(item.getCreate_time()) + "000";
        // Elapsed whole minutes, truncated: 90000 ms elapsed gives 90000 / 60000 = 1.
        long diffTime = (System.currentTimeMillis() - Long.parseLong(dateSecond1970)) / (1000 * 60);

        // Rows are recycled and the share branches never touch ivOneImg or nglImages, so both are
        // hidden up front.
        holder.ivOneImg.setVisibility(View.GONE);
        holder.nglImages.setVisibility(View.GONE);

        // The minute count is passed on as a string.
        holder.tvTime.setText(DateUtil.describeMinutesAgo(diffTime + ""));
        // 设置用户昵称
        if (!TextUtils.isEmpty(item.getNickname())) {
            holder.tvUserName.setText(item.getNickname());
        } else {
            // Used when the nickname is null or empty.
            holder.tvUserName.setText("示例用户");
        }

        // The tag is set to the URL that is checked just below, so the load runs exactly when the
        // URL is not null.
        holder.ivUserIcon.setTag(item.getHead_photo_url());//设置标签
        // 设置用户头像
        holder.ivUserIcon.setImageResource(R.drawable.avatar_circle_icon);//当图片加载错乱的时候显示原始图片
        ImageView icon = holder.ivUserIcon;
        if (icon.getTag() != null && icon.getTag().equals(item.getHead_photo_url())) {//异常图片处理

            // The circle option gives the avatar a round crop.
            Glide.with(context).load(item.getHead_photo_url()).apply(GlideOptionsHelper.circle).into(holder.ivUserIcon);
        } else {
            //标签不匹配时设置默认图片
            holder.ivUserIcon.setImageResource(R.drawable.avatar_circle_icon);
        }

        // 设置用户评论信息
        String content = "";
        if (!TextUtils.isEmpty(item.getContent())) {
            // A null or empty body stays "" and is not decoded.
            content = UrlUtils.urlDecode(item.getContent());
        }
        holder.tvCommentContent.setText(content);
        //设置点赞监听
        holder.likesTv.setOnClickListener(v -> {
            if (null != listener) {
                listener.onLikeClick(getItem(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        if (item.isLiked()) {
            holder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
        } else {
            holder.likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
        }
        // Concatenating with "" turns the count into its decimal text; updateLikes gives the same
        // result with String.valueOf.
        holder.likesTv.setText("" + item.getPraize_num());


        holder.commentsTv.setOnClickListener(v -> {
            if (null != listener) {
                listener.onCommentClick(getItem(holder.getLayoutPosition()));
            }
        });
        holder.commentsTv.setText("" + item.getComment_num());

        //设置图片

        // 判断是Share动态还是普通动态
        if (DynamicShareUtils.isActivityShare(item.getContent())) {
            ShareDynModel shareModel = DynamicShareUtils.parseShareDyn(item.getContent());
            if (shareModel != null) {
                // A share without a product id is drawn as an ordinary post, but its photos are
                // not bound, so both photo views stay hidden from the reset above.
                if (!TextUtils.isEmpty(shareModel.product_id)) {
                    holder.llShareDynamic.setVisibility(View.VISIBLE);
                    holder.LLGridView.setVisibility(View.GONE);
                    holder.tvCommentContent.setVisibility(View.GONE);

                    holder.ivShare.setTag(shareModel.imgUrl);//设置标签
                    holder.ivShare.setImageResource(R.drawable.default_icon);//当图片加载错乱的时候显示原始图片
                    ImageView shareIcon = holder.ivShare;
                    // As with the avatar, this is true exactly when imgUrl is not null. The share
                    // title, with the post title as fallback, is set only in this branch.
                    if (shareIcon.getTag() != null && shareIcon.getTag().equals(shareModel.imgUrl)) {//异常图片处理

                        Glide.with(context).load(shareModel.imgUrl).apply(GlideOptionsHelper.rounded5dp).into(holder.ivShare);
                        if (!TextUtils.isEmpty(shareModel.title)) {
                            holder.tvShareContent.setText(shareModel.title);
                        } else {
                            holder.tvShareContent.setText(item.getTitle());
                        }
                    } else {
                        holder.ivShare.setImageResource(R.drawable.default_icon);
                    }
                } else {
                    holder.llShareDynamic.setVisibility(View.GONE);
                    holder.LLGridView.setVisibility(View.VISIBLE);
                    holder.tvCommentContent.setVisibility(View.VISIBLE);
                }
            } else {
                holder.llShareDynamic.setVisibility(View.GONE);
                holder.LLGridView.setVisibility(View.VISIBLE);
                holder.tvCommentContent.setVisibility(View.VISIBLE);
            }
        } else if (item.getCompanion_id() != null && !item.getCompanion_id().equals("0")) {
            holder.llShareDynamic.setVisibility(View.VISIBLE);
            holder.LLGridView.setVisibility(View.GONE);
            holder.tvCommentContent.setVisibility(View.GONE);

            Glide.with(context)
                    .load(item.getPath())
                    .apply(GlideOptionsHelper.avatarRoundHolder.placeholder(R.drawable.mate).error(R.drawable.mate))
                    .into(holder.ivShare);
            holder.tvShareContent.setText(UrlUtils.urlDecode(item.getContent()));
        } else {

            holder.llShareDynamic.setVisibility(View.GONE);
            holder.LLGridView.setVisibility(View.VISIBLE);
            holder.tvCommentContent.setVisibility(View.VISIBLE);

            List<String> pics = item.getPhotoList();
            if (pics != null && pics.size() > 0) {
                // One photo uses the single image view; two or more use the nine-image grid with
                // the shared imageAdapter.
                if (pics.size() == 1) {
                    holder.ivOneImg.setVisibility(View.VISIBLE);
                    holder.nglImages.setVisibility(View.GONE);
                    Glide.with(context).load(pics.get(0)).apply(GlideOptionsHelper.rounded8dp).into(holder.ivOneImg);
                } else {
                    holder.ivOneImg.setVisibility(View.GONE);
                    holder.nglImages.setVisibility(View.VISIBLE);
                    holder.nglImages.setAdapter(imageAdapter);
                    holder.nglImages.setImagesData(pics);
                }
            } else {
                // No photos: both views stay hidden, as the reset already left them.
                holder.ivOneImg.setVisibility(View.GONE);
                holder.nglImages.setVisibility(View.GONE);
            }
        }
        // Not guarded by the listener. It opens the current item's photo list at index 0 and is
        // attached even while the view is hidden.
        holder.ivOneImg.setOnClickListener(v -> {
            SiftImageviewActivity.startWithImages(context, getItem(holder.getLayoutPosition()).getPhotoList(), 0);
        });

        holder.ivUserIcon.setOnClickListener(v -> {
            if (null != listener) {
                listener.onAvatarClick(getItem(holder.getLayoutPosition()));
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (null != listener) {
                listener.onItemClick(getItem(holder.getLayoutPosition()));
            }
        });
        holder.llShareDynamic.setOnClickListener(v -> {
            if (null != listener) {
                DynamicModel dynamicModel = getItem(holder.getLayoutPosition());
                // The same companion test as in the layout choice. Companion posts open the mate
                // details screen directly instead of calling onShareClick, but only when a
                // listener is set.
                if (dynamicModel.getCompanion_id() != null && !"0".equals(dynamicModel.getCompanion_id())) {

                    MateDetailsActivity.start(context, dynamicModel.getCompanion_id());

                } else {
                    listener.onShareClick(dynamicModel);

                }
            }

        });
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor and must not be used
     * before it returns.
     */
    public static class PersonalDynamicViewHolder extends RecyclerView.ViewHolder {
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

        public PersonalDynamicViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Repeats the like count and icon logic of onBindViewHolder, so a caller can refresh one
         * row's likes without rebinding the whole row.
         */
        public void updateLikes(@NonNull DynamicModel model) {
            likesTv.setText(String.valueOf(model.getPraize_num()));
            if (model.isLiked()) {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_pressed_icon, 0, 0, 0);
            } else {
                likesTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dynamic_like_normal_icon, 0, 0, 0);
            }
        }
    }

}
