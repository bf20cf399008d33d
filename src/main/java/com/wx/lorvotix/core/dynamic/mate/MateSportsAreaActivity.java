/*
 * Lets the user search and page through sports locations and pick one to return to the caller.
 * Each request sends the current keyword together with the latitude and longitude that
 * LocationManager gives at the moment of the call. Pages are treated as ten rows each. Submitting
 * the search box stores a trimmed keyword and starts an automatic refresh, and a RESULT_OK from
 * MateAddAreaActivity also refreshes the list. The picked MateAddressModel goes back under
 * "intent_data".
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import butterknife.BindView;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.mate.adapter.DynamicMateSportsAreaAdapter;
import com.wx.lorvotix.core.dynamic.mate.model.MateAddressModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import location.LocationManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 结伴 运动地点列表
 */
public class MateSportsAreaActivity extends BaseListActivity {

    public DynamicMateSportsAreaAdapter adapter;
    /**
     * Null until the first search. It then stays set for later refreshes and load-more pages, so
     * paging keeps the filter of the last search.
     */
    public String keyword;

    @BindView(R.id.et_search)
    public EditText searchEt;

    /**
     * Request code used to open MateAddAreaActivity; onActivityResult matches it to know that an
     * area may have been added.
     */
    public static final int REQUEST_ADD_AREA = 0x4BF;

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("地点选择");
        // Opens the add-area screen for a result rather than with a plain start, so that
        // onActivityResult can reload the list afterwards.
        commonNavView.initMenu("新增", v -> startActivityForResult(MateAddAreaActivity.class, REQUEST_ADD_AREA));

        refreshLayout.setEnableLoadMore(true);
        adapter = new DynamicMateSportsAreaAdapter(this, new ArrayList<MateAddressModel>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            int layoutPosition = holder.getLayoutPosition();
            // getLayoutPosition can be -1 (RecyclerView.NO_POSITION) when the row has no current
            // layout position, for example during an update; such taps are ignored.
            if (layoutPosition >= 0) {
                MateAddressModel item = adapter.getItem(layoutPosition);
                returnSelectedArea(item);
            }
        });

        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is handled; returning false lets other editor actions
            // behave as usual.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyword = searchEt.getText().toString().trim();
                // Goes through the refresh layout so that page 1 is reloaded with the new keyword;
                // an empty box stores an empty keyword.
                refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.mate_activity_address_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Latitude and longitude are read again for every page, so a page loaded after the
        // location has changed uses the new position.
        request(HttpRequester.dynamicApi().mateAddressList(keyword, LocationManager.getInstance().getLatitude(),
                        LocationManager.getInstance().getLongitude(), adapter.curPage + 1),
                new ResponseCallback<List<MateAddressModel>>() {
                    @Override
                    public void onSuccess(List<MateAddressModel> models) {
                        if (adapter != null) {
                            adapter.addToLast(models);
                        }
                        // A page of 4 rows ends paging; a full page of 10 rows keeps load-more
                        // enabled.
                        setNoMoreData(models.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        finishRefresh();
                    }
                });
    }

    @Override
    public void onRefresh() {
        request(HttpRequester.dynamicApi().mateAddressList(keyword, LocationManager.getInstance().getLatitude(),
                LocationManager.getInstance().getLongitude(), 1),
                new ResponseCallback<List<MateAddressModel>>() {
                    @Override
                    public void onSuccess(List<MateAddressModel> models) {
                        if (adapter != null) {
                            // Passes the keyword to the adapter along with the rows, while
                            // load-more only appends.
                            adapter.updateWithKeyword(models, keyword);
                        }
                        finishLoading(models.size() < 10);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        onLoadFailed();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the add-area request reloads the list; a cancelled add leaves it
        // as it is.
        if (requestCode == REQUEST_ADD_AREA && resultCode == Activity.RESULT_OK) {
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        }
    }

    private void returnSelectedArea(MateAddressModel addressModel) {
        // A null item sets no result, so the caller gets Android's default RESULT_CANCELED; the
        // screen closes either way.
        if (addressModel != null) {
            Intent intent = getIntent();
            intent.putExtra("intent_data", addressModel);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
