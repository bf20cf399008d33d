/*
 * Fills TagView's name field from a source view when constructed and nulls it on unbind. Each
 * instance can be unbound once.
 */
package com.wx.lorvotix.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class TagView_ViewBinding implements Unbinder {

    public TagView target;

    @UiThread
    public TagView_ViewBinding(TagView target) {
        // Using the target as the source means the lookup searches inside the TagView itself.
        this(target, target);
    }

    @UiThread
    public TagView_ViewBinding(TagView target, View source) {
        this.target = target;
        // This throws if the id is missing or is not a TextView; the quoted string appears in the
        // error message.
        target.tagviewNameTv = Utils.findRequiredViewAsType(source, R.id.tagview_name_tv, "field 'tagviewNameTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TagView target = this.target;
        // A second unbind call fails here, because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tagviewNameTv = null;
    }
}
