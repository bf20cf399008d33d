/*
 * Shows the detail page of one venue whose id arrives in the launching intent under "INTENT_DATA".
 * onCreate binds the views and runs initialize, which wires the share menu and the retry listener
 * and, through initView, sets up the image banner and the review list adapter; it then calls
 * loadDetails. The success callback of loadDetails stores the returned SiteDetailsModel in
 * detailsModel and fills every section from it: prices, images, environment tags, introduction,
 * disclaimer, scores, reviews, favourite state and extra ad cards. The click handlers read
 * detailsModel to open reviews, dial, show the map or toggle the favourite, and return early while
 * it is still null.
 */
package com.wx.lorvotix.core.find.site;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundTextView;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity;
import com.wx.lorvotix.core.common.imagebrowser.SiftImageviewActivity;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.common.webview.WebViewActivity;
import com.wx.lorvotix.core.find.site.adapter.SiteDiscussAdapter;
import com.wx.lorvotix.core.find.site.model.EvaluatesBean;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.bgabanner.BGABanner;
import com.wx.lorvotix.weight.listview.FixedListView;
import com.wx.lorvotix.weight.popmenu.model.AdvertisementsBean;
import com.wx.lorvotix.weight.popmenu.model.DisplayTypeBean;
import com.wx.lorvotix.weight.popmenu.model.EnvironmentsBean;
import com.wx.lorvotix.weight.popmenu.model.EvaluateBean;
import com.wx.lorvotix.weight.popmenu.model.ItemTypeBean;
import com.wx.lorvotix.weight.popmenu.model.SiteDetailsModel;
import com.wx.lorvotix.weight.praize.GoodView;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.tagview.Tag;
import com.wx.lorvotix.weight.tagview.TagListView;

import com.bumptech.glide.Glide;
import app.find.site.ViewHolder;
import app.find.site.SiteShareCallback;
import app.util.PhoneDialer;

import java.util.ArrayList;
import java.util.List;

/**
 * Calls such as request, showLoading, showContent, showError, showMessage, hostActivity and
 * cardLoadingLayout are not declared in this class, so they are inherited through
 * BaseLoadingActivity.
 */
public class SiteDetailsActivity extends BaseLoadingActivity {

    /**
     * Gets its pages from showImages; tapping a page opens the image browser at that page.
     */
    @BindView(R.id.numBanner)
    public BGABanner advBanner;

