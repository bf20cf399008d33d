/*
 * Connects the view fields of TeamDynamicsAdapter.TeamStarViewHolder, the header row, to views in
 * its layout and releases them again in unbind. It works like the dynamic row binding: required
 * lookups by id in the constructor, and only one unbind allowed.
 */
package com.wx.lorvotix.core.dynamic.team.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.core.dynamic.team.view.RecommendTeamView;
import com.wx.lorvotix.weight.TagView;

public class TeamDynamicsAdapter$TeamStarViewHolder_ViewBinding implements Unbinder {
    public TeamDynamicsAdapter.TeamStarViewHolder target;

    @UiThread
    public TeamDynamicsAdapter$TeamStarViewHolder_ViewBinding(TeamDynamicsAdapter.TeamStarViewHolder target, View source) {
        this.target = target;

        // Each view must exist under its id with the given type, or the lookup throws and names
        // the field; discover_team_view must be a RecommendTeamView and tvHide a TagView.
        target.tvTeamtitle = Utils.findRequiredViewAsType(source, R.id.tv_teamtitle, "field 'tvTeamtitle'", TextView.class);
        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.ivUserIcon, "field 'ivUserIcon'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvHide = Utils.findRequiredViewAsType(source, R.id.tvHide, "field 'tvHide'", TagView.class);
        target.tvTeamNum = Utils.findRequiredViewAsType(source, R.id.tvTeamNum, "field 'tvTeamNum'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rlItem, "field 'rlItem'", RelativeLayout.class);
        target.recommendTeamView = Utils.findRequiredViewAsType(source, R.id.discover_team_view, "field 'recommendTeamView'", RecommendTeamView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TeamDynamicsAdapter.TeamStarViewHolder target = this.target;
        // Throws on a second unbind, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all eight view fields so the header's views can no longer be reached through the
        // holder.
        target.tvTeamtitle = null;
        target.ivUserIcon = null;
        target.tvName = null;
        target.tvHide = null;
        target.tvTeamNum = null;
        target.tvAddress = null;
        target.rlItem = null;
        target.recommendTeamView = null;
    }
}
