/*
 * Binds the views of the user card. The base binding fills the header views first, then this
 * constructor finds the avatar, address, name and tag-row views. unbind clears these fields and
 * then calls the base unbind.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class PersonViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
  public PersonViewHolder target;

  @UiThread
  public PersonViewHolder_ViewBinding(PersonViewHolder target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from the inflated layout or the view has another
    // type.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.motionTgsFl = Utils.findRequiredViewAsType(source, R.id.motion_tags_fl, "field 'motionTgsFl'", FlexboxLayout.class);
  }

  @Override
  public void unbind() {
    PersonViewHolder target = this.target;
    // unbind works only once: the target reference is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.tvAddress = null;
    target.tvName = null;
    target.motionTgsFl = null;

    super.unbind();
  }
}
