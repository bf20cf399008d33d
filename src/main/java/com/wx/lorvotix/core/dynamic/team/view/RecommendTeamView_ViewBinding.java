/*
 * Connects a RecommendTeamView to its views: the grid is found, type-checked and stored in
 * teamListNgv, and its item clicks go to onItemClick. Clicks on the more link go to onClick
 * through a debouncing listener. unbind reverses this and may run only once.
 */
package com.wx.lorvotix.core.dynamic.team.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class RecommendTeamView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then throws.
     */
    public RecommendTeamView target;

    /**
     * Kept here so unbind can still detach the listeners after the target's own field is cleared.
     */
    public View teamListView;
    public View moreTeamView;

    @UiThread
    public RecommendTeamView_ViewBinding(RecommendTeamView target) {
        // When the view is its own root, the lookups search the view itself.
        this(target, target);
    }

    @UiThread
    public RecommendTeamView_ViewBinding(final RecommendTeamView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException naming this field and method if the
        // layout lacks the id.
        view = Utils.findRequiredView(source, R.id.team_list_ngv, "field 'teamListNgv' and method 'onItemClick'");
        // castView fails with the same description if the view is not a GridView.
        target.teamListNgv = Utils.castView(view, R.id.team_list_ngv, "field 'teamListNgv'", GridView.class);
        teamListView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onItemClick(position);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_team_tv, "method 'onClick'");
        moreTeamView = view;
        // The debouncing listener drops a click that comes right after another, so repeated taps
        // call onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        RecommendTeamView target = this.target;
        // Guards against a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only teamListNgv is cleared on the target; the more link was never stored in one of its
        // fields.
        target.teamListNgv = null;

        ((AdapterView<?>) teamListView).setOnItemClickListener(null);
        teamListView = null;
        moreTeamView.setOnClickListener(null);
        moreTeamView = null;
    }
}
