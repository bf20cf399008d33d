/*
 * Runs an address picker. On start it asks the place search for up to 20 places within
 * SEARCH_RADIUS of the position held by LocationManager. Pressing the keyboard's search key
 * repeats the query with the typed text, limited only by LocationManager's city. Each answer
 * replaces the shared addresses list that the adapter shows, so only the latest result is on
 * screen. Tapping a row hands the place back through onAddressChosen. AddressModel crosses the
 * Intent as a parcel, and its fields are written and read in one fixed order.
 */
package com.wx.lorvotix.core.common.map;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.common.map.adapter.AddressListAdapter;
import com.wx.lorvotix.weight.CommonNavView;

import java.util.ArrayList;
import java.util.List;

import location.LocationManager;

/**
 * Address pick screen: lists the places around the current position (or those matching the
 * text typed into the search box) from AMap's place search; choosing one ends the screen with
 * RESULT_OK and the place as the Parcelable extra "intent_data".
 */
public class PiclocationActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener {
    /** Radius of the nearby search, in metres. */
    public static final int SEARCH_RADIUS = 1000;

    public CommonNavView commonNavView;
    public EditText searchEt;
    public RecyclerView addressRv;
    public AddressListAdapter addressAdapter;
    public final List<AddressModel> addresses = new ArrayList<>();

    /**
     * The chosen place arrives in the caller's onActivityResult under this requestCode.
     */
    public static void startForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, PiclocationActivity.class), requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_location);
        commonNavView = findViewById(R.id.common_nav_view);
        searchEt = findViewById(R.id.piclocation_search_et);
        addressRv = findViewById(R.id.piclocation_address_rv);
        // The views are looked up first because initialize() binds the nav bar, the list and the
        // search box all at once.
        initialize();
    }

    @Override
    public void initialize() {
        commonNavView.bindActivity(this, true, "选择地址");
        addressAdapter = new AddressListAdapter(this, addresses);
        // The adapter holds the same addresses list object, so the clear and add calls in
        // onPoiSearched reach it once notifyDataSetChanged runs.
        addressAdapter.setOnChooseClickListener(this::onAddressChosen);
        addressRv.setLayoutManager(new LinearLayoutManager(this));
        addressRv.setAdapter(addressAdapter);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action starts a query, and returning true marks that action as
            // handled. Other actions return false and keep their default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed, so a box holding only spaces counts as empty and gives the
                // nearby search.
                search(v.getText().toString().trim());
                return true;
            }
            return false;
        });
        // The first list is the nearby one, because no keyword has been typed yet.
        search("");
    }

    /**
     * Searches places around the current position; an empty keyword lists any nearby place.
     */
    public void search(String keyword) {
        LocationManager locationManager = LocationManager.getInstance();
        LatLonPoint center = new LatLonPoint(locationManager.getLatitude(), locationManager.getLongitude());
        // A null keyword becomes empty, the type stays empty and the city limits the search. Up to
        // 20 places come back in one page, and only the first page is requested.
        PoiSearch.Query query = new PoiSearch.Query(keyword == null ? "" : keyword, "", locationManager.getCity());
        query.setPageSize(20);
        PoiSearch poiSearch = new PoiSearch(this, query);
        // The circle of SEARCH_RADIUS around the current position is set only for an empty
        // keyword. A typed keyword searches the whole city without it.
        if (TextUtils.isEmpty(keyword)) {
            poiSearch.setBound(new PoiSearch.SearchBound(center, SEARCH_RADIUS));
        }
        poiSearch.setOnPoiSearchListener(this);
        // The answer arrives later in onPoiSearched.
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int errorCode) {
        // The list is cleared before the result is checked, so a failed or empty search shows an
        // empty list and the toast below instead of old rows.
        addresses.clear();
        if (errorCode == AMapException.CODE_AMAP_SUCCESS && poiResult != null && poiResult.getPois() != null) {
            for (PoiItem item : poiResult.getPois()) {
                AddressModel model = new AddressModel();
                model.title = item.getTitle();
                // A place without a snippet shows its title as the address.
                model.address = TextUtils.isEmpty(item.getSnippet()) ? item.getTitle() : item.getSnippet();
                // Without coordinates, lat and lng keep 0.0.
                if (item.getLatLonPoint() != null) {
                    model.lat = item.getLatLonPoint().getLatitude();
                    model.lng = item.getLatLonPoint().getLongitude();
                }
                model.province = item.getProvinceName();
                model.city = item.getCityName();
                model.area = item.getAdName();
                model.areaCode = item.getAdCode();
                addresses.add(model);
            }
        }
        addressAdapter.notifyDataSetChanged();
        if (addresses.isEmpty()) {
            showToast(getString(R.string.no_result));
        }
    }

    /**
     * This screen only runs area searches, so single-place lookups never reach this callback.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int errorCode) {
    }

    public void onAddressChosen(AddressModel address) {
        // A null choice is ignored and the screen stays open.
        if (address == null) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("intent_data", address);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * One place of the list.
     */
    @Keep
    public static class AddressModel implements Parcelable {
        public String title;
        public String address;
        public String province;
        public String city;
        public String area;
        /** The district's area code, the key of the area table. */
        public String areaCode;
        public double lat;
        public double lng;

        public AddressModel() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them: six strings, then the
         * two doubles. Changing one order without the other shifts every later value.
         */
        protected AddressModel(Parcel in) {
            title = in.readString();
            address = in.readString();
            province = in.readString();
            city = in.readString();
            area = in.readString();
            areaCode = in.readString();
            lat = in.readDouble();
            lng = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(address);
            dest.writeString(province);
            dest.writeString(city);
            dest.writeString(area);
            dest.writeString(areaCode);
            dest.writeDouble(lat);
            dest.writeDouble(lng);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds the model on the receiving side, for example when the caller reads the
         * "intent_data" extra.
         */
        public static final Creator<AddressModel> CREATOR = new Creator<AddressModel>() {
            @Override
            public AddressModel createFromParcel(Parcel in) {
                return new AddressModel(in);
            }

            @Override
            public AddressModel[] newArray(int size) {
                return new AddressModel[size];
            }
        };
    }
}
