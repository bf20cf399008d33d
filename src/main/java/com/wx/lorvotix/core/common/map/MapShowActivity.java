/*
 * Shows one destination, taken from intent extras, as a marker on an AMap and tracks the user's
 * position by acting as the map's LocationSource. The map calls activate once my-location is
 * enabled, and that starts a repeating AMapLocationClient. Each successful fix stores the current
 * coordinates and address and moves the location dot. The route button opens
 * MyGaodeRoutePlanActivity only after the first fix has produced an address. Two methods build
 * deep links or web URLs for external navigation apps, and fall back to the coordinates from
 * LocationManager when no fix is available yet.
 */
package com.wx.lorvotix.core.common.map;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;

import geoutil.AmapNavigator;
import geoutil.CoordinateConverter;
import geoutil.TransparentDialog;
import location.LocationManager;

import java.net.URISyntaxException;

/**
 * 在地图上显示地点位置，并提供定位与导航入口
 */
public class MapShowActivity extends BaseSwipeBackActivity implements LocationSource,
        AMapLocationListener {

    /**
     * Built in readIntentAndMoveCamera as LatLng(latitude, longitude), so the extras must already
     * be read.
     */
    public LatLng position;//终点的经纬度
    public AMap aMap;
    /**
     * These fields stay null until a fix with error code 0 arrives in onLocationChanged.
     */
    public Double currentLongitude;
    public Double currentLatitude;
    public String currentAddress;

    @BindView(R.id.mapview)
    public MapView mapview;
    @BindView(R.id.tv_address)
    public TextView tv_address;
    @BindView(R.id.tv_name)
    public TextView tv_name;

    public TransparentDialog popupDialog;
    public Double longitude;
    public Double latitude;
    public String placeName;
    public String address;
    public AMapLocationClientOption locationClientOption;
    public AMapLocationClient locationClient;
    /**
     * Held only between activate and deactivate, and checked in onLocationChanged so that fixes
     * are not forwarded after deactivate.
     */
    public OnLocationChangedListener locationListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tencent_map);
        ButterKnife.bind(this);
        mapview.onCreate(savedInstanceState);
        initMapAndViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        mapview.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapview.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapview.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map and location teardown is wrapped so that an exception in it is only logged.
        try {
            if (mapview != null)
                mapview.onDestroy();
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void initialize() {

    }

    public void initMapAndViews() {
        // The camera and the map must be set up before initViews adds the marker to aMap.
        readIntentAndMoveCamera();
        initViews();
    }

    private void readIntentAndMoveCamera() {
        // Missing extras default to 0.0, which places the destination at latitude 0, longitude 0.
        longitude = getIntent().getDoubleExtra("LNG", 0.0);
        latitude = getIntent().getDoubleExtra("LAT", 0.0);
        placeName = getIntent().getStringExtra("NAME");
        address = getIntent().getStringExtra("ADDRESS");
        position = new LatLng(latitude, longitude);
        if (aMap == null) {
            aMap = mapview.getMap();
            aMap.getUiSettings().setZoomControlsEnabled(false); //设置是否显示缩放按钮
        }
        MyLocationStyle myLocationStyle;
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(1000);
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);//设置定位模式
        // The source must be set before setMyLocationEnabled(true), which makes the map call
        // activate on this activity.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationStyle(myLocationStyle);
        // Zoom level 15 on the destination, not on the user, since the location style follows
        // without centring.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
        aMap.setMapTextZIndex(2);
    }

    private void initViews() {
        addDestinationMarker();
        tv_address.setText(address);
        tv_name.setText(placeName);
        // The dialog is created once here and shown each time the local button is pressed.
        popupDialog = new TransparentDialog(this, R.style.transparentFrameWindowStyle);
    }

    /**
     * 在地图上添加Marker。
     */
    private void addDestinationMarker() {
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(position);
        markerOption.title(address);
        markerOption.draggable(false);
        markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei));
        // 将Marker设置为贴地显示
        markerOption.setFlat(true);
        aMap.addMarker(markerOption);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // The client is created and started only once per activation; a second activate reuses the
        // running client.
        if (locationClient == null) {
            locationClient = new AMapLocationClient(getApplicationContext());
            locationClientOption = new AMapLocationClientOption();
            // 设置定位监听
            locationClient.setLocationListener(this);
            // 设置为高精度定位模式
            locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            // 设置不只定位一次
            locationClientOption.setOnceLocation(false);
            // 开启传感器
            locationClientOption.setSensorEnable(true);
            // 定位间隔，单位毫秒
            locationClientOption.setInterval(1000);
            // 设置优先返回GPS定位结果
            locationClientOption.setGpsFirst(true);
            // 给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationClientOption);
            locationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // The client is destroyed and set to null, so the next activate builds a new one.
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
        locationClient = null;
    }


    @OnClick({R.id.image_back, R.id.tv_local, R.id.tv_look})
    public void onViewClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.image_back:
                onBackPressed();
                break;
            case R.id.tv_local:
                popupDialog.show();
                break;
            case R.id.tv_look:
                // currentAddress stays empty until the first successful fix, so the route screen
                // is only opened with a real start point; until then, pressing the button restarts
                // location.
                if (TextUtils.isEmpty(currentAddress)) {
                    showMessage("正在定位您的位置...");
                    if (locationClient != null) {
                        locationClient.startLocation();
                    }
                    return;
                }
                // Passes the destination as eLat, eLon and eAddr, and the current fix as sLat,
                // sLon and sAddr.
                intent.setClass(this, MyGaodeRoutePlanActivity.class);
                intent.putExtra("eLat", latitude);
                intent.putExtra("eLon", longitude);
                intent.putExtra("eAddr", address);
                intent.putExtra("sLat", currentLatitude);
                intent.putExtra("sLon", currentLongitude);
                intent.putExtra("sAddr", currentAddress);
                startActivity(intent);
                break;
        }
    }

    //这个回调是持续的
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            // Error code 0 marks a successful fix; failed fixes leave the previous coordinates and
            // address in place.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                currentLatitude = amapLocation.getLatitude();
                currentLongitude = amapLocation.getLongitude();
                // The address is built by joining district, street and street number with no
                // separator.
                currentAddress = amapLocation.getDistrict() + amapLocation.getStreet() +amapLocation.getStreetNum();
                locationListener.onLocationChanged(amapLocation);
            }
        }
    }

    public void openBaiduMap() {
        // Falls back to the coordinates from LocationManager when no fix has arrived yet.
        if (currentLatitude == null) {
            currentLatitude = LocationManager.getInstance().getLatitude();
        }
        if (currentLongitude == null) {
            currentLongitude = LocationManager.getInstance().getLongitude();
        }
        // Both points pass through CoordinateConverter.applyOffset before they are put into the
        // URL.
        LatLng currentLatLng = CoordinateConverter.applyOffset(currentLatitude, currentLongitude);
        LatLng endLatLng = CoordinateConverter.applyOffset(position.latitude, position.longitude);
        try {
            StringBuffer buffer = new StringBuffer()
                    .append("intent://map/direction")
                    .append("?origin=")
                    .append("latlng:").append(currentLatLng.latitude).append(",").append(currentLatLng.longitude).append("|name:").append(currentAddress)
                    .append("&destination=")
                    .append("latlng:").append(endLatLng.latitude).append(",").append(endLatLng.longitude).append("|name:").append(address.replaceAll("nbsp;|&", ""))
                    .append("&mode=driving")
                    .append("&region=").append(getString(R.string.app_name))
                    .append("&referer=com.menu|menu")
                    .append("#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            Intent intent = null;
            try {
                // If parsing fails, intent stays null, startActivity then throws, and the outer
                // catch opens the web page instead.
                intent = Intent.getIntent(buffer.toString());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            // When the app is not installed, this call throws and the code falls through to the
            // browser URL below.
            startActivity(intent);
        } catch (Exception e) {
            //手机上面没有安装百度地图客户端，用浏览器打开网页版百度地图
            StringBuffer uri = new StringBuffer()
                    .append("http://api.map.baidu.com/direction")
                    .append("?origin=").append("latlng:" + currentLatLng.latitude + "," + currentLatLng.longitude + "|name:" + currentAddress)
                    .append("&destination=").append("latlng:" + endLatLng.latitude + "," + endLatLng.longitude + "|name:" + address)
                    .append("&region=").append(LocationManager.getInstance().getCity())
                    .append("&output=html")
                    .append("&mode=driving")
                    .append("&src=com.wx.lorvotix|易动体育");

            Uri uri1 = Uri.parse(uri.toString());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
            startActivity(intent);
        }
    }

    public void openGaodeNavigation() {
        if (AmapNavigator.isAppInstalled(getBaseContext(), "com.autonavi.minimap")) {
            // The installed app receives only the destination; its final argument is 0.
            AmapNavigator.navigate(this, getApplication().getPackageName(), position.latitude, position.longitude, address, 0);
        } else {
            //手机上面没有安装高德地图客户端，用浏览器打开网页版高德地图
            String uri = "http://uri.amap.com/navigation?";
            StringBuffer fromAddr = new StringBuffer();
            StringBuffer toAddr = new StringBuffer();
            fromAddr.append("from=");
            toAddr.append("&to=");
            if (currentLatitude == null) {
                currentLatitude = LocationManager.getInstance().getLatitude();
            }
            if (currentLongitude == null) {
                currentLongitude = LocationManager.getInstance().getLongitude();
            }
            // The web URL puts longitude before latitude, so a fix at 39.9, 116.4 gives
            // from=116.4,39.9, followed by the address, or an empty name when there is none.
            fromAddr.append(currentLongitude + "," + currentLatitude + "," + (currentAddress == null ? "" : currentAddress));
            toAddr.append(position.longitude + "," + position.latitude + "," + address);
            // coordinate=gaode tells the web page which coordinate system the points use, and
            // callnative=0 asks it to stay in the browser.
            uri = uri + fromAddr + toAddr + "&mode=car&policy=1&src=com.wx.lorvotix&coordinate=gaode&callnative=0";
            Uri uri1 = Uri.parse(uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri1);
            startActivity(intent);
        }
    }

}
