/*
 * Screen for creating a sports team. The user picks a logo image, a sport and an area, enters a
 * name and an introduction, then taps send. Picking a logo uploads it straight away and keeps the
 * returned save name in logoUrl. Send runs validateInput, which first uploads the chosen paths if
 * logoUrl is still empty and then resumes the checks from the upload callback. The checks run in a
 * fixed order (logo, sport, name, area, introduction) and stop at the first failure with a
 * message; only when all pass does submitTeam post the team and close the screen.
 */
package com.wx.lorvotix.core.dynamic.team;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.commom.ChooseMotionsActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.CommonNavView;

import shared.sports.app.core.common.city.picker.AddressPickerDialog;
import shared.sports.app.core.common.city.picker.AreaPicker;
import shared.sports.app.core.common.city.picker.AreaPickerCallback;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.permission.PermissionHelper;
import app.util.ListUtil;

import java.util.List;

/**
 * 创建运动团队
 */

public class CreateTeamActivity extends BaseSwipeBackActivity implements AreaPickerCallback,
        AreaPicker.OnAddressSelectedListener {
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.rlTeamImg)
    public RelativeLayout rlTeamImg;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.etNickName)
    public EditText etNickName;
    @BindView(R.id.etIntroduce)
    public EditText etIntroduce;
    @BindView(R.id.ivUserIcon)
    public ImageView ivUserIcon;
    @BindView(R.id.tvSend)
    public TextView tvSend;
    @BindView(R.id.tvSports)
    public TextView tvSports;

    /**
     * Request codes that let onActivityResult tell a result from the image picker apart from one
     * from the sport chooser.
     */
    public static final int REQUEST_PICK_LOGO = 102;
    public static final int REQUEST_PICK_SPORT = 103;

    /**
     * Local paths of the last picked logo, kept so that send can upload again if logoUrl was never
     * set.
     */
    public List<String> logoPaths;
    /**
     * Filled only by onAddressSelected, where a missing level is stored as 0 rather than null.
     */
    public Long provinceId;
    public Long cityId;
    public Long districtId;
    public String provinceShortName = "";
    public String cityShortName = "";
    public String districtName = "";
    public AddressPickerDialog areaPicker;
    @Nullable
    public SportCategoryModel sportCategory = null;
    /**
     * Server save name of the uploaded logo. Whether it is empty decides if validateInput still
     * has to upload.
     */
    public String logoUrl = null;
    /**
     * Character limits enforced by the two text watchers.
     */
    public int maxIntroLength = 100;
    public int maxNameLength = 10;

    @OnClick({R.id.rlTeamImg,
            R.id.tvArea,
            R.id.tvSend,
            R.id.tvSports})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.rlTeamImg:
                // The picker opens only after photo permissions are granted; a denial shows a
                // toast instead. It allows a single image, with camera capture enabled, and
                // reports back under REQUEST_PICK_LOGO.
                PermissionHelper.requestPhotoPermissions(hostActivity, granted -> {
                    if (granted) {
                        com.zhihu.matisse.Matisse.from(hostActivity)
                                .choose(com.zhihu.matisse.MimeType.ofImage(), false)
                                .capture(true)
                                .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(1)
                                .thumbnailScale(0.85F)
                                .forResult(REQUEST_PICK_LOGO);
                    } else {
                        MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false);
                break;
            case R.id.tvArea:
                showAreaPicker();
                break;
            case R.id.tvSend:
                validateInput();
                break;
            case R.id.tvSports:
                // Passes -1 when no sport has been chosen yet, otherwise the current motion id.
                int motionId = sportCategory == null ? -1 : sportCategory.getMotion_id();
                ChooseMotionsActivity.start(this, motionId, REQUEST_PICK_SPORT);
                break;
        }
    }

    @Override
    public void initialize() {
        // Called from onCreate after ButterKnife binding, so the bound views are non-null here.
        commonNavView.bindActivity(this);
        addIntroLimitWatcher();
        addNickNameWatcher();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set and the views bound before initialize, which uses them.
        setContentView(R.layout.activity_create_team);
        ButterKnife.bind(this);
        initialize();
    }

    private void showAreaPicker() {
        // The dialog is built on first use and reused after that, so its listeners and colours are
        // set only once.
        if (areaPicker != null) {
            areaPicker.show();
        } else {
            areaPicker = new AddressPickerDialog(this);
            areaPicker.setOnAddressSelectedListener(this);
            // Registering this activity lets the dialog call dismissAreaPicker.
            areaPicker.setDialogDismisListener(this);
            areaPicker.setTextSize(14.0F);
            areaPicker.setIndicatorColor(R.color.colorAccent);
            areaPicker.setSelectedTextColor(R.color.colorAccent);
            areaPicker.setNormalTextColor(R.color.common_text_color);
            areaPicker.show();
        }
    }

    // 限制编辑的输入字符不能超过规定的字符数量
    private void addIntroLimitWatcher() {
        etIntroduce.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Records the text after each change; afterTextChanged compares its length with
                // the limit.
                previousText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etIntroduce.getSelectionStart();
                selectionEnd = etIntroduce.getSelectionEnd();
                // When the text exceeds maxIntroLength, the range from one character before the
                // cursor to the selection end is deleted. Example: with 100 characters and the
                // cursor at the end, typing a 101st deletes range 100..101 and brings the text
                // back to 100. The text is then reassigned and the cursor restored.
                if (previousText.length() > maxIntroLength) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    // setText runs this watcher again; once the text is back at the limit, the
                    // length check no longer fires.
                    etIntroduce.setText(editable);
                    etIntroduce.setSelection(tempSelection);
                }
            }
        });
    }

    // 限制编辑的输入字符不能超过规定的字符数量
    private void addNickNameWatcher() {
        etNickName.addTextChangedListener(new TextWatcher() {
            public CharSequence previousText;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                previousText = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                selectionStart = etNickName.getSelectionStart();
                selectionEnd = etNickName.getSelectionEnd();
                // Same trimming as the introduction watcher. Example with limit 10: typing an 11th
                // character at the end deletes range 10..11 and leaves 10 characters.
                if (previousText.length() > maxNameLength) {
                    editable.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionEnd;
                    etNickName.setText(editable);
                    etNickName.setSelection(tempSelection);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_SPORT) {
            if (resultCode == RESULT_OK) {
                // Only a non-null sport from the chooser replaces the current one; a result
                // without one leaves the current sport as it is.
                SportCategoryModel sportCategory = data.getParcelableExtra("intent_data");
                if (sportCategory != null) {
                    this.sportCategory = sportCategory;
                    tvSports.setText(this.sportCategory.getName());
                }
            }
        } else if (requestCode == REQUEST_PICK_LOGO) {
            if (resultCode == RESULT_OK) {
                List<String> paths = com.zhihu.matisse.Matisse.obtainPathResult(data);
                if (paths != null && !paths.isEmpty()) {
                    // Only the first picked path is previewed in ivUserIcon.
                    com.bumptech.glide.Glide.with(this).load(paths.get(0)).into(ivUserIcon);
                }

                // The paths are stored before the upload finishes. This upload passes submitAfter
                // as false, so on success it only sets logoUrl and does not go on to submit.
                logoPaths = paths;
                uploadLogo(paths, false);
            }
        }
    }

    /**
     * 上传图片
     */
    private void uploadLogo(List<String> paths, boolean submitAfter) {
        // A null path list shows a message and starts no upload.
        if (paths == null) {
            showMessage("文件不存在，请重新选择上传文件");
            return;
        }
        // The progress dialog stays up until the upload callback reports success or failure.
        showProgressDialog("团队Logo上传中，请稍等...");
        ImageUploader.uploadCompressedPaths(paths, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> saved) {
                dismissProgressDialog();
                // Only the first saved entry is used. An empty result counts as failure and leaves
                // logoUrl unchanged.
                if (!saved.isEmpty()) {
                    logoUrl = saved.get(0).getSaveName();
                    // Now that logoUrl is set, validateInput skips the upload branch and goes
                    // on to the remaining checks.
                    if (submitAfter) {
                        validateInput();
                    }
                } else {
                    showMessage("上传失败");
                }
            }

            @Override
            public void onFailure(Throwable t) {
                showMessage("上传失败");
                dismissProgressDialog();
            }
        });
    }

    private void validateInput() {
        // An empty logoUrl means there has been no successful upload yet. If no paths were picked
        // either, submission stops here.
        if (TextUtils.isEmpty(logoUrl)) {
            if (ListUtil.isNullOrEmpty(logoPaths)) {
                showMessage("请上传一张团队的LOGO！");
                return;
            }
            // the upload callback runs the checks again and submits
            uploadLogo(logoPaths, true);
            return;
        }
        if (sportCategory == null) {
            showMessage("请选择团队的运动类型！");
            return;
        }
        if (TextUtils.isEmpty(etNickName.getText().toString())) {
            showMessage("请输入团队的名称！");
            return;
        }
        // The area check reads the label that onAddressSelected fills in, not the stored ids.
        if (TextUtils.isEmpty(tvArea.getText().toString())) {
            showMessage("请选择团队所在区域！");
            return;
        }
        if (TextUtils.isEmpty(etIntroduce.getText().toString())) {
            showMessage("请输入团队的介绍！");
            return;
        }

        submitTeam();
    }

    private void submitTeam() {
        // Only the introduction is URL-encoded before sending; the name goes trimmed but not
        // encoded.
        String teanIntro = UrlUtils.urlEncode(etIntroduce.getText().toString());

        showProgressDialog();
        // validateInput has already required a sport, so the fallback of 0 for the motion id is
        // only a guard.
        request(HttpRequester.dynamicApi().teamAdd(provinceId, provinceShortName, districtId, districtName, cityId, cityShortName
                , sportCategory != null ? sportCategory.getMotion_id() : 0, etNickName.getText().toString().trim(), teanIntro, logoUrl),
                new ResponseCallback<Void>() {
                    @Override
                    public void onSuccess(Void response) {
                        dismissProgressDialog();
                        showMessage(message);
                        // On success the screen closes 100 ms later through the application
                        // handler. On failure the screen stays open with the form intact, so send
                        // can be tried again.
                        MyApplicationLike.getInstance().getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 100);

                    }

                    @Override
                    public void onFailure(Throwable t) {
                        dismissProgressDialog();
                        showMessage(message);
                    }
                });
    }

    @Override
    public void dismissAreaPicker() {
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }

    @Override
    public void onAddressSelected(AreaModel province, AreaModel city, AreaModel district, AreaModel street) {
        // Each missing level becomes id 0 and an empty name. Example: province "A", no city and
        // district "C" give the label "A--C".
        provinceId = province == null ? 0L : province.getAreaId();
        cityId = city == null ? 0L : city.getAreaId();
        districtId = district == null ? 0L : district.getAreaId();
        provinceShortName = province == null ? "" : province.getShortname();
        cityShortName = city == null ? "" : city.getShortname();
        districtName = district == null ? "" : district.getAreaname();
        String areaText = provinceShortName + "-" + cityShortName + "-" + districtName;
        tvArea.setText(areaText);
        // The dialog closes as soon as an address is chosen.
        if (areaPicker != null) {
            areaPicker.dismiss();
        }
    }
}
