/*
 * Binds the site-details screen's views to SiteDetailsActivity fields and sends nine clickable
 * views to its viewOnClick handler, on top of the bindings made by
 * BaseLoadingActivity_ViewBinding. The constructor lets the base class bind first, then looks up
 * each required id in the given root and assigns typed fields. It also keeps a reference to each
 * clickable view so its listener can be removed. unbind clears this class's fields and listeners
 * before calling the base unbind, and a second call on the same instance throws.
 */
package com.wx.lorvotix.core.find.site;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.bgabanner.BGABanner;
import com.wx.lorvotix.weight.listview.FixedListView;
import com.wx.lorvotix.weight.ratingstar.StarBar;
import com.wx.lorvotix.weight.tagview.TagListView;

public class SiteDetailsActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  /**
   * Holds the activity between construction and unbind; null marks the binding as cleared.
   */
  public SiteDetailsActivity activity;

  /**
   * Each view* field exists so unbind can detach the listener. ll_contact and ll_collect have no
   * activity field and are reachable only through these.
   */
  public View viewTvSub;

  public View viewTvAlldiscuss;

  public View viewLlLocation;

  public View viewTvTotalSource;

  public View viewTvStandard;

  public View viewTvTotalComment;

  public View viewTvCommentStr;

  public View viewLlContact;

  public View viewLlCollect;

  @UiThread
  public SiteDetailsActivity_ViewBinding(SiteDetailsActivity activity) {
    // Uses the window's decor view as root, so the content view must already be set or the
    // required lookups throw.
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * The parameter is final because every listener captures it directly. The listeners never read
   * the activity field, so they keep calling viewOnClick until unbind detaches them.
   */
  @UiThread
  public SiteDetailsActivity_ViewBinding(final SiteDetailsActivity target, View source) {
    // Runs first, so the base class's bindings exist before any lookup in this class.
    super(target, source);

    this.activity = target;

    View view;
    // Each clickable view is looked up untyped, cast into its field, stored here and given a
    // listener. The description string only feeds the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_sub, "field 'tv_sub' and method 'viewOnClick'");
    target.tv_sub = Utils.castView(view, R.id.tv_sub, "field 'tv_sub'", TextView.class);
    viewTvSub = view;
    // DebouncingOnClickListener suppresses taps that come in before the previous click has been
    // processed, so a burst of taps reaches viewOnClick once. viewOnClick tells sources apart by
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    // The field advBanner is filled from the id numBanner, as tvDisclaimer is from tv_disclaimer
    // and commonNavView from common_nav_view. Renaming a layout id means editing the id here, not
    // the field.
    target.advBanner = Utils.findRequiredViewAsType(source, R.id.numBanner, "field 'advBanner'", BGABanner.class);
    target.gv_pos = Utils.findRequiredViewAsType(source, R.id.gv_pos, "field 'gv_pos'", TagListView.class);
    target.tv_siteintro = Utils.findRequiredViewAsType(source, R.id.tv_siteintro, "field 'tv_siteintro'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // site_listview must be a FixedListView in the layout; a plain ListView under this id would
    // fail the type check.
    target.site_listview = Utils.findRequiredViewAsType(source, R.id.site_listview, "field 'site_listview'", FixedListView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.image_collect = Utils.findRequiredViewAsType(source, R.id.image_collect, "field 'image_collect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_alldiscuss, "field 'tv_alldiscuss' and method 'viewOnClick'");
    // tv_alldiscuss must be a RoundTextView in the layout; castView throws if the view there has
    // another type.
    target.tv_alldiscuss = Utils.castView(view, R.id.tv_alldiscuss, "field 'tv_alldiscuss'", RoundTextView.class);
    viewTvAlldiscuss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.tv_discuss = Utils.findRequiredViewAsType(source, R.id.tv_discuss, "field 'tv_discuss'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_location, "field 'll_location' and method 'viewOnClick'");
    target.ll_location = Utils.castView(view, R.id.ll_location, "field 'll_location'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.ll_zb = Utils.findRequiredViewAsType(source, R.id.ll_zb, "field 'll_zb'", LinearLayout.class);
    target.ll_desc = Utils.findRequiredViewAsType(source, R.id.ll_desc, "field 'll_desc'", LinearLayout.class);
    target.ll_buytime = Utils.findRequiredViewAsType(source, R.id.ll_buytime, "field 'll_buytime'", LinearLayout.class);
    target.tvCostPrice = Utils.findRequiredViewAsType(source, R.id.tvCostPrice, "field 'tvCostPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.ll_site_comments_points = Utils.findRequiredViewAsType(source, R.id.ll_site_comments_points, "field 'll_site_comments_points'", LinearLayout.class);
    target.llDisplayType = Utils.findRequiredViewAsType(source, R.id.llDisplayType, "field 'llDisplayType'", LinearLayout.class);
    target.tv_zh = Utils.findRequiredViewAsType(source, R.id.tv_zh, "field 'tv_zh'", TextView.class);
    target.tv_ss = Utils.findRequiredViewAsType(source, R.id.tv_ss, "field 'tv_ss'", TextView.class);
    target.tv_fw = Utils.findRequiredViewAsType(source, R.id.tv_fw, "field 'tv_fw'", TextView.class);
    target.tv_zb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tv_zb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvTotalSource, "field 'tvTotalSource' and method 'viewOnClick'");
    target.tvTotalSource = Utils.castView(view, R.id.tvTotalSource, "field 'tvTotalSource'", TextView.class);
    viewTvTotalSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStandard, "field 'tvStandard' and method 'viewOnClick'");
    target.tvStandard = Utils.castView(view, R.id.tvStandard, "field 'tvStandard'", TextView.class);
    viewTvStandard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTotalComment, "field 'tvTotalComment' and method 'viewOnClick'");
    target.tvTotalComment = Utils.castView(view, R.id.tvTotalComment, "field 'tvTotalComment'", TextView.class);
    viewTvTotalComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    // These fields have no listener. Only views that are cast and given a listener also get a
    // view* field here.
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tvCommentNum, "field 'tvCommentNum'", TextView.class);
    target.tvBottomComNum = Utils.findRequiredViewAsType(source, R.id.tvBottomComNum, "field 'tvBottomComNum'", TextView.class);
    // Each of the four rating ids must resolve to a StarBar, or the bind throws.
    target.rbZH = Utils.findRequiredViewAsType(source, R.id.rbZH, "field 'rbZH'", StarBar.class);
    target.rbSheshi = Utils.findRequiredViewAsType(source, R.id.rbSheshi, "field 'rbSheshi'", StarBar.class);
    target.rbFuwu = Utils.findRequiredViewAsType(source, R.id.rbFuwu, "field 'rbFuwu'", StarBar.class);
    target.rbZB = Utils.findRequiredViewAsType(source, R.id.rbZB, "field 'rbZB'", StarBar.class);
    target.tvSiteSS = Utils.findRequiredViewAsType(source, R.id.tvSiteSS, "field 'tvSiteSS'", TextView.class);
    target.tvSiteFW = Utils.findRequiredViewAsType(source, R.id.tvSiteFW, "field 'tvSiteFW'", TextView.class);
    target.tvSiteZB = Utils.findRequiredViewAsType(source, R.id.tvSiteZB, "field 'tvSiteZB'", TextView.class);
    target.llCommentBottom = Utils.findRequiredViewAsType(source, R.id.llCommentBottom, "field 'llCommentBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCommentStr, "field 'tvCommentStr' and method 'viewOnClick'");
    target.tvCommentStr = Utils.castView(view, R.id.tvCommentStr, "field 'tvCommentStr'", TextView.class);
    viewTvCommentStr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    target.LLDisclaimer = Utils.findRequiredViewAsType(source, R.id.LLDisclaimer, "field 'LLDisclaimer'", LinearLayout.class);
    target.tvDisclaimer = Utils.findRequiredViewAsType(source, R.id.tv_disclaimer, "field 'tvDisclaimer'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    // ll_contact and ll_collect are bound only for clicks, but their lookup still throws if the id
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.ll_contact, "method 'viewOnClick'");
    viewLlContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'viewOnClick'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local, so the null check and the clearing below use the same value.
    SiteDetailsActivity target = activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call fails the check above.
    activity = null;

    target.tv_sub = null;
    target.scrollview = null;
    target.advBanner = null;
    target.gv_pos = null;
    target.tv_siteintro = null;
    target.tv_time = null;
    target.site_listview = null;
    target.tv_address = null;
    target.tv_name = null;
    target.image_collect = null;
    target.tv_alldiscuss = null;
    target.tv_discuss = null;
    target.ll_location = null;
    target.ll_zb = null;
    target.ll_desc = null;
    target.ll_buytime = null;
    target.tvCostPrice = null;
    target.tvPrice = null;
    target.ll_site_comments_points = null;
    target.llDisplayType = null;
    target.tv_zh = null;
    target.tv_ss = null;
    target.tv_fw = null;
    target.tv_zb = null;
    target.tvTotalSource = null;
    target.tvStandard = null;
    target.tvTotalComment = null;
    target.tvCommentNum = null;
    target.tvBottomComNum = null;
    target.rbZH = null;
    target.rbSheshi = null;
    target.rbFuwu = null;
    target.rbZB = null;
    target.tvSiteSS = null;
    target.tvSiteFW = null;
    target.tvSiteZB = null;
    target.llCommentBottom = null;
    target.tvCommentStr = null;
    target.LLDisclaimer = null;
    target.tvDisclaimer = null;
    target.commonNavView = null;

    // Detaching the listeners removes the anonymous classes that capture the activity, so the
    // views no longer reach it.
    viewTvSub.setOnClickListener(null);
    viewTvSub = null;
    viewTvAlldiscuss.setOnClickListener(null);
    viewTvAlldiscuss = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
    viewTvTotalSource.setOnClickListener(null);
    viewTvTotalSource = null;
    viewTvStandard.setOnClickListener(null);
    viewTvStandard = null;
    viewTvTotalComment.setOnClickListener(null);
    viewTvTotalComment = null;
    viewTvCommentStr.setOnClickListener(null);
    viewTvCommentStr = null;
    viewLlContact.setOnClickListener(null);
    viewLlContact = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;

    // Called last, so the base bindings are released only after this class has cleared its own
    // fields and listeners.
    super.unbind();
  }
}
