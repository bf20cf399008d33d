/*
 * Draws a navigation route onto an AMap map and keeps it in step with guidance. One textured
 * polyline carries the whole route, with one custom-texture index per point that picks a traffic
 * colour or the dotted grey used for ferries, internal roads and the part from the car onward.
 * Markers are added around it for the start, end, via points, car, traffic lights and ferries,
 * plus a 3D turn arrow and label bubbles that RouteLabelOverlay manages. addToMap2 runs the main
 * cycle: removeFromMap3 empties everything, refresh re-adds the markers and arrow, and buildRoute
 * refills the polyline. updateProgress then moves the polyline's visible start to the car's
 * position.
 */
package app.navi.overlay;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.util.Pair;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.NavigateArrow;
import com.amap.api.maps.model.NavigateArrowOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.navi.R;
import com.amap.api.navi.model.NaviLatLng;

import navisdk.core.impl.shared.util.ContextUtils;
import navisdk.core.impl.shared.util.ErrorLogger;
import navisdk.core.impl.shared.util.GeoUtils;
import navisdk.core.impl.shared.util.UniqueList;
import navisdk.core.impl.route.BaseOverlay;

import navi.route.GuideNotice;
import navi.route.NaviGuide;
import navi.route.NaviInfo;
import navi.route.NaviRoute2;
import navi.route.RouteLink;
import navi.route.RouteStep;
import navi.route.RouteStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Each redraw works on the same polylineOptions and polyline fields. The point list is emptied by
 * clearFerryMarkers, then grows through appendPoints and appendSteps, and buildRoute finally
 * pushes it to the live polyline.
 */
public class RouteOverLay extends RouteOverlayBase {

