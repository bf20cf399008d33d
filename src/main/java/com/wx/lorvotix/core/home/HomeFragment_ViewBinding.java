/*
 * Connects HomeFragment's bound view fields and its onViewClicked handler to views in the inflated
 * layout, and undoes this on unbind. The constructor runs the base binding first, then looks up
 * each required view by id and casts it to the field's type. For the three clickable ids it
 * attaches a DebouncingOnClickListener that forwards to onViewClicked, and it keeps references to
 * those views so unbind can detach their listeners. Unbind nulls the fragment's view fields,
 * releases those references and then runs the base unbind.
 */
package com.wx.lorvotix.core.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment_ViewBinding;
import com.wx.lorvotix.core.home.match.RecommendMatchView;
import com.wx.lorvotix.core.home.view.AssociationsView;
import com.wx.lorvotix.core.home.view.HomeNavView;
import com.wx.lorvotix.core.home.view.PlatFormsView;
import com.wx.lorvotix.weight.bgabanner.BGABanner;

public class HomeFragment_ViewBinding extends BaseLoadingFragment_ViewBinding {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  public HomeFragment target;

  /**
   * Clickable views are kept here only so unbind can remove their listeners.
   */
  public View lotteryBannerView;

  public View associationsMoreView;

  public View famousMoreView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type, so a layout change surfaces here rather than as a later null.
    target.homeNavView = Utils.findRequiredViewAsType(source, R.id.home_navbar_view, "field 'homeNavView'", HomeNavView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.activityBanner = Utils.findRequiredViewAsType(source, R.id.activity_banner, "field 'activityBanner'", BGABanner.class);
    target.myappsFgv = Utils.findRequiredViewAsType(source, R.id.myapps_fgv, "field 'myappsFgv'", RecyclerView.class);
    target.ydsportBannerIv = Utils.findRequiredViewAsType(source, R.id.ydsport_banner_iv, "field 'ydsportBannerIv'", ImageView.class);
    // The lottery image is both a field and a click target, so it is found once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.lottery_banner_iv, "field 'lotteryBannerIv' and method 'onViewClicked'");
    target.lotteryBannerIv = Utils.castView(view, R.id.lottery_banner_iv, "field 'lotteryBannerIv'", ImageView.class);
    lotteryBannerView = view;
    // The debouncing listener drops clicks that follow one another too closely, so onViewClicked
    // does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.platFormsView = Utils.findRequiredViewAsType(source, R.id.home_platform_view, "field 'platFormsView'", PlatFormsView.class);
    target.associationRv = Utils.findRequiredViewAsType(source, R.id.associations_view, "field 'associationRv'", AssociationsView.class);
    target.associationsContainerLl = Utils.findRequiredViewAsType(source, R.id.associations_container_ll, "field 'associationsContainerLl'", LinearLayout.class);
    target.associationsDividerTv = Utils.findRequiredViewAsType(source, R.id.associations_divider_tv, "field 'associationsDividerTv'", TextView.class);
    target.famousDividerTv = Utils.findRequiredViewAsType(source, R.id.famous_divider_tv, "field 'famousDividerTv'", TextView.class);
    target.famousContainerLl = Utils.findRequiredViewAsType(source, R.id.famous_container_ll, "field 'famousContainerLl'", LinearLayout.class);
    target.famousRv = Utils.findRequiredViewAsType(source, R.id.famous_rv, "field 'famousRv'", RecyclerView.class);
    target.recommendMatchView = Utils.findRequiredViewAsType(source, R.id.recommend_match_view, "field 'recommendMatchView'", RecommendMatchView.class);
    // The two "more" views are click targets only and have no matching field on the fragment.
    view = Utils.findRequiredView(source, R.id.associations_more_tv, "method 'onViewClicked'");
    associationsMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.famous_more_tv, "method 'onViewClicked'");
    famousMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Unbinding twice is an error, signalled by the cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeNavView = null;
    target.refreshLayout = null;
    target.activityBanner = null;
    target.myappsFgv = null;
    target.ydsportBannerIv = null;
    target.lotteryBannerIv = null;
    target.platFormsView = null;
    target.associationRv = null;
    target.associationsContainerLl = null;
    target.associationsDividerTv = null;
    target.famousDividerTv = null;
    target.famousContainerLl = null;
    target.famousRv = null;
    target.recommendMatchView = null;

    // Removing the listeners releases the anonymous listeners that capture the fragment.
    lotteryBannerView.setOnClickListener(null);
    lotteryBannerView = null;
    associationsMoreView.setOnClickListener(null);
    associationsMoreView = null;
    famousMoreView.setOnClickListener(null);
    famousMoreView = null;

    // The base bindings are cleared last, after this class's own fields.
    super.unbind();
  }
}
