/*
 * Shows one address field of a model-driven form. bindData fills the label, the required marker
 * and the shown text from the ItemModel. A tap on the row opens a province, city and town picker.
 * saveData copies the chosen code back into model.value. Between the tap and the save, the picked
 * text and code live in addressText and addressCode, so validate, which calls saveData first, sees
 * the latest pick.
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

import shared.sports.app.core.common.city.picker.AddressPickerDialog;
import user.session.userinfo.autoview.AddressHelper;

@SuppressLint("ViewConstructor")
public class AddressItemView extends BaseItemView {

    @BindView(R.id.address_nonempty_tv)
    public TextView addressNonemptyTv;
    @BindView(R.id.address_name_tv)
    public TextView addressNameTv;
    @BindView(R.id.address_value_tv)
    public TextView addressValueTv;
    @BindView(R.id.address_container_rl)
    public RoundRelativeLayout addressContainerRl;

    /**
     * Text last shown for the address, set from default_val on bind and from the picker's result.
     */
    public String addressText;
    /**
     * Stored value for the address; it is the only state saveData writes to the model, so the
     * displayed text never goes back.
     */
    public String addressCode;

    public AddressItemView(@NonNull Context context, int viewType) {
        super(context, viewType);
    }

    @Override
    public void showMessage(String msg) {
        MyApplicationLike.getInstance().showToast(msg);
    }

    @Override
    public void bindData() {
        addressNameTv.setText(model.field_label);
        if (model.is_must == 1) {
            addressNonemptyTv.setVisibility(VISIBLE);
        } else {
            addressNonemptyTv.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(model.default_val)) {
            addressValueTv.setText(model.default_val);
        } else {
            // With no default, the hint is set as the text itself rather than as a hint, but
            // saveData ignores the text view, so this text never reaches model.value.
            addressValueTv.setText(model.hint);
        }
        // addressCode and addressText start from model.value and model.default_val, so saving
        // without opening the picker writes back the address the model already held.
        addressCode = model.value;
        addressText = model.default_val;
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.autoview_address_view, this, false);
        ButterKnife.bind(this, view);
        addView(view);
    }

    @Override
    public void saveData() {
        model.value = addressCode;
    }

    @OnClick(R.id.address_container_rl)
    public void onViewClicked() {

        // A new dialog is made on each tap; the listener closes over this instance so it can
        // dismiss itself once a selection arrives.
        final AddressPickerDialog mAddressPickerDialog = new AddressPickerDialog(getContext());
        mAddressPickerDialog.setOnAddressSelectedListener((province, city, town, street) -> {
            // Dismissed before the values are built, so the dialog closes even if building them
            // throws.
            mAddressPickerDialog.dismiss();
            // result[0] is the display text, result[1] the stored value
            String[] result = AddressHelper.buildAreaValues(province, city, town);
            addressText = result[0];
            addressValueTv.setText(addressText);
            addressCode = result[1];
        });
        mAddressPickerDialog.setDialogDismisListener(mAddressPickerDialog::dismiss);
        mAddressPickerDialog.setTextSize(14.0F);
        mAddressPickerDialog.setIndicatorColor(R.color.colorAccent);
        mAddressPickerDialog.setSelectedTextColor(R.color.colorAccent);
        mAddressPickerDialog.setNormalTextColor(R.color.common_text_color);

        mAddressPickerDialog.show();
    }

    /**
     * 设置
     */
    @Override
    public void setEditable(boolean editable) {
        super.setEditable(editable);
        // Only the clickable row is toggled, so a non-editable view ignores taps and keeps its
        // current code.
        addressContainerRl.setEnabled(editable);
    }
}
