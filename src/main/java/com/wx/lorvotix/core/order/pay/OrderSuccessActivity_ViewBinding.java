package com.wx.lorvotix.core.order.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseLoadingActivity_ViewBinding;
import com.wx.lorvotix.weight.listview.FixedGridView;

/**
 * Connects OrderSuccessActivity to its views. The constructor sets up the parent binding, looks up
 * each annotated view in the given root and stores it in the activity's fields, then routes clicks
 * on the share and goods-card views to the activity's onClick. unbind reverses this and clears the
 * parent binding last.
 */
public class OrderSuccessActivity_ViewBinding extends BaseLoadingActivity_ViewBinding {
    public OrderSuccessActivity target;

    public View viewTvShare;

    public View viewLlMatch;

    @UiThread
    public OrderSuccessActivity_ViewBinding(OrderSuccessActivity target) {
        // With no explicit root, the search starts from the activity window's decor view, which
        // holds the whole content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderSuccessActivity_ViewBinding(final OrderSuccessActivity target, View source) {
        // The parent binding runs first, so the base loading views are bound before this class's
        // fields.
        super(target, source);

        this.target = target;

        // Every lookup is required: findRequiredViewAsType throws if the id is missing from the
        // layout or the view has another type, and the error names the field.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", FixedGridView.class);
        target.tv_moneyTip = Utils.findRequiredViewAsType(source, R.id.tv_moneyTip, "field 'tv_moneyTip'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_des = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tv_des'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", ScrollView.class);
        target.image_match = Utils.findRequiredViewAsType(source, R.id.image_match, "field 'image_match'", ImageView.class);
        View view;
        // Click targets are kept in fields so unbind can detach their listeners.
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        viewTvShare = view;
        // DebouncingOnClickListener forwards a click to target.onClick, then ignores further
        // clicks until the main thread has run its next posted task, so a fast double tap triggers
        // the action once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Both click targets go to the same onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.ll_match, "method 'onClick'");
        viewLlMatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OrderSuccessActivity target = this.target;
        // A second unbind finds target already null and throws, so unbinding works only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gridView = null;
        target.tv_moneyTip = null;
        target.tv_money = null;
        target.tv_name = null;
        target.tv_des = null;
        target.tv_num = null;
        target.ll_view = null;
        target.image_match = null;

        // Removing the listeners keeps the views from holding references back to the activity.
        viewTvShare.setOnClickListener(null);
        viewTvShare = null;
        viewLlMatch.setOnClickListener(null);
        viewLlMatch = null;

        // Parent bindings are cleared last, the reverse of the constructor order.
        super.unbind();
    }
}