    /**
     * Holds the member price and is shown only when price and cost price differ (see showPrices).
     */
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    /**
     * Shows either the single price or the struck-through original price, depending on the branch
     * taken in showPrices.
     */
    @BindView(R.id.tvCostPrice)
    public TextView tvCostPrice;
    @BindView(R.id.tv_name)
    public TextView tv_name;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_time)
    public TextView tv_time;
    @BindView(R.id.tv_disclaimer)
    public TextView tvDisclaimer;
    @BindView(R.id.tv_siteintro)
    public TextView tv_siteintro;

    @BindView(R.id.gv_pos)
    public TagListView gv_pos;

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.scrollview)
    public ScrollView scrollview;
    @BindView(R.id.ll_desc)
    public LinearLayout ll_desc;
    @BindView(R.id.ll_zb)
    public LinearLayout ll_zb;
    @BindView(R.id.ll_buytime)
    public LinearLayout ll_buytime;
    /**
     * Shows a checked or empty heart from detailsModel's collected flag; loadDetails,
     * requestCollect and updateCollectState all set it.
     */
    @BindView(R.id.image_collect)
    public ImageView image_collect;
    /* 中间评论 */
    @BindView(R.id.tvTotalSource)//综合评分
    public TextView tvTotalSource;
    @BindView(R.id.rbZH)
    public StarBar rbZH;
    @BindView(R.id.tv_zh)
    public TextView tv_zh;
    @BindView(R.id.tvStandard)///标准分
    public TextView tvStandard;
    @BindView(R.id.tvTotalComment)//评论总数
    public TextView tvTotalComment;
    @BindView(R.id.tvCommentStr)
    public TextView tvCommentStr;
    @BindView(R.id.tvCommentNum)
    public TextView tvCommentNum;
    @BindView(R.id.tv_alldiscuss)
    public RoundTextView tv_alldiscuss;
    @BindView(R.id.site_listview)
    public FixedListView site_listview;
    //底部评论
    @BindView(R.id.llCommentBottom)
    public LinearLayout llCommentBottom;
    @BindView(R.id.rbSheshi)
    public StarBar rbSheshi;
    @BindView(R.id.tv_ss)
    public TextView tv_ss;
    @BindView(R.id.tvSiteSS)
    public TextView tvSiteSS;

    @BindView(R.id.rbFuwu)
    public StarBar rbFuwu;
    @BindView(R.id.tv_fw)
    public TextView tv_fw;
    @BindView(R.id.tvSiteFW)
    public TextView tvSiteFW;

    @BindView(R.id.rbZB)
    public StarBar rbZB;
    @BindView(R.id.tv_zb)
    public TextView tv_zb;
    @BindView(R.id.tvSiteZB)
    public TextView tvSiteZB;

    @BindView(R.id.tvBottomComNum)
    public TextView tvBottomComNum;
    @BindView(R.id.tv_discuss)
    public TextView tv_discuss;

    @BindView(R.id.ll_site_comments_points)
    public LinearLayout ll_site_comments_points;
    @BindView(R.id.ll_location)
    public LinearLayout ll_location;

    @BindView(R.id.tv_sub)
    public TextView tv_sub;

    //底部图片
    @BindView(R.id.LLDisclaimer)
    public LinearLayout LLDisclaimer;
    @BindView(R.id.llDisplayType)
    public LinearLayout llDisplayType;

    /**
     * Null until the first successful load, which is why every click branch that reads it checks
     * for null first.
     */
    public SiteDetailsModel detailsModel;
    public SiteDiscussAdapter discussAdapter;
    /**
     * Rebuilt by each showImages call and handed to the image browser with the tapped position;
     * null until images have been loaded.
     */
    public List<String> imageUrls;
    /**
     * Filled in step with imageUrls, so index i in both lists refers to the same image.
     */
    public List<String> imageTitles;
    /**
     * Read from the intent in initAdapter and used both by loadDetails and by the share request,
     * which reads it only when the menu is tapped.
     */
    public String siteId;
    public List<EvaluatesBean> evaluates;
    /**
     * Refilled on each load only when the venue is bookable; an empty list greys out the booking
     * button.
     */
    public List<ItemTypeBean> itemTypes;

    private void initBanner() {

        // Hides the booking-time row when the screen is set up; nothing in this class shows it
        // again.
        ll_buytime.setVisibility(View.GONE);
        advBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                // Glide loads each page's URL, shows site_icon while loading and on failure, and
                // crops to fill the frame.
                Glide.with(SiteDetailsActivity.this).load(model)
                        .placeholder(R.drawable.site_icon)// 正在加载默认图片
                        .error(R.drawable.site_icon) // 设置错误图片
                        .centerCrop().dontAnimate().into(itemView);
            }
        });
        advBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                // The position indexes imageUrls directly, because showImages hands the banner
                // that same list.
                SiftImageviewActivity.startWithImages(hostActivity, imageUrls, position);
            }
        });
    }

    private void initAdapter() {
        itemTypes = new ArrayList<>();
        // siteId is set here, so initView must run before loadDetails; onCreate calls initialize
        // first, which keeps that order.
        siteId = getIntent().getStringExtra("INTENT_DATA");
        // Starts empty; loadDetails replaces its content with the venue's reviews.
        discussAdapter = new SiteDiscussAdapter(this, new ArrayList<>());
        site_listview.setAdapter(discussAdapter);
    }

    /**
     * Static accessor used by SiteShareCallback: the activity the share panel opens over.
     */
    public static SiteDetailsActivity getSiteActivity(SiteDetailsActivity activity) {
        return activity;
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // Tapping the share icon shows the progress dialog and requests share parameters for type
        // "yard" and the current siteId; SiteShareCallback receives this activity to handle the
        // reply.
        commonNavView.initMenu(R.drawable.v3_ic_share_white, v -> {
            showProgressDialog();
            request(HttpRequester.commonApi().getShareParams("yard", siteId), new SiteShareCallback(this));
        });

        // 初始化View
        initView();
        // After a failed load the error view's retry shows the loading state again and repeats the
        // same request.
        cardLoadingLayout.setRetryListener(v -> {
            showLoading();
            loadDetails();
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind looks up the annotated views, and
        // both must come before initialize, which uses those views.
        setContentView(R.layout.activity_site_details);
        ButterKnife.bind(this);
        // 初始化
        initialize();
        // 显示进度条
        showLoading();
        // Runs after showLoading, so the loading state is on screen until onSuccess calls
        // showContent or onFailure calls showError.
        loadDetails();
    }

    public void initView() {

        //fix focus
        site_listview.setFocusable(false);
        // The list loses focus and the scroll view takes it, which keeps focus on the page rather
        // than on the embedded review list.
        scrollview.setFocusable(true);
        scrollview.setFocusableInTouchMode(true);

        // 初始化banner
        initBanner();
        // 初始化Adapter
        initAdapter();
    }

    // region 网络请求

    /**
     * 加载场地详情
     */
    private void loadDetails() {
        // Without an id the page cannot be loaded, so it shows a message and closes without
        // sending a request.
        if (TextUtils.isEmpty(siteId)) {
            showMessage("该场地信息不存在!");
            finish();
            return;
        }
        request(HttpRequester.findApi().getYardDetailInfo(siteId), new ResponseCallback<SiteDetailsModel>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(SiteDetailsModel model) {

                dismissProgressDialog();
                // showDisplayTypes only appends cards, so the container is emptied first;
                // otherwise a retry or reload would stack duplicate ad cards.
                llDisplayType.removeAllViews();
                detailsModel = model;
                // A buy flag of 0 labels the button "去看看" and hides the score and comment summary;
                // any other value shows them and labels the button "预定".
                if (detailsModel.getBuy() == 0) {
                    tv_sub.setText("去看看");
                    tvTotalSource.setVisibility(View.GONE);
                    tvStandard.setVisibility(View.GONE);
                    tvTotalComment.setVisibility(View.GONE);
                    llCommentBottom.setVisibility(View.GONE);
                    tvCommentStr.setVisibility(View.GONE);
                } else {
                    tvTotalSource.setVisibility(View.VISIBLE);
                    tvStandard.setVisibility(View.VISIBLE);
                    tvTotalComment.setVisibility(View.VISIBLE);
                    llCommentBottom.setVisibility(View.VISIBLE);
                    tvCommentStr.setVisibility(View.VISIBLE);

                    tv_sub.setText("预定");
                    itemTypes.clear();
                    if (detailsModel.getItemType() != null) {
                        itemTypes.addAll(detailsModel.getItemType());
                    }

                    // With no item types the booking button gets the grey background and grey text
                    // colours.
                    if (itemTypes.isEmpty()) {
                        tv_sub.setBackgroundColor(getResources().getColor(R.color.app_color_f5f5f5));
                        tv_sub.setTextColor(getResources().getColor(R.color.app_color_7f7f7f));
                    }
                }

                //顶部标题
                tv_name.setText(detailsModel.getName());
                showPrices(detailsModel);


                // The title bar keeps its current title when the name is empty.
                if (!TextUtils.isEmpty(detailsModel.getName())) {
                    commonNavView.setTitle(detailsModel.getName());
                }
                //地址
                tv_address.setText(detailsModel.getAddress());

                showImages(detailsModel);

                //环境
                showEnvironments(detailsModel);

                //场地介绍
                if (TextUtils.isEmpty(detailsModel.getSummary())) {
                    // An empty summary shows a placeholder text instead of a blank area.
                    tv_siteintro.setText("暂无详细介绍");
                } else {
                    tv_siteintro.setText(detailsModel.getSummary());
                }

                //免责声明
                refreshDisclaimer();

                // 综合点评部分
                tv_zh.setText(detailsModel.getEvaluate().getScore().getLabel());

                // Concatenating with "" turns whatever getValue returns into text, e.g. a value of
                // 4.5 is shown as "4.5".
                tvTotalSource.setText("" + detailsModel.getEvaluate().getScore().getValue());
                EvaluateBean publicWisdomRating = detailsModel.getEvaluate();
                // E.g. a venue score of 5 gives the text " / 5分".
                tvStandard.setText(" / " + detailsModel.getScore() + "分");
                // The same review total fills both the top counter and the bracketed count, e.g.
                // 12 gives "12" and "( 12 )".
                tvTotalComment.setText("" + detailsModel.getEvaluate().getTotal()); // 评论总数
                tvCommentNum.setText("( " + detailsModel.getEvaluate().getTotal() + " )");

                if (!TextUtils.isEmpty("" + detailsModel.getEvaluate().getScore().getValue())) {
                    // The overall score fills the bottom number and, parsed back into a float, the
                    // star bar; e.g. 4.5 gives "4.5" and 4.5f stars.
                    tvBottomComNum.setText("" + detailsModel.getEvaluate().getScore().getValue());
                    rbZH.setStarMark(Float.parseFloat("" + detailsModel.getEvaluate().getScore().getValue()));
                }

                // The three sub-scores follow the same pattern: score_1 fills tv_ss, tvSiteSS and
                // rbSheshi, score_2 the fw views and rbFuwu, score_3 the zb views and rbZB.
                if (!TextUtils.isEmpty(String.valueOf(publicWisdomRating.getScore_1().getValue()))) {
                    tv_ss.setText(publicWisdomRating.getScore_1().getLabel());
                    tvSiteSS.setText("" + publicWisdomRating.getScore_1().getValue());
                    rbSheshi.setStarMark(Float.parseFloat("" + publicWisdomRating.getScore_1().getValue()));
                }
                if (!TextUtils.isEmpty(String.valueOf(publicWisdomRating.getScore_2().getValue()))) {
                    tv_fw.setText(publicWisdomRating.getScore_2().getLabel());
                    tvSiteFW.setText("" + publicWisdomRating.getScore_2().getValue());
                    rbFuwu.setStarMark(Float.parseFloat("" + publicWisdomRating.getScore_2().getValue()));
                }
                if (!TextUtils.isEmpty(String.valueOf(publicWisdomRating.getScore_3().getValue()))) {
                    tv_zb.setText(publicWisdomRating.getScore_3().getLabel());
                    tvSiteZB.setText("" + publicWisdomRating.getScore_3().getValue());
                    rbZB.setStarMark(Float.parseFloat("" + publicWisdomRating.getScore_3().getValue()));
                }
                //评论
                if (!publicWisdomRating.getList().isEmpty()) {
                    if (publicWisdomRating.getList().size() >= 2) {
                        tv_alldiscuss.setVisibility(View.VISIBLE);
                        tv_discuss.setVisibility(View.VISIBLE);
                    } else {
                        tv_alldiscuss.setVisibility(View.VISIBLE);
                        tv_discuss.setVisibility(View.VISIBLE);
                    }
                } else {
                    tv_discuss.setVisibility(View.VISIBLE);
                    tv_alldiscuss.setVisibility(View.VISIBLE);
                }
                // The adapter receives the new list and is told to redraw, replacing the empty
                // list set up in initAdapter.
                discussAdapter.update(publicWisdomRating.getList());
                discussAdapter.notifyDataSetChanged();

                // A collected flag of 1 shows the checked heart; any other value shows the empty
                // one.
                if (detailsModel.getIs_collected() == 1) {
                    image_collect.setImageResource(R.drawable.v3_ic_fav_checked);
                } else {
                    image_collect.setImageResource(R.drawable.v3_ic_fav_nor);
                }

                // Ad cards are appended last. showContent then swaps the loading layout for the
                // filled page once every section has been set.
                showDisplayTypes(detailsModel);
                showContent();
            }

            @Override
            public void onFailure(Throwable ex) {
                // On failure the dialog is closed, the error text is shown, and the error view
                // appears with the retry set up in initialize.
                dismissProgressDialog();
                showMessage(message);
                showError();
            }
        });
    }

    private void showPrices(SiteDetailsModel model) {
        String unit = getResources().getString(R.string.money);
        // Equal prices show a single price in the highlight colour at the larger size, e.g. "99"
        // and "99" show only "99"; an empty price falls back to the money unit plus " 0.00".
        if (model.getPrice().equals(model.getCost_price())) {
            tvPrice.setVisibility(View.GONE);
            tvCostPrice.setVisibility(View.VISIBLE);

            tvCostPrice.setTextColor(getResources().getColor(R.color.app_color_f85b46));
            tvCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.app_text_18));
            if(TextUtils.isEmpty(model.getPrice()))
                tvCostPrice.setText(unit + " 0.00");
            else
                tvCostPrice.setText(model.getPrice());
        } else {
            tvPrice.setVisibility(View.VISIBLE);
            tvCostPrice.setVisibility(View.VISIBLE);

            // setFlags replaces the paint flags as a whole, giving strike-through with
            // anti-aliasing on the original price.
            tvCostPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            tvCostPrice.setTextColor(getResources().getColor(R.color.app_color_a5a1b2));
            tvCostPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelOffset(R.dimen.app_text_14));
            // E.g. price "80" and cost price "100" give "会员价：80" in tvPrice and a struck-through
            // "原价：100" in tvCostPrice; either empty value falls back to the unit plus " 0.00".
            if(TextUtils.isEmpty(model.getPrice()))
                tvPrice.setText("会员价：" + unit + " 0.00");
            else
                tvPrice.setText("会员价：" + model.getPrice());

            if(TextUtils.isEmpty(model.getCost_price()))
                tvCostPrice.setText("原价：" + unit + " 0.00");
            else
                tvCostPrice.setText("原价：" + model.getCost_price());
        }
    }


    private void refreshDisclaimer() {
        // Does nothing before a model has loaded. trim means a disclaimer made only of whitespace
        // hides the block, and it also requires the disclaimer to be non-null.
        if (detailsModel == null) return;
        if (TextUtils.isEmpty(detailsModel.getDisclaimer().trim())) {
            LLDisclaimer.setVisibility(View.GONE);
        } else {
            LLDisclaimer.setVisibility(View.VISIBLE);
            tvDisclaimer.setText(detailsModel.getDisclaimer());
        }
    }


    private void showDisplayTypes(SiteDetailsModel model) {
        // The container is shown whenever the list is non-empty, but only entries of type 3 add a
        // card: additional.type "1" adds an image card and "2" adds an image card with title and
        // text; other entries are skipped.
        if (model.getDisplay_type() != null && model.getDisplay_type().size() > 0) {
            llDisplayType.setVisibility(View.VISIBLE);
            for (int i = 0, l = model.getDisplay_type().size(); i < l; ++i) {
                if (model.getDisplay_type().get(i).getType() == 3) {
                    if (model.getDisplay_type().get(i).getAdditional().type.equals("1")) {
                        addAdvImage(model.getDisplay_type().get(i));
                    } else if (model.getDisplay_type().get(i).getAdditional().type.equals("2")) {
                        addAdvWithDesc(model.getDisplay_type().get(i));
                    }
                }
            }
        } else {
            llDisplayType.setVisibility(View.GONE);
        }
    }

    private void addAdvWithDesc(DisplayTypeBean bean) {
        // ViewHolder inflates the card layout; the image, title and additional text come from the
        // bean.
        ViewHolder holder = new ViewHolder(this, R.layout.item_site_detail_adv2);
        holder.loadBannerImage(R.id.ivAdv, bean.getImg_url());
        holder.setText(R.id.tvTitle, bean.getTitle());
        holder.setText(R.id.tvDesc, bean.getAdditional().text);
        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close button only hides this card; it stays in the container until the next
                // load clears llDisplayType.
                holder.getView().setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.llAdv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap opens the bean's URL in WebViewActivity, or shows a message when there is
                // no URL.
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebViewActivity.startWithUrl(hostActivity, bean.getUrl());
                } else {
                    showMessage("无详情信息！");
                }
            }
        });
        llDisplayType.addView(holder.getView());
    }

    private void addAdvImage(DisplayTypeBean bean) {
        // Same card behaviour as addAdvWithDesc, with a layout that has no title or description.
        ViewHolder holder = new ViewHolder(this, R.layout.item_site_detail_adv1);
        holder.loadBannerImage(R.id.ivAdv, bean.getImg_url());
        holder.setOnClickListener(R.id.ivClose, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                holder.getView().setVisibility(View.GONE);
            }
        });
        holder.setOnClickListener(R.id.llAdv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(bean.getUrl())) {
                    WebViewActivity.startWithUrl(hostActivity, bean.getUrl());
                } else {
                    showMessage("无详情信息！");
                }
            }
        });
        llDisplayType.addView(holder.getView());
    }


    private void showEnvironments(SiteDetailsModel model) {
        // The environment list is used without a null check, so the model must provide one, even
        // if empty.
        List<EnvironmentsBean> des = model.getEnvironments();
        if (!des.isEmpty()) {
            ll_zb.setVisibility(View.VISIBLE);
            List<Tag> tags = new ArrayList<>();
            for (int i = 0; i < des.size(); i++) {
                // Entries whose name is exactly one space are skipped, e.g. names "A", " ", "B"
                // give two tags; the section stays visible even if every entry is skipped.
                if (!des.get(i).getName().equals(" ")) {
                    Tag tag = new Tag();
                    tag.setTitle(des.get(i).getName());
                    tag.setImageUrl(des.get(i).getIcon_url());
                    tags.add(tag);
                }
            }
            gv_pos.setTags(tags, "1");
        } else {
            ll_zb.setVisibility(View.GONE);
        }
    }


    private void showImages(SiteDetailsModel model) {
        // With no images the previous imageUrls and banner content stay as they were.
        if (model.getDisplayImages() == null) return;

        List<AdvertisementsBean> imgs = model.getDisplayImages();
        imageUrls = new ArrayList<>();
        imageTitles = new ArrayList<>();
        for (int i = 0; i < imgs.size(); ++i) {
            imageUrls.add(imgs.get(i).getPhoto_url());
            imageTitles.add(imgs.get(i).getTitle());
        }
        advBanner.setData(imageUrls, null);
    }

    private void requestCollect(String productId, final String state) {
        // state is not part of the request; it only decides how the model and icon are updated
        // after a successful reply.
        request(HttpRequester.userApi().collect("1", productId), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void model) {
                // updateCollectState sets the model flag and the icon; the lines below set the
                // icon for the same state.
                updateCollectState(state);

                if (state.equals("0")) {
                    image_collect.setImageResource(R.drawable.v3_ic_fav_nor);
                } else {
                    image_collect.setImageResource(R.drawable.v3_ic_fav_checked);
                }
            }

            @Override
            public void onFailure(Throwable ex) {
                // On failure the collected flag and the icon are left unchanged.
                showMessage(message);
            }
        });
    }

    // endregion


    private void updateCollectState(String state) {
        // "1" marks the model as collected, shows the checked heart and plays a GoodView effect
        // over the icon; any other state marks it as not collected.
        if (state.equals("1")) {
            detailsModel.setIs_collected(1);

            image_collect.setImageResource(R.drawable.v3_ic_fav_checked);
            GoodView goodView = new GoodView(this);
            goodView.setImage(R.drawable.v3_ic_fav_checked);
            goodView.show(image_collect);

        } else {
            detailsModel.setIs_collected(0);
            image_collect.setImageResource(R.drawable.v3_ic_fav_nor);
        }
    }

    @OnClick({R.id.tv_sub, R.id.ll_location, R.id.ll_contact, R.id.tvTotalSource, R.id.tv_alldiscuss,
            R.id.tvStandard, R.id.tvTotalComment, R.id.tvCommentStr, R.id.ll_collect})
    public void viewOnClick(View view) {
        // One Intent is shared by the branches that start another activity.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The booking button has no action in this handler.
            case R.id.tv_sub:
                break;
            // All five score and comment views open SiteDiscussActivity with the venue's
            // product_id.
            case R.id.tvTotalSource:
            case R.id.tv_alldiscuss:
            case R.id.tvStandard:
            case R.id.tvTotalComment:
            case R.id.tvCommentStr:
                if (detailsModel == null) return;
                intent.setClass(SiteDetailsActivity.this, SiteDiscussActivity.class);
                intent.putExtra("product_id", detailsModel.getProduct_id());
                startActivity(intent);
                break;
            case R.id.ll_contact:
                if (detailsModel == null) return;
                // An empty phone number shows a message instead of dialling.
                if (!TextUtils.isEmpty(detailsModel.getPhone())) {
                    PhoneDialer.dialPhone(this, detailsModel.getPhone());
                } else {
                    showMessage("电话号码为空！");
                }
                break;
            case R.id.ll_location:
                if (detailsModel == null) return;
                // The coordinates arrive as strings and are parsed to doubles, e.g. "31.2" becomes
                // 31.2; text that is not a number makes parseDouble throw.
                if (!TextUtils.isEmpty(detailsModel.getLat()) && !TextUtils.isEmpty(detailsModel.getLng())) {
                    intent.setClass(this, MapShowActivity.class);
                    intent.putExtra("LAT", Double.parseDouble(detailsModel.getLat()));
                    intent.putExtra("LNG", Double.parseDouble(detailsModel.getLng()));
                    intent.putExtra("ADDRESS", detailsModel.getAddress());
                    intent.putExtra("NAME", detailsModel.getName());
                    startActivity(intent);
                } else {
                    showMessage("暂未获取到详细地址");
                }
                break;
            case R.id.ll_collect:
                if (detailsModel == null) return;
                // Toggles the favourite: a collected venue requests state "0", any other value
                // requests "1".
                if (detailsModel.getIs_collected() == 1) {
                    requestCollect(detailsModel.getProduct_id(), "0");
                } else {
                    requestCollect(detailsModel.getProduct_id(), "1");
                }

                break;
        }
    }

}
