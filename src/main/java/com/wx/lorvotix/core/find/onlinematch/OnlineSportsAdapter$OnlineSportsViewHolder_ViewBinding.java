/*
 * Connects the five view fields of OnlineSportsAdapter.OnlineSportsViewHolder to the views of a
 * row and clears them again in unbind. ButterKnife.bind in the holder finds this class by the
 * holder's binary class name plus _ViewBinding, so this name, including the $, must stay as it is.
 * The constructor fills the fields and keeps the holder in target; unbind takes it back out, so a
 * second unbind throws.
 */
package com.wx.lorvotix.core.find.onlinematch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.wx.lorvotix.R;

public class OnlineSportsAdapter$OnlineSportsViewHolder_ViewBinding implements Unbinder {
    public OnlineSportsAdapter.OnlineSportsViewHolder target;

    @UiThread
    public OnlineSportsAdapter$OnlineSportsViewHolder_ViewBinding(OnlineSportsAdapter.OnlineSportsViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from source or the view has another
        // type, and the quoted field name goes into that error message.
        target.onlineMatchCoverIv = Utils.findRequiredViewAsType(source, R.id.online_match_cover_iv, "field 'onlineMatchCoverIv'", ImageView.class);
        target.onlineMatchTitleTv = Utils.findRequiredViewAsType(source, R.id.online_match_title_tv, "field 'onlineMatchTitleTv'", TextView.class);
        target.onlineMatchNumberTv = Utils.findRequiredViewAsType(source, R.id.online_match_number_tv, "field 'onlineMatchNumberTv'", TextView.class);
        target.onlineMatchPersonTv = Utils.findRequiredViewAsType(source, R.id.online_match_person_tv, "field 'onlineMatchPersonTv'", TextView.class);
        target.onlineMatchTagsFl = Utils.findRequiredViewAsType(source, R.id.online_match_tags_fl, "field 'onlineMatchTagsFl'", FlexboxLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlineSportsAdapter.OnlineSportsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.onlineMatchCoverIv = null;
        target.onlineMatchTitleTv = null;
        target.onlineMatchNumberTv = null;
        target.onlineMatchPersonTv = null;
        target.onlineMatchTagsFl = null;
    }
}
