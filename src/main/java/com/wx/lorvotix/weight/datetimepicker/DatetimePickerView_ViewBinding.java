/*
 * Finds the picker's three child views by id and assigns them to the target's fields, throwing if
 * any view is missing or of the wrong type. unbind clears those fields and can succeed only once.
 */
package com.wx.lorvotix.weight.datetimepicker;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class DatetimePickerView_ViewBinding implements Unbinder {
  public DatetimePickerView target;

  @UiThread
  public DatetimePickerView_ViewBinding(DatetimePickerView target) {
    // The target view itself is the root searched for the children.
    this(target, target);
  }

  @UiThread
  public DatetimePickerView_ViewBinding(DatetimePickerView target, View source) {
    this.target = target;

    target.datetimepickerTabTl = Utils.findRequiredViewAsType(source, R.id.datetimepicker_tab_rg, "field 'datetimepickerTabTl'", RadioGroup.class);
    target.datetimepickerCompleteTv = Utils.findRequiredViewAsType(source, R.id.datetimepicker_complete_tv, "field 'datetimepickerCompleteTv'", TextView.class);
    target.datetimepickerContentVp = Utils.findRequiredViewAsType(source, R.id.datetimepicker_content_vp, "field 'datetimepickerContentVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DatetimePickerView target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datetimepickerTabTl = null;
    target.datetimepickerCompleteTv = null;
    target.datetimepickerContentVp = null;
  }
}
