/*
 * Builds and submits a companion post of one of several kinds, chosen by the CompanyType passed in
 * through launchForResult. onCreate inflates the layout and binds the views, then initialize reads
 * the type and applyTypeLayout shows or hides the team, end-time and activity rows and relabels
 * the count and content fields. A tap on a picker either starts a selection screen or opens a
 * TimeSelector. A selection screen returns through onActivityResult into motionId, mateAddress,
 * teamId or activityId and the matching label, while the TimeSelector fills startDate and endDate.
 * Sending runs validateForm, which checks the labels and inputs and captures the time texts, then
 * submitMate posts everything and finishes with RESULT_OK on success.
 */
package com.wx.lorvotix.core.dynamic.mate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.wx.lorvotix.R;
import com.wx.lorvotix.app.MyApplicationLike;
import com.wx.lorvotix.app.basecontroller.BaseSwipeBackActivity;
import com.wx.lorvotix.core.common.sportcategiry.model.SportCategoryModel;
import com.wx.lorvotix.core.dynamic.commom.ChooseMotionsActivity;
import com.wx.lorvotix.core.dynamic.mate.model.MateAddressModel;
import com.wx.lorvotix.core.dynamic.mate.model.TeamModel;
import com.wx.lorvotix.core.find.match.model.MatchActivityModel;
import com.wx.lorvotix.http.HttpRequester;
import com.wx.lorvotix.http.ResponseCallback;
import com.wx.lorvotix.http.UrlUtils;
import com.wx.lorvotix.weight.CommonNavView;
import com.wx.lorvotix.weight.timeselector.TimeSelector;
import com.lorvotix.library.util.DateTimeUtils;

import app.dynamic.company.CompanyType;

import java.util.Date;

/**
 * 发布结伴页面
 */
public class MateGoWithActivity extends BaseSwipeBackActivity {

    /**
     * Intent extra key under which launchForResult stores the CompanyType and initialize reads it
     * back.
     */
    public static final String KEY_TYPE = "key_type";

    /**
     * Request codes that onActivityResult uses to tell which picker returned, so each must stay
     * distinct; REQUEST_SPORTS is also handed to ChooseMotionsActivity.start.
     */
    public static final int REQUEST_SPORTS = 121;
    public static final int REQUEST_AREA = 123;
    public static final int REQUEST_TEAM = 124;
    public static final int REQUEST_ACTIVITY = 125;

    /**
     * Rows whose visibility applyTypeLayout switches per type; several of the text views below
     * also act as form state, since validateForm treats a non-empty label as proof that a pick was
     * made.
     */
    @BindView(R.id.rlTeam)
    public LinearLayout rlTeam;
    @BindView(R.id.rlEndtime)
    public LinearLayout rlEndtime;
    @BindView(R.id.rlActiv)
    public LinearLayout rlActiv;
    @BindView(R.id.tvEndActiv)
    public TextView tvEndActiv;
    @BindView(R.id.tvActiv)
    public TextView tvActiv;
    @BindView(R.id.etEditTitle)
    public EditText etEditTitle;
    @BindView(R.id.tvSports)
    public TextView tvSports;
    @BindView(R.id.tvStartData)
    public TextView tvStartData;
    @BindView(R.id.tvEndData)
    public TextView tvEndData;
    @BindView(R.id.tvArea)
    public TextView tvArea;
    @BindView(R.id.etEditNum)
    public EditText etEditNum;
    @BindView(R.id.tvHideNum)
    public TextView tvHideNum;
    @BindView(R.id.etIntroduce)
    public EditText etIntroduce;
    @BindView(R.id.tvIntroduce)
    public TextView tvIntroduce;
    //参与战队
    @BindView(R.id.tvSTeam)
    public TextView tvSTeam;
    @BindView(R.id.common_nav_view)
    public CommonNavView commonNavView;

    /**
     * Starts as ALL, which initialize rejects, so it only holds a usable type once initialize has
     * read the extra.
     */
    @NonNull
    public CompanyType mateType = CompanyType.ALL;

    /**
     * Set from the chosen sport as text; viewOnClick parses it to an int for some pickers, and
     * addMate gets it as is.
     */
    public String motionId;
    //结伴地点相关信息
    public MateAddressModel mateAddress;
    //约战团队ID
    public String teamId;
    //活动ID 赛事ID
    public String activityId;

