/*
 * Connects SuggestActivity's suggestion field, contact field and submit button to their views, and
 * clears them on unbind so the activity no longer holds them.
 */
package com.wx.lorvotix.core.mine.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;

public class SuggestActivity_ViewBinding implements Unbinder 
{
    public SuggestActivity target;

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target, View source)
    {
        this.target = target;
        
        // Each view is looked up by id under source and cast; a missing view or one of another
        // type throws, naming the quoted field.
        target.etFeed = Utils.findRequiredViewAsType(source, R.id.etFeed, "field 'etFeed'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SuggestActivity target = this.target;
        // Calling unbind twice throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etFeed = null;
        target.etPhone = null;
        target.btnSubmit = null;
    }
}
