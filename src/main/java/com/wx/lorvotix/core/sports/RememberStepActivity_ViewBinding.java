/*
 * Connects RememberStepActivity's annotated fields to the views in its layout and clears them
 * again. The two-argument constructor looks up each view by ID inside a source view, checks its
 * type and stores it on the target. The one-argument form uses the activity window's decor view as
 * that source. unbind clears the target reference first and then nulls each field, so a second
 * call throws instead of running again.
 */
package com.wx.lorvotix.core.sports;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.CommonNavView;

public class RememberStepActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, and that is how a repeated unbind is detected.
   */
  public RememberStepActivity target;

  @UiThread
  public RememberStepActivity_ViewBinding(RememberStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RememberStepActivity_ViewBinding(RememberStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the ID is absent from source
    // or the view has another type. The layout must therefore hold every one of these IDs with the
    // expected class.
    target.myCustomStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'myCustomStepView'", MyCustomStepView.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_step_share, "field 'llShare'", LinearLayout.class);
    target.llSingle = Utils.findRequiredViewAsType(source, R.id.ll_single, "field 'llSingle'", LinearLayout.class);
    target.column_one = Utils.findRequiredViewAsType(source, R.id.column_one, "field 'column_one'", PColumn.class);
    target.column_two = Utils.findRequiredViewAsType(source, R.id.column_two, "field 'column_two'", PColumn.class);
    target.column_three = Utils.findRequiredViewAsType(source, R.id.column_three, "field 'column_three'", PColumn.class);
    // The layout ID column_fore fills the field column_four, while tv_date_fore keeps the layout's
    // spelling in its field name.
    target.column_four = Utils.findRequiredViewAsType(source, R.id.column_fore, "field 'column_four'", PColumn.class);
    target.column_five = Utils.findRequiredViewAsType(source, R.id.column_five, "field 'column_five'", PColumn.class);
    target.column_six = Utils.findRequiredViewAsType(source, R.id.column_six, "field 'column_six'", PColumn.class);
    target.column_seven = Utils.findRequiredViewAsType(source, R.id.column_seven, "field 'column_seven'", PColumn.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.tv_date_one = Utils.findRequiredViewAsType(source, R.id.tv_date_one, "field 'tv_date_one'", TextView.class);
    target.tv_date_two = Utils.findRequiredViewAsType(source, R.id.tv_date_two, "field 'tv_date_two'", TextView.class);
    target.tv_date_three = Utils.findRequiredViewAsType(source, R.id.tv_date_three, "field 'tv_date_three'", TextView.class);
    target.tv_date_fore = Utils.findRequiredViewAsType(source, R.id.tv_date_fore, "field 'tv_date_fore'", TextView.class);
    target.tv_date_five = Utils.findRequiredViewAsType(source, R.id.tv_date_five, "field 'tv_date_five'", TextView.class);
    target.tv_date_six = Utils.findRequiredViewAsType(source, R.id.tv_date_six, "field 'tv_date_six'", TextView.class);
    target.tv_date_seven = Utils.findRequiredViewAsType(source, R.id.tv_date_seven, "field 'tv_date_seven'", TextView.class);
    target.commonNavView = Utils.findRequiredViewAsType(source, R.id.common_nav_view, "field 'commonNavView'", CommonNavView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RememberStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these drops the activity's references to its views, so any code that reads the
    // fields after unbind gets null.
    target.myCustomStepView = null;
    target.llShare = null;
    target.llSingle = null;
    target.column_one = null;
    target.column_two = null;
    target.column_three = null;
    target.column_four = null;
    target.column_five = null;
    target.column_six = null;
    target.column_seven = null;
    target.tvHint = null;
    target.tv_date_one = null;
    target.tv_date_two = null;
    target.tv_date_three = null;
    target.tv_date_fore = null;
    target.tv_date_five = null;
    target.tv_date_six = null;
    target.tv_date_seven = null;
    target.commonNavView = null;
  }
}
