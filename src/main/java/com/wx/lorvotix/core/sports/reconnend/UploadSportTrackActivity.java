/*
 * Shows a recorded sport's stats and route on a map, then lets the user name the track and share
 * it. The sport id comes from the launch intent, and details load only once the map has loaded.
 * Pressing upload checks the name, then ScreenShotRunnable, MapScreenShotListener and
 * SaveScreenShotTask capture and save the map and call back into uploadScreenShot. That method
 * uploads the image and then calls postSportData, which sends the share request and finishes the
 * activity. Each network or capture step shows its own progress dialog and dismisses it when done.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.imageupload.ImageResourceModel;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportLocPointModel;
import com.wx.lorvotix.core.sports.sport.view.SportItemView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import imageupload.ImageUploader;
import imageupload.UploadCallback;
import app.sports.switchtype.util.SportsUtils;
import location.LocationManager;

import java.util.ArrayList;
import java.util.List;

public class UploadSportTrackActivity extends SportsBaseMapActivity {

    public static final String KEY_SPORT_ID = "key_sport_id";
    @BindView(R.id.sport_primaryDistance_tv)
    public TextView sportPrimaryDistanceTv;
    @BindView(R.id.sport_primaryUnit_tv)
    public TextView sportPrimaryUnitTv;
    @BindView(R.id.sport_item_left_view)
    public SportItemView sportItemLeftView;
    @BindView(R.id.sport_item_middle_view)
    public SportItemView sportItemMiddleView;
    @BindView(R.id.sport_item_right_view)
    public SportItemView sportItemRightView;
    @BindView(R.id.uploadsporttrack_upload_btn)
    public Button uploadsporttrackUploadBtn;
    @BindView(R.id.uploadsporttrack_name_tv)
    public EditText nameEt;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Read from the intent in onCreate; the activity finishes when it is null or empty.
     */
    public String sportId;
    public FollowSportInfoModel sportInfo;
    /**
     * First point of the route, set only when the detail has a non-empty point list.
     */
    public LatLng startLatLng;

    public static void launch(Context context, String sportId) {
        Intent starter = new Intent(context, UploadSportTrackActivity.class);
        starter.putExtra(KEY_SPORT_ID, sportId);
        context.startActivity(starter);
    }

    /**
     * Gives package access to the inherited map field so ScreenShotRunnable can request a
     * screenshot.
     */
    public static AMap getMap(UploadSportTrackActivity activity) {
        return activity.aMap;
    }

    /**
     * Lets SaveScreenShotTask reach the private uploadScreenShot once the screenshot file is
     * saved.
     */
    public static void uploadTrackImage(UploadSportTrackActivity activity, String name, String screenShotPath) {
        activity.uploadScreenShot(name, screenShotPath);
    }

    /**
     * Copies each point's lat and lng into a LatLng in the same order; an empty input gives an
     * empty list.
     */
    private List<LatLng> toLatLngList(List<FollowSportLocPointModel> locPointModelList) {
        List<LatLng> latLngList = new ArrayList<>();
        for (FollowSportLocPointModel p : locPointModelList) {
            latLngList.add(new LatLng(p.getLat(), p.getLng()));
        }
        return latLngList;
    }


    /**
     * Requests the detail for sportId with the fixed type "freedom"; on success the model goes to
     * renderSportInfo, and either way the loading dialog is closed.
     */
    private void loadSportDetail() {
        showProgressDialog("正在加载数据…");
        request(HttpRequester.sportsApi().getSportsDetail("freedom", sportId), new ResponseCallback<FollowSportInfoModel>() {
            @Override
            public void onSuccess(FollowSportInfoModel data) {
                dismissProgressDialog();
                renderSportInfo(data);
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommendsport_activity_uploadsporttrack);
        ButterKnife.bind(this);
        commonNavView.bindActivity(this);
        setupMap(savedInstanceState);
        // Without a sport id there is nothing to load, so the activity closes.
        sportId = getIntent().getStringExtra(KEY_SPORT_ID);
        if (TextUtils.isEmpty(sportId)) {
            finish();
        }
    }


    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        // Loading waits for the map because renderSportInfo draws the route and animates the AMap
        // camera.
        loadSportDetail();
    }


    @OnClick(R.id.uploadsporttrack_upload_btn)
    @SuppressLint("StaticFieldLeak")
    public void onViewClicked() {
        String name = nameEt.getText().toString().trim();

        // The name is trimmed, so spaces alone count as empty; a non-null focusView means show the
        // error and focus that field instead of uploading.
        View focusView = null;
        if (TextUtils.isEmpty(name)) {
            nameEt.setError("请单独为轨迹取名上传");
            focusView = nameEt;
        }
        if (focusView != null) {
            focusView.requestFocus();
        } else {
            hideKeyboard();
            // The capture runs 200 ms after the keyboard hide request instead of at once;
            // ScreenShotRunnable carries the activity and the name into the screenshot chain.
            nameEt.postDelayed(new ScreenShotRunnable(this, name),200);

        }
    }

    private void hideKeyboard() {
        // The service may be null, so the hide call is guarded; HIDE_NOT_ALWAYS leaves a keyboard
        // the user opened explicitly on screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(nameEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 上传地图截图，成功后提交运动数据
    private void uploadScreenShot(final String name, String screenShotPath) {
        showProgressDialog("正在上传截图…");
        ImageUploader.uploadPath(screenShotPath, new UploadCallback() {
            @Override
            public void onSuccess(List<ImageResourceModel> images) {
                dismissProgressDialog();
                // Only the first uploaded image's save name is sent; an empty result list is
                // handled like a failed upload.
                if (!images.isEmpty()) {
                    postSportData(name, images.get(0).getSaveName());
                } else {
                    showToast("上传截图失败");
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                dismissProgressDialog();
                showToast("上传截图失败");
            }
        });
    }

    private void postSportData(String name, String screenShotUrl) {
        showProgressDialog("正在上传数据…");
        // Shares the track with its name, sport id, screenshot name and the current longitude and
        // latitude from LocationManager, in that order.
        request(HttpRequester.sportsApi().shareSports(
                name,
                sportId,
                screenShotUrl,
                LocationManager.getInstance().getLongitude(),
                LocationManager.getInstance().getLatitude()
        ), new ResponseCallback<List>(){
            @Override
            public void onSuccess(List data) {
                dismissProgressDialog();
                showToast(message);
                // unbind sets nameEt to null, so the delayed finish is only scheduled while the
                // views are still bound.
                if (nameEt != null) {
                    nameEt.postDelayed(() -> finish(), 200);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                showToast(message);
                dismissProgressDialog();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    private void renderSportInfo(final FollowSportInfoModel data) {
        // Stored before the null check, so a null response clears the previous model and leaves
        // the views unchanged.
        this.sportInfo = data;
        if (data == null) {
            return;
        }
        double primaryValue= data.getTotal_distance();
        sportPrimaryDistanceTv.setText(String.valueOf(primaryValue));

        //显示平均配速
        if (primaryValue > 0){
            // Average pace is total time divided by distance, truncated to int and capped at 6000;
            // e.g. 1800 over 5 gives 360, while 1000 over 0.1 gives 10000, shown as 6000.
            int totalTime =(int)(data.getTotal_time() / primaryValue);
            totalTime = totalTime > 6000 ? 6000 : totalTime;
            sportItemLeftView.setValue(SportsUtils.formatPace(totalTime));
        }else{
            // A zero or negative distance shows pace 0 instead of dividing by it.
            sportItemLeftView.setValue(SportsUtils.formatPace(0));
        }
        sportItemMiddleView.setValue(SportsUtils.formatTime((long) data.getTotal_time(),1));
        sportItemRightView.setValue(String.valueOf(data.getKcal()));
        List<FollowSportLocPointModel> points = data.getPoint_list();
        // With route points, draw them and fit the camera to the bounds of every point with 20
        // padding on each side; otherwise centre on the current location.
        if (points != null && !points.isEmpty()) {
            startLatLng = new LatLng(points.get(0).getLat(), points.get(0).getLng());
            List<LatLng> latLngList = toLatLngList(data.getPoint_list());
            drawRoute(latLngList);
            LatLngBounds.Builder bounds = LatLngBounds.builder();
            for (LatLng latLng : latLngList) {
                bounds.include(latLng);
            }
            //显示全部轨迹
            aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds.build(), 20, 20, 20, 20));
        } else {
          //移动到当前点
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(LocationManager.getInstance().getLatitude(),
                    LocationManager.getInstance().getLongitude())));
        }
    }

    /**
     * No extra setup here; views bind in onCreate and data loads in onMapLoaded.
     */
    @Override
    public void initialize() {

    }
}
