/*
 * Shared base for sport screens built on an AMap MapView. It sets the map up, supplies device
 * positions as the map's LocationSource, and forwards each Activity lifecycle event to the
 * MapView. Subclasses first call setupMap. The map calls activate to hand over its location
 * listener and onMapLoaded once tiles are ready, and only after both does updateLocation push
 * fixes to the blue dot. Recorded track points go through loadTrack or the add methods into
 * drawSegment, which links each point to the previous one with a solid or dotted polyline.
 * drawRoute and showGoMarker overlay a planned route with start and end markers and a single go
 * marker.
 */
package com.wx.lorvotix.core.sports.sport;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.sports.sport.model.SportLocPointModel;
import com.wx.lorvotix.tts.BaiduTtsManager;

import location.LocationManager;
import speech.log.Logger;

import java.util.List;

/**
 * As the LocationSource the activity receives the map's listener rather than starting location
 * updates itself, and position data arrives only through updateLocation.
 */
public abstract class SportsBaseMapActivity extends BaseActivity implements LocationSource, AMap.OnMapLoadedListener {
    //轨迹的颜色  绿色
    public static final int trackColor = Color.parseColor("#3cb371");
    //路线的颜色  红色
    public static final int routeColor = Color.parseColor("#ea503e");

    public AMap aMap;
    /**
     * Set once the map listener has accepted its first fix.
     */
    public boolean hasLocationFix = false;
    public boolean mapLoaded = false;
    /**
     * Set by loadTrack even for a null or empty list, so it records that loading was attempted,
     * not that points exist.
     */
    public boolean pointsLoaded = false;
    /**
     * Updated on every updateLocation call, including calls made before the map is loaded, so the
     * latest fix is kept even when it could not yet be shown.
     */
    public AMapLocation lastLocation;
    /**
     * Non-null once showGoMarker has placed its marker; it stays set so later calls do nothing.
     */
    public Marker goMarker;

    @BindView(R.id.sport_mapview)
    public com.amap.api.maps.MapView mapView;

    public LocationSource.OnLocationChangedListener locationListener;
    /**
     * Must run before any drawing method, since those skip their work while aMap is null. Returns
     * early if ButterKnife has not bound the map view yet.
     */
    public void setupMap(Bundle savedInstanceState) {
        if (mapView == null) {
            Logger.log("BaseMapActivity", "地图控件为空");
            return;
        }
        // The MapView needs onCreate before getMap returns a usable map.
        mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        //定制定位蓝点样式
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(ContextCompat.getColor(hostActivity, R.color.location_accuracy_color));
        myLocationStyle.radiusFillColor(ContextCompat.getColor(hostActivity, R.color.location_accuracy_color));

        // Registering this activity as the source makes the map call activate, which captures the
        // listener that updateLocation feeds.
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //禁用倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // 设置为true表示启动显示定位蓝点
        aMap.setMyLocationEnabled(true);
        // The blue dot follows the fix and turns with the device heading, and this style keeps the
        // camera from recentering on every fix.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE);
        aMap.setMyLocationStyle(myLocationStyle);
        // Starts at a default location at zoom 16 until a real fix arrives.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LocationManager.DEFAULT_LOCATION, 16f));

        aMap.setMapTextZIndex(2);
        //1普通显示
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        //地图加载监听器，地图加载成功后回调
        aMap.setOnMapLoadedListener(this);
    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        locationListener = onLocationChangedListener;
    }

    @Nullable
    public SportLocPointModel lastPoint;

    public void speak(String text) {
        BaiduTtsManager.getInstance().speak(text);
    }

    /**
     * Locks or unlocks rotate, scroll and zoom gestures and the zoom buttons together. Tilt stays
     * off as set in setupMap.
     */
    public void setGesturesEnabled(boolean enabled) {
        if (aMap != null) {
            aMap.getUiSettings().setRotateGesturesEnabled(enabled);
            aMap.getUiSettings().setScrollGesturesEnabled(enabled);
            aMap.getUiSettings().setZoomGesturesEnabled(enabled);
            aMap.getUiSettings().setZoomControlsEnabled(enabled);
        }
    }


    @Override
    public void deactivate() {
        locationListener = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 一定要在activity生命周期中执行相应方法
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Dismisses any open progress dialog and drops the reference so the finished activity does
        // not keep it.
        dismissProgressDialog();
        progressDialog = null;
    }

