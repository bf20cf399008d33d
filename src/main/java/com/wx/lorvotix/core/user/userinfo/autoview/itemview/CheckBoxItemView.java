/*
 * Shows a multiple-choice field. bindData builds one CheckBox per option in model.options, checked
 * when its value appears in the stored comma-separated list. saveData joins the values of the
 * checked boxes back into model.value. The checkBoxes map, keyed by option value, links the two
 * and is rebuilt on each bind.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.user.userinfo.autoview.ItemOptionModel;
import com.wx.lorvotix.weight.AutoNextLineLinearlayout;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 多选框
 */
@SuppressLint("ViewConstructor")
public class CheckBoxItemView extends BaseItemView {

    @BindView(R.id.checkbox_nonempty_tv)
    public TextView checkboxNonemptyTv;
    @BindView(R.id.checkbox_name_tv)
    public TextView checkboxNameTv;
    @BindView(R.id.checkbox_content_layout)
    public AutoNextLineLinearlayout checkboxContentLayout;
    @BindView(R.id.checkbox_container_rl)
    public RelativeLayout checkboxContainerRl;

    /**
     * Keyed by option value, so options sharing a value keep only the last box in the map, though
     * every box is still added to the layout.
     */
    public Map<String, CheckBox> checkBoxes = new HashMap<>();

    public CheckBoxItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String msg) {
        MyApplicationLike.getInstance().showToast(msg);
    }

    @SuppressLint("InflateParams")
    private void addCheckBox(ItemOptionModel optionModel) {
        // Inflated with no parent, so the layout's own layout params for the box are not applied
        // before addView adds it.
        CheckBox checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(R.layout.item_checkbox, null, false);
        checkBox.setText(optionModel.label);
        // The saved value, else default_val, as the other fields read them. Each comma-separated
        // entry is compared whole against the option value.
        String checked = TextUtils.isEmpty(model.value) ? model.default_val : model.value;
        // With value 'a,c', options 'a' and 'c' start checked and 'b' unchecked; an entry 'a '
        // with a trailing space would not match 'a'.
        if (Arrays.asList(checked.split(",")).contains(optionModel.value)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        checkboxContentLayout.addView(checkBox);
        checkBoxes.put(optionModel.value, checkBox);
    }

    @Override
    public void bindData() {
        checkboxNameTv.setText(model.field_label);

        if (model.is_must == 1) {
            checkboxNonemptyTv.setVisibility(VISIBLE);
        } else {
            checkboxNonemptyTv.setVisibility(GONE);
        }

        // Cleared first so binding a second model leaves no old boxes on screen or in the map.
        checkBoxes.clear();
        checkboxContentLayout.removeAllViews();

        for (ItemOptionModel optionModel : model.options) {
            addCheckBox(optionModel);
        }
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.autoview_checkbox_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @Override
    public void saveData() {

        StringBuilder values = new StringBuilder();
        // Entries are joined in HashMap iteration order, which need not follow the option order.
        // With 'a' and 'c' checked the result is 'a,c' or 'c,a'; with none checked it is an empty
        // string.
        for (String value : checkBoxes.keySet()) {
            CheckBox checkBox = checkBoxes.get(value);
            if (checkBox != null && checkBox.isChecked()) {
                if (values.length() > 0) {
                    values.append(",");
                }
                values.append(value);
            }
        }
        model.value = values.toString();
    }


    /**
     * 设置
     */
    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // Only the container is disabled; the boxes inside keep their own enabled state.
        checkboxContainerRl.setEnabled(editable);
    }
}
