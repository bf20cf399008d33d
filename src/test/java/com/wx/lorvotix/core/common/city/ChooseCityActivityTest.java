/*
 * Tests the city chooser against the area table that the app syncs at start-up. open() waits for
 * that sync before building the activity, and row() turns a shown name into an adapter position so
 * tapRow can act like a finger. The first test follows a tap through a province to a city and
 * checks the manager's selection and its listener. The second checks the search filter and the
 * located-city header that a location fix fills in.
 */
package com.wx.lorvotix.core.common.city;

import static com.wx.lorvotix.core.common.Screens.laidOut;
import static com.wx.lorvotix.core.common.Screens.tapRow;
import static com.wx.lorvotix.core.common.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.lorvotix.AppTestBase;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.core.common.city.model.AreaModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.city.area.AreaSelectListener;
import app.city.area.CityAreaManager;

/** Choosing a city: the synced area tree, a province opened, a city picked and the listeners told. */
public class ChooseCityActivityTest extends AppTestBase {

    /** Opens the screen once the app's own start-up sync of the area table is done, as a user finds it. */
    static ChooseCityActivity open() throws InterruptedException {
        CityAreaManager areas = MyApplicationLike.getInstance().getManager(CityAreaManager.class);
        waitFor("the area table synced", () -> areas.getVersion() == 3);
        return Robolectric.buildActivity(ChooseCityActivity.class,
                new Intent(MyApplicationLike.getInstance(), ChooseCityActivity.class)).setup().get();
    }

    /** The list row (after the located-city header) showing the name. */
    static int row(ChooseCityActivity activity, String name) {
        // Adapter position 0 is the located-city header, so the data item at index i-1 is shown at
        // position i. For example, the first province is item 0, shown at position 1.
        for (int i = 1; i < activity.areaAdapter.getItemCount(); i++) {
            if (name.equals(activity.areaAdapter.getItem(i - 1).getShortname())) {
                return i;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void openingAProvinceAndPickingACitySelectsIt() throws Exception {
        CityAreaManager areas = MyApplicationLike.getInstance().getManager(CityAreaManager.class);
        List<String> told = new ArrayList<>();
        // Registered before opening, so the one selection this test makes is recorded. Location
        // changes are ignored.
        areas.registerAreaSelectListeners(new AreaSelectListener() {
            @Override
            public void onAreaSelected(@NonNull AreaModel area) {
                told.add(area.getShortname());
            }

            @Override
            public void onLocatedAreaChanged(@NonNull AreaModel located, @Nullable AreaModel selected) {
            }
        });
        ChooseCityActivity activity = open();
        // 4 items are the header plus the three provinces checked next.
        waitFor("the provinces", () -> activity.areaAdapter.getItemCount() == 4);
        assertTrue(texts(laidOut(activity.areaRv)).containsAll(List.of("贵州", "四川", "广东")));

        int guizhou = row(activity, "贵州");
        tapRow(activity.areaRv, guizhou);
        // 4 + 2: the province's two cities are inserted under its row.
        assertEquals("贵州 opened: 贵阳 and 遵义 below it", 6, activity.areaAdapter.getItemCount());
        // getItem(guizhou) reads data index guizhou, which is shown at position guizhou + 1: the
        // first row under the opened province.
        assertEquals("贵阳", activity.areaAdapter.getItem(guizhou).getShortname());

        tapRow(activity.areaRv, row(activity, "贵阳"));
        // Choosing a city closes the screen and sets the manager's selection, with the city's id.
        assertTrue(activity.isFinishing());
        assertEquals("贵阳", areas.getSelectedShortname());
        assertEquals(Long.valueOf(520100), areas.getSelectedAreaId());
        // Exactly one notification, for the city only. Opening the province told the listener
        // nothing.
        assertEquals(List.of("贵阳"), told);
    }

    @Test
    public void searchOffersProvincesAndCitiesOnlyAndTheLocatedCityIsTheDistrictsParent() throws Exception {
        CityAreaManager areas = MyApplicationLike.getInstance().getManager(CityAreaManager.class);
        ChooseCityActivity activity = open();
        waitFor("the provinces", () -> activity.areaAdapter.getItemCount() == 4);

        activity.commonNavView.getNavSearchView().setText("贵");
        // 3 items: the header plus the province and the city that match.
        waitFor("贵州 and 贵阳", () -> activity.areaAdapter.getItemCount() == 3);
        activity.commonNavView.getNavSearchView().setText("南明");
        // Only the header is left: the district matches, but it is not offered.
        waitFor("a district is not offered", () -> activity.areaAdapter.getItemCount() == 1);

        com.amap.api.location.AMapLocation location = new com.amap.api.location.AMapLocation("gps");
        location.setAdCode("520103");
        // Simulates a successful fix for district code 520103. The manager resolves it up to the
        // city row whose id, 520100, is checked after the tap below.
        areas.locateListener.onLocated(true, location);
        waitFor("located", () -> areas.getLocatedArea() != null);
        assertEquals("云岩 lies in 贵阳", "贵阳", areas.getLocatedArea().getShortname());

        // The header row at position 0 holds the located city's button.
        android.widget.TextView located = laidOut(activity.areaRv).findViewHolderForAdapterPosition(0)
                .itemView.findViewById(com.wx.lorvotix.R.id.area_locCity_btn);
        assertEquals("贵阳", located.getText().toString());
        located.performClick();
        assertEquals(Long.valueOf(520100), areas.getSelectedAreaId());
        assertTrue(activity.isFinishing());
    }
}
