/*
 * Renders one single-choice field: a label, a required marker and the label of the selected
 * option. bindData resolves model.value, or default_val when that is empty, against model.options
 * to find selectedOption. A tap opens SingleChooseDialog over the same options and updates
 * selectedOption and the shown label. saveData writes the selected option's value back, so the
 * choice lives only in selectedOption until saveData runs.
 */
package com.wx.lorvotix.core.user.userinfo.autoview.itemview;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.wx.lorvotix.core.user.userinfo.autoview.ItemOptionModel;
import com.wx.lorvotix.core.user.userinfo.autoview.SingleChooseDialog;

import app.util.ListUtil;

import java.util.List;

/**
 * 单选控件 选择器
 */
@SuppressLint("ViewConstructor")
public class SingleChooseItemView extends BaseItemView {
    @BindView(R.id.singlechoose_name_tv)
    public TextView singlechooseNameTv;
    @BindView(R.id.singlechoose_value_tv)
    public TextView singlechooseValueTv;
    @BindView(R.id.singlechoose_container_rl)
    public RoundRelativeLayout singlechooseContainerRl;
    @BindView(R.id.singlechoose_nonempty_tv)
    public TextView singlechooseNonemptyTv;
    /**
     * Currently chosen option. bindData, the dialog callback and saveData all share it, and it
     * stays null until a match or a pick sets it.
     */
    public ItemOptionModel selectedOption;

    public SingleChooseItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String message) {
        MyApplicationLike.getInstance()
                .showToast(message);
    }

    @Override
    public void bindData() {
        singlechooseNameTv.setText(model.field_label);
        if (model.is_must == 1) {
            singlechooseNonemptyTv.setVisibility(VISIBLE);
        } else {
            singlechooseNonemptyTv.setVisibility(GONE);
        }
        // The hint is shown only when there is no value to look up or no options.
        String showValue = model.hint;
        List<ItemOptionModel> options = model.options;
        String optionValue = model.value;
        if (TextUtils.isEmpty(optionValue)) {
            optionValue = model.default_val;
        }
        // For example, an empty value and default_val "2" with options ("1","Male") and
        // ("2","Female") shows "Female" and sets selectedOption, so saveData later writes "2".
        if (!TextUtils.isEmpty(optionValue) && !ListUtil.isNullOrEmpty(options)) {
            // No matching option shows an empty value
            showValue = "";
            for (ItemOptionModel option : options) {
                // The first option with an equal value wins; later duplicates are ignored.
                if (option.value.equals(optionValue)) {
                    selectedOption = option;
                    showValue = option.label;
                    break;
                }
            }
        }
        singlechooseValueTv.setText(showValue);
    }

    @Override
    public void initView() {
        View singlechooseView = LayoutInflater.from(getContext()).inflate(R.layout.autoview_singlechoose_view, this, false);
        ButterKnife.bind(this, singlechooseView);
        addView(singlechooseView);
    }

    @Override
    public void saveData() {
        // With no selection, model.value is left as it was, including a value that matched no
        // option.
        if (selectedOption != null) {
            model.value = selectedOption.value;
        }
    }

    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        singlechooseContainerRl.setEnabled(editable);
    }

    @OnClick(R.id.singlechoose_container_rl)
    public void onViewClicked() {
        List<ItemOptionModel> optionModels = model.options;
        // Null or empty options show a toast and open no dialog.
        if (ListUtil.isNullOrEmpty(optionModels)) {
            MyApplicationLike.getInstance()
                    .showToast("没有选项可以选择，请联系客服！");
            return;
        }
        SingleChooseDialog singleChooseDialog = new SingleChooseDialog(getContext());
        singleChooseDialog.setItemList(optionModels, selectedOption);
        singleChooseDialog.setOnItemSelectListener(
                selectIndex -> {
                    // selectIndex indexes the same list that was passed to the dialog; -1 (nothing
                    // picked) keeps the current choice.
                    if (selectIndex < 0) {
                        return;
                    }
                    // Only selectedOption and the label change here; model.value waits for
                    // saveData.
                    selectedOption = optionModels.get(selectIndex);
                    singlechooseValueTv.setText(selectedOption.label);
                });
        singleChooseDialog.show();
    }
}
