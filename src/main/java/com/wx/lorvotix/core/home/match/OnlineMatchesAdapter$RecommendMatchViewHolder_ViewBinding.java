/*
 * ButterKnife view binding for the online adapter's row holder. The constructor finds the four row
 * views by id in the inflated item and stores them on the holder. It fails if one is missing or of
 * the wrong type. unbind clears them again. ButterKnife.bind in the holder's constructor is what
 * triggers it.
 */
package com.wx.lorvotix.core.home.match;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class OnlineMatchesAdapter$RecommendMatchViewHolder_ViewBinding implements Unbinder {
    public OnlineMatchesAdapter.RecommendMatchViewHolder target;

    @UiThread
    public OnlineMatchesAdapter$RecommendMatchViewHolder_ViewBinding(OnlineMatchesAdapter.RecommendMatchViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view is not of the given
        // class, naming the quoted field in the message.
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'", TextView.class);
        target.matchGoTv = Utils.findRequiredViewAsType(source, R.id.match_go_tv, "field 'matchGoTv'", TextView.class);
        target.matchPersonsTv = Utils.findRequiredViewAsType(source, R.id.match_persons_tv, "field 'matchPersonsTv'", TextView.class);
        target.matchCoverIv = Utils.findRequiredViewAsType(source, R.id.match_cover_iv, "field 'matchCoverIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        OnlineMatchesAdapter.RecommendMatchViewHolder target = this.target;
        // A second unbind fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields is what makes the check above trip on any later call.
        this.target = null;

        // Dropping the view references lets the row views be freed even if the holder object lives
        // on.
        target.matchNameTv = null;
        target.matchGoTv = null;
        target.matchPersonsTv = null;
        target.matchCoverIv = null;
    }
}
