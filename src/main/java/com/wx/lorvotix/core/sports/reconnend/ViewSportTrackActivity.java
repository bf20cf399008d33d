/*
 * Shows a recommended sport's recorded track on an AMap map and lets the user start that sport.
 * onCreate reads the RecommendModel passed by start, reports a download and a view of it to the
 * server, and sets up the map. Once the map has loaded, the sport detail is fetched, and
 * bindSportInfo fills the statistic views, draws the route and fits the camera to it. Location
 * fixes from the client created in activate go through updateLocation, which refits the camera
 * once so it shows both the user and the route. The start button starts the sport through
 * startSport, or reloads the detail if none has arrived yet.
 */
package com.wx.lorvotix.core.sports.reconnend;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.sports.SportsStartBean;
import com.wx.lorvotix.core.sports.reconnend.model.RecommendModel;
import com.wx.lorvotix.core.sports.sport.SportsBaseMapActivity;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportActivity;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportInfoModel;
import com.wx.lorvotix.core.sports.sport.followsport.FollowSportLocPointModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.CommonNavView;

import app.sports.switchtype.util.SportsUtils;
import location.LocationManager;
import speech.log.Logger;
import app.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看运动轨迹
 */
public class ViewSportTrackActivity extends SportsBaseMapActivity implements AMapLocationListener {
    /**
     * Intent extra key under which start stores the Parcelable RecommendModel that onCreate reads
     * back.
     */
    public static final String EXTRA_KEY_DATA = "key_data";
    @BindView(R.id.viewsporttrack_distance_tv)
    public TextView viewsporttrackDistanceTv;
    @BindView(R.id.viewsporttrack_time_tv)
    public TextView viewsporttrackTimeTv;
    @BindView(R.id.viewsporttrack_maxaltitude_tv)
    public TextView viewsporttrackMaxaltitudeTv;
    @BindView(R.id.viewsporttrack_speed_tv)
    public TextView viewsporttrackSpeedTv;
    @BindView(R.id.viewsporttrack_climb_tv)
    public TextView viewsporttrackClimbTv;
    @BindView(R.id.viewsporttrack_startsport_btn)
    public Button viewsporttrackStartsportBtn;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;
    /**
     * Built together with locationClient in activate and configured for high-accuracy mode there.
     */
    public AMapLocationClientOption locationOption;
    /**
     * Created lazily in activate and released in deactivate or onDestroy; null while location is
     * inactive.
     */
    public AMapLocationClient locationClient;
    /**
     * Last detail bound by bindSportInfo; while it is null, the start button reloads the detail
     * instead of starting a sport.
     */
    public FollowSportInfoModel sportInfo;
    public RecommendModel recommendModel;
    /**
     * Route from the bound detail; it stays null when the detail has no points, which keeps
     * updateLocation from refitting the camera.
     */
    public List<LatLng> routePoints;
    /**
     * Set after the first camera fit that includes the user's position and never cleared, so that
     * fit happens at most once per activity.
     */
    public boolean boundsFitted;

