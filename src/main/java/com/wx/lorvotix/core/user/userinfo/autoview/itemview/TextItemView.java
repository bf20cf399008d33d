/*
 * Renders one single-line text field in the same way as the multi-line item, with one addition:
 * the whole container is hidden when model.isPrivate() is true. The EditText is filled from
 * model.value, default_val or the hint, and saveData writes the trimmed text back. initView must
 * run before the other methods touch the views.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;

/**
 * 单行文本框控件
 */
public class TextItemView extends BaseItemView {
    @BindView(R.id.text_name_tv)
    public TextView textNameTv;
    @BindView(R.id.text_value_tv)
    public EditText textValueTv;
    @BindView(R.id.text_container_rl)
    public RelativeLayout textContainerRl;
    @BindView(R.id.text_nonempty_tv)
    public TextView textNonemptyTv;

    public TextItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String message) {
        MyApplicationLike.getInstance()
                .showToast(message);
    }

    @Override
    public void bindData() {
        // Hiding the container does not stop saveData, which still overwrites model.value with the
        // EditText's trimmed text.
        textContainerRl.setVisibility(model.isPrivate() ? GONE : VISIBLE);
        textNameTv.setText(model.field_label);
        // Only is_must equal to 1 shows the required marker.
        if (model.is_must == 1) {
            textNonemptyTv.setVisibility(VISIBLE);
        } else {
            textNonemptyTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(model.value)) {
            textValueTv.setText(model.value);
        } else if (!TextUtils.isEmpty(model.default_val)) {
            textValueTv.setText(model.default_val);
        } else {
            textValueTv.setHint(model.hint);
        }
    }

    @Override
    public void initView() {
        View textView = LayoutInflater.from(getContext()).inflate(R.layout.autoview_text_view, this, false);
        ButterKnife.bind(this, textView);
        addView(textView);
    }

    @Override
    public void saveData() {
        // For example, "  Bob " saves "Bob", and a field the user cleared saves "".
        model.value = textValueTv.getText().toString().trim();
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // The editor is toggled directly, so a hidden private field keeps its enabled state.
        textValueTv.setEnabled(editable);
    }
}
