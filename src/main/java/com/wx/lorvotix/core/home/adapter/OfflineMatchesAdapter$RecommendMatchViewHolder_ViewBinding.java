/*
 * Looks up an offline-match row's name, go, count and cover views by id into the holder's fields,
 * and clears them on unbind. The constructor has to run before the holder is used, and unbind may
 * only run once per binding.
 */
package com.wx.lorvotix.core.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class OfflineMatchesAdapter$RecommendMatchViewHolder_ViewBinding implements Unbinder {
    public OfflineMatchesAdapter.RecommendMatchViewHolder target;

    @UiThread
    public OfflineMatchesAdapter$RecommendMatchViewHolder_ViewBinding(
            OfflineMatchesAdapter.RecommendMatchViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view is not of the requested
        // class, and the quoted field name goes into that error.
        target.matchNameTv = Utils.findRequiredViewAsType(source, R.id.match_name_tv, "field 'matchNameTv'",
                TextView.class);
        target.matchGoTv = Utils.findRequiredViewAsType(source, R.id.match_go_tv, "field 'matchGoTv'", TextView.class);
        target.matchPersonsTv = Utils.findRequiredViewAsType(source, R.id.match_persons_tv, "field 'matchPersonsTv'",
                TextView.class);
        target.matchCoverIv = Utils.findRequiredViewAsType(source, R.id.match_cover_iv, "field 'matchCoverIv'",
                ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OfflineMatchesAdapter.RecommendMatchViewHolder target = this.target;
        // Once target is null the bindings are gone, so a repeated unbind throws here.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.matchNameTv = null;
        target.matchGoTv = null;
        target.matchPersonsTv = null;
        target.matchCoverIv = null;
    }
}