    /**
     * Replaced by a new instance on every showTimePicker call.
     */
    public TimeSelector timeSelector;
    /**
     * Only accepted picks land here; startDate gates opening the end picker, and each date bounds
     * the other in the range checks.
     */
    public Date startDate;
    public Date endDate;
    /**
     * Trimmed label texts captured by validateForm just before submitMate sends them; nothing else
     * refreshes them.
     */
    public String startDataText;
    public String endDataText;

    /**
     * Starts this screen from a fragment, so the result reaches that fragment under requestCode;
     * RESULT_OK is set only after a successful submit.
     */
    public static void launchForResult(@NonNull Fragment fragment, CompanyType type, int requestCode) {
        Intent intent = new Intent(fragment.getContext(), MateGoWithActivity.class);
        intent.putExtra(KEY_TYPE, type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Used by the delayed success callback in submitMate to finish the given instance with
     * RESULT_OK.
     */
    public static void closeActivity(MateGoWithActivity cls) {
        cls.finishWithResult();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow setContentView and come before initialize, because applyTypeLayout
        // writes to the bound views.
        setContentView(R.layout.activity_mate_go_with);
        ButterKnife.bind(this);
        initialize();
    }

    @Override
    public void initialize() {
        // A missing extra or ALL closes the screen at once without a result, since applyTypeLayout
        // has no layout for ALL.
        mateType = (CompanyType) getIntent().getSerializableExtra(KEY_TYPE);
        if (mateType == null || mateType == CompanyType.ALL) {
            finish();
            return;
        }
        applyTypeLayout();
    }

    private void applyTypeLayout() {
        // Only NORMAL shows the end-time row, only GAME shows the team row, and ACTIVITY and MATCH
        // share the activity row with a different hint and label. Only GAME changes the
        // introduction hint; the other cases keep the layout's hint.
        switch (mateType) {
            case NORMAL:
                commonNavView.setTitle("发布普通结伴");
                rlEndtime.setVisibility(View.VISIBLE);
                rlTeam.setVisibility(View.GONE);
                //活动
                rlActiv.setVisibility(View.GONE);
                tvHideNum.setText("结伴人数");
                tvIntroduce.setText("结伴内容");
                etEditNum.setHint("请输入结伴人数(最多1000)");
                break;
            case ACTIVITY:
                commonNavView.setTitle("发布活动结伴");
                rlEndtime.setVisibility(View.GONE);
                //约战
                rlTeam.setVisibility(View.GONE);
                //活动
                tvActiv.setHint("请选择活动");
                tvEndActiv.setText("活动选择");
                rlActiv.setVisibility(View.VISIBLE);

                tvHideNum.setText("结伴人数");
                tvIntroduce.setText("结伴内容");
                etEditNum.setHint("请输入结伴人数(最多1000)");
                break;
            case MATCH:
                commonNavView.setTitle("发布赛事结伴");
                rlEndtime.setVisibility(View.GONE);
                rlTeam.setVisibility(View.GONE);
                //赛事
                tvActiv.setHint("请选择赛事");
                tvEndActiv.setText("赛事选择");
                rlActiv.setVisibility(View.VISIBLE);
                tvHideNum.setText("结伴人数");
                tvIntroduce.setText("结伴内容");
                etEditNum.setHint("请输入结伴人数(最多1000)");
                break;
            case GAME:
                commonNavView.setTitle("发布约战");
                rlTeam.setVisibility(View.VISIBLE);
                rlEndtime.setVisibility(View.GONE);
                rlActiv.setVisibility(View.GONE);
                tvHideNum.setText("应战团队数");
                etEditNum.setHint("请输入最大应战团队数");
                tvIntroduce.setText("约战内容");
                etIntroduce.setHint("请输入约战详细信息可以让更多人响应");
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing; each of the four branches reads its model from the
        // "intent_data" extra.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SPORTS) {
                SportCategoryModel model = data.getParcelableExtra(
                        "intent_data");
                if (model != null) {
                    // The team and activity pickers are started with this sport, so the earlier
                    // picks are cleared below to stay consistent with it.
                    motionId = String.valueOf(model.getMotion_id());
                    tvSports.setText(model.getName());
                    //重置已选的活动和团队
                    activityId = "";
                    tvActiv.setText("");
                    teamId = "";
                    tvSTeam.setText("");
                }
            } else if (requestCode == REQUEST_AREA) {
                // Kept whole, because submitMate later reads the province, city, district, address
                // and coordinates from it.
                mateAddress = data.getParcelableExtra("intent_data");
                if (mateAddress != null) {
                    tvArea.setText(mateAddress.getName());
                }
            } else if (requestCode == REQUEST_TEAM) {
                TeamModel teamModel = data.getParcelableExtra("intent_data");
                if (teamModel != null) {
                    teamId = teamModel.getTeam_id();
                    tvSTeam.setText(teamModel.getTeam_name());
                }
            } else if (requestCode == REQUEST_ACTIVITY) {
                MatchActivityModel matchActivityModel = data.getParcelableExtra("intent_data");
                if (matchActivityModel != null) {
                    // The goods id serves for both activities and matches; submitMate sends it in
                    // the slot that matches mateType.
                    activityId = matchActivityModel.getGoods_id();
                    tvActiv.setText(matchActivityModel.getName());
                }
            }
        }

    }

    @OnClick({R.id.tvSports, R.id.tvStartData, R.id.tvEndData, R.id.tvArea, R.id.tvSTeam, R.id.tvActiv, R.id.tvSend})
    public void viewOnClick(View view) {
        Intent intent = new Intent();
        // type_id stays -1 when no sport is picked or motionId is not numeric; for example "7"
        // gives 7 and "" gives -1. It goes to the sport picker and the activity picker.
        int type_id = -1;
        try {
            if (!TextUtils.isEmpty(motionId)) {
                type_id = Integer.parseInt(motionId);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        switch (view.getId()) {
            case R.id.tvSports:
                ChooseMotionsActivity.start(this, type_id, REQUEST_SPORTS);
                break;
            case R.id.tvArea:
                intent.setClass(this, MateSportsAreaActivity.class);
                startActivityForResult(intent, REQUEST_AREA);
                break;
            case R.id.tvSend:
                //点击发布
                if (validateForm()) {
                    //提交数据
                    submitMate();
                }
                break;
            case R.id.tvSTeam:
                //战队
                if (TextUtils.isEmpty(motionId)) {
                    showMessage("请选择运动类型");
                    return;
                }
                // The team picker takes the raw motionId string, while the activity picker below
                // takes the parsed type_id plus the type code.
                MateSelectTeamActivity.start(this, motionId, REQUEST_TEAM);
                break;
            case R.id.tvActiv:
                //活动 或赛事
                if (TextUtils.isEmpty(motionId)) {
                    showMessage("请选择运动类型");
                    return;
                }
                MateSelectSHDActivity.start(activity, type_id, mateType.getType(), REQUEST_ACTIVITY);
                break;
            case R.id.tvStartData:
                //开始时间
                showTimePicker(true);
                break;
            case R.id.tvEndData:
                // The end picker compares against startDate, so it cannot open before a start time
                // has been accepted.
                if (startDate == null) {
                    showMessage("请选择开始时间！");
                    return;
                }
                showTimePicker(false);
                //结束时间
                break;
            default:
                break;
        }
    }


    /**
     * 显示时间选择器
     *
     * @param isStartTime true 选择开始时间，false 选择结束时间
     */
    private void showTimePicker(final boolean isStartTime) {
        // The date field and the label only change when the pick passes. validateForm reads the
        // labels, not startDate or endDate.
        timeSelector = new TimeSelector(MateGoWithActivity.this, date -> {
            // A null pick is ignored.
            if (date == null) {
                return;
            }
            if (isStartTime) {
                // For example, with endDate at 18:00, a start of 19:00 is rejected here or below,
                // and both startDate and the label keep their old values.
                if (date.getTime() < System.currentTimeMillis()) {
                    showMessage("开始时间不能小于当前时间！");
                } else if (endDate != null && date.getTime() > endDate.getTime()) {
                    showMessage("开始时间不能大于结束时间！");
                } else {
                    startDate = date;
                    tvStartData.setText(DateTimeUtils.format(date));
                }
            } else {
                if (date.getTime() < System.currentTimeMillis()) {
                    showMessage("结束时间不能小于当前时间！");
                } else if (date.getTime() < startDate.getTime()) {
                    showMessage("结束时间不能小于开始时间！");
                } else {
                    endDate = date;
                    tvEndData.setText(DateTimeUtils.format(date));
                }
            }
        }, () -> {

        }, "1917-01-01 00:00", "2080-12-31 23:59");
        // The two strings passed above set the selectable range, and the empty second lambda makes
        // cancelling a no-op.
        timeSelector.setIsLoop(false);
        timeSelector.setMode(TimeSelector.MODE.YMDHM);
        timeSelector.show();
    }

    /**
     * Checks run in screen order, and the first failure shows its message and returns false. The
     * time texts are captured into fields first, so submitMate sends the values that were checked.
     */
    private boolean validateForm() {
        startDataText = tvStartData.getText().toString().trim();
        endDataText = tvEndData.getText().toString().trim();
        //结伴主题
        if (TextUtils.isEmpty(etEditTitle.getText().toString().trim())) {
            showMessage("请输入结伴主题");
            return false;
        }
        //运动类型
        if (TextUtils.isEmpty(motionId)) {
            showMessage("请选择运动类型");
            return false;
        }
        //开始时间
        if (TextUtils.isEmpty(tvStartData.getText().toString().trim())) {
            showMessage("请选择开始时间");
            return false;
        }
        //活动或赛事
        if (mateType == CompanyType.GAME) {
            if (TextUtils.isEmpty(tvSTeam.getText().toString().trim())) {
                showMessage("请选择约战团队");
                return false;
            }
            if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                showMessage("请选择运动地点");
                return false;
            }
            //应战团队数
            if (TextUtils.isEmpty(etEditNum.getText().toString().trim())) {
                showMessage("请输入应战团队数");
                return false;
            }
        } else {
            if (mateType == CompanyType.ACTIVITY) {
                if (TextUtils.isEmpty(tvActiv.getText().toString().trim())) {
                    showMessage("请选择活动");
                    return false;
                }
            } else if (mateType == CompanyType.MATCH) {
                if (TextUtils.isEmpty(tvActiv.getText().toString().trim())) {
                    showMessage("请选择赛事");
                    return false;
                }
            } else {
                // Any type other than ACTIVITY and MATCH lands here, NORMAL included, and it is
                // the type whose end-time row is visible.
                if (TextUtils.isEmpty(tvEndData.getText().toString().trim())) {
                    showMessage("请选择结束时间");
                    return false;
                }
            }
            if (TextUtils.isEmpty(tvArea.getText().toString().trim())) {
                showMessage("请选择运动地点");
                return false;
            }
            //结伴人数
            if (TextUtils.isEmpty(etEditNum.getText().toString().trim())) {
                showMessage("请输入结伴人数");
                return false;
            }
            // A head count of "1001" fails here, while "1000" passes.
            if (Integer.parseInt(etEditNum.getText().toString().trim()) > 1000) {
                showMessage("结伴人数最多1000人");
                return false;
            }
        }

        // The content check applies to every type, with the message worded for a companion post or
        // a challenge.
        if (TextUtils.isEmpty(etIntroduce.getText().toString().trim())) {
            if (mateType != CompanyType.GAME) {
                showMessage("请输入结伴内容");
            } else {
                showMessage("请输入约战内容");
            }
            return false;
        }
        return true;
    }

    private void finishWithResult() {
        // RESULT_OK tells the launching fragment that a post was created.
        setResult(Activity.RESULT_OK);
        finish();
    }

    //点击提交
    private void submitMate() {
        // The dialog is dismissed in both callbacks.
        showProgressDialog();
        // The title goes as typed, but the introduction is URL-encoded. An empty end time goes as
        // null. activityId fills the match slot only for MATCH and the activity slot only for
        // ACTIVITY, and the other slot gets null; teamId goes for every type.
        request(HttpRequester.dynamicApi().addMate(mateType.getOptionId(), etEditTitle.getText().toString(),
                startDataText, motionId, etEditNum.getText().toString(), mateAddress.getProvince(),
                mateAddress.getProvince_txt(), mateAddress.getCity(), mateAddress.getCity_txt(),
                mateAddress.getDistrict(), mateAddress.getDistrict_txt(), mateAddress.getAddress(),
                mateAddress.getLng(), mateAddress.getLat(), UrlUtils.urlEncode(etIntroduce.getText().toString()),
                teamId, TextUtils.isEmpty(endDataText) ? null : endDataText,
                mateType == CompanyType.MATCH ? activityId : null,
                mateType == CompanyType.ACTIVITY ? activityId : null
        ), new ResponseCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                dismissProgressDialog();
                showMessage(message);
                // Closing is posted 100 ms later on the application handler, after the message is
                // shown, and goes through closeActivity so the caller gets RESULT_OK.
                MyApplicationLike.getInstance().getHandler().postDelayed(() -> closeActivity(MateGoWithActivity.this), 100);
            }

            @Override
            public void onFailure(Throwable e) {
                dismissProgressDialog();
                // On failure the screen stays open with every entry intact, so the user can send
                // again.
                showMessage(message);
            }
        });
    }
}