    @Override
    public void onMapLoaded() {
        mapLoaded = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            //在activity执行onPause时执行mapView.onPause (), 实现地图生命周期管理
            mapView.onPause();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            //保存地图状态
            mapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Draws in the track colour. Used for points whose is_dot is 1.
     */
    public final void addSolidPoint(@NonNull SportLocPointModel solidPoint) {
        drawSegment(solidPoint, false);
    }

    public final void addDottedPoint(@NonNull SportLocPointModel dottedPoint) {
        drawSegment(dottedPoint, true);
    }

    /**
     * Joins the previous point to this one with a 13px geodesic line, grey and dotted when
     * isDotted and green and solid otherwise. Returns without drawing, and without updating
     * lastPoint, while the map is absent. Example: points A and B, both with point_type 0. A meets
     * lastPoint null and gets a one-point line, B then draws A to B. If A had point_type 1, B
     * would start fresh with no line back to A.
     */
    public void drawSegment(@NonNull SportLocPointModel currentPoint, boolean isDotted) {
        if (aMap == null) {
            return;
        }
        // A previous point of type 1 ends the chain, so the next point does not connect back to
        // it.
        if (lastPoint != null && lastPoint.getPoint_type() != 1) {
            LatLng lastLatLng = new LatLng(lastPoint.getLat(), lastPoint.getLng());
            LatLng currentLatLng = new LatLng(currentPoint.getLat(), currentPoint.getLng());
            aMap.addPolyline(new PolylineOptions()
                    .add(lastLatLng, currentLatLng)
                    .width(13f)
                    .geodesic(true)
                    .color(isDotted ? Color.GRAY : trackColor)
                    .setDottedLine(isDotted));
        } else {
            // With no point to connect to, a single-vertex polyline is added so the new point
            // still starts a line.
            LatLng currentLatLng = new LatLng(currentPoint.getLat(), currentPoint.getLng());
            aMap.addPolyline(new PolylineOptions()
                    .add(currentLatLng)
                    .width(13f)
                    .geodesic(true)
                    .color(isDotted ? Color.GRAY : trackColor)
                    .setDottedLine(isDotted));
        }
        // Advanced after every drawn point, so each call links only to the point before it.
        lastPoint = currentPoint;
    }

    /**
     * 绘制路线
     *
     * @param gps 坐标数组
     */
    public void drawRoute(List<LatLng> gps) {
        // Needs at least one point and a map; a one-point list puts both markers on the same spot.
        if (gps != null && !gps.isEmpty() && aMap != null) {
            LatLng startPoint = gps.get(0);
            LatLng endPoint = gps.get(gps.size() - 1);
            MarkerOptions startOption = new MarkerOptions();
            //设置Marker是否可拖动
            startOption.draggable(false);
            startOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.follow_sport_start_icon));//设置Marker的图标
            startOption.setFlat(true);
            startOption.visible(true);//设置Marker是否可见
            startOption.position(startPoint);
            aMap.addMarker(startOption);

            MarkerOptions endOption = new MarkerOptions();
            //设置Marker是否可拖动
            endOption.draggable(false);
            endOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.follow_sport_end_icon));//设置Marker的图标
            endOption.setFlat(true);
            endOption.visible(true);//设置Marker是否可见
            endOption.position(endPoint);
            aMap.addMarker(endOption);

            // The planned route is drawn dotted in red, 12px wide, slightly thinner than the 13px
            // recorded track.
            aMap.addPolyline(new PolylineOptions()
                    .addAll(gps)
                    .width(12f)
                    .setDottedLine(true)
                    .geodesic(true)
                    .color(routeColor)
            );
        }
    }

    /**
     * Places the go marker at most once per activity. Later calls, or a null point or map, leave
     * things as they are.
     */
    public void showGoMarker(SportLocPointModel gps) {
        if (goMarker != null) {
            return;
        }
        if (aMap != null && gps != null) {
            //起始点
            MarkerOptions startOption = new MarkerOptions();
            //设置Marker是否可拖动
            startOption.draggable(false);
            startOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.v3_jilu_go_icon));//设置Marker的图标
            startOption.setFlat(true);
            startOption.visible(true);//设置Marker是否可见
            startOption.position(new LatLng(gps.lat, gps.lng));
            goMarker = aMap.addMarker(startOption);
        }
    }

    /**
     * Forwards the fix only when the map has loaded and a listener is active. Otherwise the fix is
     * only stored in lastLocation and hasLocationFix keeps its value.
     */
    public void updateLocation(AMapLocation location) {
        lastLocation = location;
        if (mapLoaded && locationListener != null && location != null) {
            locationListener.onLocationChanged(location);
            hasLocationFix = true;
        }
    }

    /**
     * Replays stored points in list order through drawSegment, so the chain continues from any
     * lastPoint already drawn.
     */
    public void loadTrack(List<SportLocPointModel> trackPoints) {
        pointsLoaded = true;
        if (trackPoints != null && !trackPoints.isEmpty()) {
            for (SportLocPointModel point : trackPoints) {
                // is_dot equal to 1 draws a solid segment and any other value draws a dotted one.
                if (point.getIs_dot() == 1) {
                    addSolidPoint(point);
                } else {
                    addDottedPoint(point);
                }
            }
        }
    }

}
