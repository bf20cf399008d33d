/*
 * Lets a user photograph both sides of an identity card, upload each photo, read its fields with
 * the Baidu OCR SDK, and submit the edited fields with both photo URLs to the user API. Tapping a
 * card image asks for permissions, then opens the OCR camera if the OCR token is ready; otherwise
 * it restarts OCR initialization. onActivityResult uploads the saved file, stores the returned
 * URL, shows the preview and runs recognizeIdCard, which fills the editable fields. submitInfo
 * reads those fields, requires every field and both URLs, turns an eight-digit birthday into
 * dashed form, and shows the success panel when the request succeeds.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.config.ExternalPathConfig;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.timeselector.Utils.TextUtil;

import com.baidu.ocr.ui.camera.CameraNativeHelper;
import lib.image.loader.ImageLoader;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.permission.PermissionCallback;
import app.permission.PermissionHelper;
import speech.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IDCardActivity extends BaseSwipeBackActivity {

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.img_cardfront)
    public ImageView img_cardfront;
    @BindView(R.id.tv_front)
    public TextView tv_front;
    @BindView(R.id.image_fronttip)
    public ImageView image_fronttip;
    @BindView(R.id.img_cardback)
    public ImageView img_cardback;
    @BindView(R.id.tv_back)
    public TextView tv_back;
    @BindView(R.id.image_backtip)
    public ImageView image_backtip;
    @BindView(R.id.ll_idcard_view)
    public View ll_idcard_view;
    @BindView(R.id.ll_success)
    public LinearLayout ll_success;
    @BindView(R.id.ll_cardInfo)
    public LinearLayout ll_cardInfo;
    /**
     * The card values sit in EditTexts so the user can correct or type what OCR missed; submitInfo
     * reads these views rather than the member strings.
     */
    @BindView(R.id.tv_name)
    public EditText tv_name;
    @BindView(R.id.tv_gender)
    public EditText tv_gender;
    @BindView(R.id.tv_mingzu)
    public EditText tv_mingzu;
    @BindView(R.id.tv_birth)
    public EditText tv_birth;
    @BindView(R.id.tv_card)
    public EditText tv_card;
    @BindView(R.id.tv_address)
    public EditText tv_address;
    @BindView(R.id.tv_date)
    public EditText tv_date;
    /**
     * Hidden by refreshView and shown only after the back photo uploads, since back-side OCR fills
     * tv_date inside it.
     */
    @BindView(R.id.ll_date)
    public LinearLayout ll_date;

    /**
     * Request codes that let onActivityResult tell a front capture from a back capture, so the two
     * values must differ.
     */
    private int frontRequestCode=10081;
    private int backRequestCode=10082;
    /**
     * Local paths of the captured images and the contentType each camera result reported; the type
     * decides whether OCR runs after upload.
     */
    private String frontPath, backPath,frontContentType,backContentType;
    /**
     * recognizeIdCard fills these from OCR, and submitInfo overwrites them from the edit fields
     * before sending.
     */
    private String name, gender, nation, birth, cardNumber, address;
    /**
     * Set only by the token success callback in initLoadingDialog; while false, tapping a card
     * image re-runs initialization instead of opening the camera.
     */
    private boolean ocrReady = false;//ocr验证是否通过//

    /**
     * Comes from the IDCard intent extra and becomes true after a successful submit; refreshView
     * uses it to pick the form panel or the success panel.
     */
    private boolean finished;//认证是否完成//
    /**
     * Remote URLs returned by the uploader; they stay empty until an upload succeeds, and
     * submitInfo checks them to require both photos.
     */
    private String frontPhotoUrl = "", backPhotoUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_idcard);
        // Views must be bound before initialize, because it calls the nav view and refreshView
        // changes the visibility of bound views.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // When the extra is absent the default false shows the capture form.
        finished = getIntent().getBooleanExtra("IDCard", false);

        refreshView();
    }

    @OnClick({R.id.img_cardfront, R.id.img_cardback, R.id.tv_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_cardfront:
                // Only ocrReady is checked in the callback: it decides between opening the camera
                // and starting OCR initialization again.
                PermissionHelper.requestIdCardPermissions(this, new PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllGrant) {
                        if (ocrReady) {
                            // 拍照模式为身份证正面
                            Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                            // The camera writes to the same fixed file that onActivityResult later
                            // reads back, so both sides must use getFrontPicFile.
                            intent.putExtra("outputFilePath", getFrontPicFile(getApplication()).getAbsolutePath());
                            // The camera returns this contentType in its result, and it is
                            // compared with IDCardFront before OCR runs.
                            intent.putExtra("contentType", "IDCardFront");
                            startActivityForResult(intent, frontRequestCode);
                        } else {
                            initLoadingDialog();
                            Toast.makeText(IDCardActivity.this, "正在初始化，请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }, true);
                break;

            case R.id.img_cardback:
                PermissionHelper.requestIdCardPermissions(this, new PermissionCallback() {
                    @Override
                    public void onResult(boolean isAllGrant) {
                        if (ocrReady) {
                            // 拍照模式为身份证反面
                            Intent intent = new Intent(IDCardActivity.this, CameraActivity.class);
                            // Back capture mirrors the front, with its own file, contentType and
                            // request code.
                            intent.putExtra("outputFilePath", getBackPicFile(getApplication()).getAbsolutePath());
                            intent.putExtra("contentType", "IDCardBack");
                            startActivityForResult(intent, backRequestCode);
                        } else {
                            initLoadingDialog();
                            Toast.makeText(IDCardActivity.this, "正在初始化，请稍后重试", Toast.LENGTH_LONG).show();
                        }
                    }
                }, true);
                break;
            case R.id.tv_go:
                submitInfo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as a cancelled capture, is ignored and leaves
        // earlier paths and URLs unchanged.
        if (requestCode == frontRequestCode && resultCode == Activity.RESULT_OK) {
            //获取身份证正面
            frontContentType = data.getStringExtra("contentType");
            frontPath = getFrontPicFile(getApplicationContext()).getAbsolutePath();
            List<String> frontList = new ArrayList<>();
            frontList.add(frontPath);
            showProgressDialog("上传身份证正面…");
            // Uploads a one-element list, so on success only the first model's URL is read.
            ImageUploader.uploadCompressedPaths(frontList, new UploadCallback() {
                @Override
                public void onSuccess(List<ImageResourceModel> list) {
                    dismissProgressDialog();
                    frontPhotoUrl = list.get(0).getImgUrl();
                    // The preview loads from the local file, not from the uploaded URL.
                    ImageLoader.with(hostActivity).load(frontPath).into(img_cardfront);
                    tv_front.setVisibility(View.VISIBLE);
                    ll_cardInfo.setVisibility(View.VISIBLE);
                    image_fronttip.setVisibility(View.VISIBLE);
                    // OCR runs only after a successful upload, so a failed upload leaves the
                    // fields untouched.
                    if ("IDCardFront".equals(frontContentType)) {
                        recognizeIdCard("front", frontPath);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgressDialog();
                    showMessage("图片上传失败");
                }
            });
        } else if (requestCode == backRequestCode && resultCode == Activity.RESULT_OK) {
            backContentType = data.getStringExtra("contentType");
            backPath = getBackPicFile(getApplicationContext()).getAbsolutePath();
            List<String> backList = new ArrayList<>();
            backList.add(backPath);
            showProgressDialog("上传身份证反面…");
            ImageUploader.uploadCompressedPaths(backList, new UploadCallback() {
                @Override
                public void onSuccess(List<ImageResourceModel> list) {
                    dismissProgressDialog();
                    backPhotoUrl = list.get(0).getImgUrl();
                    ImageLoader.with(hostActivity).load(backPath).into(img_cardback);
                    tv_back.setVisibility(View.VISIBLE);
                    image_backtip.setVisibility(View.VISIBLE);
                    // Showing ll_date exposes the validity-period field that back-side OCR fills.
                    ll_date.setVisibility(View.VISIBLE);
                    if ("IDCardBack".equals(backContentType)) {
                        recognizeIdCard("back", backPath);
                    }
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgressDialog();
                    showMessage("图片上传失败");
                }
            });
        }
    }

    /**
     * 刷新视图
     */
    private void refreshView() {
        if (finished) {
            ll_idcard_view.setVisibility(View.GONE);
            ll_success.setVisibility(View.VISIBLE);
        } else {
            ll_idcard_view.setVisibility(View.VISIBLE);
            ll_success.setVisibility(View.GONE);
        }
        // Every result widget starts hidden and is revealed by the matching upload success
        // callback.
        tv_front.setVisibility(View.GONE);
        ll_date.setVisibility(View.GONE);
        tv_back.setVisibility(View.GONE);
        image_fronttip.setVisibility(View.GONE);
        image_backtip.setVisibility(View.GONE);
        ll_cardInfo.setVisibility(View.GONE);
        // OCR initialization starts as soon as the screen opens, so the token is usually ready by
        // the first tap.
        initLoadingDialog();

    }

    private void initLoadingDialog() {
        // 初始化本地质量控制模型,释放代码在onDestory中
        OCR.getInstance(this).initAccessToken(new OnResultListener<AccessToken>() {
            @Override
            public void onResult(AccessToken accessToken) {
                String token = accessToken.getAccessToken();
                ocrReady = true;
                Logger.log("OCR:", "授权成功！");
            }

            @Override
            public void onError(OCRError error) {
                error.printStackTrace();
                Logger.log("OCR:", "授权失败！");
            }
        }, "aip.license", getApplicationContext());


        // The native camera helper calls back only to report an init failure; status codes 10, 11
        // and 12 get a text, any other code is logged as its number. Its resources are released
        // once in onDestroy.
        CameraNativeHelper.init(this, OCR.getInstance(this).getLicense(), (statusCode, initMsg) ->  {
            String msg;
            switch(statusCode) {
                case 10:
                    msg = "加载so失败，请确保apk中存在ui部分的so";
                    break;
                case 11:
                    msg = "授权本地质量控制token获取失败";
                    break;
                case 12:
                    msg = "本地质量控制";
                    break;
                default:
                    msg = String.valueOf(statusCode);
                    break;
            }
            Logger.log("OCR:", "初始化失败" + msg);
        });
    }

    /**
     * 提交身份证信息
     */
    private void submitInfo() {
        // Reads the edit fields rather than the OCR results, so manual corrections win.
        name = tv_name.getText().toString().trim();
        gender = tv_gender.getText().toString().trim();
        nation = tv_mingzu.getText().toString().trim();
        birth = tv_birth.getText().toString().trim();
        cardNumber = tv_card.getText().toString().trim();
        address = tv_address.getText().toString().trim();
        // Checks run in screen order and stop at the first missing value, so the user sees one
        // message at a time.
        if (TextUtil.isEmpty(frontPhotoUrl)) {
            showMessage("请选择您的身份证人像面照片");
            return;
        }
        if (TextUtil.isEmpty(name)) {
            showMessage("姓名获取失败，请手动输入您的姓名");
            return;
        }
        if (TextUtil.isEmpty(gender)) {
            showMessage("性别获取失败，请手动输入您的性别");
            return;
        }
        if (TextUtil.isEmpty(nation)) {
            showMessage("民族获取失败，请手动输入您的民族");
            return;
        }
        if (TextUtil.isEmpty(birth)) {
            showMessage("出生年月获取失败，请手动输入您的出生年月");
            return;
        }
        if (TextUtil.isEmpty(cardNumber)) {
            showMessage("身份证号获取失败，请手动输入您的身份证号");
            return;
        }
        if (TextUtil.isEmpty(address)) {
            showMessage("住址获取失败，请手动输入您的住址");
            return;
        }
        if (TextUtil.isEmpty(backPhotoUrl)) {
            showMessage("请选择您的身份证国徽面照片");
            return;
        }
        // A birthday that already contains a dash is sent without checks. Otherwise it must parse
        // as a number, be eight characters long, and get dashes inserted. Example: 12340599
        // parses, has 8 characters, becomes 1234-05-99; month 5 passes, day 99 exceeds 31 and is
        // rejected.
        if (!birth.contains("-")){
            try {
                long x = Long.parseLong(birth);
            } catch (Exception e) {
                showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                return;
            }
            if (birth.toCharArray().length!=8){
                showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                return;
            }
            String[] split = insertDashes(birth).split("-");
            if (split.length!=3){
                showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                return;
            }
            String year = split[0];
            String month = split[1];
            String day = split[2];
            try {
                // Only upper bounds are checked, and comparing as integers lets leading zeros such
                // as 05 pass.
                int x = Integer.parseInt(month);
                if (x>12){
                    showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                    return;
                }
                x = Integer.parseInt(day);
                if (x>31){
                    showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                    return;
                }
            } catch (Exception e) {
                showMessage("出生年月格式错误，请按照示例：1991-07-03输入");
                return;
            }
            // The dashed form replaces birth and is what gets sent as birthday.
            birth = insertDashes(birth);
        }
        // The server receives the trimmed field values plus both uploaded photo URLs.
        Map<String, String> params = new HashMap<>();
        params.put("address", address);
        params.put("id_card", cardNumber);
        params.put("birthday", birth);
        params.put("name", name);
        params.put("sex", gender);
        params.put("nation", nation);
        params.put("id_front_photo_url", frontPhotoUrl);
        params.put("id_back_photo_url", backPhotoUrl);
        showProgressDialog();
        // On success the form panel is swapped for the success panel and finished is set, matching
        // what refreshView shows when finished is true.
        request(HttpRequester.userApi().updateDetailInfo(params), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                dismissProgressDialog();
                ll_idcard_view.setVisibility(View.GONE);
                ll_success.setVisibility(View.VISIBLE);
                finished = true;
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showMessage(message);
            }
        });

    }

    /**
     * 插入短横线
     */
    private String insertDashes(String birth) {
        // Inserts a dash before the characters at indexes 4 and 6, so 12345678 becomes 1234-56-78.
        // Empty input, or input that already contains a dash, returns an empty string, which is
        // why submitInfo checks for a dash before calling it.
        String hour = "";
        if (TextUtil.isEmpty(birth) || birth.contains("-")) {
            return hour;
        }
        char[] chars = birth.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 4 || i == 6) {
                hour += "-" + chars[i];
            } else {
                hour += chars[i];
            }
        }

        return hour;
    }

    /**
     * 插入.
     */
    private String insertDots(String birth) {
        // Same scheme with dots: 12345678 becomes 1234.56.78, while empty or already dotted input
        // returns an empty string.
        String hour = "";
        if (TextUtil.isEmpty(birth) || birth.contains(".")) {
            return hour;
        }
        char[] chars = birth.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (i == 4 || i == 6) {
                hour += "." + chars[i];
            } else {
                hour += chars[i];
            }
        }

        return hour;
    }

    /**
     * 身份证识别
     *
     * @param idCardSide
     * @param filePath
     */
    private void recognizeIdCard(String idCardSide, String filePath) {
        // Builds the request from the saved file; the side must be front or back, the same strings
        // the result callback branches on.
        IDCardParams param = new IDCardParams();
        param.setImageFile(new File(filePath));
        // 设置身份证正反面
        param.setIdCardSide(idCardSide);
        // 设置方向检测
        param.setDetectDirection(true);
        // 设置图像压缩质量
        param.setImageQuality(20);

        // The result arrives asynchronously and writes directly into the edit fields, overwriting
        // anything typed before.
        OCR.getInstance(this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
            @Override
            public void onResult(IDCardResult result) {
                // A field is copied only when OCR returned it, so a missing value leaves the
                // earlier text in place; the birthday is the one field that is cleared instead.
                if (result != null) {
                    if (idCardSide.equals("front")) {
                        if (result.getName() != null) {
                            name = result.getName().getWords();
                            tv_name.setText(name);
                        }

                        if (result.getGender() != null) {
                            gender = result.getGender().getWords();
                            tv_gender.setText(gender);
                        }

                        if (result.getEthnic() != null) {
                            nation = result.getEthnic().getWords();
                            tv_mingzu.setText(nation);
                        }

                        // The birthday gets dashes inline by the same scheme as insertDashes, so
                        // an eight-digit 12345678 shows as 1234-56-78.
                        if (result.getBirthday() != null) {
                            String s = result.getBirthday().getWords();


                            birth = "";
                            if (!s.contains("-")) {
                                char[] chars = s.toCharArray();
                                for (int i = 0; i < chars.length; i++) {
                                    if (i == 4 || i == 6) {
                                        birth += "-" + chars[i];
                                    } else {
                                        birth += chars[i];
                                    }
                                }
                            }
                            tv_birth.setText(birth);
                        } else {
                            tv_birth.setText("");
                        }

                        if (result.getIdNumber() != null) {
                            cardNumber = result.getIdNumber().getWords();
                            tv_card.setText(cardNumber);
                        }

                        if (result.getAddress() != null) {
                            address = result.getAddress().getWords();
                            tv_address.setText(address);
                        }
                    } else if (idCardSide.equals("back")) {
                        // Both dates are needed; each gets dots and they are joined with a dash,
                        // so 12345678 and 87654321 give 1234.56.78-8765.43.21.
                        if (result.getSignDate() != null && result.getExpiryDate() != null) {
                            String time = insertDots(result.getSignDate().getWords()) + "-" + insertDots(result.getExpiryDate().getWords());
                            tv_date.setText(time);
                        } else {
                            Toast.makeText(IDCardActivity.this, "数据获取有误，请手动输入", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Any side other than front or back shows the raw result text.
                        Toast.makeText(IDCardActivity.this, result.toString(), Toast.LENGTH_LONG).show();
                    }

                }
            }

            @Override
            public void onError(OCRError error) {
                Toast.makeText(IDCardActivity.this, error.getMessage(), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Fixed file name under ExternalPathConfig's directory, so each front capture replaces the
     * previous image at the same path.
     */
    public File getFrontPicFile(Context context) {
        return new File(ExternalPathConfig.getExternalFilePath(), "frontpic.jpg");
    }

    /**
     * Same as the front file, under a separate name so the two sides never overwrite each other.
     */
    public File getBackPicFile(Context context) {
        return new File(ExternalPathConfig.getExternalFilePath(), "backpic.jpg");
    }

    /**
     * Delegates unchanged to the base class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Pairs with CameraNativeHelper.init in initLoadingDialog. Init may run several times, but
        // release runs once, here.
        super.onDestroy();
        // 释放内存资源
        CameraNativeHelper.release();
    }
}
