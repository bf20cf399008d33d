/*
 * A form screen for adding a place. The user types a title, picks a region on a map screen and a
 * category on a chooser screen, and may add a phone and an introduction. viewOnClick launches the
 * two pickers, and onActivityResult stores what comes back and fills the labels. Send first runs
 * validateInput, then queryAreaAndSubmit looks up the area row on an IO thread and hands it to
 * submitAddress on the main thread. When the request succeeds, the screen returns RESULT_OK and
 * closes.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.city.model.AreaModel;
import com.wx.lorvotix.core.common.map.PiclocationActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.commom.ChooseMotionsActivity;
import com.wx.lorvotix.db.greendao.AreaModelDao;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.apiservice.DynamicApiService;
import com.wx.lorvotix.weight.CommonNavView;

import app.database.DatabaseManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

public class MateAddAreaActivity extends BaseSwipeBackActivity {
    /**
     * Null until a place comes back from the map screen. submitAddress reads it without a null
     * check, relying on validateInput's region check.
     */
    public PiclocationActivity.AddressModel selectedAddress;//选中的位置-地址
    /**
     * When null, the chooser is opened with -1 but the request sends 0.
     */
    @Nullable
    public SportCategoryModel selectedSport = null; //选中的运动类别

    /**
     * These two codes tell onActivityResult which picker answered.
     */
    public static final int REQUEST_SPORT_CATEGORY = 121;
    public static final int REQUEST_ADDRESS = 122;

    @BindView(R.id.tvAddress)
    public TextView tvAddress;

    @BindView(R.id.etEditTitle)
    public EditText etEditTitle;
    @BindView(R.id.tvDetailAddress)
    public TextView tvDetailAddress;
    @BindView(R.id.tvSports)
    public TextView tvSports;
    @BindView(R.id.etPhone)
    public EditText etPhone;
    @BindView(R.id.etIntroduce)
    public EditText etIntroduce;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mate_add);
        // Views must be bound before initialize, which uses commonNavView.
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SPORT_CATEGORY) {
            if (resultCode == Activity.RESULT_OK) {
                // Both pickers return their result under the key "intent_data". A null result
                // leaves the earlier choice and label unchanged.
                SportCategoryModel sportCategoryModel = data.getParcelableExtra("intent_data");
                if(sportCategoryModel!=null){
                    selectedSport = sportCategoryModel;
                    tvSports.setText(selectedSport.getName());
                }
            }
        }else if (requestCode == REQUEST_ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                PiclocationActivity.AddressModel addressModel = data.getParcelableExtra("intent_data");
                if(addressModel!=null){
                    selectedAddress = addressModel;
                    // This line is what the region check in validateInput looks at, so a place
                    // must be picked before sending is allowed.
                    tvAddress.setText(selectedAddress.province + " " + selectedAddress.city + " " + selectedAddress.area);
                    tvDetailAddress.setText(selectedAddress.address);
                }
            }
        }
    }

    @OnClick({R.id.rl_address, R.id.rlSports, R.id.tvSend})
    public void viewOnClick(View view) {
        // A new Intent is built on every click, but only the address branch uses it.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_address:
                intent.setClass(this, PiclocationActivity.class);
                startActivityForResult(intent,REQUEST_ADDRESS);
                break;
            case R.id.tvSend:
                if (validateInput()) {
                    queryAreaAndSubmit();
                }
                break;
            case R.id.rlSports:
                ChooseMotionsActivity.start(
                        this,
                        selectedSport != null ? selectedSport.getMotion_id() : -1,
                        REQUEST_SPORT_CATEGORY
                );
                break;
        }

    }

    private boolean validateInput() {
        // The title is not trimmed here, so a title of only spaces passes.
        if (TextUtils.isEmpty(etEditTitle.getText().toString())) {
            showMessage("请填写位置名称");
            return false;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            showMessage("请选择地区");
            return false;
        }
        if (TextUtils.isEmpty(tvSports.getText().toString())) {
            showMessage("请选择所属类别");
            return false;
        }
        // The phone is optional. If it is not empty, its trimmed length must be exactly 11. For
        // example, " 1234567890 " trims to 10 and is rejected, and all spaces trims to 0 and is
        // rejected.
        if (!TextUtils.isEmpty(etPhone.getText().toString())
                && etPhone.getText().toString().trim().length() != 11) {
            showMessage("请输入正确的手机号！");
            return false;
        }

        return true;
    }

    private void setResultAndFinish() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Static entry used by the delayed callback in submitAddress to close this screen with
     * RESULT_OK.
     */
    public static void finishWithResult(MateAddAreaActivity activity){
        activity.setResultAndFinish();
    }

    private void queryAreaAndSubmit(){
        MateAddAreaActivity self = MateAddAreaActivity.this;

        // The greenDAO query runs on an IO thread. The result is observed on the main thread
        // because submitAddress reads views and shows messages.
        Observable.<AreaModel>create((emitter) -> {
            //根据区code查询区信息
            emitter.onNext(DatabaseManager.getInstance().getDaoSession().getAreaModelDao().
                    queryBuilder().where(AreaModelDao.Properties.areaId.eq(selectedAddress.areaCode)).unique());
        }).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((area) -> {
                    self.submitAddress(area);
                }, (e) -> {
                    e.printStackTrace();
                    // Any error, including a failed lookup, still submits, only without area ids.
                    submitAddress(null);
                });
    }


    /**
     * 提交地址
     */
    private void submitAddress(AreaModel item) {
        // Both outcomes show the callback's message. Only success closes the screen.
        ResponseCallback<Void> dataCall = new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                showMessage(message);
                // The screen closes 100 ms after the success message, through the application's
                // handler.
                MyApplicationLike.getInstance().getHandler().postDelayed(
                        () -> finishWithResult(MateAddAreaActivity.this)
                        , 100L);
            }

            @Override
            public void onFailure(Throwable throwable) {
                showMessage(message);
            }
        };

        DynamicApiService dynamicApi = HttpRequester.dynamicApi();
        // Sends motion id 0 when no sport is set. The three area ids come from the looked-up area
        // row and are sent as strings; with no row found (the lookup fails on a missing row) they
        // are sent as "0".
        request(dynamicApi.ordinaryCompCustomAddress(
                etEditTitle.getText().toString(),
                selectedSport != null ? selectedSport.getMotion_id() : 0,
                selectedAddress.lng,
                selectedAddress.lat,
                selectedAddress.province,
                selectedAddress.city,
                selectedAddress.area,
                tvDetailAddress.getText().toString().trim(),
                etIntroduce.getText().toString(),
                etPhone.getText().toString().trim(),
                item != null ? String.valueOf(item.getTop_id()) : "0",
                item != null ? String.valueOf(item.getParent_id()) : "0",
                item != null ? String.valueOf(item.getAreaId()) : "0"), dataCall);
    }
}
