/*
 * Screen for editing which apps appear on the home page. The user reorders by drag, removes, and
 * adds apps between a "my apps" view and a grouped list of all apps, then saves or discards.
 * onCreate binds the views, registers the listeners and turns on edit mode, and only then loads
 * deep copies of the shared YdAppManager lists into the two views. Cancel and complete both
 * compare the edited list with the manager's. A save serializes the list and posts it, and on
 * success writes both lists back to the manager and closes the screen.
 */
package com.wx.lorvotix.core.home.ydapp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.basecontroller.BaseActivity;
import com.wx.lorvotix.core.home.ydapp.adapter.YdAppGroupListAdapter;
import com.wx.lorvotix.core.home.ydapp.model.YdAppGroupModel;
import com.wx.lorvotix.core.home.ydapp.model.YdAppModel;
import com.wx.lorvotix.core.home.ydapp.view.AllAppsView;
import com.wx.lorvotix.core.home.ydapp.view.EditYdAppsNavView;
import com.wx.lorvotix.core.home.ydapp.view.MyAppsView;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.ScrollViewEx;
import com.wx.lorvotix.weight.dialog.ConfirmRouteDialog;

import app.home.ydapp.apps.YdAppManager;
import app.util.ListUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 编辑首页列表的ydapp
 */
public class EditMyYdAppsActivity extends BaseActivity {

    public static final String TAG = "EditMyAppsActivity";

    @BindView(R.id.header_edit_view)
    public EditYdAppsNavView editYdAppsNavView;
    @BindView(R.id.apps_scrollview)
    public ScrollViewEx scrollView;
    @BindView(R.id.myapps_view)
    public MyAppsView myAppsView;
    @BindView(R.id.allapps_view)
    public AllAppsView allAppsView;

    /**
     * Shared singleton; this screen writes to it only in submitApps, after the server accepts the
     * save.
     */
    public YdAppManager dataManager = YdAppManager.getInstance();


    @Override
    public void initialize() {
        initListeners();
        showEditMode();
    }

    /**
     * All listeners are attached before any data is set, so they are already in place when the
     * lists are first filled.
     */
    private void initListeners() {
        myAppsView.setOnItemDragListener(new MyAppsView.DragListener() {
            @Override
            public void onStart() {
                // A drag start sets the scroll view's isIntercept flag and the drag end clears it,
                // so the flag is true only while a drag is in progress.
                EditMyYdAppsActivity.this.scrollView.isIntercept = true;
            }

            @Override
            public void onFinish() {
                EditMyYdAppsActivity.this.scrollView.isIntercept = false;
            }
        });

        myAppsView.setOnItemClickListener(new MyAppsView.MyAppsItemListener() {
            @Override
            public void onItemRemove(YdAppModel item) {
                // The full list is refreshed after a removal so its display is redrawn against the
                // changed home list.
                myAppsView.removeApp(item);
                allAppsView.refresh();
            }

            @Override
            public void onItemClick(YdAppModel item) {

            }

            @Override
            public void onAddClick() {

            }
        });

        allAppsView.setOnItemClickListener(new YdAppGroupListAdapter.OnItemOperationListener() {
            @Override
            public void onItemClick(int groupPosition, int childPosition, YdAppModel myApp) {

            }

            @Override
            public boolean onAddItem(int groupPosition, int childPosition, YdAppModel itemApp) {
                // addApp returns false when it refuses the app, and the message states the limit
                // as 7. The result is handed back to the caller of onAddItem.
                boolean isAdded = myAppsView.addApp(itemApp);
                if (!isAdded) {
                    showMessage("最多只能添加7个应用到首页");
                }
                return isAdded;
            }
        });

        editYdAppsNavView.setOnEditBtnClickListener(new EditYdAppsNavView.EditBtnClickListener() {
            @Override
            public void onCancel() {
                //首先判断列表有没有发生改变，数据是不是一样
                if (dataManager.isAppListChanged(myAppsView.getMyApps())) {
                    //数据发生变化，弹出确认框，提示用户是否保存数据
                    final ConfirmRouteDialog dialog = new ConfirmRouteDialog(activity,
                            "提示", "是否保存已编辑的内容",
                            "保存", "取消",
                            (di, which) -> submitApps(),
                            (di, which) -> closeActivity());
                    // Not cancelable, so back or an outside tap cannot dismiss the dialog; the
                    // user must choose save, which submits, or cancel, which closes without
                    // saving.
                    dialog.setCancelable(false);
                    dialog.show();
                } else {
                    //数据没有发生变化，直接退出
                    closeActivity();
                }
            }

            @Override
            public void onComplete() {
                // Saving happens only when the edited list differs from the manager's. Otherwise
                // the user is told nothing was edited, and the screen stays open.
                if (dataManager.isAppListChanged(myAppsView.getMyApps())) {
                    submitApps();
                } else {
                    showMessage("您还未编辑过");
                }
            }
        });
    }

    private void showEditMode() {
        editYdAppsNavView.setVisibility(View.VISIBLE);
        // Attaches a fade-in to the nav bar as it becomes visible.
        editYdAppsNavView.setAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_in));
        myAppsView.setEditable(true);
        allAppsView.setEditable(true);
    }

    private void closeActivity() {
        finish();
        // Called right after finish so that the closing transition uses the fade animations
        // instead of the default one.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void submitApps() {
        // The list is captured before the request, so that the same list is stored in the manager
        // when the save succeeds.
        final List<YdAppModel> myApps = myAppsView.getMyApps();
        //序列化数据
        String postData = JSON.toJSONString(myApps);
        //发起请求，保存修改结果
        if (TextUtils.isEmpty(postData)) {
            // An empty serialization stops here with a failure message; no request is sent and no
            // progress dialog is shown.
            showMessage("保存失败");
            return;
        }
        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        request(HttpRequester.homeApi().saveApps(postData), new ResponseCallback<List>() {
            @Override
            public void onSuccess(List data) {
                dismissProgressDialog();
                // Only after the server accepts are the edited home list and the full list written
                // to the manager; the screen then closes.
                dataManager.setData(myApps, allAppsView.getAllApps());
                closeActivity();
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }


    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ydapps_activity_edit);

        // Views must be bound before initialize() registers listeners on them.
        ButterKnife.bind(this);

        initialize();

        // Data is loaded only after the listeners and edit mode are in place.
        // Both lists are copied in one go, so an app on the home stays the same object in the full
        // list: a removed app shows as addable there again.
        List<?> copies = ListUtil.deepCopy(Arrays.asList(dataManager.getAppList(), dataManager.getGroupList()));
        // The app list is at index 0 and the group list at index 1, matching the order passed to
        // deepCopy, and the casts depend on that order. The full list is set before the home list.
        allAppsView.setAllApps((List<YdAppGroupModel>) copies.get(1));
        myAppsView.setMyApps((List<YdAppModel>) copies.get(0));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        closeActivity();
    }

}
