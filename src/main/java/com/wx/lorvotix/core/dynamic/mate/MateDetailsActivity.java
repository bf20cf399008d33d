/*
 * Shows one companion posting and its comments, identified by the id passed through start.
 * onCreate shows the loading view and calls onRefresh, which fetches the detail for mateId, stores
 * it in detail and hands it to commentsAdapter; hasMoreData reports true only until that detail
 * has arrived. The adapter's click listener, set up in initData, opens confirm or comment dialogs,
 * and the join and exit requests auto-refresh the page when they succeed. Joining a type 1 posting
 * detours through MateSelectTeamActivity, whose result supplies teamId before requestJoinMate
 * runs.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.wx.lorvotix.app.basecontroller.BaseListActivity;
import app.dynamic.company.MateDetailsCallback;
import user.session.UserManager;
import com.wx.lorvotix.core.dynamic.DynamicCommentDialog;
import com.wx.lorvotix.core.dynamic.mate.adapter.MateCommentsAdapter;
import com.wx.lorvotix.core.dynamic.mate.model.MateDetailModel;
import com.wx.lorvotix.core.dynamic.mate.model.MateUserModel;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.weight.dialog.ConfirmDialog;

import java.util.ArrayList;

public class MateDetailsActivity extends BaseListActivity {
    /**
     * Intent key under which start stores the id and initData reads it back.
     */
    public static final String EXTRA_MATE_ID = "key_mate_id";
    public String mateId;
    public MateCommentsAdapter commentsAdapter;
    public MateDetailModel detail;
    /**
     * Team id sent with every join; set from the TeamModel returned in onActivityResult, and null
     * until such a result arrives.
     */
    public String teamId;
    /**
     * Resolved as a field initializer during construction; supplies the user id attached to new
     * comments.
     */
    public UserManager userManager = getManager(UserManager.class);
    /**
     * Request code given to MateSelectTeamActivity; onActivityResult acts only on results carrying
     * it.
     */
    public static final int REQUEST_CODE_TEAM = 121;

    /**
     * Carries the activity to a response callback that refreshes the details when it succeeds.
     */
    public static class Holder {
        public final MateDetailsActivity activity;

        public Holder(MateDetailsActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * Accepts any Context; the id travels as a String extra so initData can read it back.
     */
    public static void start(Context activity, String mateId) {
        Intent intent = new Intent(activity, MateDetailsActivity.class);
        intent.putExtra(EXTRA_MATE_ID, mateId);
        activity.startActivity(intent);
    }

    @Override
    public void initData() {
        // Null when the intent lacks the extra; onRefresh and the join and exit requests all send
        // this value.
        mateId = this.getIntent().getStringExtra(MateDetailsActivity.EXTRA_MATE_ID);
        commonNavView.setTitle("结伴详情");
        showLoading();
        // Starts with an empty list; the detail reaches the adapter later through setDetailModel
        // in onRefresh.
        commentsAdapter = new MateCommentsAdapter(this, new ArrayList<>());
        listRv.setAdapter(commentsAdapter);
        commentsAdapter.setOnDetailViewsClickListener(new MateCommentsAdapter.OnDetailClickListener() {

            @Override
            public void onJoinClick(MateDetailModel model) {
                if (model.getType() == 1) {
                    // Team mates are joined through a selected team
                    ConfirmDialog dialog = new ConfirmDialog(MateDetailsActivity.this.activity, "提示", "选择一支战队来报名？", (dialog1, which) -> {
                        // Opens the team picker for a result; the join request is sent only from
                        // onActivityResult once a team comes back.
                        MateSelectTeamActivity.start(MateDetailsActivity.this, model.getMotion_id(), REQUEST_CODE_TEAM);
                    });
                    dialog.show();
                } else {
                    // Other types join right after confirmation, sending whatever teamId currently
                    // holds along with the adapter's detail type.
                    ConfirmDialog dialog = new ConfirmDialog(MateDetailsActivity.this.activity, "提示", "确认要报名这条结伴吗？", (dialog1, which) -> {
                        requestJoinMate();
                    });
                    dialog.show();
                }

            }

            @Override
            public void onActionClick(MateDetailModel model) {

            }

            @Override
            public void onCommentClick(MateDetailModel model) {
                DynamicCommentDialog.Builder builder = new DynamicCommentDialog.Builder(MateDetailsActivity.this.activity);
                // The typed text s is posted with the current user id and two empty strings.
                DynamicCommentDialog dialog = builder.setListener(s -> request(HttpRequester.dynamicApi().commentMate(model.getCompanion_id(), s,
                        userManager.getUserId(), "", ""), new MateDetailsCallback(new Holder(MateDetailsActivity.this))))
                        .build();
                dialog.show();
            }

            @Override
            public void onReportClick(MateDetailModel model) {

            }

            @Override
            public void onCancelJoinClick(MateDetailModel model) {
                // Confirming runs setupListAndRefresh, which sends the exit request for mateId and
                // refreshes on success.
                ConfirmDialog dialog = new ConfirmDialog(MateDetailsActivity.this.activity, "提示", "确认要取消报名吗？", (dialog1, which) -> {
                    setupListAndRefresh();
                });
                dialog.show();
            }

            @Override
            public void onUserClick(MateUserModel model) {

            }

        });
    }

    @Override
    public boolean hasMoreData() {
        // True only while detail is null, so more data is reported until the first successful
        // onRefresh and none afterwards.
        return detail == null;
    }

    private void setupListAndRefresh() {
        // Both outcomes show the callback's message; only success triggers autoRefresh, and only
        // when refreshLayout exists.
        request(HttpRequester.dynamicApi().exitMate(mateId), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MateDetailsActivity.this.showMessage(message);
                if (MateDetailsActivity.this.refreshLayout != null) {
                    MateDetailsActivity.this.refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                MateDetailsActivity.this.showMessage(message);
            }
        });
    }

    private void requestJoinMate() {
        // Sends mateId, teamId and the adapter's detail type; as with the exit request, only
        // success triggers autoRefresh.
        request(HttpRequester.dynamicApi().joinMate(mateId, teamId, commentsAdapter.getDetailType()), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                MateDetailsActivity.this.showMessage(message);
                if (MateDetailsActivity.this.refreshLayout != null) {
                    MateDetailsActivity.this.refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onFailure(Throwable e) {
                MateDetailsActivity.this.showMessage(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must pass, so a cancelled picker or an empty result intent changes
        // nothing.
        if (requestCode == REQUEST_CODE_TEAM && resultCode == Activity.RESULT_OK && data != null) {
            // The team comes back as a Parcelable under "intent_data"; a missing extra yields null
            // and skips the join.
            TeamModel teamModel = data.getParcelableExtra("intent_data");
            if (teamModel != null) {
                teamId = teamModel.getTeam_id();
                requestJoinMate();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading view stays up until onRefresh's callback calls finishLoading or showEmpty.
        showLoading();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // On success the detail is stored first, so hasMoreData turns false, then given to the
        // adapter if it exists, and finishLoading(true) is called; on failure the message is shown
        // and the empty view replaces the content.
        request(HttpRequester.dynamicApi().getMateDetailInfo(mateId), new ResponseCallback<MateDetailModel>() {
            @Override
            public void onSuccess(MateDetailModel detailModel) {
                MateDetailsActivity.this.detail = detailModel;
                if (MateDetailsActivity.this.commentsAdapter != null) {
                    MateDetailsActivity.this.commentsAdapter.setDetailModel(detailModel);
                }
                MateDetailsActivity.this.finishLoading(true);
            }

            @Override
            public void onFailure(Throwable e) {
                showMessage(message);
                MateDetailsActivity.this.showEmpty();
            }
        });
    }
}
