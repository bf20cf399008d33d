/*
 * Lets the user choose which sport categories they follow. onRefresh fetches the full category
 * list, drops its first entry, sorts it, pre-checks the entries MotionManager already holds and
 * hands the list to the adapter. An item touch helper lets the user reorder items by dragging. The
 * nav menu toggles between select-all and deselect-all, tracked by allSelected. Submit sends the
 * selected ids as one comma-separated string and, on success, stores the selection in
 * MotionManager and closes the screen. adapter stays null until initData runs, and a result that
 * arrives before then is not shown.
 */
package com.wx.lorvotix.core.user.userinfo;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.common.sportcategiry.AllCategoriesAdapter;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.drag.SimpleItemTouchHelperCallback;

import app.sport.category.MotionManager;
import app.util.ListUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportCategoriesManagementActivity extends BaseListActivity {
    /**
     * Source of the user's current sports. It is read to pre-check items and written after a
     * successful submit.
     */
    public MotionManager presenter = getManager(MotionManager.class);
    public AllCategoriesAdapter adapter;

    /**
     * Mirrors the menu label. When false the label is '全选' and the next tap selects all; when true
     * it is '不选' and the next tap clears all.
     */
    public boolean allSelected = false;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_drag_sports;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    /**
     * Returns true when there is no adapter yet or the adapter holds no items, and false once any
     * item is loaded.
     */
    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("我的运动");
        commonNavView.initMenu("全选", v -> {
            if(!allSelected){
                adapter.selectAll();
                commonNavView.setMenuText("不选");
            }else {
                adapter.deselectAll();
                commonNavView.setMenuText("全选");
            }
            // The flag flips after the adapter call, so the branch taken reflects the state before
            // this tap.
            allSelected = !allSelected;
        });
        adapter = new AllCategoriesAdapter(this, new ArrayList<SportCategoryModel>());
        listRv.setAdapter(adapter);
        listRv.setHorizontalFadingEdgeEnabled(false);
        // The callback receives the adapter so drag gestures can move its items. Attaching the
        // helper to listRv is what turns dragging on.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(listRv);

    }

    @Override
    public void onRefresh() {
        request(HttpRequester.commonApi().getMotions("sonLevel"), new ResponseCallback<List<SportCategoryModel>>() {
            @Override
            public void onSuccess(List<SportCategoryModel> data) {
                if (data == null) {
                    data = new ArrayList<SportCategoryModel>();
                }
                // The isNullOrEmpty guard keeps remove(0) from throwing IndexOutOfBoundsException
                // on an empty list.
                if (!ListUtil.isNullOrEmpty(data)){
                    //去除第一项
                    data.remove(0);
                }
                // Sorting uses SportCategoryModel's own compareTo. It runs before marking, so the
                // adapter receives the list already in order.
                Collections.sort(data);

                markChecked(data, presenter.getMyMotions());

                // An empty list counts as all checked, because isAllChecked finds no unchecked
                // item. For example, a response with a single entry becomes empty after the
                // removal and still switches the menu to '不选'.
                if (isAllChecked(data)) {
                    allSelected = true;
                    if(commonNavView != null){
                        commonNavView.setMenuText("不选");
                    }
                }

                if (adapter != null) {
                    adapter.update(data);
                }
                finishLoading(true);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    @OnClick(R.id.tv_sub)
    public void viewClick(View view) {
        final List<SportCategoryModel> selected = adapter.getSelectedCategories();
        // At least two categories must be chosen. With zero or one, no request is sent.
        if (selected.size() < 2) {
            showMessage("请至少选中2项运动");
            return;
        }
        // A comma goes before every id except the first. For example, ids 3, 7 and 12 become
        // '3,7,12'.
        StringBuilder sbIds = new StringBuilder();
        for (SportCategoryModel item : selected) {
            if (sbIds.length() > 0) {
                sbIds.append(",");
            }
            sbIds.append(item.getMotion_id());
        }
        showProgressDialog();
        request(HttpRequester.commonApi().addMotions(sbIds.toString()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissProgressDialog();
                // The selection is saved locally only after the server accepts it, so a failed
                // request leaves MotionManager unchanged.
                presenter.setMyMotions(selected, false);
                SportCategoriesManagementActivity.this.finish();
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    /** 标记已经选中的 */
    private void markChecked(List<SportCategoryModel> totalModels, List<SportCategoryModel> chickedModels) {
        // Returns early when either list is null or empty. With no saved sports, every item keeps
        // its current checked state.
        if (ListUtil.isNullOrEmpty(totalModels) || ListUtil.isNullOrEmpty(chickedModels)) {
            return;
        }

        for (SportCategoryModel chick : chickedModels) {
            for (SportCategoryModel total :totalModels){
                // Matches by motion id and stops at the first match, so each saved sport checks at
                // most one item. Saved sports absent from the full list are ignored. Cost is the
                // number of saved items times the number of total items.
                if(chick.getMotion_id() == total.getMotion_id()){
                    total.setChick(true);
                    break;
                }
            }
        }
    }

    /**
     * Stops at the first unchecked item, and returns true for an empty list.
     */
    private boolean isAllChecked(List<SportCategoryModel> data){
        boolean allChecked = true;
        for ( SportCategoryModel categoriesModel : data){
            if(!categoriesModel.isChick()){
                allChecked = false;
                break;
            }
        }

        return allChecked;
    }
}
