/*
 * Renders one multi-line text field: a label, a required marker and an EditText filled from
 * model.value, else default_val, else showing the hint. initView must run first to bind the views.
 * saveData writes the trimmed text back to model.value, and setEditable enables or disables the
 * editor.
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
 * 多行文本框控件
 */
public class TextAreaItemView extends BaseItemView {
    @BindView(R.id.textarea_name_tv)
    public TextView textareaNameTv;
    @BindView(R.id.textarea_value_tv)
    public EditText textareaValueTv;
    @BindView(R.id.textarea_container_rl)
    public RelativeLayout textareaContainerRl;
    @BindView(R.id.textarea_nonempty_tv)
    public TextView textareaNonemptyTv;

    public TextAreaItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String message) {
        MyApplicationLike.getInstance()
                .showToast(message);
    }

    @Override
    public void bindData() {
        textareaNameTv.setText(model.field_label);
        // Only is_must equal to 1 shows the required marker.
        if (model.is_must == 1) {
            textareaNonemptyTv.setVisibility(VISIBLE);
        } else {
            textareaNonemptyTv.setVisibility(GONE);
        }
        // For example, a null value with default_val "none" shows "none"; when both are empty,
        // only the hint is set, and the EditText shows it while empty.
        if (!TextUtils.isEmpty(model.value)) {
            textareaValueTv.setText(model.value);
        } else if (!TextUtils.isEmpty(model.default_val)) {
            textareaValueTv.setText(model.default_val);
        } else {
            textareaValueTv.setHint(model.hint);
        }
    }

    @Override
    public void initView() {
        View textareaView = LayoutInflater.from(getContext()).inflate(R.layout.autoview_textarea_view, this, false);
        ButterKnife.bind(this, textareaView);
        addView(textareaView);
    }

    @Override
    public void saveData() {
        // Trimming means whitespace-only input saves as an empty string; "  ab " saves "ab".
        model.value = textareaValueTv.getText().toString().trim();
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // The editor itself is toggled, not the container as in the picker items.
        textareaValueTv.setEnabled(editable);
    }
}
