/*
 * Binds the launch screen's advert image and skip text to EntryActivity's fields, and sends clicks
 * on both to its onViewClicked through debounced listeners. The one-argument constructor searches
 * the activity's window decor view. unbind clears the fields and listeners once and throws if
 * called again.
 */
package com.wx.lorvotix.core.entry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

/**
 * Description： EntryActivity_ViewBinding
 */
public class EntryActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind sets it to null, so a second call throws.
     */
    public EntryActivity target;

    public View entryAdvIvView;
    public View entryJumpTvView;

    @UiThread
    public EntryActivity_ViewBinding(EntryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntryActivity_ViewBinding(final EntryActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the layout lacks this id, and
        // castView fails the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.entry_adv_iv, "field 'entryAdvIv' and method 'onViewClicked'");
        target.entryAdvIv = Utils.castView(view, R.id.entry_adv_iv, "field 'entryAdvIv'", ImageView.class);
        entryAdvIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both listeners pass the clicked view, and onViewClicked tells the two apart by
                // id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.entry_jump_tv, "field 'entryJumpTv' and method 'onViewClicked'");
        target.entryJumpTv = Utils.castView(view, R.id.entry_jump_tv, "field 'entryJumpTv'", TextView.class);
        entryJumpTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EntryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields become null here, which is why its timer and image callbacks
        // check them before use.
        target.entryAdvIv = null;
        target.entryJumpTv = null;

        // Removing the listeners stops taps from reaching the activity after unbinding.
        entryAdvIvView.setOnClickListener(null);
        entryAdvIvView = null;
        entryJumpTvView.setOnClickListener(null);
        entryJumpTvView = null;
    }
}
