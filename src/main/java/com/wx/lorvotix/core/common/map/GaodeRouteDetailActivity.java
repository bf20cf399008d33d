/*
 * Shows the detail of a route that was already computed. Start and end coordinates, the route type
 * and the matching path and result objects are read from WeakObjectCache. The map is centred on
 * the start point, the summary text and step list are filled for the chosen mode, the route
 * overlay is drawn, and start and end markers are added on top. Route type 0, 1, 2 and 3 select
 * drive, walk, ride and bus. Only bus mode registers map listeners: its overlay is added in
 * onMapLoaded and rebuilt on a map click. Each lifecycle callback is forwarded to the MapView.
 */
package com.wx.lorvotix.core.common.map;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.map.driver.DriveSegmentListAdapter;
import com.wx.lorvotix.core.common.map.driver.DrivingRouteOverlay;

import geoutil.AmapNavigator;
import geoutil.GeoBitmapUtils;
import geoutil.WeakObjectCache;
import geoutil.ride.RideRouteOverlay;
import geoutil.ride.RideSegmentListAdapter;
import geoutil.route.WalkRouteOverlay;
import geoutil.walk.WalkSegmentListAdapter;
import geoutil.bus.BusRouteOverlay;
import geoutil.bus.BusSegmentListAdapter;

/**
 * 路线详情页面
 *
 */
public class GaodeRouteDetailActivity extends BaseActivity implements AMap.OnMapLoadedListener, AMap.OnMapClickListener, AMap.InfoWindowAdapter, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener {
	@BindView(R.id.firstline)
	public TextView mTitleWalkRoute;
	@BindView(R.id.secondline)
	public TextView mDesDriveRoute;
	@BindView(R.id.route_map)
	public MapView mapView;

	public LatLonPoint startPoint;
	public LatLonPoint endPoint;

	public AMap aMap;
	public WalkRouteOverlay walkRouteOverlay;
	public BusRouteOverlay busRouteOverlay;
	@BindView(R.id.bus_segment_list)
	public ListView listview;
	@BindView(R.id.bus_path)
	public LinearLayout mBuspathview;
	public DrivePath drivePath;
	public DriveRouteResult driveResult;
	public WalkPath walkPath;
	public WalkRouteResult walkResult;
	public RidePath ridePath;
	public RideRouteResult rideResult;

	//换乘路线
	public BusPath busPath;
	public BusRouteResult busResult;
	/**
	 * Stays 0, which means drive, when the cache holds no route type.
	 */
	public int routeType = 0;

