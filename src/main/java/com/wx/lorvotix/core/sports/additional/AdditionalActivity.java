/*
 * Collects a manually entered workout (start time, an optional linked history record, calories,
 * steps, distance, an hour/minute/second duration and a screenshot) and submits it. Click handlers
 * open pickers whose results are stored in the activity's fields. On submit, validateInput reads
 * those fields and the three text inputs into an AdditionalSportModel. uploadScreenshotsThenSubmit
 * then uploads the screenshot paths, puts the first returned image URL on the model and hands it
 * to submitSportRecord. After a successful post, the history screen is opened and this activity
 * finishes.
 */
package com.wx.lorvotix.core.sports.additional;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.permission.PermissionHelper;
import com.wx.lorvotix.core.sports.additional.adapter.ScreenshotListAdapter;
import com.wx.lorvotix.core.sports.additional.model.AdditionalSportModel;
import com.wx.lorvotix.core.sports.additional.model.SportDurationModel;
import com.wx.lorvotix.core.sports.additional.model.SportRecordModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.datetimepicker.DatetimePickerDialog;
import com.wx.lorvotix.weight.listview.FixedGridView;
import com.lorvotix.library.util.DateTimeUtils;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 补录运动
 */
public class AdditionalActivity extends BaseSwipeBackActivity implements DatetimePickerDialog.OnDatetimeSelectListener {
    public static final String TAG = "AdditionalRecordActivity";

    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    @BindView(R.id.additionalrecord_startTime_tv)
    public TextView additionalrecordStartTimeTv;
    @BindView(R.id.additionalrecord_historical_tv)
    public TextView additionalrecordHistoricalTv;
    @BindView(R.id.additionalrecord_distance_tv)
    public EditText additionalrecordDistanceTv;
    @BindView(R.id.additionalrecord_steps_tv)
    public EditText additionalrecordStepsTv;
    @BindView(R.id.additionalrecord_kcal_tv)
    public EditText additionalrecordKcalTv;
    @BindView(R.id.additionalrecord_hour_tv)
    public TextView additionalrecordHourTv;
    @BindView(R.id.additionalrecord_minute_tv)
    public TextView additionalrecordMinuteTv;
    @BindView(R.id.additionalrecord_second_tv)
    public TextView additionalrecordSecondTv;
    @BindView(R.id.additionalrecord_screenshots_fgv)
    public FixedGridView additionalrecordScreenshotsFgv;
    @BindView(R.id.additionalrecord_submit_tv)
    public Button additionalrecordSubmitTv;

