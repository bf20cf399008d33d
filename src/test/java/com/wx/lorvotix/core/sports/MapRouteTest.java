package com.wx.lorvotix.core.sports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.DriveRouteResult;
import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.R;
import com.wx.lorvotix.core.common.map.GaodeRouteDetailActivity;
import com.wx.lorvotix.core.common.map.MapShowActivity;
import com.wx.lorvotix.core.common.map.MyGaodeRoutePlanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import geoutil.AmapNavigator;
import geoutil.CoordinateConverter;

/** Jobs: show a place on the map, then plan a route to it (route search answered by the stand-in) and see its steps. */
public class MapRouteTest extends SportsTestBase {

    @Test
    public void placeLeadsToRoutePlanningOnceLocatedAndDriveRoutesAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MapShowActivity.class);
        intent.putExtra("LAT", 26.5712);
        intent.putExtra("LNG", 106.7071);
        intent.putExtra("NAME", "黔灵山公园");
        intent.putExtra("ADDRESS", "云岩区枣山路187号");
        MapShowActivity place = Robolectric.buildActivity(MapShowActivity.class, intent).setup().get();
        assertTrue(SportsTestSupport.shows(place.getWindow().getDecorView(), "云岩区枣山路187号"));
        // the map turns the own-position layer on: it activates the location source
        place.activate(location -> { });
        place.findViewById(R.id.tv_look).performClick();
        assertNull("no route before a fix", shadowOf(place).getNextStartedActivity());
        assertEquals("正在定位您的位置...", ShadowToast.getTextOfLatestToast());
        SportsTestSupport.idle();

        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(26.5801);
        fix.setLongitude(106.7150);
        fix.setDistrict("云岩区");
        fix.setStreet("北京路");
        fix.setNumber("9号");
        place.onLocationChanged(fix);
        place.findViewById(R.id.tv_look).performClick();
        Intent plan = shadowOf(place).getNextStartedActivity();
        assertEquals(MyGaodeRoutePlanActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals("云岩区北京路9号", plan.getStringExtra("sAddr"));

        MyGaodeRoutePlanActivity planning = Robolectric.buildActivity(MyGaodeRoutePlanActivity.class, plan).setup().get();
        View screen = planning.getWindow().getDecorView();
        // the route search (the stand-in) answers the drive query from the two points: 1264 m straight
        SportsTestSupport.idle();
        assertTrue(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, "1分钟(1.3公里)"));
        planning.mTabLayout.getTabAt(1).select();
        SportsTestSupport.idle();
        assertTrue(SportsTestSupport.texts(screen).toString(), SportsTestSupport.shows(screen, "16分钟(1.3公里)"));

        // the walk row opens the route detail with its step list
        planning.listView.getChildAt(0).findViewById(R.id.llItem).performClick();
        Intent detailIntent = shadowOf(planning).getNextStartedActivity();
        assertEquals(GaodeRouteDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        GaodeRouteDetailActivity detail = Robolectric.buildActivity(GaodeRouteDetailActivity.class, detailIntent).setup().get();
        assertEquals(List.of("16分钟(1.3公里)", "出发", "向西南步行1264米到达终点", "到达终点"),
                SportsTestSupport.texts(detail.getWindow().getDecorView()));

        // a drive answer arriving after the switch to walking adds no row
        DriveRouteResult late = new DriveRouteResult();
        late.setPaths(List.of(new com.amap.api.services.route.DrivePath()));
        planning.onDriveRouteSearched(late, AMapException.CODE_AMAP_SUCCESS);
        assertEquals(1, planning.listView.getAdapter().getCount());

        // an answer without paths
        DriveRouteResult empty = new DriveRouteResult();
        empty.setPaths(null);
        planning.onDriveRouteSearched(empty, AMapException.CODE_AMAP_SUCCESS);
        assertTrue(ShadowToast.showedToast("没有搜索结果"));

        // no end point given: the search answers that the point (0, 0) is out of the service area
        plan.removeExtra("eLat");
        plan.removeExtra("eLon");
        Robolectric.buildActivity(MyGaodeRoutePlanActivity.class, plan).setup();
        SportsTestSupport.idle();
        assertEquals(String.valueOf(AMapException.CODE_AMAP_ROUTE_OUT_OF_SERVICE), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void routeTextsAndBaiduOffsetFollowTheirRules() {
        assertEquals("1小时5分钟", AmapNavigator.formatDuration(3900));
        assertEquals("2小时", AmapNavigator.formatDuration(7200));
        assertEquals("59秒", AmapNavigator.formatDuration(59));
        assertEquals("12公里", AmapNavigator.formatDistance(12345));
        assertEquals("800米", AmapNavigator.formatDistance(800));
        // GCJ-02 to BD-09 near Guiyang: latitude gains about 0.006, longitude about 0.0065
        LatLng bd = CoordinateConverter.applyOffset(26.5712, 106.7071);
        assertEquals(26.5712 + 0.006, bd.latitude, 0.0015);
        assertEquals(106.7071 + 0.0065, bd.longitude, 0.0015);
    }
}