    /**
     * 重新加载数据
     */
    private void loadSportDetail() {
        // Without the recommendation there is no id to query, so nothing is requested and no
        // progress dialog is shown.
        if (recommendModel == null) return;
        showProgressDialog("正在加载数据");
        // The detail is always requested with type "freedom" and the recommendation's free-motion
        // id; the dialog is dismissed on both outcomes.
        request(HttpRequester.sportsApi().getSportsDetail("freedom", recommendModel.getUser_free_motion_id()), new ResponseCallback<FollowSportInfoModel>() {
            @Override
            public void onSuccess(FollowSportInfoModel entity) {
                dismissProgressDialog();
                // Goes through the static helper so the result is bound on the outer activity
                // rather than inside the callback.
                ViewSportTrackActivity.updateSportInfo(ViewSportTrackActivity.this, entity);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * 启动运动
     */
    private void startSport(final FollowSportInfoModel data) {
        // Checked before any request, so a tap while offline only shows a toast.
        if (!NetworkUtil.isNetworkAvailable(this)) {
            showToast("网络链接失败，请检查网络设置！");
            return;
        }
        // The single sportData value goes into the slot chosen by sportsType and zero goes into
        // the other two; for example, sportsType 2 with sportData 30 sends 0, 30, 0, and any type
        // other than 1, 2 or 3 sends all zeros.
        int which = data.getSportsType();
        request(HttpRequester.sportsApi().startSport(data.getType(), LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getLongitude(),
                (double) (which == 1 ? data.getSportData() : 0), which == 2 ? data.getSportData() : 0, which == 3 ? data.getSportData() : 0), new ResponseCallback<SportsStartBean>() {
                    @Override
                    public void onSuccess(SportsStartBean entity) {
                        String userMotionStatusId = entity.getUser_motion_status_id();
                        // An empty status id is treated as a failure; only a non-empty one opens
                        // the follow screen, after which this activity finishes so Back does not
                        // return here.
                        if (!TextUtils.isEmpty(userMotionStatusId)) {
                            FollowSportActivity.launchWithInfo(ViewSportTrackActivity.this, userMotionStatusId, data);
                            finish();
                        } else {
                            showToast("获取运动数据失败");
                        }
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                    }
                });
    }

    /**
     * 轨迹点转换
     */
    private List<LatLng> toLatLngList(List<FollowSportLocPointModel> data) {
        // Keeps the point order, so the drawn line follows the recorded sequence.
        List<LatLng> latLngList = new ArrayList<>();
        for (FollowSportLocPointModel model : data) {
            latLngList.add(new LatLng(model.getLat(), model.getLng()));
        }
        return latLngList;
    }

    /**
     * 轨迹最大高度
     */
    private double maxAltitude(List<FollowSportLocPointModel> data) {
        // Starting at zero means that a null or empty list, or one whose altitudes are all
        // negative, yields 0; for example, altitudes 12.5 and 48.25 give 48.25, which
        // SportsUtils.roundDouble then rounds to two decimals.
        double result = 0;
        if (data != null && !data.isEmpty()) {
            for (FollowSportLocPointModel model : data) {
                if (model.altitude > result) {
                    result = model.altitude;
                }
            }
        }
        return SportsUtils.roundDouble(result, 2);
    }

    /**
     * 初始加载
     */
    private void reportDownloadAndView() {
        // Both reports are fire-and-forget: their callbacks ignore success and failure, so neither
        // affects the screen.
        if (recommendModel == null) return;
        // 下載運動
        request(HttpRequester.sportsApi().downSports(recommendModel.getId()), new ResponseCallback<List>() {
            @Override
            public void onSuccess(List entity) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
        // 浏览运动
        request(HttpRequester.sportsApi().viewSports(recommendModel.getId()), new ResponseCallback<List>() {
            @Override
            public void onSuccess(List entity) {

            }

            @Override
            public void onFailure(Throwable e) {

            }
        });
    }

    @Override
    public void setupMap(Bundle savedInstanceState) {
        // Without a map view there is nothing to set up, and aMap is left as it is.
        if (mapView == null) {
            Logger.log("BaseMapActivity", "地图控件为空");
            return;
        }
        mapView.onCreate(savedInstanceState);
        // Reuses an aMap that is already set; otherwise it takes the map from the view.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Registering this activity as the location source makes the map call activate and
        // deactivate, which start and stop the location client.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        aMap.setMyLocationEnabled(true);
        // The location marker rotates and moves with the user without recentering the camera, so
        // the route fits made in bindSportInfo and updateLocation stay in place.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE_NO_CENTER);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        aMap.setMapTextZIndex(2);
        aMap.setMapType(1);
        // The map-loaded callback leads to onMapLoaded, which loads the detail, so the camera
        // calls in bindSportInfo run only after the map has loaded.
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are passed on; failed fixes are dropped without any
        // message.
        if (aMapLocation.getErrorCode() == 0) {
            updateLocation(aMapLocation);
        }
    }

    @Override
    public void onMapLoaded() {
        super.onMapLoaded();
        loadSportDetail();
    }

    @OnClick(R.id.viewsporttrack_startsport_btn)
    public void onViewClicked() {
        // With no detail yet, the tap shows a toast and retries the load instead of starting.
        if (sportInfo != null) {
            startSport(sportInfo);
        } else {
            showToast("运动数据为空");
            loadSportDetail();
        }
    }

    @Override
    public void initialize() {
    }

    public static void start(Context context, RecommendModel data) {
        Intent intent = new Intent(context, ViewSportTrackActivity.class);
        intent.putExtra(EXTRA_KEY_DATA, data);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recommendsport_activity_viewsporttrack);
        ButterKnife.bind(this);
        setupMap(savedInstanceState);
        commonNavView.bindActivity(this);
        // finish() does not end this method, so reportDownloadAndView still runs; it returns at once
        // when recommendModel is null.
        recommendModel = getIntent() != null ? getIntent().getParcelableExtra(EXTRA_KEY_DATA) : null;
        if (recommendModel == null) {
            finish();
        }
        reportDownloadAndView();
    }

    @SuppressLint("SetTextI18n")
    private void bindSportInfo(final FollowSportInfoModel data) {
        // Stored even when null, so a null result clears the previous detail and the start button
        // falls back to reloading.
        sportInfo = data;
        if (sportInfo != null) {
            // The server id set here is the recommendation's free-motion id, or an empty string
            // when there is no recommendation; startSport later hands this same object to the
            // follow screen.
            sportInfo.setServerId(recommendModel != null ? recommendModel.getUser_free_motion_id() : "");
            //运动的距离
            viewsporttrackDistanceTv.setText(sportInfo.getTotal_distance() + "km");
            // The total time is cast to long before formatting, which drops any fractional part.
            viewsporttrackTimeTv.setText(SportsUtils.formatTime((long) sportInfo.getTotal_time(), 1));
            //最大海拔
            viewsporttrackMaxaltitudeTv.setText(maxAltitude(sportInfo.point_list) + "m");
            //平均时速
            viewsporttrackSpeedTv.setText(sportInfo.getSpeed_average() + "km/h");
            //总爬升
            viewsporttrackClimbTv.setText(sportInfo.getTotal_climb() + "m");
            List<FollowSportLocPointModel> pointList = sportInfo.point_list;
            // With no points, the camera only pans to the last position known to LocationManager,
            // and routePoints keeps its previous value.
            if (pointList == null || pointList.isEmpty()) {
                aMap.animateCamera(CameraUpdateFactory.changeLatLng(new LatLng(LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getLongitude())));
            } else {
                // 地图画线
                routePoints = toLatLngList(sportInfo.getPoint_list());
                drawRoute(routePoints);
                // 地图中心
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latLng : routePoints) {
                    builder.include(latLng);
                }
                // Fits the whole route into view with 20 pixels of padding on each side.
                aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 20, 20, 20, 20));
            }
        }
    }

    public static void updateSportInfo(ViewSportTrackActivity act, FollowSportInfoModel data) {
        act.bindSportInfo(data);
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // The client is created only on the first activation; later activations keep the existing
        // one.
        super.activate(onLocationChangedListener);
        if (locationClient == null) {
            //初始化定位
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位回调监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();//启动定位
        }
    }

    @Override
    public void deactivate() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a fresh one.
        locationClient = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the client if deactivate has not already done so.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
    }

    @Override
    public void updateLocation(AMapLocation aMapLocation) {
        super.updateLocation(aMapLocation);
        // A fix that arrives before any route exists is skipped, and the next fix is used instead;
        // after one fit, all later fixes are skipped.
        if (boundsFitted || routePoints == null) return;
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
        for (LatLng latLng : routePoints) {
            builder.include(latLng);
        }
        // Uses 50 pixels of padding, wider than the route-only fit, and the bounds also include
        // the user's current position.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 50, 50, 50, 50));
        boundsFitted = true;
    }
}
