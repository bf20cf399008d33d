/*
 * Shows a field whose value comes from another screen. A tap starts the mail address list activity
 * for a result, and the returned text is put in place through setValue. bindData shows the saved
 * value, else the default, else a hint. saveData reads whatever text is displayed back into
 * model.value.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.roundview.RoundRelativeLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.user.userinfo.address.MailAddressListActivity;

/**
 * 点击事件
 */
public class ClickItemView extends BaseItemView {

    @BindView(R.id.singlechoose_nonempty_tv)
    public TextView singlechooseNonemptyTv;
    @BindView(R.id.singlechoose_name_tv)
    public TextView singlechooseNameTv;
    @BindView(R.id.singlechoose_value_tv)
    public TextView singlechooseValueTv;
    @BindView(R.id.singlechoose_container_rl)
    public RoundRelativeLayout singlechooseContainerRl;

    public ClickItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String msg) {
        MyApplicationLike.getInstance().showToast(msg);
    }

    @Override
    public void bindData() {
        singlechooseNameTv.setText(model.field_label);

        if (model.is_must == 1) {
            singlechooseNonemptyTv.setVisibility(VISIBLE);
        } else {
            singlechooseNonemptyTv.setVisibility(GONE);
        }

        // The hint is set with setHint, so an empty row leaves getText empty and saveData stores
        // an empty string.
        if (!TextUtils.isEmpty(model.value)) {
            singlechooseValueTv.setText(model.value);
        } else {
            if (!TextUtils.isEmpty(model.default_val)) {
                singlechooseValueTv.setText(model.default_val);
            } else {
                singlechooseValueTv.setHint(model.hint);
            }
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.autoview_singlechoose_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @Override
    public void saveData() {
        // Trimmed, so text of only spaces saves as empty and fails a required check.
        model.value = singlechooseValueTv.getText().toString().trim();
    }

    @OnClick(R.id.singlechoose_container_rl)
    public void onViewClicked() {
        // The cast needs the view to have been built with an Activity context; any other context
        // throws ClassCastException.
        Activity activity = (Activity) getContext();
        Intent intent = new Intent(activity, MailAddressListActivity.class);
        // viewType serves as the request code, so the result can be matched to this row when the
        // host handles it.
        activity.startActivityForResult(intent, viewType);
    }

    public void setValue(String address) {
        // Only changes the displayed text; model.value follows on the next saveData or validate.
        singlechooseValueTv.setText(address);
    }
}