	public WalkSegmentListAdapter walkSegmentAdapter;
	public DriveSegmentListAdapter driveSegmentAdapter;
	public BusSegmentListAdapter busSegmentAdapter;
	public RideSegmentListAdapter rideSegmentAdapter;
	@BindView(R.id.image_back)
	public ImageView image_back;
	/**
	 * Filled from WeakObjectCache in readPointsAndInitMap. A missing key leaves the value at 0.0,
	 * which puts the camera and markers at latitude 0, longitude 0.
	 */
	public double startLng;
	public double startLat;
	public double endLat;
	public double endLng;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_route_detail);
		// Must run before readPointsAndInitMap, which uses the bound map, list, text and back
		// views.
		ButterKnife.bind(this);
		// Runs before getMap is called in initMap, so the map view is created before it is used.
		mapView.onCreate(savedInstanceState);
		readPointsAndInitMap();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	public void readPointsAndInitMap() {
		if (WeakObjectCache.getInstance().isCached("startLat")) {
			// getCached returns Object; the cast needs a Double to be stored, and any other type
			// throws ClassCastException.
			startLat = (double) WeakObjectCache.getInstance().getCached("startLat");
		}
		if (WeakObjectCache.getInstance().isCached("startLng")) {
			startLng = (double) WeakObjectCache.getInstance().getCached("startLng");
		}
		if (WeakObjectCache.getInstance().isCached("endLat")) {
			endLat = (double) WeakObjectCache.getInstance().getCached("endLat");
		}
		if (WeakObjectCache.getInstance().isCached("endLng")) {
			endLng = (double) WeakObjectCache.getInstance().getCached("endLng");
		}
		initMap();
		image_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 初始化AMap对象
	 */
	private void initMap() {
		// These two points only position the markers; the route overlays use the start and target
		// positions from the route result instead.
		startPoint = new LatLonPoint(startLat, startLng);
		endPoint = new LatLonPoint(endLat, endLng);
		// The map and its UI settings are fetched only once, even if initMap runs again.
		if (aMap == null) {
			aMap = mapView.getMap();
			aMap.getUiSettings().setZoomControlsEnabled(false);
		}
		// Zoom level 14 on the start point is only the first view; zoomToSpan in the overlays
		// later replaces it to fit the route.
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(startLat, startLng), 14));
		aMap.setMapTextZIndex(2);
		// Must run before the branch below, because it sets routeType and the path and result
		// fields that the branch tests.
		loadRouteFromIntent();
		// Each mode needs both its path and its result. If either is missing, no text, list or
		// overlay is shown, and only the two markers are drawn.
		if (routeType == 0) {
			if (drivePath != null && driveResult != null) {
				showDriveRoute();
				drawRouteOverlay();
			}
		} else if (routeType == 1) {
			if (walkPath != null && walkResult != null) {
				showWalkRoute();
				drawRouteOverlay();
			}
		} else if (routeType == 2) {
			if (ridePath != null && rideResult != null) {
				showRideRoute();
				drawRouteOverlay();
			}
		} else if (routeType == 3) {
			if (busPath != null && busResult != null) {
				showBusRoute();
				drawRouteOverlay();
			}
		}
		// Must come after drawRouteOverlay, whose aMap.clear() would otherwise erase these
		// markers.
		addStartEndMarkers();
	}

	private void loadRouteFromIntent() {
		if (getIntent() == null) {
			return;
		}
		// The key is spelled "rodeType" and must match the writer. A missing value leaves the
		// current routeType, and the cast needs an Integer to be stored.
		Object cachedType = WeakObjectCache.getInstance().getCached("rodeType");
		if (cachedType != null) {
			routeType = (int) cachedType;
		}
		// Only the pair for the current mode is loaded, so the fields for the other modes stay
		// null.
		if (routeType == 0) {
			if (WeakObjectCache.getInstance().isCached("drive_path")) {
				drivePath = (DrivePath) WeakObjectCache.getInstance().getCached("drive_path");
			}
			if (WeakObjectCache.getInstance().isCached("drive_result")) {
				driveResult = (DriveRouteResult) WeakObjectCache.getInstance().getCached("drive_result");
			}
		} else if (routeType == 1) {
			if (WeakObjectCache.getInstance().isCached("walk_path")) {
				walkPath = (WalkPath) WeakObjectCache.getInstance().getCached("walk_path");
			}
			if (WeakObjectCache.getInstance().isCached("walk_result")) {
				walkResult = (WalkRouteResult) WeakObjectCache.getInstance().getCached("walk_result");
			}
		} else if (routeType == 2) {
			if (WeakObjectCache.getInstance().isCached("ride_path")) {
				ridePath = (RidePath) WeakObjectCache.getInstance().getCached("ride_path");
			}
			if (WeakObjectCache.getInstance().isCached("ride_result")) {
				rideResult = (RideRouteResult) WeakObjectCache.getInstance().getCached("ride_result");
			}
		} else if (routeType == 3) {
			if (WeakObjectCache.getInstance().isCached("bus_path")) {
				busPath = (BusPath) WeakObjectCache.getInstance().getCached("bus_path");
			}
			if (WeakObjectCache.getInstance().isCached("bus_result")) {
				busResult = (BusRouteResult) WeakObjectCache.getInstance().getCached("bus_result");
			}
		}
	}

	private void addStartEndMarkers() {
		// Both markers use startPoint and endPoint, which are at 0,0 when the coordinates were not
		// cached.
		aMap.addMarker(new MarkerOptions()
				.position(GeoBitmapUtils.toLatLng(startPoint))
				.icon(BitmapDescriptorFactory
						.fromResource(R.drawable.start)));

		aMap.addMarker(new MarkerOptions()
				.position(GeoBitmapUtils.toLatLng(endPoint))
				.icon(BitmapDescriptorFactory
						.fromResource(R.mipmap.end)));
	}


	private void drawRouteOverlay() {
		if (aMap != null) {
			// Clears every overlay and marker on the map, so anything drawn earlier has to be
			// added again afterwards.
			aMap.clear();
		}
		if (routeType == 0) {
			if (driveResult != null) {
				DrivingRouteOverlay driveRouteOverlay = new DrivingRouteOverlay(
						this, aMap, drivePath,
						driveResult.getStartPos(),
						driveResult.getTargetPos(), null);
				driveRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
				driveRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
				// The overlay is new, so nothing of it is on the map yet when it is removed;
				// addToMap then draws it and zoomToSpan fits the camera to it.
				driveRouteOverlay.removeFromMap();
				driveRouteOverlay.addToMap();
				driveRouteOverlay.zoomToSpan();
			}
		} else if (routeType == 1) {
			// The walk overlay is kept in a field, so a redraw removes the previous one before it
			// builds a new one.
			if (walkRouteOverlay != null) {
				walkRouteOverlay.removeFromMap();
			}
			// walkResult is only guaranteed non-null because initMap calls this only after
			// checking it.
			walkRouteOverlay = new WalkRouteOverlay(
					this, aMap, walkPath,
					walkResult.getStartPos(),
					walkResult.getTargetPos());
			walkRouteOverlay.addToMap();
			walkRouteOverlay.zoomToSpan();
		} else if (routeType == 2) {
			RideRouteOverlay rideRouteOverlay = new RideRouteOverlay(
					this, aMap, ridePath,
					rideResult.getStartPos(),
					rideResult.getTargetPos());
			rideRouteOverlay.removeFromMap();
			rideRouteOverlay.addToMap();
			rideRouteOverlay.zoomToSpan();
		} else if (routeType == 3) {
			// In bus mode the overlay is only built here. It is added and zoomed in onMapLoaded,
			// which bindMapListeners registered in showBusRoute just before this call.
			busRouteOverlay = new BusRouteOverlay(this, aMap,
					busPath, busResult.getStartPos(),
					busResult.getTargetPos());
			busRouteOverlay.removeFromMap();
		}
	}


	/**
	 * 显示进行驾车路线搜索
	 */
	private void showDriveRoute() {
		// The title reads as duration followed by distance in parentheses; both values are cast to
		// int before formatting.
		String dur = AmapNavigator.formatDuration((int) drivePath.getDuration());
		String dis = AmapNavigator.formatDistance((int) drivePath.getDistance());
		mTitleWalkRoute.setText(dur + "(" + dis + ")");
		// The cast drops the fraction, so a taxi cost of 23.8 is shown as 打车约23元.
		int taxiCost = (int) driveResult.getTaxiCost();
		mDesDriveRoute.setText("打车约" + taxiCost + "元");
		mDesDriveRoute.setVisibility(View.VISIBLE);
		// The step adapter is built on the application context, not the activity.
		driveSegmentAdapter = new DriveSegmentListAdapter(this.getApplicationContext(), drivePath.getSteps());
		listview.setAdapter(driveSegmentAdapter);
	}

	/**
	 * 显示骑行路线搜索
	 */
	private void showRideRoute() {
		String dur = AmapNavigator.formatDuration((int) ridePath.getDuration());
		String dis = AmapNavigator.formatDistance((int) ridePath.getDistance());
		mTitleWalkRoute.setText(dur + "(" + dis + ")");
		rideSegmentAdapter = new RideSegmentListAdapter(this.getApplicationContext(), ridePath.getSteps());
		listview.setAdapter(rideSegmentAdapter);
	}

	/**
	 * 显示进行步行路线搜索
	 */
	private void showWalkRoute() {

		String dur = AmapNavigator.formatDuration((int) walkPath.getDuration());
		String dis = AmapNavigator.formatDistance((int) walkPath.getDistance());
		mTitleWalkRoute.setText(dur + "(" + dis + ")");
		walkSegmentAdapter = new WalkSegmentListAdapter(this.getApplicationContext(), walkPath.getSteps());
		listview.setAdapter(walkSegmentAdapter);
	}

	/**
	 * 显示进行公交路线搜索
	 */
	private void showBusRoute() {

		// Registers the listeners that the other modes never get, so the map-loaded and map-click
		// callbacks only act in bus mode.
		bindMapListeners();
		String dur = AmapNavigator.formatDuration((int) busPath.getDuration());
		String dis = AmapNavigator.formatDistance((int) busPath.getDistance());
		mTitleWalkRoute.setText(dur + "(" + dis + ")");
		int taxiCost = (int) busResult.getTaxiCost();
		mDesDriveRoute.setText("打车约" + taxiCost + "元");
		mDesDriveRoute.setVisibility(View.VISIBLE);
		// Bus steps get their own adapter on the same list view that the other modes use.
		bindBusSegments();
	}

	private void bindBusSegments() {
		busSegmentAdapter = new BusSegmentListAdapter(this.getApplicationContext(), busPath.getSteps());
		listview.setAdapter(busSegmentAdapter);
	}

	private void bindMapListeners() {
		aMap.setOnMapLoadedListener(this);
		aMap.setOnMapClickListener(this);
		aMap.setOnMarkerClickListener(this);
		aMap.setOnInfoWindowClickListener(this);
		aMap.setInfoWindowAdapter(this);
	}

	/**
	 * 获取Marker覆盖infowindow时调用
	 * 返回infowindow的视图，null则使用默认窗口
	 */
	@Override
	public View getInfoWindow(Marker marker) {
		return null;
	}


	/**
	 * 获取Marker覆盖infowindow内容时调用
	 * 返回infowindow的视图，null则使用默认的内容
	 */
	@Override
	public View getInfoContents(Marker marker) {
		return null;
	}

	@Override
	public void onMapLoaded() {
		// Null in the other modes, where the overlay was already drawn in drawRouteOverlay.
		if (busRouteOverlay != null) {
			busRouteOverlay.addToMap();
			busRouteOverlay.zoomToSpan();
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// Returning false leaves the click unconsumed, so the map's default marker handling still
		// runs.
		return false;
	}

	@Override
	public void onInfoWindowClick(Marker marker) {

	}

	@Override
	public void onMapClick(LatLng latLng) {
		// This is only registered in bus mode, so busPath and busResult were set. It clears all
		// overlays and markers, then adds the rebuilt overlay and the markers again.
		mBuspathview.setVisibility(View.GONE);
		mapView.setVisibility(View.VISIBLE);
		aMap.clear();
		busRouteOverlay = new BusRouteOverlay(this, aMap,
				busPath, busResult.getStartPos(),
				busResult.getTargetPos());
		busRouteOverlay.removeFromMap();
		busRouteOverlay.addToMap();
		addStartEndMarkers();
	}

	@Override
	public void initialize() {

	}

}
