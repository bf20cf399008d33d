/*
 * Binds commonListRv for CoachesFragment on top of the views that BaseLoadingFragment_ViewBinding
 * binds for the base class, and clears it on unbind.
 */
package com.wx.lorvotix.core.find.train.coach;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingFragment_ViewBinding;

public class CoachesFragment_ViewBinding extends BaseLoadingFragment_ViewBinding {
    public CoachesFragment target16;

    @UiThread
    public CoachesFragment_ViewBinding(CoachesFragment target16, View source) {
        // The base binding runs first, so inherited views are bound before this class's own view.
        super(target16, source);
        this.target16 = target16;

        target16.commonListRv = Utils.findRequiredViewAsType(source, R.id.common_list_rv, "field 'commonListRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CoachesFragment target16 = this.target16;
        if (target16 == null) throw new IllegalStateException("Bindings already cleared.");
        this.target16 = null;

        // This class's own field is cleared before super.unbind, the reverse of the binding order.
        // A second unbind throws.
        target16.commonListRv = null;

        super.unbind();
    }
}