	public Context mContext;
	public AMap mAMap;
	public List<Polyline> mPolylines = new ArrayList<>();
	public List<Marker> mViaMarkers = new ArrayList<>();
	public Marker mStartMarker;
	public Marker mEndMarker;
	public Marker mCarMarker;
	public List<Marker> mLabelMarkers = new ArrayList<>();
    public List<Marker> mFerryMarkers = new ArrayList<>();
    public Bitmap startBubble;
    public Bitmap midBubble;
    public Bitmap endBubble;
    public Bitmap turnPointBitmap;
    public BitmapDescriptor footPrintTexture;
    public BitmapDescriptor greenTexture;
    public BitmapDescriptor normalTexture;
    public BitmapDescriptor slowTexture;
    public BitmapDescriptor badTexture;
    public BitmapDescriptor grayRedTexture;
    public BitmapDescriptor dottedGrayTexture;
    public BitmapDescriptor eraseTexture;
    /**
     * Icons for via points when a route has exactly two or three of them, chosen by the via
     * point's position in the list. setMidBubble overwrites all three with one shared icon.
     */
    public BitmapDescriptor[] viaTextures = new BitmapDescriptor[3];
    public NavigateArrow arrow;
    public RouteLabelOverlay overlayHelper;
    public NaviRoute2 route;
    public Resources resources;
    /**
     * Maps a traffic status to its texture, with keys 0 to 5 matching the order of the custom
     * texture list built in initPolyline. appendPoints only checks whether a status has an entry
     * here, because the index it stores is the status itself.
     */
    public HashMap<Integer, BitmapDescriptor> textureMap = new HashMap<>();
    public RouteStyle style;
    public BitmapDescriptor dayLightIcon;
    /**
     * Route width in pixels, 28dp by default. The turn arrow is drawn at 0.7 times this width, and
     * the footprint line in addPolylines at 2.5 times.
     */
    public float lineWidth;
    // 地图上. 3D箭头顶部颜色
    public int topColor = Color.WHITE;
    // 地图上. 3D箭头侧面颜色
    public int sideColor = 0x76a4f8ff;
    //是否绘制为3D箭头
    public boolean is3D = true;
    //箭头显示隐藏
    public boolean arrowVisible = true;
    //脚印
    public boolean footPrintEnabled = true;
    //光灯显示隐藏
    public boolean labelVisible = true;
    // 实时路况是否显示.
    public boolean trafficEnabled = true;
	// 是否绘制路线。
    public boolean drawEnabled = true;
	//起点图标是否显示
    public boolean startVisible = true;
    //终点图标是否显示
    public boolean endVisible = true;
    //经过点气泡是否显示 默认为显示
    public boolean viaVisible = true;
    //经过点显示.默认true
    public boolean passVisible = true;
    /**
     * cameraFollow is passed on to the label overlay. followEnabled decides whether updateProgress
     * trims the polyline's visible range.
     */
    public boolean cameraFollow = true;
    public boolean followEnabled = false;
    /**
     * The last guidance update received, stored even when it is not drawn, so
     * setFollowEnabled(true) can replay it at once.
     */
    public NaviInfo lastInfo;
    /**
     * The points of the last arrow request, kept so that refresh can redraw the arrow after
     * removeFromMap3 has removed it.
     */
    public List<NaviLatLng> arrowPoints = null;
	/**
	 * Any failure during setup is printed and swallowed, so a constructed overlay may hold null
	 * textures or a null polyline.
	 */
	public RouteOverLay(AMap amap, NaviRoute2 routeNavi, Context context) {
		try{
			init3(context,amap,routeNavi);
		} catch (Throwable e){
			e.printStackTrace();
		}
	}
	private void init3(Context context,AMap amap, NaviRoute2 routeNavi){
		try {
			// ContextUtils is initialised before getResources is called on it, and every drawable
			// below is decoded from that Resources object.
			ContextUtils.init(context);

			mContext = context;
			resources = ContextUtils.getResources(context);
			mAMap = amap;


			this.route = routeNavi;

			lineWidth = GeoUtils.dpToPx(context, 28);
			overlayHelper = new RouteLabelOverlay(mContext, mAMap);

			footPrintTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources, R.drawable.amap_navi_custtexture_aolr));
			greenTexture = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture_green));
			normalTexture = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture));
			slowTexture = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture_slow));
			badTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture_bad));
			grayRedTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture_grayred));
			dottedGrayTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.amap_navi_lbs_custtexture_dott_gray));
			eraseTexture = BitmapDescriptorFactory.fromBitmap(BitmapFactory
					.decodeResource(resources,
							R.drawable.amap_navi_pass_custtexture_no));
			endBubble = BitmapFactory.decodeResource(resources, R.drawable.amap_navi_bubble_end);
			startBubble = BitmapFactory.decodeResource(resources, R.drawable.amap_navi_bubble_start);
			turnPointBitmap = BitmapFactory.decodeResource(resources, R.drawable.amap_navi_foot_turnpoint);
			midBubble = BitmapFactory.decodeResource(resources, R.drawable.amap_navi_bubble_midd);

			viaTextures[0] = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_bubble_midd1));
			viaTextures[1] = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_bubble_midd2));
			viaTextures[2] = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_bubble_midd3));
			dayLightIcon = BitmapDescriptorFactory
					.fromBitmap(BitmapFactory.decodeResource(resources,
							R.drawable.amap_navi_autonavi_light_day));

			// This must run after all the textures above are decoded, because initPolyline copies
			// the current texture fields into textureMap and the polyline's texture list.
			initPolyline();
		} catch (Throwable e){
			e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "init(AMap amap, AMapNaviPath aMapNaviPath)");
		}
	}

    /**
     * Removes only the per-segment polylines built by addPolylines. The main route polyline is
     * hidden by clearFerryMarkers instead.
     */
    private void clearPolylines() {
		for (Polyline line : mPolylines) {
			if (null != line)
				line.remove();
		}
		mPolylines.clear();
	}

	/**
	 * Takes every marker type, the arrow and the label bubbles off the map and nulls the
	 * single-marker fields, so addMarkers can recreate them without leaving old copies behind.
	 */
	private void clearMarkers() {
		// 起点
		if (mStartMarker != null) {
			mStartMarker.remove();
			mStartMarker = null;
		}
		// 途经点
		for (Marker marker : mViaMarkers) {
			marker.remove();
		}
		mViaMarkers.clear();
		// 终点
		if (mEndMarker != null) {
			mEndMarker.remove();
			mEndMarker = null;
		}
		// 箭头
		if (arrow != null) {
			arrow.remove();
			arrow = null;
		}
		// 车标
		if (mCarMarker != null) {
			mCarMarker.remove();
			mCarMarker = null;
		}
		// 转弯点
		if (mTurnPointMarker != null) {
			mTurnPointMarker.remove();
			mTurnPointMarker = null;
		}
		// 点灯
		clearLabelMarkers();
		// 气泡Marker
		if (overlayHelper != null) {
			overlayHelper.clear();
		}
	}


    /**
     * Besides the ferry markers, this empties the shared polylineOptions and hides the live
     * polyline. buildRoute relies on that, because appendPoints and appendSteps add onto whatever
     * points the options already hold.
     */
    private void clearFerryMarkers() {
        for (Marker marker : mFerryMarkers) {
            marker.remove();
        }
        mFerryMarkers.clear();
        // Points and texture indices are reset together so that the two lists stay the same
        // length, one index per point.
        if (polylineOptions != null) {
            polylineOptions.setPoints(new ArrayList<LatLng>());
            polylineOptions.setCustomTextureIndex(new ArrayList<Integer>());
            polylineOptions.visible(false);
        }
        if (polyline != null) {
            polyline.setVisible(false);
        }
    }

    /**
     * Rebuilds all map decorations except the route line. The arrow is redrawn from the stored
     * arrowPoints, so a redraw keeps the last turn arrow.
     */
    private void refresh() {
		// 气泡
		updateOverlayHelper();
		// 点灯
		addLabelMarkers();
		// 起终点、途经点
		addMarkers();
		// 箭头
		drawArrow3(arrowPoints);
	}

    /**
     * Reads the start, end, via and car positions from the route and adds a marker for each one
     * whose bitmap is set. Each new marker takes the current visibility flag.
     */
    private void addMarkers() {
        List<LatLng> viaMarkerOptions = new ArrayList<>();

        NaviLatLng startPoint = route.getStartPoint();
        LatLng startMarkerpoint = null;
        if (null != startPoint)
            startMarkerpoint = new LatLng(startPoint.getLatitude(),
                    startPoint.getLongitude());

        NaviLatLng endPoint = route.getEndPoint();
        LatLng endMarkerpoint = null;
        if (null != endPoint)
            endMarkerpoint = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());

        List<NaviLatLng> viaPoints = route.getWayPoints();
        if (null != viaPoints) {
            for (NaviLatLng point : viaPoints)
                viaMarkerOptions.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }

        if (null != startBubble) {
            mStartMarker = mAMap.addMarker(new MarkerOptions()
                    .position(startMarkerpoint).zIndex(-1)
                    .icon(BitmapDescriptorFactory.fromBitmap(startBubble)));
            mStartMarker.setVisible(startVisible);
        }

        if (viaMarkerOptions.size() > 0 && null != midBubble) {
            mViaMarkers.clear();
            // One via point, or more than three, shares the midBubble icon. Two or three via
            // points get viaTextures[i] by position; for example, two via points use
            // viaTextures[0] and viaTextures[1].
            if (viaMarkerOptions.size() == 1 || viaMarkerOptions.size() > 3) {
                BitmapDescriptor descriptor = BitmapDescriptorFactory
                        .fromBitmap(midBubble);
                for (LatLng markerOption : viaMarkerOptions) {
                    Marker marker = mAMap.addMarker(new MarkerOptions()
                            .position(markerOption).icon(descriptor));
                    marker.setVisible(viaVisible);
                    mViaMarkers.add(marker);
                }
            } else {
                for (int i = 0; i < viaMarkerOptions.size(); i++) {
                    Marker marker = mAMap.addMarker(new MarkerOptions()
                            .position(viaMarkerOptions.get(i)).icon(
                                    viaTextures[i]));
                    marker.setVisible(viaVisible);
                    mViaMarkers.add(marker);
                }
            }
        }
        if (null != endBubble) {

            mEndMarker = mAMap.addMarker(new MarkerOptions()
                    .position(endMarkerpoint).zIndex(-1)
                    .icon(BitmapDescriptorFactory.fromBitmap(endBubble)));
            mEndMarker.setVisible(endVisible);
        }

        //画转弯点
        NaviLatLng carPoint = route.getCarPosition();
        if (carPoint != null && turnPointBitmap != null) {
            mCarMarker = mAMap.addMarker(new MarkerOptions()
                    .position(GeoUtils.toLatLng(carPoint, true)).anchor(0.5f, 0.5f)
                    .icon(BitmapDescriptorFactory.fromBitmap(turnPointBitmap)));
            mCarMarker.setVisible(passVisible);
        }
    }


    /**
     * Builds the polyline's custom texture list in a fixed order: 0 normal, 1 green, 2 slow, 3
     * bad, 4 gray-red, 5 dotted gray. The texture indices stored per point refer to these
     * positions, so the order must match textureMap.
     */
    private void initPolyline() {
        textureMap.put(0, normalTexture);
        textureMap.put(1, greenTexture);
        textureMap.put(2, slowTexture);
        textureMap.put(3, badTexture);
        textureMap.put(4, grayRedTexture);
        textureMap.put(5, dottedGrayTexture);


        List<BitmapDescriptor> list = new ArrayList<>();
        list.add(normalTexture);
        list.add(greenTexture);
        list.add(slowTexture);
        list.add(badTexture);
        list.add(grayRedTexture);
        list.add(dottedGrayTexture);

        // The options object is created only once and reused, so the points, z-index and
        // transparency already set on it carry over to later setOptions calls.
        if (polylineOptions == null) {
            polylineOptions = new PolylineOptions();
        }
        //轨迹线设置
        polylineOptions.setCustomTextureList(list);
        polylineOptions.width(lineWidth);
        // Enables the show-range feature that setPolylineShowRange uses in buildRoute,
        // setFollowEnabled and updateProgress.
        polylineOptions.showPolylineRangeEnabled(true);
        polylineOptions.setEraseTexture(true, eraseTexture);
        polylineOptions.setFootPrintTexture(footPrintEnabled ? footPrintTexture
                : null);

        // The polyline is added only on first use. After that its options are replaced, which is
        // how applyStyle's new textures and width reach a polyline already on the map.
        if (polyline == null) {
            polyline = mAMap.addPolyline(polylineOptions);
        } else {
            polyline.setOptions(polylineOptions);
        }

        // Runs after setOptions, so every initPolyline call, including through applyStyle, resets
        // the live polyline to 0.95 transparency.
        polyline.setTransparency(0.95f);
    }

    /**
     * Only stores the bitmap. It is used the next time addMarkers runs, through addToMap2,
     * drawColored or drawTextured.
     */
    @Override
    public void setEndBubble(Bitmap marker) {
        endBubble = marker;
    }

    @Override
    public NaviRoute2 getRoute() {
        return route;
    }

    /**
     * A non-null bitmap replaces all three numbered via icons, so two or three via points then
     * look the same as any other count. With null, addMarkers skips via markers entirely.
     */
    @Override
    public void setMidBubble(Bitmap midBubble) {
        try {
            this.midBubble = midBubble;
            if (midBubble != null) {
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(midBubble);
                viaTextures[0] = descriptor;
                viaTextures[1] = descriptor;
                viaTextures[2] = descriptor;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stores the flag. Anything already drawn stays, but addToMap2, drawColored,
     * drawTextured, drawArrow3 and updateProgress check it before drawing.
     */
    @Override
    public void setDrawEnabled(boolean drawEnabled) {
            this.drawEnabled = drawEnabled;
    }


    @Override
    public RouteStyle getStyle() {
        return style;
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * passVisible controls both the car marker and the ferry markers.
     */
    @Override
    public void setPassVisible(boolean visible) {
        passVisible = visible;
        if (mCarMarker != null)
            mCarMarker.setVisible(visible);
        for (Marker marker : mFerryMarkers) {
            marker.setVisible(visible);
        }
    }

	@Override
	public void removeArrow() {
		if (arrow != null) {
			arrow.remove();
			arrow = null;
		}
	}

	/**
	 * The main polyline object stays on the map, hidden and emptied. Only destroy3 removes it.
	 */
	@Override
	public void removeFromMap3() {
		try{
			clearMarkers();
			clearPolylines();
            clearFerryMarkers();
		} catch (Throwable e){
		    e.printStackTrace();
		    ErrorLogger.logException(e, "RouteOverLay", "removeFromMap()");
        }
	}

	/**
	 * Fits the route bounds with 100 pixels of padding on each side.
	 */
	@Override
	public void zoomToSpanDefault() {
		try {
			zoomToSpan3(100);
		}catch (Throwable e){
			e.printStackTrace();
		}
	}

	public void clearLabelMarkers() {
		for (Marker marker : mLabelMarkers) {
			if (null != marker) {
				marker.remove();
			}
		}
		mLabelMarkers.clear();
	}

	/**
	 * Clears the old light markers first, so repeated calls do not stack duplicates. Each light
	 * marker uses the day icon, is centred on its point and takes labelVisible.
	 */
	public void addLabelMarkers() {
		if (route == null) return;
		clearLabelMarkers();
		List<NaviLatLng> labels = route.getLightPoints();
		if (labels != null && labels.size() > 0) {
			for (NaviLatLng label : labels) {
				MarkerOptions LightMarkerOption = new MarkerOptions().zIndex(-1).anchor(0.5f, 0.5f)
						.position(GeoUtils.toLatLng(label, true))
						.icon(dayLightIcon);
				Marker markerLight = mAMap.addMarker(LightMarkerOption);
				markerLight.setVisible(labelVisible);
				mLabelMarkers.add(markerLight);
			}
		}
	}

	/**
	 * Clears the bubble overlay, then passes on each label, notice and bubble list that the route
	 * has, and re-sends the camera-follow flag.
	 */
	public void updateOverlayHelper() {
		try {
			if (overlayHelper != null) {
				overlayHelper.clear();
				if (route.getRouteLabels() != null) {
					overlayHelper.setRouteLabels(route.getRouteLabels());
				}
				if (route.getRouteNotices() != null) {
					overlayHelper.setRouteNotices(route.getRouteNotices());
				}
				if (route.getRouteBubbles() != null) {
					overlayHelper.setRouteBubbles(route.getRouteBubbles());
				}
				overlayHelper.setCameraFollow(cameraFollow);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Appends the given links' points with texture index 5 (dotted gray). Consecutive repeated
	 * coordinates are first collapsed into one. A point already on the polyline gets no index,
	 * because UniqueList.add returns false for it, which keeps one index per stored point.
	 */
	public void appendSteps(List<RouteLink> links) {
        List<LatLng> toAppent = new ArrayList<>();
        for (RouteLink link : links) {
            List<NaviLatLng> coords = link.getCoords();
            for (NaviLatLng latLngA : coords) {
                LatLng tem = new LatLng(latLngA.getLatitude(), latLngA.getLongitude(), false);
                if (toAppent.isEmpty() ||
                        !toAppent.get(toAppent.size() - 1).equals(tem)) {
                    toAppent.add(tem);
                }
            }
        }
        UniqueList<LatLng> uniqueList = new UniqueList<>();
        uniqueList.addAll(polylineOptions.getPoints());
        List<Integer> textureIndex = new ArrayList<>(polylineOptions.getCustomTextureIndex());
        for (LatLng latLng : toAppent) {
            if (uniqueList.add(latLng)) textureIndex.add(5);
        }
        polylineOptions.setPoints(uniqueList);
        polylineOptions.setCustomTextureIndex(textureIndex);
    }

    /**
     * Replaces the start marker bitmap. It is used the next time addMarkers runs.
     */
    @Override
    public void setCurrentTexture(Bitmap currentTexture) {
        startBubble = currentTexture;
    }

    /**
     * Holds at most one id, that of the single route polyline. The per-segment polylines from
     * addPolylines are not included.
     */
    @Override
    public List<String> getPolylineIds() {
        ArrayList<String> ids = new ArrayList<>();
        if (polyline != null) {
            ids.add(polyline.getId());
        }
        return ids;
    }

    /**
     * Setting the flag it already has does nothing. A change triggers a full addToMap2 redraw so
     * the textures are recomputed.
     */
    @Override
    public void setTrafficEnabled(boolean trafficEnabled) {
		try {
			if (this.trafficEnabled == trafficEnabled) return;
			this.trafficEnabled = trafficEnabled;
			addToMap2();
		}catch (Throwable e){
			e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "setTrafficLine(Boolean enabled)");
		}
    }


    @Override
    public void setEndVisible(boolean visible) {
        endVisible = visible;
        if (mEndMarker != null)
            mEndMarker.setVisible(visible);

    }

    /**
     * Animates the camera over 1000 ms to the route bounds, using padding as the pixel margin on
     * all sides.
     */
    @Override
    public void zoomToSpan3(int padding) {
		try {
			if (route == null) {
				return;
			}
			LatLngBounds bounds = route.getBounds();
			int paddingPixelOffset = padding;
			CameraUpdate update = CameraUpdateFactory.newLatLngBounds(bounds,
					paddingPixelOffset);
			mAMap.animateCamera(update, 1000, null);
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "zoomToSpan()");
		}

    }

    @Override
    public void setViaVisible(boolean visible) {
        viaVisible = visible;
        for (Marker marker : mViaMarkers) {
            marker.setVisible(visible);
        }
    }

    @Override
    public void setCameraFollow(boolean cameraFollow) {
        this.cameraFollow = cameraFollow;
        if (overlayHelper != null) overlayHelper.setCameraFollow(cameraFollow);
    }

    /**
     * Walks every step and link to fill polylineOptions. ranvier holds points still waiting to be
     * written with the current traffic status, and gaffer collects points from the car position
     * onward, which are written at the end with texture 5. appendPoints clears the list it writes,
     * which resets ranvier after each flush.
     */
    public void buildRoute(boolean trafficEnable) {
        try {
            UniqueList<LatLng> ranvier = new UniqueList<>();
            UniqueList<LatLng> gaffer = new UniqueList<>();
            NaviLatLng carPosition = route.getCarPosition();
            List<RouteStep> steps = route.getSteps();

            List<RouteLink> innerSteps = new ArrayList<>();
            int color = -1;
            boolean isMoving = false;
            boolean addedToGaffer = false;
            for (int stepIdx = 0; stepIdx < steps.size(); stepIdx++) {
                RouteStep step = steps.get(stepIdx);
                List<RouteLink> links = step.getLinks();
                // A step whose first link has type 1 is drawn as a ferry. The pending run is
                // written first if it has at least two points, then a ferry marker and dotted-gray
                // points are added. Resetting color to -1 stops the next link from flushing with a
                // stale status.
                if (links.get(0).getLinkType() == 1) {
                    if (ranvier.size() > 1) appendPoints(ranvier, color, trafficEnable);

                    addFerryMarker(step);
                    appendSteps(links);

                    ranvier.clear();
                    color = -1;
                    continue;
                }
                float startDist = -1f;
                // startDist stays -1 when there is no car position, and that turns off car
                // matching in the point loop below.
                if (carPosition != null) startDist = GeoUtils.calculateDistance(route.getStartPoint(), carPosition);
                for (int linkIdx = 0; linkIdx < links.size(); linkIdx++) {
                    RouteLink link = links.get(linkIdx);
                    int type = link.getRoadClass();
                    String title = link.getRoadName();
                    // Before any other link has been drawn, links named as internal or unnamed
                    // roads with road class 10 are held back. They are written in dotted gray as
                    // soon as the first other link arrives.
                    if (!isMoving && ("内部道路".equals(title) || "无名道路".equals(title)) && type == 10) {
                        innerSteps.add(link);
                    } else {
                        int colorTemp = color;
                        if (!isMoving && innerSteps.size() > 0) {
                            appendSteps(innerSteps);
                            innerSteps.clear();
                        }
                        // A run is written when the traffic status changes. For example, links
                        // with statuses 1, 1, 3 put the first two links' points into ranvier, and
                        // the third link writes them with index 1 before adding its own points.
                        color = link.getTrafficStatus();
                        if (ranvier.size() > 0 && colorTemp != -1)
                            if(colorTemp != color || addedToGaffer)
                                appendPoints(ranvier, colorTemp, trafficEnable);
                        for (int pointIdx = 0; pointIdx < link.getCoords().size(); pointIdx++) {
                            LatLng latLng = GeoUtils.toLatLng(link.getCoords().get(pointIdx), false);
                            // The first route point within 0.000005 degrees of the car in both
                            // latitude and longitude ends the coloured part. Pending points are
                            // written, and that point and all later ones go to gaffer.
                            if (!addedToGaffer && startDist != -1) {
                                if (Math.abs(latLng.latitude - carPosition.getLatitude()) < 0.000005 &&
                                        Math.abs(latLng.longitude - carPosition.getLongitude()) < 0.000005) {
                                    if (ranvier.size() > 0) appendPoints(ranvier, color, trafficEnable);
                                    addedToGaffer = true;
                                }
                            }
                            if (!addedToGaffer) {
                                if (ranvier.isEmpty() || !ranvier.get(ranvier.size() - 1).equals(latLng))
                                    ranvier.add(latLng);
                            } else {
                                if (gaffer.isEmpty() || !gaffer.get(gaffer.size() - 1).equals(latLng))
                                    gaffer.add(latLng);
                            }
                        }
                        // The last link of the last step writes out whatever is left: ranvier with
                        // its traffic status and gaffer in dotted gray.
                        if (stepIdx == steps.size() - 1 && linkIdx == links.size() - 1) {
                            if (ranvier.size() > 0) appendPoints(ranvier, color, trafficEnable);
                            if (gaffer.size() > 0) appendPoints(gaffer, 5, trafficEnable);
                        }
                        isMoving = true;
                    }
                }
            }
            // Shows the whole line from the first point to the last. updateProgress narrows the
            // range later as the car moves.
            polylineOptions.setPolylineShowRange(0, polylineOptions.getPoints().size() - 1);
            polylineOptions.visible(true);
            polyline.setOptions(polylineOptions);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    @Override
    public void setStartVisible(boolean visible) {
        startVisible = visible;
        if (mStartMarker != null)
            mStartMarker.setVisible(visible);
    }

    /**
     * Turning this on replays the stored lastInfo to trim the line right away. Turning it off
     * shows the full polyline again.
     */
    @Override
    public void setFollowEnabled(boolean followEnabled) {
        this.followEnabled = followEnabled;
        if(followEnabled){
            updateProgress(lastInfo);
        }else{
        	if(polyline != null){
				polyline.setPolylineShowRange(0, polyline.getPoints().size() - 1);
			}
        }
    }
    @Override
    public void setArrowVisible(boolean visible) {
        arrowVisible = visible;
        if (arrow != null)
            arrow.setVisible(visible);
    }

    /**
     * Picks an on-screen route point for each segment described by the step and link index lists.
     * Three passes run in order, and each returns the lower-middle candidate as soon as it has
     * any; for example, four candidates give index 1. Only points that buildPointFlag accepts
     * count. The method returns null when no segment yields a visible point.
     */
    @Override
    public GuideNotice getMidPoint() {
        if (route == null) {
            return null;
        }
        GuideNotice middle;
        if (startStepIndexes == null
                || endStepIndexes == null
                || startLinkIndexes == null
                || endLinkIndexes == null) {
            return null;
        }
        List<GuideNotice> list = new ArrayList<>();
        for (int k = 0; k < startStepIndexes.size(); k++) { // 每一段
            int start = startStepIndexes.get(k);
            int end = endStepIndexes.get(k);
            int startIndx = startLinkIndexes.get(k);
            int endIndx = endLinkIndexes.get(k);
            // First pass: the end coordinate of each step strictly between the segment's start and
            // end steps.
            for (int l = start + 1; l < end && l < route.getSteps().size(); l++) {//取路段的中间关键点
                RouteStep step = route.getSteps().get(l);
                NaviLatLng stepLatLng = step.getCoords()
                        .get(step.getCoords().size() - 1);
                LatLng latLng = new LatLng(stepLatLng.getLatitude(), stepLatLng.getLongitude());
                middle = buildPointFlag(latLng);
                if (middle != null) {
                    list.add(middle);
                }
            }
            if (list.size() > 0) {
                int size = list.size();
                return list.get((size - 1) / 2);
            }

            // Second pass: the last coordinate of each link from startIndx in the start step
            // through endIndx in the end step. The start link is skipped when it is the last link
            // of its step.
            for (int l = start; l <= end
                    && l < route.getSteps().size(); l++) {
                List<RouteLink> links = route.getSteps().get(l).getLinks();
                int max = l == start ? Math.max(0, startIndx) : 0;
                int n = links.size();
                if (l == end) {
                    n = Math.min(links.size(), endIndx + 1);
                }
                for (int m = max; m < n; m++) {
                    RouteLink link = links.get(m);
                    NaviLatLng stepLatLng = link.getCoords().get(link.getCoords().size() - 1);
                    LatLng latLng = new LatLng(stepLatLng.getLatitude(), stepLatLng.getLongitude());
                    GuideNotice midPoint = buildPointFlag(latLng);
                    if (midPoint != null
                            && !(l == start && m == startIndx && startIndx == links.size() - 1)) {
                        list.add(midPoint);
                    }
                }
            }
            if (list.size() > 0) {
                return list.get((list.size() - 1) / 2);
            }

            // Third pass: every coordinate of the same link range, used when no link end lies on
            // screen.
            for (int l = start; l <= end
                    && l < route.getSteps().size(); l++) {
                List<RouteLink> links = route.getSteps().get(l).getLinks();
                int max = l == start ? Math.max(0, startIndx) : 0;
                int n = links.size();
                if (l == end) {
                    n = Math.min(links.size(), endIndx + 1);
                }
                for (int m = max; m < n; m++) {
                    RouteLink link = links.get(m);
                    for (int o = 0; o < link.getCoords().size(); o++) {
                        NaviLatLng stepLatLng = link.getCoords().get(o);
                        LatLng latLng = new LatLng(stepLatLng.getLatitude(), stepLatLng.getLongitude());
                        GuideNotice midPoint = buildPointFlag(latLng);
                        if (midPoint != null) {
                            list.add(midPoint);
                        }
                    }
                }
            }

            if (list.size() > 0) {
                return list.get((list.size() - 1) / 2);
            }
        }
        return null;
    }

    /**
     * Unlike removeFromMap3, this also removes the main polyline and drops the route reference.
     */
    @Override
    public void destroy3() {
        try {
        	removeFromMap3();
			if(polyline != null){
				polyline.remove();
				polyline = null;
			}
           route = null;
        } catch (Throwable e) {
            e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "destroy()");
        }

    }

    @Override
    public void setLabelVisible(boolean visible) {
            labelVisible = visible;
        for (Marker marker : mLabelMarkers) {
			if(null != marker){
				marker.setVisible(visible);
			}
        }
    }

    /**
     * A null style is ignored. Each non-null texture replaces its default, and the width changes
     * only when it is positive. The arrow's 3D flag and colours are taken from the style as they
     * are. initPolyline then re-applies the textures and width to the live polyline, and any
     * existing arrow is restyled in place.
     */
    @Override
    public void applyStyle(RouteStyle style) {
		if(style == null){
			return ;
		}
		try{
			this.style = style;
			if(style.getFootPrintTexture() != null){
				footPrintTexture = BitmapDescriptorFactory.fromBitmap(style.getFootPrintTexture());
			}
			if(style.getNormalTexture() != null){
				normalTexture = BitmapDescriptorFactory.fromBitmap(style.getNormalTexture());
			}
			if(style.getGreenTexture() != null){
				greenTexture = BitmapDescriptorFactory.fromBitmap(style.getGreenTexture());
			}
			if(style.getSlowTexture() != null){
				slowTexture = BitmapDescriptorFactory.fromBitmap(style.getSlowTexture());
			}
			if(style.getBadTexture() != null){
				badTexture = BitmapDescriptorFactory.fromBitmap(style.getBadTexture());
			}
			if(style.getGrayRedTexture() != null){
				grayRedTexture = BitmapDescriptorFactory.fromBitmap(style.getGrayRedTexture());
			}
			if(style.getEraseTexture() != null){
				eraseTexture = BitmapDescriptorFactory.fromBitmap(style.getEraseTexture());
			}
			if(style.getDottedGrayTexture() != null){
				dottedGrayTexture = BitmapDescriptorFactory.fromBitmap(style.getDottedGrayTexture());
			}
			if (style.getLineWidth() > 0) {
				lineWidth = style.getLineWidth();
			}
			is3D = style.is3DArrow();
			topColor = style.getTopColor();
			sideColor = style.getSideColor();
			initPolyline();
			if(null != arrow){
				arrow.setTopColor(topColor);
				arrow.setSideColor(sideColor);
				arrow.setWidth(lineWidth * 0.7f);
				arrow.set3DModel(is3D);
			}

		}catch (Throwable e){
			e.printStackTrace();
		}

    }

    /**
     * The z-index is set on both the options and the live polyline, so later setOptions calls in
     * buildRoute and initPolyline keep it.
     */
    @Override
    public void setZIndex(int zIndex) {
		try{
			if(polylineOptions != null){
				polylineOptions.zIndex(zIndex);
			}
			if(polyline != null){
				polyline.setZIndex(zIndex);
			}
		}catch (Throwable e){
			e.printStackTrace();
		}
    }


    /**
     * Returns true only for navigation types 1 and 2 with a valid update whose step and link
     * indices exist on the route. Match mode 0, or type 2, accepts without a position check.
     * Otherwise the nearest point on the current link's coordinates must be within 0.5 of the
     * reported location, in the same units as calculateDistance.
     */
    private boolean isOnRoute(NaviInfo naviInfo) {
        if(mContext == null || route == null || naviInfo == null){
            return false;
        }
        int locationState = BaseOverlay.getInstance(mContext).getNaviType();
        if (locationState == 1 || locationState == 2) {
            if (!naviInfo.isValid()) {
                return false;
            }
            int segmentIndex = naviInfo.getCurStep();
            if(segmentIndex < 0 || segmentIndex >= route.getStepCount()){
                return false;
            }
            RouteStep step = route.getSteps().get(segmentIndex);
            int laneIndex = naviInfo.getCurLink();
            if(step == null || laneIndex < 0 || laneIndex>=step.getLinks().size()){
                return false;
            }
            RouteLink routeLink = step.getLinks().get(laneIndex);
            if (routeLink == null) {
                return false;
            }
            if (BaseOverlay.getInstance(mContext).getRouteMatchMode() == 0
                    || locationState == 2) {
                return true;
            } else {
                List<LatLng> latLngs = new ArrayList<>();
                for (NaviLatLng item : routeLink.getCoords()) {
                    double latitude = item.getLatitude();
                    double longitude = item.getLongitude();
                    LatLng latLng = new LatLng(latitude, longitude);
                    latLngs.add(latLng);
                }
                double lat = naviInfo.getLocation().getLatitude();
                double lon = naviInfo.getLocation().getLongitude();

                LatLng latLngCenter = new LatLng(lat, lon);
                Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(latLngs, latLngCenter);
                double nearestLatitude = pair.second.latitude;
                double nearestLongitude = pair.second.longitude;
                float distance = GeoUtils.calculateDistance(new NaviLatLng(nearestLatitude, nearestLongitude), naviInfo.getLocation());
                if (distance <= 0.5f) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

	@Override
	public void setRoute(NaviRoute2 route) {
		this.route = route;
	}

	/**
	 * Traffic textures are used only when traffic is enabled and the route has a non-empty list of
	 * traffic statuses. Otherwise every coloured run is drawn with index 0.
	 */
	@Override
	public void addToMap2() {
		try {
			if (!drawEnabled) return;

			removeFromMap3();
			refresh();
			buildRoute(trafficEnabled && route.getTrafficStatuses() != null && !route.getTrafficStatuses().isEmpty());
		} catch (Throwable e) {
			e.printStackTrace();
			ErrorLogger.logException(e, "RouteOverLay", "addToMap()");
		}

	}


	@Override
    public void setTurnPointBitmap(Bitmap turnPointBitmap) {
        this.turnPointBitmap = turnPointBitmap;
    }

    /**
     * Appends points to polylineOptions using one texture index per new point. The index is color
     * when traffic is on and textureMap has that colour, and 0 otherwise; for example, status 3
     * gives 3 with traffic on and 0 with traffic off, and status 7 gives 0. The input list is
     * cleared afterwards, and callers rely on that to reset their buffers.
     */
    public void appendPoints(List<LatLng> points, int color, boolean trafficEnable) {
        BitmapDescriptor texture = textureMap.get(color);
        UniqueList<LatLng> uniqueList = new UniqueList<>();
        uniqueList.addAll(polylineOptions.getPoints());
        List<Integer> textureIndex = new ArrayList<>(polylineOptions.getCustomTextureIndex());
        for (LatLng latLng : points) {
            // A point equal to the last stored point, or one already on the polyline (where add
            // returns false), is skipped without an index. This keeps the two lists aligned.
            if (!uniqueList.isEmpty() && uniqueList.get(uniqueList.size() - 1).equals(latLng)
                    || !uniqueList.add(latLng))
                continue;

            if (texture != null) {
                if (!trafficEnable) textureIndex.add(0);
                else textureIndex.add(color);
            } else {
                textureIndex.add(0);
            }
        }
        polylineOptions.setPoints(uniqueList);
        polylineOptions.setCustomTextureIndex(textureIndex);
        points.clear();
    }

    /**
     * The ferry icon is decoded fresh for each ferry step. The marker is centred on the step's
     * first coordinate and takes passVisible.
     */
    private void addFerryMarker(RouteStep step) {
        LatLng latLng = GeoUtils.toLatLng(step.getCoords().get(0), true);
        BitmapDescriptor textureFerry = BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.drawable.amap_navi_bubble_car_ferry));
        Marker markerFerry = mAMap.addMarker(new MarkerOptions()
                .position(latLng).anchor(0.5f, 0.5f)
                .icon(textureFerry));
        markerFerry.setVisible(passVisible);
        mFerryMarkers.add(markerFerry);
    }


	@Override
	public void zoomToRoute(int padding, NaviRoute2 route) {
		try {
			zoomToRoutePadded(padding,padding,padding,padding,route);
		}catch (Throwable e){
			e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "zoomToSpan()");
		}
	}

    /**
     * Same camera animation as zoomToSpan3, but with separate pixel padding for each side and a
     * route passed in by the caller.
     */
    @Override
    public void zoomToRoutePadded(int pLeft, int pTop, int pRight, int pBottom, NaviRoute2 route) {
        if (route == null) {
            return;
        }
        try {
            LatLngBounds bounds = route.getBounds();
            CameraUpdate update = CameraUpdateFactory.newLatLngBoundsRect(
                    bounds, pLeft, pTop, pRight, pBottom);
            mAMap.animateCamera(update, 1000, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

	/**
	 * The list is stored before the drawEnabled check, so refresh can draw it later. Fewer than
	 * two points hides an existing arrow. The arrow is created once, at z-index 1 and 0.7 times
	 * the line width, and then only its points and visibility change.
	 */
	@Override
	public void drawArrow3(List<NaviLatLng> list) {
		try{
			arrowPoints = list;
			if (!drawEnabled) return;
			if (list != null && list.size() >= 2) {
				List<LatLng> arrowPoints = new ArrayList<>();
				for (NaviLatLng item : list) {
					arrowPoints.add(new LatLng(item.getLatitude(), item.getLongitude(), false));
				}
				if (arrow == null) {
					arrow = mAMap.addNavigateArrow(new NavigateArrowOptions().zIndex(1)
							.topColor(topColor).sideColor(sideColor)
							.width(lineWidth * 0.7f).set3DModel(is3D).visible(arrowVisible));
				}
				arrow.setPoints(arrowPoints);
				arrow.setVisible(arrowVisible);

			} else {
				if (arrow != null) {
					arrow.setVisible(false);
				}
			}
		}catch (Throwable e){
			e.printStackTrace();
			ErrorLogger.logException(e,"RouteOverLay", "drawArrow(List<NaviLatLng> list) ");
		}

	}
	
    /**
     * Only updates the options. The live polyline picks up the change on its next setOptions,
     * through buildRoute or initPolyline.
     */
    @Override
    public void setFootPrintEnabled(boolean footPrintEnabled) {
    		this.footPrintEnabled = footPrintEnabled;
        if (polylineOptions != null)
            polylineOptions.setFootPrintTexture(footPrintEnabled ? footPrintTexture : null);
    }


    /**
     * Builds the turn arrow's points around the coordinate where the given step starts, about 50 m
     * before it and 50 m after it. An out-of-range index, or a result of two points or fewer,
     * returns null.
     */
    @Override
    public List<NaviLatLng> getArrowPoints3(int index) {
        try{
            if (route == null) {
                return null;
            }

            if (index >= route.getStepCount() || index < 0) {
                return null;
            }
            List<NaviLatLng> list = route.getCoordList();
            int size = list.size();
            RouteStep leftRouteStep = route.getSteps().get(index);
            int pointIndex = leftRouteStep.getCoordIndex();
            NaviLatLng point = list.get(pointIndex);
            List<NaviLatLng> aList = new Vector<>();
            // 累计长度每步取整, 向前后各取约50米
            int tempLength = 0;
            NaviLatLng formerPoint = point;
            for (int i = pointIndex - 1; i >= 0; i--) {
                NaviLatLng tempPoint = list.get(i);
                float length = GeoUtils.calculateDistance(formerPoint,
                        tempPoint);
                // The running length is truncated to an int at each step. When it reaches 50, the
                // end point is placed length + 50 - tempLength along the current piece. For
                // example, pieces of 30.6 and 25.0 give 30, then 55, so the point lies 20 into the
                // second piece.
                tempLength = (int) (tempLength + length);
                if (tempLength >= 50) {
                    NaviLatLng rpoint = GeoUtils.pointAtDistance(
                            formerPoint, tempPoint, length + 50 - tempLength);
                    aList.add(rpoint);
                    break;
                } else {
                    aList.add(tempPoint);
                }
                formerPoint = tempPoint;
            }
            // The backward walk collects points moving away from the step point, so the list is
            // reversed to read along the route before the step point and the forward points are
            // added.
            Collections.reverse(aList);
            aList.add(point);
            tempLength = 0;
            formerPoint = point;
            for (int i = pointIndex + 1; i < size; i++) {
                NaviLatLng tempPoint = list.get(i);
                float length = GeoUtils.calculateDistance(formerPoint,
                        tempPoint);
                tempLength = (int) (tempLength + length);
                if (tempLength >= 50) {
                    NaviLatLng rpoint = GeoUtils.pointAtDistance(
                            formerPoint, tempPoint, length + 50 - tempLength);
                    aList.add(rpoint);
                    break;
                } else {
                    aList.add(tempPoint);
                }
                formerPoint = tempPoint;
            }
            if (aList.size() > 2)
                return aList;
            return null;
        } catch (Throwable e) {
            e.printStackTrace();
            ErrorLogger.logException(e, "RouteOverLay", "getArrowPoints(int stepIndex)");
        }

        return null;
    }
    /**
     * 添加路线Polyline。
     *
     * @param colorList
     * @param colorIndex
     */
    private void addPolylines(int[] colorList, int[] colorIndex,
                              BitmapDescriptor[] textureList) {
        // Draws the route as separate polylines, one per entry of colorList or textureList.
        // colorIndex[i] is the coordinate index where segment i ends. k is not reset, and break
        // skips the increment, so neighbours share their boundary point; for example, {3, 7} gives
        // coordinates 0 to 3, then 3 to 7. An entry of zero or less skips its segment. With no
        // index for a segment, that segment takes all remaining coordinates.
        if (route == null) {
            return;
        }
        List<LatLng> list = new ArrayList<>();
        int k = 0;
        int size = colorList == null ? textureList.length : colorList.length;
        for (int i = 0; i < size; i++) {
            if (colorIndex != null && i < colorIndex.length
                    && colorIndex[i] <= 0) {
                continue;
            }
            list.clear();
            for (; k < route.getCoordList().size(); k++) {
                list.add(GeoUtils.toLatLng(route.getCoordList().get(k), false));
                if (colorIndex != null && i < colorIndex.length
                        && k == colorIndex[i]) {
                    break;
                }
            }
            Polyline polyline;
            // Without textures each segment is a solid colorList colour. Otherwise textureList[i]
            // is used.
            if (textureList == null || textureList.length == 0) {
                polyline = mAMap.addPolyline(new PolylineOptions()
                        .addAll(list).color(colorList[i]).width(lineWidth));
            } else {
                polyline = mAMap.addPolyline(new PolylineOptions()
                        .addAll(list).setCustomTexture(textureList[i])
                        .width(lineWidth));
            }
            mPolylines.add(polyline);
        }
        // The footprint texture is laid over the whole route as one extra polyline at 2.5 times
        // the line width.
        if (footPrintEnabled) {
            list.clear();
            for (int j = 0; j < route.getCoordList().size(); j++) {
                list.add(GeoUtils.toLatLng(route.getCoordList().get(j), false));
            }
            Polyline polyline = mAMap.addPolyline(new PolylineOptions()
                    .addAll(list).width(lineWidth * 2.5f).setCustomTexture(footPrintTexture));
            mPolylines.add(polyline);
        }
    }


	/**
	 * Segment-colour mode: clears the map objects, restores the markers and arrow, and then draws
	 * per-segment polylines instead of the single traffic polyline.
	 */
	@Override
	public void drawColored(int[] color, int[] index) {
        try {
            if (color == null || color.length == 0) return;
            if (!drawEnabled) return;

            removeFromMap3();
            refresh();
            addPolylines(color, index, null);
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}


	/**
	 * Same as drawColored, but each segment uses a texture from textureList instead of a colour.
	 */
	@Override
    public void drawTextured(BitmapDescriptor[] textureList, int[] index) {
		try{
            if (textureList == null || textureList.length == 0) return;
            if (!drawEnabled) return;

            removeFromMap3();
            refresh();
            addPolylines(null, index, textureList);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    /**
     * Values are clamped to 0 through 1; for example, 1.4 becomes 1.0. Setting the options as well
     * means a later setOptions keeps the value, but initPolyline resets it to 0.95.
     */
    @Override
    public void setTransparency(float transparency) {
        if (transparency < 0.0f) {
            transparency = 0.0f;
        } else if (transparency > 1.0f) {
            transparency = 1.0f;
        }
		try{
            if (polyline != null)
                polyline.setTransparency(transparency);
            if(polylineOptions != null)
                polylineOptions.transparency(transparency);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only forwards a non-null guide to the label overlay.
     */
    @Override
    public void setNaviGuide(NaviGuide mNaviGuide) {
        if (overlayHelper != null && mNaviGuide != null)
            overlayHelper.setNaviGuide(mNaviGuide);
    }

    /**
     * Moves the start of the polyline's visible range to the car. formerPoint is the current link
     * point, nextPoint is the first later route point at a different position, and percent is the
     * car's distance from formerPoint divided by the formerPoint-to-nextPoint distance. The
     * lastInfo value is stored before any check, so setFollowEnabled can replay it.
     */
    @Override
    public void updateProgress(NaviInfo naviInfo) {
        try {
            lastInfo = naviInfo;
            if (!drawEnabled) {
                return;
            }
            if(!isOnRoute(naviInfo)) {
                return;
            }
            if(!followEnabled){
                return;
            }

            int currentSegment = naviInfo.getCurStep();
            int currentLink = naviInfo.getCurLink();
            int currentLinkPoint = naviInfo.getCurPoint();
            NaviLatLng otherPoint = naviInfo.getLocation();
            NaviLatLng currentPoint = naviInfo.getLocation();

            List<RouteStep> steps = route.getSteps();
            NaviLatLng formerPoint = null;
            NaviLatLng nextPoint = null;
            for (int i = currentSegment; i < steps.size(); i++) {
                List<RouteLink> links = steps.get(i).getLinks();
                for (int j = 0; j < links.size(); j++) {
                    List<NaviLatLng> linkChilds = links.get(j).getCoords();
                    for (int k = 0; k < linkChilds.size(); k++) {
                        if (formerPoint != null) {
                            nextPoint = linkChilds.get(k);
                            if (formerPoint.getLatitude() != nextPoint.getLatitude() ||
                                    formerPoint.getLongitude() != nextPoint.getLongitude()) {
                                float percent = GeoUtils.calculateDistance(formerPoint, currentPoint);
                                percent = percent / GeoUtils.calculateDistance(formerPoint, nextPoint);
                                // collectPoints ends with the car location, so size minus 2 is the
                                // index of the current link point. For example, 11 collected
                                // entries and a car halfway along give a start of 9.5.
                                int positionIndex = collectPoints(otherPoint, currentSegment, currentLink, currentLinkPoint).size() - 1;
                                positionIndex = positionIndex - 1;
                                polyline.setPolylineShowRange(positionIndex + percent, polyline.getPoints().size() - 1);
                                return;
                            }
                        }
                        if (i == currentSegment && j == currentLink && k == currentLinkPoint) {
                            formerPoint = linkChilds.get(k);
                        }
                    }
                }
            }

            // Reached only when no later distinct point exists; it repeats the same calculation
            // with the last values found.
            float percent = GeoUtils.calculateDistance(formerPoint, currentPoint);
            percent = percent / GeoUtils.calculateDistance(formerPoint, nextPoint);
            int positionIndex = collectPoints(otherPoint, currentSegment, currentLink, currentLinkPoint).size() - 1;
            positionIndex = positionIndex - 1;
            polyline.setPolylineShowRange(positionIndex + percent, polyline.getPoints().size() - 1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Gathers every route coordinate up to and including point indx3 of link indx2 in step indx1,
     * then appends gaff. It uses a UniqueList, like the polyline's point list, so repeated
     * coordinates collapse the same way.
     */
    private UniqueList<LatLng> collectPoints(NaviLatLng gaff, int indx1, int indx2, int indx3) {
        NaviLatLng point;
        List<RouteStep> steps = route.getSteps();
        UniqueList<LatLng> list = new UniqueList<>();
        for (int i = 0; i < indx1; i++) {
            List<RouteLink> links = steps.get(i).getLinks();
            for (int j = 0; j < links.size(); j++) {
                List<NaviLatLng> linkChilds = links.get(j).getCoords();
                for (int k = 0; k < linkChilds.size(); k++) {
                    point = linkChilds.get(k);
                    list.add(new LatLng(point.getLatitude(), point.getLongitude()));
                }
            }
        }

        List<RouteLink> links = steps.get(indx1).getLinks();
        for (int i = 0; i < indx2 && i < links.size(); i++) {
            RouteLink link = links.get(i);
            List<NaviLatLng> linkChilds = link.getCoords();
            int length2 = linkChilds.size();
            for (int j = 0; j < length2; j++) {
                point = linkChilds.get(j);
                list.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }

        RouteLink link = links.get(indx2);
        List<NaviLatLng> linkChilds = link.getCoords();
        for (int i = 0; i < indx3 + 1; i++) {
            point = linkChilds.get(i);
            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        list.add(new LatLng(gaff.getLatitude(), gaff.getLongitude()));
        return list;
    }

    /**
     * Returns null when the point is off screen or within the top 100 pixels. Otherwise the index
     * gives the screen quadrant: 4 top-left, 2 top-right, 3 bottom-left, 1 bottom-right. For
     * example, on a 1080 by 1920 map, (300, 400) gets 4. A point exactly on a centre line gets no
     * index set.
     */
    private GuideNotice buildPointFlag(LatLng latLng) {
        if (mAMap == null) {
            return null;
        }
        Projection projection = mAMap.getProjection();
        Point point = projection.toScreenLocation(latLng);

        if (point.x <= 0 || point.x >= this.mapWidth || point.y <= 100 || point.y >= mapHeight) {
            return null;
        }
        int width = this.mapWidth / 2;
        int height = this.mapHeight / 2;
        GuideNotice naviMarker = new GuideNotice();
        naviMarker.setLocation(latLng);
        if (point.x < width && point.y < height) {
            naviMarker.setIndex(4);
        }
        if (point.x > width && point.y < height) {
            naviMarker.setIndex(2);
        }
        if (point.x < width && point.y > height) {
            naviMarker.setIndex(3);
        }
        if (point.x > width && point.y > height) {
            naviMarker.setIndex(1);
        }
        return naviMarker;
    }

    /**
     * Forwards the listener to the label overlay and does nothing when that overlay was not
     * created.
     */
    @Override
    public void setListener(RouteOverlayBase.RouteListener listener) {
        if (overlayHelper != null)
            overlayHelper.setListener(listener);
    }

    /**
     * Forwards the marker to the label overlay, again only when that overlay exists.
     */
    @Override
    public void setMarkerListener(Marker markerListener) {
        if (overlayHelper != null)
            overlayHelper.setMarkerListener(markerListener);
    }
}
