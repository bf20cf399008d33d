/*
 * Binds the views of the detail header row to a MateDetailViewHolder through ButterKnife. The
 * constructor resolves twenty-five views by id inside the source view and stores each one in the
 * holder's matching public field. unbind clears exactly those twenty-five fields again. The target
 * field links the two calls: the constructor sets it, and unbind clears it first, so unbind can
 * succeed only once per binder.
 */
package com.wx.lorvotix.core.dynamic.mate.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.weight.TagView;

public class MateCommentsAdapter$MateDetailViewHolder_ViewBinding implements Unbinder {
    public MateCommentsAdapter.MateDetailViewHolder target;

    /**
     * Must run on the UI thread. ButterKnife.bind(this, itemView) in MateDetailViewHolder's
     * constructor reaches this constructor, and that holder's initMembersList runs only
     * afterwards, relying on recyclerRegister being set here.
     */
    @UiThread
    public MateCommentsAdapter$MateDetailViewHolder_ViewBinding(MateCommentsAdapter.MateDetailViewHolder target, View source) {
        this.target = target;

        // Every lookup throws when the layout lacks the id or holds a view of another class, so
        // mate_list_item_detail must contain all of these ids. The quoted text names the field in
        // the error message.
        target.imageUser = Utils.findRequiredViewAsType(source, R.id.image_user, "field 'imageUser'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.sportTypeTagview = Utils.findRequiredViewAsType(source, R.id.sport_type_tagview, "field 'sportTypeTagview'", TagView.class);
        target.mateTypeTagview = Utils.findRequiredViewAsType(source, R.id.mate_type_tagview, "field 'mateTypeTagview'", TagView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.create_time_tv, "field 'createTimeTv'", TextView.class);
        target.imageLeft = Utils.findRequiredViewAsType(source, R.id.image_left, "field 'imageLeft'", ImageView.class);
        target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", TextView.class);
        target.tvVsspots = Utils.findRequiredViewAsType(source, R.id.tv_vsspots, "field 'tvVsspots'", TextView.class);
        target.imageRight = Utils.findRequiredViewAsType(source, R.id.image_right, "field 'imageRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.llVs = Utils.findRequiredViewAsType(source, R.id.ll_vs, "field 'llVs'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.llMateMatchTopic = Utils.findRequiredViewAsType(source, R.id.ll_mate_match_topic, "field 'llMateMatchTopic'", LinearLayout.class);
        target.tvGuid = Utils.findRequiredViewAsType(source, R.id.tv_guid, "field 'tvGuid'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.llDetails = Utils.findRequiredViewAsType(source, R.id.ll_details, "field 'llDetails'", LinearLayout.class);
        // The id and the field name differ here: mate_user_info_ll fills userInfoLl.
        target.userInfoLl = Utils.findRequiredViewAsType(source, R.id.mate_user_info_ll, "field 'userInfoLl'", LinearLayout.class);
        target.mateReportTv = Utils.findRequiredViewAsType(source, R.id.mate_report_tv, "field 'mateReportTv'", TextView.class);
        target.mateJoinTv = Utils.findRequiredViewAsType(source, R.id.mate_join_tv, "field 'mateJoinTv'", TextView.class);
        target.mateCommentTv = Utils.findRequiredViewAsType(source, R.id.mate_comment_tv, "field 'mateCommentTv'", TextView.class);
        // Uses the untyped lookup because the field is declared as a bare View, so no class check
        // is needed.
        target.commentDividerView = Utils.findRequiredView(source, R.id.mate_comment_divider_view, "field 'commentDividerView'");
        // This RecyclerView is the one MateDetailViewHolder later gives a horizontal layout
        // manager and a MateMembersAdapter.
        target.recyclerRegister = Utils.findRequiredViewAsType(source, R.id.recycler_register, "field 'recyclerRegister'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MateCommentsAdapter.MateDetailViewHolder target = this.target;
        // Calling unbind twice throws, since the first call already cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling every field drops the holder's references to the row's views. Any use of these
        // fields on the holder after this point meets null.
        target.imageUser = null;
        target.tvName = null;
        target.sportTypeTagview = null;
        target.mateTypeTagview = null;
        target.tvNum = null;
        target.createTimeTv = null;
        target.imageLeft = null;
        target.tvLeft = null;
        target.tvVsspots = null;
        target.imageRight = null;
        target.tvRight = null;
        target.llVs = null;
        target.tvTitle = null;
        target.tvDesc = null;
        target.llMateMatchTopic = null;
        target.tvGuid = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.llDetails = null;
        target.userInfoLl = null;
        target.mateReportTv = null;
        target.mateJoinTv = null;
        target.mateCommentTv = null;
        target.commentDividerView = null;
        target.recyclerRegister = null;
    }
}
