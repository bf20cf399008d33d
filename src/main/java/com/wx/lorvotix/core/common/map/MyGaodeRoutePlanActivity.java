/*
 * Plans a route between two points with the AMap route search service and lists the paths it
 * finds. Start and end coordinates and addresses come from intent extras. Each tab choice sets
 * routeType, and updateRouteMode passes a mode code to searchRoute, which clears the list, shows a
 * spinner and sends an asynchronous query. The matching callback hides the spinner, stores the
 * result and fills infoList with one GaodeInfo per path. Tapping a row puts the chosen path, the
 * whole result, the mode and both endpoints into WeakObjectCache and opens
 * GaodeRouteDetailActivity. A location fix supplies the city used by bus queries, and an EventBus
 * Tip replaces the destination and searches again.
 */
package com.wx.lorvotix.core.common.map;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RidePath;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.google.android.material.tabs.TabLayout;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.weight.CommonNavView;

import geoutil.AmapNavigator;
import geoutil.WeakObjectCache;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGaodeRoutePlanActivity extends BaseSwipeBackActivity
		implements AMapLocationListener, RouteSearch.OnRouteSearchListener {

	@BindView(R.id.common_nav_view)
	public CommonNavView commonNavView;

	@BindView(R.id.rl_tv_start)
	public TextView tvStart;
	@BindView(R.id.rl_tv_end)
	public TextView tvEnd;
	@BindView(R.id.bus_result_list)
	public ListView listView;

	public AMapLocationClientOption locationOption;
	public RouteSearch routeSearch;
	public NaviLatLng startNaviLatLng;
	public NaviLatLng endNaviLatLng;
	public String startAddr, endAddr;
	public ProgressDialog progressDialog2;
	/**
	 * Coordinates read from the intent; a missing extra leaves 0.0.
	 */
	public double startLat, startLon, endLat, endLon;
	// start and end
	public List<NaviLatLng> startPoints = new ArrayList<NaviLatLng>();
	public List<NaviLatLng> endPoints = new ArrayList<NaviLatLng>();

	/**
	 * Rows shown by the list; the adapter holds this same instance, so clearing or filling it
	 * changes what the next adapter displays.
	 */
	public List<GaodeInfo> infoList;
	public GaodeInfo gaodeInfo;
	public RouteAdapter adapter;
	/**
	 * Last successful result for each mode, kept so a row tap can hand the whole result over
	 * together with the chosen path.
	 */
	public DriveRouteResult driveResult;
	public WalkRouteResult walkResult;
	public RideRouteResult rideResult;
	public BusRouteResult busResult;
	/**
	 * Created in initViews and stopped, destroyed and cleared in onDestroy.
	 */
	public AMapLocationClient locationClient = null;

	public LatLonPoint startPoint;
	public LatLonPoint endPoint;
	public String province;
	/**
	 * Stays null until the first successful location fix with a city.
	 */
	private String city;

	//路线类型：0驾车，1步行，2骑车，3公交
	public int routeType = 0;

	@BindView(R.id.tabs)
	public TabLayout mTabLayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// ButterKnife.bind must run before initialize, because parseIntentExtras and initViews
		// write to the bound views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_gaode_route_plan);
		ButterKnife.bind(this);
		commonNavView.bindActivity(this);
		initialize();
	}


	public void initialize() {
		// Registration is needed for onMessageEvent to receive Tip events; onDestroy undoes it.
		EventBus.getDefault().register(this);
		// Extras are parsed first because initViews ends with a search that needs startPoint and
		// endPoint.
		parseIntentExtras();
		initViews();
	}


	private void initViews() {
		// 初始化定位
		locationClient = new AMapLocationClient(this);
		locationOption = new AMapLocationClientOption();
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 设置为高精度定位模式
		locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		// 设置定位参数
		locationClient.setLocationOption(locationOption);
		// 启动定位
		locationClient.startLocation();
		// Results come back through the four on...RouteSearched callbacks of this activity.
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		infoList = new ArrayList<GaodeInfo>();

		mTabLayout.setTabTextColors(getResources().getColor(R.color.app_color_595466), getResources().getColor(R.color.app_color_ee452e));
		mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.app_color_ee452e));
		// The listener is attached only after the tabs are added, so the first search comes from
		// the explicit call at the end of this method rather than from a selection event.
		mTabLayout.addTab(mTabLayout.newTab().setText("驾车"));
		mTabLayout.addTab(mTabLayout.newTab().setText("步行"));
		mTabLayout.addTab(mTabLayout.newTab().setText("公交"));

		mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				// The mode is picked by the tab label, so these strings must match the ones given
				// to addTab. A label with no match leaves routeType unchanged but still searches
				// again.
				String str = tab.getText().toString();
				if(str.equals("驾车")){
					routeType = 0;
				}else if(str.equals("步行")){
					routeType = 1;
				}else if(str.equals("骑车")){
					routeType = 2;
				}else if(str.equals("公交")){
					routeType = 3;
				}
				updateRouteMode();
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {

			}
		});


		tvEnd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});

		// The first search runs with routeType still 0, which is the driving query.
		updateRouteMode();
	}


	private void parseIntentExtras() {
		startLat = getIntent().getDoubleExtra("sLat", 0.0);
		startLon = getIntent().getDoubleExtra("sLon", 0.0);
		endLat = getIntent().getDoubleExtra("eLat", 0.0);
		endLon = getIntent().getDoubleExtra("eLon", 0.0);
		startAddr = getIntent().getStringExtra("sAddr");
		endAddr = getIntent().getStringExtra("eAddr");
		// Both points are built from the raw doubles; a missing extra yields coordinate 0.0.
		startNaviLatLng = new NaviLatLng(startLat, startLon);
		endNaviLatLng = new NaviLatLng(endLat, endLon);

		// 两个点都有位置信息
		startPoints.add(startNaviLatLng);
		endPoints.add(endNaviLatLng);

		// startPoints holds exactly the one point added above here, so startPoint is always set.
		if(startPoints != null && startPoints.size()>0){
			startPoint = new LatLonPoint(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude());
		}

		if(endPoints != null && endPoints.size()>0){
			endPoint = new LatLonPoint(endPoints.get(0).getLatitude(), endPoints.get(0).getLongitude());
		}

		// 设置显示
		tvStart.setText("起点    " + startAddr);
		tvEnd.setText("终点    " + endAddr);
	}

	/**
	 * Maps routeType to the mode code for searchRoute: routeType 0 calls searchRoute(10), and 1, 2
	 * and 3 call searchRoute(0). Any other value starts no search.
	 */
	private void updateRouteMode(){
		if(routeType == 0){
			searchRoute(10);
		}else if(routeType == 1){
			searchRoute(0);
		}else if(routeType == 2){
			searchRoute(0);
		}else if(routeType == 3){
			searchRoute(0);
		}
	}


	/**
	 * The mode is passed to the drive, ride and bus queries; the walk query takes none. The result
	 * arrives later on the matching callback, not as a return value.
	 */
	public void searchRoute(final int mode) {
		if(startPoints == null || startPoints.size()==0){
			Toast.makeText(this,"起点未设置",Toast.LENGTH_SHORT).show();
			return;
		}
		if(endPoints == null || endPoints.size()==0){
			Toast.makeText(this,"终点未设置",Toast.LENGTH_SHORT).show();
		}
		// The old rows are cleared and an empty list is shown before the query goes out, so paths
		// from an earlier mode are not visible while waiting.
		infoList.clear();
		updateAdapter();
		showProgress();

		// Uses the startPoint and endPoint fields, not the lists; parseIntentExtras and
		// onMessageEvent keep them in step with index 0 of each list.
		final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
		if (this.routeType == 0) {// 驾车路线查询
			// Passes no waypoints, no avoided areas and an empty avoided road.
			RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, "");
			routeSearch.calculateDriveRouteAsyn(query);// 异步路径规划驾车模式查询
		} else if (this.routeType == 1) {// 步行路线查询
			RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
			routeSearch.calculateWalkRouteAsyn(walkRouteQuery);// 异步路径规划步行模式查询
		} else if (this.routeType == 2) {
			RouteSearch.RideRouteQuery rideRouteQuery = new RouteSearch.RideRouteQuery(fromAndTo, mode);
			routeSearch.calculateRideRouteAsyn(rideRouteQuery);// 异步路径规划骑车查询
		}else if(this.routeType == 3){
			// city stays null until a successful location fix arrives, which then reruns the bus search.
			RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, mode, city, 0);// 第一个参数表示路径规划的起点和终点，第二个参数表示公交查询模式，第三个参数表示公交查询城市，第四个参数表示是否计算夜班车，0表示不计算
			routeSearch.calculateBusRouteAsyn(query);// 异步路径规划公交模式查询
		}
	}


	/**
	 * Builds a fresh adapter over the shared infoList each time and installs it on the list view.
	 */
	private void updateAdapter() {
		adapter = new RouteAdapter(this, infoList);
		listView.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	private void showProgress() {
		// One dialog is reused across searches; it is cancelable, and every route callback
		// dismisses it.
		if (progressDialog2 == null)
			progressDialog2 = new ProgressDialog(this);
		progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog2.setIndeterminate(false);
		progressDialog2.setCancelable(true);
		progressDialog2.setMessage("正在搜索...");
		progressDialog2.show();
	}

	private void dismissProgress() {
		if (progressDialog2 != null) {
			progressDialog2.dismiss();
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		// 停止定位
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
		}
		locationClient = null;
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void setStatusBar() {
	}

	/**
	 * Declared as an inner class so row taps read the activity's current routeType, results and
	 * endpoints at tap time.
	 */
	public class RouteAdapter extends BaseAdapter {
		public LayoutInflater inflater = null;
		public List<GaodeInfo> infoList;
		public Context context;

		public RouteAdapter(Context context, List<GaodeInfo> list) {
			// Cache the LayoutInflate to avoid asking for a new one each time.
			inflater = LayoutInflater.from(context);
			infoList = list;
			this.context = context;
		}

		@Override
		public int getCount() {
			return infoList.size();
		}

		@Override
		public Object getItem(int position) {
			return infoList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View vi = convertView;
			ViewHolder holder;
			// Holder pattern: a recycled row keeps its looked-up views in its tag, so findViewById
			// runs only for newly inflated rows.
			if (convertView == null) {
				holder = new ViewHolder();
				vi = inflater.inflate(R.layout.lv_gaode_des, null);
				holder.titleView = (TextView) vi.findViewById(R.id.title);
				holder.descView = (TextView) vi.findViewById(R.id.tvDesc);
				holder.itemLayout = (LinearLayout) vi.findViewById(R.id.llItem);
				vi.setTag(holder);
			} else {
				holder = (ViewHolder) vi.getTag();
			}
			holder.titleView.setText(infoList.get(position).getTitle());
			holder.descView.setText(infoList.get(position).getDesc());
			// A new listener is set on every bind, replacing the one left on a recycled row, so
			// the captured position is always this row's.
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The cast matches the row's stored path only because each callback fills rows
					// for the routeType current when it ran.
					if (routeType == 0) {
						WeakObjectCache.getInstance().putCached("drive_path",
								(DrivePath) infoList.get(position).getOtherInfo());
						WeakObjectCache.getInstance().putCached("drive_result", driveResult);
						// The mode is stored under the key "rodeType" next to the mode-specific
						// path and result keys.
						WeakObjectCache.getInstance().putCached("rodeType", routeType);
					} else if (routeType == 1) {
						WeakObjectCache.getInstance().putCached("walk_path",
								(WalkPath) infoList.get(position).getOtherInfo());
						WeakObjectCache.getInstance().putCached("walk_result", walkResult);
						WeakObjectCache.getInstance().putCached("rodeType", routeType);
					} else if (routeType == 2) {
						WeakObjectCache.getInstance().putCached("ride_path",
								(RidePath) infoList.get(position).getOtherInfo());
						WeakObjectCache.getInstance().putCached("ride_result", rideResult);
						WeakObjectCache.getInstance().putCached("rodeType", routeType);
					}else if(routeType == 3){
						WeakObjectCache.getInstance().putCached("bus_path",
								(BusPath) infoList.get(position).getOtherInfo());
						WeakObjectCache.getInstance().putCached("bus_result", busResult);
						WeakObjectCache.getInstance().putCached("rodeType", routeType);
					}

					// 起始点都传递
					WeakObjectCache.getInstance().putCached("startLat", startPoints.get(0).getLatitude());
					// Endpoints are read from index 0 of each list, the same points used for the
					// query.
					WeakObjectCache.getInstance().putCached("startLng", startPoints.get(0).getLongitude());
					WeakObjectCache.getInstance().putCached("endLat", endPoints.get(0).getLatitude());
					WeakObjectCache.getInstance().putCached("endLng", endPoints.get(0).getLongitude());

					Intent intent = new Intent(context.getApplicationContext(), GaodeRouteDetailActivity.class);
					// NEW_TASK goes with starting from the application context rather than the
					// activity.
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			});
			return vi;
		}
	}

	public static class ViewHolder {
		public TextView titleView;
		public TextView descView;
		public LinearLayout itemLayout;
	}


	@Override
	public void onLocationChanged(AMapLocation aMapLocation) {
		if (aMapLocation != null) {
			// An error code of 0 marks a successful fix; any other code is only logged.
			if (aMapLocation.getErrorCode() == 0) {
				province = aMapLocation.getProvince();
				// firstCity is read before city is overwritten, so the bus search reruns only when
				// the first city arrives. Later fixes just update city.
				boolean firstCity = city == null;
				city = aMapLocation.getCity();
				if (firstCity && city != null && routeType == 3) {
					updateRouteMode();
				}
				// 设置定位数据来源 为定位点
				if(startPoints.size() == 0){
					// Falls back to the fix as the start point only when no start is set.
					startPoints.add(new NaviLatLng(aMapLocation.getLatitude(),aMapLocation.getLongitude()));
				}
			} else {
				Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:"
						+ aMapLocation.getErrorInfo());
			}
		}
	}


	@Override
	public void onBusRouteSearched(BusRouteResult result, int errorCode) {
		// The spinner is dismissed first, so it closes on failure, on empty results and on stale
		// answers alike.
		dismissProgress();
		// A non-success code skips the block, so the bus callback then shows nothing more.
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					// A late answer for a mode left meanwhile adds no rows: rows are cast by routeType.
					if (routeType != 3) return;
					busResult = result;
					infoList.clear();
					List<BusPath> paths = busResult.getPaths();
						// Each path becomes one row: AmapNavigator builds its title and
						// description, and the path itself is kept as the row's payload for the
						// tap handler.
						for (int i=0;i<paths.size();i++) {
							gaodeInfo = new GaodeInfo(AmapNavigator.getBusPathTitle(paths.get(i)),
									AmapNavigator.getBusPathDesc(paths.get(i)), paths.get(i));
							infoList.add(gaodeInfo);
						}
					updateAdapter();
				} else {
					showToast(getString(R.string.no_result));
				}
			} else {
				showToast(getString(R.string.no_result));
			}
		}

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
		dismissProgress();
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					// Stale-answer guard, as in the bus callback.
					if (routeType != 0) return;
					driveResult = result;
					infoList.clear();
					List<DrivePath> paths = driveResult.getPaths();
						for (int i=0;i<paths.size();i++) {
							DrivePath drivePath = paths.get(i);

						// The casts truncate toward zero, for example 1234.7 metres becomes 1234.
						// The row title is formatDuration(dur) followed by formatDistance(dis) in
						// parentheses.
						int dis = (int) drivePath.getDistance();
						int dur = (int) drivePath.getDuration();
						String des = AmapNavigator.formatDuration(dur) + "(" + AmapNavigator.formatDistance(dis) + ")";
						// Taxi cost belongs to the whole result, not to a path, so every driving
						// row shows the same figure, truncated (23.8 becomes 23).
						int taxiCost = (int) driveResult.getTaxiCost();
						gaodeInfo = new GaodeInfo(des, "打车约" + taxiCost + "元", drivePath);
						infoList.add(gaodeInfo);
					}
					updateAdapter();
				} else {
					showToast(getString(R.string.no_result));
				}

			} else {
				showToast(getString(R.string.no_result));
			}
		} else {
			// Only the driving callback reports a failure, showing the raw error code as text.
			Toast.makeText(this,errorCode+"",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {
		dismissProgress();
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					if (routeType != 1) return;
					walkResult = result;
					infoList.clear();
					List<WalkPath> paths = walkResult.getPaths();
					
						for (int i=0;i<paths.size();i++) {
							WalkPath walkPath = paths.get(i);
						int dis = (int) walkPath.getDistance();
						int dur = (int) walkPath.getDuration();
						String des = AmapNavigator.formatDuration(dur) + "(" + AmapNavigator.formatDistance(dis) + ")";
						// Walking rows carry no second line, so the description is empty.
						gaodeInfo = new GaodeInfo(des, "", walkPath);
						infoList.add(gaodeInfo);
					}
					updateAdapter();
				} else {
					showToast(getString(R.string.no_result));
				}
			} else {
				showToast(getString(R.string.no_result));
			}
		}
	}

	@Override
	public void onRideRouteSearched(RideRouteResult result, int errorCode) {
		dismissProgress();
		if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
			if (result != null && result.getPaths() != null) {
				if (result.getPaths().size() > 0) {
					if (routeType != 2) return;
					rideResult = result;
					infoList.clear();
					List<RidePath> paths = rideResult.getPaths();
						for (int i=0;i<paths.size();i++) {
							RidePath ridePath = paths.get(i);
						int dis = (int) ridePath.getDistance();
						int dur = (int) ridePath.getDuration();
						String des = AmapNavigator.formatDuration(dur) + "(" + AmapNavigator.formatDistance(dis) + ")";
						// Same row format as walking; the ride path is kept for the tap handler.
						gaodeInfo = new GaodeInfo(des, "", ridePath);
						infoList.add(gaodeInfo);
					}
					updateAdapter();
				} else {
					showToast(getString(R.string.no_result));
				}
			} else {
				showToast(getString(R.string.no_result));
			}
		}
	}



	/**
	 * Delivered on the main thread because the handler updates a TextView and starts a search that
	 * shows a dialog.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Tip tip) {
		tvEnd.setText("到     " + tip.getDistrict());
		//目的地位置
		LatLonPoint latLonPoint = tip.getPoint();
		// Only the destination is replaced; the start list is kept as it is.
		this.endPoints.clear();
		this.endPoints.add(new NaviLatLng(latLonPoint.getLatitude(),latLonPoint.getLongitude()));

		// Both query points are recomputed from the lists so searchRoute builds its query from the
		// new destination.
		if(startPoints != null && startPoints.size()>0){
			startPoint = new LatLonPoint(startPoints.get(0).getLatitude(), startPoints.get(0).getLongitude());
		}

		if(endPoints != null && endPoints.size()>0){
			endPoint = new LatLonPoint(endPoints.get(0).getLatitude(), endPoints.get(0).getLongitude());
		}
		//根据路线类型更新路径
		updateRouteMode();
	}
}