    /**
     * Set only in onDatetimeSelected and null until then; validateInput stops with a toast while
     * it is null, and it is passed to SportsHistoryController as is, null included.
     */
    public Date selectedDate;
    /**
     * The three duration parts stay null until picked, or return to null when a picker reports
     * null; a null part adds nothing to the total in validateInput.
     */
    public SportDurationModel hourDuration;
    public SportDurationModel minuteDuration;
    public SportDurationModel secondDuration;
    /**
     * Optional; when null, validateInput leaves the model's free-motion id unset.
     */
    public SportRecordModel sportRecord;
    /**
     * Must match both the forResult call in initialize and the check in onActivityResult, or
     * picked images are never added.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 101;
    /**
     * Created in initialize and holds local image paths; clicks on the last grid position open the
     * image picker, and validateInput refuses to submit while its list is empty.
     */
    public ScreenshotListAdapter screenshotAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sports_activity_additional);
        // Binding must happen before initialize, because initialize dereferences the bound views.
        ButterKnife.bind(this);
        initialize();
    }

    @OnClick({R.id.additionalrecord_hour_tv, R.id.additionalrecord_minute_tv, R.id.additionalrecord_second_tv,
            R.id.additionalrecord_historical_tv, R.id.additionalrecord_submit_tv, R.id.additionalrecord_record_tv,
            R.id.additionalrecord_startTime_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.additionalrecord_startTime_tv:
                // The start-time label and selectedDate change only in onDatetimeSelected.
                DatetimePickerDialog
                        .getInstance()
                        .show(getSupportFragmentManager(), "datetime_picker");
                break;
            case R.id.additionalrecord_submit_tv:
                validateInput();
                break;
            case R.id.additionalrecord_historical_tv: {
                // A fresh controller is built on every click; its listener stores the chosen
                // record, or clears the field and label when it reports null.
                SportsHistoryController controller = new SportsHistoryController(this);
                controller.setDate(selectedDate);
                controller.setOnSportsSelectListener(new SportsHistoryController.OnSportsSelectListener() {
                    @Override
                    public void onSelect(SportRecordModel model) {
                        sportRecord = model;
                        if (model != null) {
                            additionalrecordHistoricalTv.setText(model.getPickerViewText());
                        } else {
                            additionalrecordHistoricalTv.setText("");
                        }
                    }
                });
                controller.show();
                break;
            }
            case R.id.additionalrecord_second_tv: {
                // The constructor gets 2 here, as the minute picker does, while the hour picker
                // passes 1; the minutePosition argument of the callback is not used.
                SportsDurationController controller = new SportsDurationController(this, 2);
                controller.setOnDurationSelectListener(new SportsDurationController.OnDurationSelectListener() {
                    @Override
                    public void onDurationSelect(SportDurationModel model, int minutePosition) {
                        secondDuration = model;
                        if (model != null) {
                            additionalrecordSecondTv.setText(model.getPickerViewText());
                        } else {
                            additionalrecordSecondTv.setText("");
                        }
                    }
                });
                controller.show();
                break;
            }
            case R.id.additionalrecord_minute_tv: {
                SportsDurationController controller = new SportsDurationController(this, 2);
                controller.setOnDurationSelectListener(new SportsDurationController.OnDurationSelectListener() {
                    @Override
                    public void onDurationSelect(SportDurationModel model, int minutePosition) {
                        minuteDuration = model;
                        if (model != null) {
                            additionalrecordMinuteTv.setText(model.getPickerViewText());
                        } else {
                            additionalrecordMinuteTv.setText("");
                        }
                    }
                });
                controller.show();
                break;
            }
            case R.id.additionalrecord_hour_tv: {
                SportsDurationController controller = new SportsDurationController(this, 1);
                controller.setOnDurationSelectListener(new SportsDurationController.OnDurationSelectListener() {
                    @Override
                    public void onDurationSelect(SportDurationModel model, int minutePosition) {
                        hourDuration = model;
                        if (model != null) {
                            additionalrecordHourTv.setText(model.getPickerViewText());
                        } else {
                            additionalrecordHourTv.setText("");
                        }
                    }
                });
                controller.show();
                break;
            }
            // This id has no bound field and only navigates to the list of submitted records.
            case R.id.additionalrecord_record_tv:
                startActivity(AdditionalHistoryActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDatetimeSelected(Date date) {
        selectedDate = date;
        additionalrecordStartTimeTv.setText(DateTimeUtils.format(date, "yyyy 年 MM 月 dd 日 HH 时mm 分"));
    }

    /**
     * 检查信息是否填写完整
     */
    private void validateInput() {
        // Calories, steps and distance are each parsed the same way. Empty or unparsable text
        // leaves the value at 0, and any value not above 0 puts an error on its field. Bad input
        // therefore gives both a toast and a field error: kcal "abc" throws, stays 0 and is
        // flagged. Steps use Integer.parseInt, so "1.5" fails as well. focusView ends as the last
        // failing field in check order, so with all three empty the distance field gets focus.
        AdditionalSportModel model = new AdditionalSportModel();
        //对应的运动记录
        if (sportRecord != null) {
            model.setUser_free_motion_id(sportRecord.getUser_free_motion_id());
        }
        //卡路里
        String kcalTextValue = additionalrecordKcalTv.getText().toString().trim();
        double kcalValue = 0;
        try {
            if (!TextUtils.isEmpty(kcalTextValue)) {
                kcalValue = Double.parseDouble(kcalTextValue);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showToast("卡路里只能输入数字或者小数");
        }
        View focusView = null;
        if (kcalValue > 0) {
            model.setCalorie(kcalValue);
        } else {
            additionalrecordKcalTv.setError("请输入卡路里");
            focusView = additionalrecordKcalTv;
        }
        //步数
        String stepsTextValue = additionalrecordStepsTv.getText().toString().trim();
        int stepsValue = 0;
        try {
            if (!TextUtils.isEmpty(stepsTextValue)) {
                stepsValue = Integer.parseInt(stepsTextValue);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            showToast("步数只能输入数字");
        }
        if (stepsValue > 0) {
            model.setStep(stepsValue);
        } else {
            additionalrecordStepsTv.setError("请输入步数");
            focusView = additionalrecordStepsTv;
        }
        //距离
        String distanceTextValue = additionalrecordDistanceTv.getText().toString().trim();
        double distanceValue = 0;
        try {
            if (!TextUtils.isEmpty(distanceTextValue)) {
                distanceValue = Double.parseDouble(distanceTextValue);
            }
        } catch (NumberFormatException e) {
            showToast("距离只能输入数字或者小数");
            e.printStackTrace();
        }
        if (distanceValue > 0) {
            model.setDistance(distanceValue);
        } else {
            additionalrecordDistanceTv.setError("请输入距离");
            focusView = additionalrecordDistanceTv;
        }
        //是否输入完整,如果没有，聚焦到当前需要输入的地方
        if (null != focusView) {
            focusView.requestFocus();
            return;
        }
        //选择的时间
        if (selectedDate != null) {
            //运动开始的时间
            model.setSport_time(DateTimeUtils.format(selectedDate, DateTimeUtils.DEFAULT_PATTERN));
        } else {
            showToast("请选择开始运动时间");
            return;
        }
        // Total in seconds: if the parts return 1, 30 and 15, then 3600 + 1800 + 15 = 5415.
        int duration = 0;
        if (hourDuration != null) {
            duration += hourDuration.getValue() * 3600;
        }
        if (minuteDuration != null) {
            duration += minuteDuration.getValue() * 60;
        }
        if (secondDuration != null) {
            duration += secondDuration.getValue();
        }
        // Zero when no part was picked or every picked part is 0.
        if (duration <= 0) {
            showToast("运动时间不能为0");
            return;
        }
        model.setDuration(duration);
        //信息都填写完整了，去提交
        uploadScreenshotsThenSubmit(model);
    }


    /**
     * 提交，先上传截图
     *
     * @param model 数据实体
     */
    private void uploadScreenshotsThenSubmit(AdditionalSportModel model) {
        // At least one screenshot is required before any upload or network call.
        List<String> imgs = screenshotAdapter.getDataList();
        if (imgs == null || imgs.isEmpty()) {
            showToast("请上传截图");
            return;
        }
        showProgressDialog("正在上传截图…");
        //上传截图
        ImageUploader.uploadCompressedPaths(imgs, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> responses) {
                dismissProgressDialog();
                // An empty response shows a toast and the record is not submitted.
                if (!responses.isEmpty()) {
                    ImageResourceModel response = responses.get(0);
                    model.setImg(response.getImgUrl());
                    submitSportRecord(model);
                } else {
                    AdditionalActivity.this.showToast("上传失败");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                // Only the dialog is dismissed; the form keeps its values, so submit can be
                // pressed again.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
        // Starts with an empty path list; paths arrive through onActivityResult.
        screenshotAdapter = new ScreenshotListAdapter(this, new ArrayList<>());
        additionalrecordScreenshotsFgv.setAdapter(screenshotAdapter);
        // Removes the path at the tapped position from the adapter.
        screenshotAdapter.setOnDeleteImgClickListener(position -> {
            if (screenshotAdapter != null) {
                screenshotAdapter.remove(position);
            }
        });
        additionalrecordScreenshotsFgv.setOnItemClickListener((parent, view, position, id) -> {
            // Only the last position opens the picker, and only once photo permissions are all
            // granted. The picker offers images only, allows camera capture through the file
            // provider, allows one image per pick and returns on REQUEST_CODE_PICK_IMAGE.
            if (position == screenshotAdapter.getCount() - 1) {
                PermissionHelper.requestPhotoPermissions(activity, allGranted -> {
                    if (allGranted) {
                        Matisse.from(activity)
                                .choose(MimeType.ofImage(), false)
                                .capture(true)
                                .captureStrategy(new CaptureStrategy(true, "com.wx.lorvotix.fileProvider"))
                                .theme(R.style.Matisse_Dracula)
                                .countable(true)
                                .maxSelectable(1)
                                .restrictOrientation(1)
                                .thumbnailScale(0.85f)
                                .forResult(REQUEST_CODE_PICK_IMAGE);
                    } else {
                        MyApplicationLike.getInstance().showToast("没有权限，请去系统设置里面设置允许访问存储和摄像头权限");
                    }
                }, false);
            }
        });
    }

    /**
     * 提交数据
     */
    private void submitSportRecord(AdditionalSportModel model) {
        // Returns without a request or dialog when there is no model.
        if (model == null) {
            return;
        }
        showProgressDialog("正在提交数据…");
        // Fields are passed by position in the order the API method takes them; the free-motion id
        // may be unset when no history record was chosen.
        request(HttpRequester.sportsApi().addSportsRecord(model.getUser_free_motion_id(),
                model.getDistance(), model.getDuration(), model.getCalorie(), model.getStep(),
                model.getImg(), model.getSport_time()), new ResponseCallback<List>() {
            @Override
            public void onSuccess(List body) {
                AdditionalActivity.this.showToast("提交成功");
                // Skips navigation if the activity is already finishing, so the history screen is
                // not launched from a closing activity.
                if (!isFinishing()) {
                    startActivity(AdditionalHistoryActivity.class);
                    finish();
                }
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                AdditionalActivity.this.showToast(message);
            }
        });
    }

    /**
     * 相册选择图片回调
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param data        数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent adds nothing; only a successful result for this
        // request code is used.
        if (requestCode == REQUEST_CODE_PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // The picked paths are appended after the existing ones.
            List<String> photos = Matisse.obtainPathResult(data);
            if (screenshotAdapter != null) {
                screenshotAdapter.addToLast(photos);
            }
        }
    }
}
