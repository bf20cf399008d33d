/*
 * Binds PayResultActivity's annotated fields to views looked up by id under the given root view,
 * and routes taps on the back-order and back-home views to the activity's doClick. unbind reverses
 * this: it clears the fields, removes both click listeners and then lets the base binding clean
 * up, and it may run only once.
 */
package com.wx.lorvotix.core.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.CommonNavView;

public class PayResultActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
  /**
   * Null after unbind, so a second unbind call sees null and throws.
   */
  private PayResultActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these two views.
   */
  private View backOrderView;

  private View backHomeView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    // With no root view given, the lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    // The base class binding runs first, with the same root.
    super(target, source);

    this.target = target;

    View view;
    // Each lookup is required, and the description string names the field in the error ButterKnife
    // raises when the id is missing or the view has another type.
    target.LLBottom = Utils.findRequiredViewAsType(source, R.id.llUsersJustBookTheSite, "field 'LLBottom'", LinearLayout.class);
    target.LLOne = Utils.findRequiredViewAsType(source, R.id.LLOne, "field 'LLOne'", LinearLayout.class);
    target.LLTwo = Utils.findRequiredViewAsType(source, R.id.LLTwo, "field 'LLTwo'", LinearLayout.class);
    target.LLThree = Utils.findRequiredViewAsType(source, R.id.LLThree, "field 'LLThree'", LinearLayout.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tvAdd, "field 'tvAdd'", LinearLayout.class);
    target.ivUserIcon1 = Utils.findRequiredViewAsType(source, R.id.ivUserIcon1, "field 'ivUserIcon1'", ImageView.class);
    target.tvUserName1 = Utils.findRequiredViewAsType(source, R.id.tvUserName1, "field 'tvUserName1'", TextView.class);
    target.tvAdd1 = Utils.findRequiredViewAsType(source, R.id.tvAdd1, "field 'tvAdd1'", LinearLayout.class);
    target.ivUserIcon2 = Utils.findRequiredViewAsType(source, R.id.ivUserIcon2, "field 'ivUserIcon2'", ImageView.class);
    target.tvUserName2 = Utils.findRequiredViewAsType(source, R.id.tvUserName2, "field 'tvUserName2'", TextView.class);
    target.tvAdd2 = Utils.findRequiredViewAsType(source, R.id.tvAdd2, "field 'tvAdd2'", LinearLayout.class);
    target.tvTS = Utils.findRequiredViewAsType(source, R.id.tvHintUsersJustBookTheSite, "field 'tvTS'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tvDes, "field 'tvDes'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.tvBackOrder, "method 'doClick'");
    backOrderView = view;
    // DebouncingOnClickListener collapses rapid repeated taps, so a quick double tap does not run
    // doClick twice and launch the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBackHome, "method 'doClick'");
    backHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.doClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first marks the binding as cleared for any later call.
    this.target = null;

    target.LLBottom = null;
    target.LLOne = null;
    target.LLTwo = null;
    target.LLThree = null;
    target.ivUserIcon = null;
    target.tvUserName = null;
    target.tvAdd = null;
    target.ivUserIcon1 = null;
    target.tvUserName1 = null;
    target.tvAdd1 = null;
    target.ivUserIcon2 = null;
    target.tvUserName2 = null;
    target.tvAdd2 = null;
    target.tvTS = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.commonNavView = null;

    // Removing the listeners drops the references the anonymous click classes hold to the
    // activity.
    backOrderView.setOnClickListener(null);
    backOrderView = null;
    backHomeView.setOnClickListener(null);
    backHomeView = null;

    // The base class is unbound last, after this class's own fields.
    super.unbind();
  }
}
