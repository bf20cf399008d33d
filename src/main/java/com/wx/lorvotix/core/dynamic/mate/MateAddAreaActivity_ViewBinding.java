/*
 * Connects MateAddAreaActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. It also attaches debounced click listeners to three views,
 * and all three call viewOnClick. unbind reverses this: it clears the activity's fields and
 * removes the listeners. The views kept in this object's own fields exist so unbind can reach them
 * again.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class MateAddAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  public MateAddAreaActivity target;

  /**
   * Kept only so unbind can detach this view's listener. The same holds for the two fields below.
   */
  public View addressView;

  public View sportsView;

  public View sendView;

  @UiThread
  public MateAddAreaActivity_ViewBinding(MateAddAreaActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MateAddAreaActivity_ViewBinding(final MateAddAreaActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing or the view has the wrong
    // type.
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.etEditTitle = Utils.findRequiredViewAsType(source, R.id.etEditTitle, "field 'etEditTitle'", EditText.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tvDetailAddress, "field 'tvDetailAddress'", TextView.class);
    target.tvSports = Utils.findRequiredViewAsType(source, R.id.tvSports, "field 'tvSports'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etIntroduce = Utils.findRequiredViewAsType(source, R.id.etIntroduce, "field 'etIntroduce'", EditText.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'viewOnClick'");
    addressView = view;
    // All three listeners forward to viewOnClick, which picks the action by view id.
    // DebouncingOnClickListener drops rapid repeat clicks before they arrive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSports, "method 'viewOnClick'");
    sportsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSend, "method 'viewOnClick'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MateAddAreaActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAddress = null;
    target.etEditTitle = null;
    target.tvDetailAddress = null;
    target.tvSports = null;
    target.etPhone = null;
    target.etIntroduce = null;
    target.commonNavView = null;

    // Removing the listeners stops them from holding the activity after unbinding.
    addressView.setOnClickListener(null);
    addressView = null;
    sportsView.setOnClickListener(null);
    sportsView = null;
    sendView.setOnClickListener(null);
    sendView = null;
  }
}
