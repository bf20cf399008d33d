/*
 * Lists the user's own teams from the dynamic API's selfTeamList and lets the user pick one that
 * belongs to a given motion id, which is then returned to the caller. start passes the motion id
 * as a String extra. onCreate shows the loader and calls onRefresh, which fills the adapter from
 * the result's establish list. The whole list arrives in one request, so loading is finished with
 * no further pages. A tap is accepted only when the team's motion id equals the one passed in;
 * otherwise a toast asks for another choice.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import com.wx.lorvotix.core.dynamic.mate.adapter.SelectMyTeamAdapter;
import com.wx.lorvotix.core.dynamic.mate.model.GetMyTeamResult;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;

import java.util.ArrayList;

/**
 * 结伴->选择团队
 */
public class MateSelectTeamActivity extends BaseListActivity {

    /**
     * Null when the extra is missing, and then every tap is rejected by the isEmpty check in the
     * click listener.
     */
    public String motionId;
    public SelectMyTeamAdapter adapter;

    public static final String KEY_MOTION_ID = "key_motion_id";

    @Override
    public boolean hasMoreData() {
        return adapter == null || adapter.isEmpty();
    }

    @Override
    public void initData() {
        commonNavView.setTitle("约战团队");
        motionId = getIntent().getStringExtra(KEY_MOTION_ID);

        adapter = new SelectMyTeamAdapter(this, new ArrayList<TeamModel>());
        listRv.setAdapter(adapter);

        adapter.setOnItemClickListener(holder -> {
            TeamModel item = adapter.getItem(holder.getLayoutPosition());
            // TextUtils.isEmpty rules out a null or empty motionId before equals; for example,
            // motionId "5" accepts a team whose getMotion_id() is "5" and rejects one whose id is
            // "6".
            if (!TextUtils.isEmpty(motionId) && motionId.equals(item.getMotion_id())) {
                returnSelectedTeam(item);
            } else {
                showToast("选择团队不符，请重新选择");
            }
        });
    }

    public static void start(@NonNull Activity activity, String motionId, int requestCode) {
        Intent intent = new Intent(activity, MateSelectTeamActivity.class);
        intent.putExtra(KEY_MOTION_ID, motionId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        request(HttpRequester.dynamicApi().selfTeamList(),
                new ResponseCallback<GetMyTeamResult>() {
                    @Override
                    public void onSuccess(GetMyTeamResult model) {
                        if (adapter != null) {
                            // Only the teams from getEstablish are shown; nothing else from
                            // GetMyTeamResult is used here.
                            adapter.update(model.getEstablish());
                        }
                        // Passes true because selfTeamList takes no page argument, so one response
                        // is treated as the full list.
                        finishLoading(true);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        showToast(message);
                        onLoadFailed();
                    }
                });
    }

    private void returnSelectedTeam(TeamModel teamModel) {
        // Sends the team back on the launching Intent under "intent_data" with RESULT_OK, the same
        // result form the other pickers use.
        Intent intent = getIntent();
        intent.putExtra("intent_data", teamModel);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
