/*
 * Shows the user's registered online matches in a list and lets them start a free-target online
 * sport session from a bottom sheet. initData builds the adapter and wires the adapter's lead "go
 * sport" row to a bottom sheet; the sheet's start button requests sports permissions and then
 * calls startOnlineSport. initData also sets up the empty view and triggers the first refreshData.
 * refreshData fetches the match list and hands it to the adapter, while startOnlineSport asks the
 * server for a sport id, opens SportActivity and closes the sheet. The dialog field is shared
 * between the sheet builder and the start callback, so the success path can dismiss the sheet it
 * opened.
 */
package com.wx.lorvotix.core.sports.onlinematch;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseListFragment;
import com.wx.lorvotix.core.sports.SportsStartBean;
import com.wx.lorvotix.core.sports.sport.SportActivity;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import app.launch.MainPageLauncher;
import app.permission.PermissionHelper;
import app.sport.metric.TargetType;
import app.sport.metric.SportType;
import location.LocationManager;

import java.util.ArrayList;
import java.util.List;

// 我的线上赛
public class MyOnLineMatchFragment extends BaseListFragment {

    /**
     * Created in initData and null before that, which isDataEmpty and refreshData both guard
     * against.
     */
    private MyOnlineMatchesAdapter adapter;

    /**
     * Replaced with a new sheet on each "go sport" tap; the success callback only dismisses the
     * latest one.
     */
    private BottomSheetDialog dialog;

    /**
     * Requests a new online sport session at the current location with the last three start fields
     * left null; the progress dialog shown first is dismissed in both callbacks.
     */
    private void startOnlineSport() {
        showProgressDialog();
        request(HttpRequester.sportsApi().startSport( SportType.xianshang.getType(), LocationManager.getInstance().getLatitude(), LocationManager.getInstance().getLongitude(),
                null, null, null), new ResponseCallback<SportsStartBean>() {
            @Override
            public void onSuccess(SportsStartBean data) {
                dismissProgressDialog();
                String sportId = data.getUser_motion_status_id();
                String weightStr = data.getWeight();
                //主要需要保证，sportId不为空
                if (TextUtils.isEmpty(sportId)) {
                    // An empty id stops the flow here: no activity is started and the bottom sheet
                    // stays open, so the user can try again.
                    MyApplicationLike.getInstance().showToast("运动状态初始化失败，请重新开始");
                    return;
                }
                // Weight falls back to 0 when the server value is null or not a number; a decimal
                // weight is rounded, and the sport still starts.
                int weight = 0;
                try{
                    // For example "65.6" parses to 65.6 and rounds to 66, while a null string
                    // makes parseDouble throw and the weight stays 0.
                    weight = (int) Math.round(Double.parseDouble(weightStr));
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Opens the sport screen with the free target type and its target value, the
                // server-issued height passed unchanged, and the new sport id.
                SportActivity.startSportActivity(getContext(), weight, data.getHeight(),SportType.xianshang.getType(),
                        TargetType.ziyou.getTargetType(),TargetType.ziyou.getTarget(),sportId);

                // The sheet is closed only after the sport screen has been launched, so after an
                // empty id or a failed request it remains visible.
                if(dialog != null && dialog.isShowing()){
                    dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Throwable th) {
                dismissProgressDialog();
                showMessage(message);
            }
        });
    }

    @Override
    public boolean isDataEmpty() {
        // Counts as empty until initData has created the adapter, and afterwards whenever the
        // adapter holds no matches.
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        // The whole match list comes in one response, so paging by load-more is turned off.
        refreshLayout.setEnableLoadMore(false);

        adapter = new MyOnlineMatchesAdapter(getContext(), new ArrayList<>());

        adapter.setOnGoSportClickListener(() -> {
            // Each tap on the lead row inflates a fresh sheet and overwrites the dialog field that
            // startOnlineSport later dismisses.
            dialog = new BottomSheetDialog(getContext(), R.style.dialog_style);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.sports_diaog_match_go_sport, null);
            view.findViewById(R.id.start_sport_iv).setOnClickListener(view1 -> PermissionHelper.requestSportsPermissions(getContext(), aBoolean -> {
                if(aBoolean) {
                    startOnlineSport();
                }else {
                    startOnlineSport();
                }
            }, true));
            // Cancel only closes the sheet and sends no request.
            view.findViewById(R.id.cancel_tv).setOnClickListener(view1 -> dialog.dismiss());
            dialog.setContentView(view);
            dialog.show();
        });

        listRv.setHasFixedSize(true);
        listRv.setAdapter(adapter);

        cardLoadingLayout.setEmpty(R.layout.sports_online_match_emptview);
        cardLoadingLayout.setEmptyText("～你还没有报名的线上赛事哦～");
        // Tapping the empty view opens the feed tab, the same target as the more-matches button.
        cardLoadingLayout.setEmptyClickListener(view -> MainPageLauncher.openFeedTab(getContext()));

        // The loading state is shown before the first fetch so the list area is covered until a
        // response arrives.
        showLoading();
        refreshData();
    }

    @OnClick(R.id.more_match_ll)
    @SuppressLint("NonConstantResourceId")
    public void onClick() {
        MainPageLauncher.openFeedTab(getContext());
    }

    @Override
    public void refreshData() {
        request(HttpRequester.homeApi().getMyOnlineMatches(), new ResponseCallback<List<MyOnlineMatchModel>>() {
            @Override
            public void onSuccess(List<MyOnlineMatchModel> data) {
                // The null check covers a refresh that runs before initData has created the
                // adapter; otherwise the adapter's contents are replaced with the server list.
                if (adapter != null) {
                    adapter.update(data);
                }
                endLoadMore();
            }

            @Override
            public void onFailure(Throwable th) {
                showMessage(message);
                onLoadFailed();
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.sports_fragment_online_matches;
    }
}
