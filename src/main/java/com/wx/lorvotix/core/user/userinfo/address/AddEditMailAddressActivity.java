/*
 * Lets the user add a new shipping address or edit an existing one, then sends it to the user API.
 * The "isFrom" extra picks the mode in initialize: add mode preselects the default flag, and edit
 * mode prefills fields, ids and names from the "mailAddress" extra. Area ids and names live in
 * shared fields that are written either by that prefill or by the area picker callback, and
 * requestSave reads them. The save menu runs validateInput and then requestSave. On success the
 * launching intent is returned with the area text and the default flag.
 */
package com.wx.lorvotix.core.user.userinfo.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import shared.sports.app.core.common.city.picker.AddressPickerDialog;
import shared.sports.app.core.common.city.picker.AreaPicker;
import shared.sports.app.core.common.city.picker.AreaPickerCallback;

/**
 * 添加编辑寄件地址
 */
public class AddEditMailAddressActivity extends BaseSwipeBackActivity implements
    AreaPickerCallback, AreaPicker.OnAddressSelectedListener {

  @BindView(R.id.btnDefaultAddress) public ImageButton btnDefaultAddress;
  @BindView(R.id.llSetDefault) public LinearLayout llSetDefault;
  @BindView(R.id.etNickName) public EditText etNickName;
  @BindView(R.id.etMobile) public EditText etMobile;
  @BindView(R.id.etAddress) public EditText etAddress;
  @BindView(R.id.tvArea) public TextView tvArea;
  @BindView(R.id.common_nav_view)
  public CommonNavView commonNavView;

  public AddressPickerDialog areaDialog;

  /**
   * initialize overwrites this with the "isFrom" extra. A value of "1" saves through update, and
   * any other value saves through create.
   */
  public String source="0";

  public String provinceName;
  public String cityName;
  public String districtName;

  public String provinceId;
  public String cityId;
  public String districtId;

  /**
   * initialize also overwrites this, from the "id" extra. Only the update call sends it.
   */
  public String addressId = "";


  // region button event

  private void validateInput() {

    // Checks run in order, and the first empty or invalid field shows its message and stops the
    // save.
    if (TextUtils.isEmpty(etNickName.getText().toString())) {
      showMessage("请输入收件人姓名！");
      return;
    }
    if (TextUtils.isEmpty(etMobile.getText().toString())) {
      showMessage("请输入联系人电话!");
      return;
    }
    // The empty check uses the raw text but this check trims it. So "  " passes the first check
    // and fails here with length 0, while "12345678901" (11 chars) passes.
    if (etMobile.getText().toString().trim().length() != 11) {
      showMessage("请输入正确的手机号码!");
      return;
    }
    // In this class tvArea gets text only from fillFromIntent or onAddressSelected, so this check
    // requires an area to have been chosen or prefilled.
    if (TextUtils.isEmpty(tvArea.getText().toString())) {
      showMessage("请选择地区！");
      return;
    }
    if (TextUtils.isEmpty(etAddress.getText().toString())) {
      showMessage("请输入详细地址信息！");
      return;
    }
    requestSave();
  }

  /*****************************提交表单*******************************/

  public ResponseCallback<Void> saveCallback = new ResponseCallback<Void>() {
    @Override
    public void onSuccess(Void result) {
      dismissProgressDialog();
      showMessage(message);
      // The returned text is rebuilt from the name fields. In edit mode without a new pick, it
      // holds the prefilled names.
      AddEditMailAddressActivity.this.returnResult(
          provinceName + '-' + cityName + '-' + districtName);
    }

    @Override
    public void onFailure(Throwable throwable) {
      dismissProgressDialog();
      showMessage(message);
    }
  };

  private void requestSave() {
    showProgressDialog();
    // A source that is neither "0" nor "1" gets the edit title and prefill in initialize but is
    // saved through create.
    if ("1".equals(source)) {
      // The default flag is sent as 1 when the button is selected and 0 otherwise. Create passes
      // null where update passes addressId.
      request(HttpRequester.userApi()
          .updateShippingAddress(
              etMobile.getText().toString(),
              etNickName.getText().toString(),
              etAddress.getText().toString(),
              provinceId,
              cityId,
              districtId,
              provinceName,
              cityName,
              districtName,
              btnDefaultAddress.isSelected() ? 1 : 0,
              addressId
          ),saveCallback);
    } else {
      request(HttpRequester.userApi()
          .createShippingAddress(
              etMobile.getText().toString(),
              etNickName.getText().toString(),
              etAddress.getText().toString(),
              provinceId,
              cityId,
              districtId,
              provinceName,
              cityName,
              districtName,
              btnDefaultAddress.isSelected() ? 1 : 0,
              null),saveCallback);
    }
  }

  // endregion

  @SuppressLint("SetTextI18n")
  private void fillFromIntent() {
    PostAddress address = getIntent().getParcelableExtra("mailAddress");

    // Without the extra, the form stays empty and the area id and name fields stay null.
    if (address != null) {
      provinceId = address.getProvince();
      cityId = address.getCity();
      districtId = address.getDistrict();

      provinceName = address.getProvinceTxt();
      cityName = address.getCityTxt();
      districtName = address.getDistrictTxt();

      etNickName.setText(address.getName());
      etMobile.setText(address.getPhone());
      etAddress.setText(address.getAddress());
      // Uses the same "-"-joined format that onAddressSelected writes.
      tvArea.setText(address.getProvinceTxt() + '-' + address.getCityTxt() + '-' + address.getDistrictTxt());
      if (address.isDefault()) {
        btnDefaultAddress.setSelected(true);
      } else {
        btnDefaultAddress.setSelected(false);
      }
    }
  }

  private void toggleDefault() {
    if (btnDefaultAddress.isSelected()) {
      btnDefaultAddress.setSelected(false);
    } else {
      btnDefaultAddress.setSelected(true);
    }
  }

  private void showAreaPicker() {
    // The dialog is created and configured once, then reused on later taps, keeping its listeners
    // and styling.
    if (areaDialog != null) {
      areaDialog.show();
    } else {
      areaDialog = new AddressPickerDialog(this);
      areaDialog.setOnAddressSelectedListener(this);
      areaDialog.setDialogDismisListener(this);
      areaDialog.setTextSize(14.0F);
      areaDialog.setIndicatorColor(R.color.colorAccent);
      areaDialog.setSelectedTextColor(R.color.colorAccent);
      areaDialog.setNormalTextColor(R.color.common_text_color);
      areaDialog.show();
    }
  }

  // region Override

  @Override public void initialize() {

    this.source= getIntent().getStringExtra("isFrom");
    this.addressId= getIntent().getStringExtra("id");

    commonNavView.bindActivity(this);

    // Add mode selects the default button up front; edit mode takes the flag from the parcel.
    if(source.equals("0")){
      this.commonNavView.setTitle("添加地址");
      btnDefaultAddress.setSelected(true);
    }else {
      this.commonNavView.setTitle("编辑地址");
      fillFromIntent();
    }

    this.commonNavView.initMenu("保存", view -> validateInput());

    tvArea.setOnClickListener(view -> showAreaPicker());
    // Tapping the row or the button itself flips the same selected state.
    llSetDefault.setOnClickListener(view -> toggleDefault());
    btnDefaultAddress.setOnClickListener(view -> toggleDefault());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_edit_mail_address);
    ButterKnife.bind(this);
    initialize();
  }

  private void returnResult(String address) {
    // The launching intent is reused as the result, so its original extras are returned along with
    // the new ones.
    Intent intent = getIntent();
    intent.putExtra("intent_data", address);
    intent.putExtra("isDefault", btnDefaultAddress.isSelected());
    setResult(RESULT_OK, intent);
    finish();
  }

  // endregion

  @Override
  public void dismissAreaPicker() {
    // Guarded because the dialog exists only after the picker has been shown once.
    if (areaDialog != null) {
      areaDialog.dismiss();
    }
  }

  @Override
  public void onAddressSelected(AreaModel province, AreaModel city, AreaModel district, AreaModel town) {

    // Missing levels become empty ids and names. Ids are the area ids converted with
    // String.valueOf.
    this.provinceId = province == null ? "" : String.valueOf(province.getAreaId());
    this.cityId = city == null ? "" : String.valueOf(city.getAreaId());
    this.districtId = district == null ? "" : String.valueOf(district.getAreaId());

    this.provinceName = province == null ? "" : province.getShortname();
    this.cityName = city == null ? "" : city.getShortname();
    // District uses the full area name while province and city use short names, and town is
    // ignored.
    this.districtName = district == null ? "" : district.getAreaname();

    // A missing city gives text like "A--C".
    tvArea.setText(provinceName + '-' + cityName + '-' + districtName);

    if (areaDialog != null) {
      areaDialog.dismiss();
    }
  }

}
