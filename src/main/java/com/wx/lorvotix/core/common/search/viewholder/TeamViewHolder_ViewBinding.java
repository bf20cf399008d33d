/*
 * Binds the team search row's views into a TeamViewHolder and clears them again. The constructor
 * first lets SearchBaseViewHolder_ViewBinding bind the base fields. It then looks up each row view
 * by id and stores it on the holder. unbind reverses this for the same fields and then hands off
 * to the base unbind. A binding may be unbound only once.
 */
package com.wx.lorvotix.core.common.search.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class TeamViewHolder_ViewBinding extends SearchBaseViewHolder_ViewBinding {
    /**
     * Set by the constructor and nulled by unbind; a null value is how unbind detects a second
     * call.
     */
    public TeamViewHolder holder;

    @UiThread
    public TeamViewHolder_ViewBinding(TeamViewHolder holder, View source) {
        super(holder, source);
        this.holder = holder;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class, so the row layout must contain every view listed here with a matching type.
        holder.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        holder.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tvUserStatus, "field 'tvUserStatus'", TextView.class);
        holder.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        holder.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
        holder.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
        holder.LLHide = Utils.findRequiredViewAsType(source, R.id.LLHide, "field 'LLHide'", LinearLayout.class);
        holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        holder.tvTS = Utils.findRequiredViewAsType(source, R.id.tvTS, "field 'tvTS'", TextView.class);
        holder.ivMatchImg = Utils.findRequiredViewAsType(source, R.id.ivMatchImg, "field 'ivMatchImg'", LinearLayout.class);
        holder.tvStance = Utils.findRequiredViewAsType(source, R.id.tvStance, "field 'tvStance'", TextView.class);
        holder.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        TeamViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared before the fields so that any later call reaches the exception above instead
            // of clearing twice.
            this.holder = null;
            holder.ivUserIcon = null;
            holder.tvUserStatus = null;
            holder.tvName = null;
            holder.tvHide = null;
            holder.tvCreateTime = null;
            holder.LLHide = null;
            holder.tvAddress = null;
            holder.tvTS = null;
            holder.ivMatchImg = null;
            holder.tvStance = null;
            holder.rlItem = null;
            super.unbind();
        }
    }
}
